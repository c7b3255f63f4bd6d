/*
 * Deletes a file by path; null or a failed delete yields false.
 */
package app.modules.video.sdk.utils;

import java.io.File;

public class FileUtils {

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
