/*
 * Builds a new recording path in a "txrtmp" folder under the app's external files directory,
 * creating the folder if needed. The file name is stamped with the current time to the second.
 */
package app.video.showlist.util;

import app.core.base.AccountManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordFileNames {
    //录制视频存储路径
    public static String newVideoPath() {
        String externalFilesDir = AccountManager.getContext().getExternalFilesDir(null) + File.separator + "txrtmp";
        File dir = new File(externalFilesDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Whole seconds. Appending "000" below turns them back into milliseconds, so the stamp is
        // truncated to the second.
        long time = System.currentTimeMillis() / 1000;
        //mp4
        String fileName = String.format("TXVideo_%s.mp4", new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(Long.valueOf(time + "000"))));

        // Two recordings started within the same second get the same path.
        return dir + "/" + fileName;
    }
}
