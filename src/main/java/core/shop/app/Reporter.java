package core.shop.app;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

/**
 * Records device info and error reports: each goes to the log and is appended as one line to
 * reports.log in the app's files folder.
 */
public class Reporter {
    private static final String TAG = "Reporter";

    public static void uploadDeviceInfo(Context context, Map<String, Object> info) {
        record(context, "device " + info);
    }

    public static void reportError(Context context, int level, String title, String module, String code,
                                   String subCode, String extra1, String extra2, String detail) {
        record(context, "error level=" + level + " title=" + title + " module=" + module + " code=" + code
                + " subCode=" + subCode + " extra=" + extra1 + "," + extra2 + " detail=" + detail);
    }

    private static synchronized void record(Context context, String line) {
        Log.i(TAG, line);
        try (FileWriter out = new FileWriter(new File(context.getFilesDir(), "reports.log"), true)) {
            out.write(line.replace('\n', ' ') + "\n");
        } catch (IOException e) {
            Log.e(TAG, "report not saved", e);
        }
    }
}
