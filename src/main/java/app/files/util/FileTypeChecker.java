package app.files.util;

/** Tells a file's kind by its extension. */
public class FileTypeChecker {

    /** Whether path ends with "." + one of the extensions (case ignored). */
    public static boolean matches(String path, String[] extensions) {
        if (path == null) return false;
        String p = path.toLowerCase();
        for (String ext : extensions) {
            if (p.endsWith("." + ext.toLowerCase())) return true;
        }
        return false;
    }
}
