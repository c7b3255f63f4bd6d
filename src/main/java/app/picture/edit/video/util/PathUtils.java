/*
 * Names a new mp4 file by the current time in the app's external files folder, or in internal
 * storage when external storage is unavailable.
 */
package app.picture.edit.video.util;

import java.io.File;

import app.AppContextProvider;

public class PathUtils {
    public static String createOutputPath() {
        File dir = AppContextProvider.getContext().getExternalFilesDir(null);
        if (dir == null) {
            dir = AppContextProvider.getContext().getFilesDir();
        }
        return new File(dir, "TXVideo_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }
}
