package app.picture.edit.video.util;

import android.util.Log;

/**
 * Editor result reports (module, result code, message), written to the log.
 */
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String module, int code, String message) {
        Log.i("EventReporter", module + " " + code + " " + message);
    }
}
