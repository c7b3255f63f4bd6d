/*
 * Thin gate over android.util.Log: every method checks one static switch, on by default, before
 * writing. The four level methods also drop null or empty messages, while logError writes whenever
 * the switch is on and passes the throwable along.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * 用来打印日志
 */

public class LogUtils {

    /**
     * 是否打印日志
     */
    public static boolean enabled = true;

    /**
     * 是否使用
     */
    public static void setEnabled(boolean enabled) {
        // Static, so this switch silences or enables logging for every caller at once.
        LogUtils.enabled = enabled;
    }

    /**
     * 打印debug日志
     */
    public static void debug(String tag, String message) {
        if (LogUtils.isEnabled() && !TextUtils.isEmpty(message)) {
            Log.d(tag, "" + message);
        }
    }

    /**
     * 是否使用
     */
    public static boolean isEnabled() {
        return enabled;
    }

    public static void error(String tag, String message) {
        if (LogUtils.isEnabled() && !TextUtils.isEmpty(message)) {
            Log.e(tag, "" + message);
        }
    }

    public static void info(String tag, String message) {
        if (LogUtils.isEnabled() && !TextUtils.isEmpty(message)) {
            Log.i(tag, "" + message);
        }
    }

    public static void warn(String tag, String message) {
        if (LogUtils.isEnabled() && !TextUtils.isEmpty(message)) {
            Log.w(tag, "" + message);
        }
    }

    public static void logError(String tag, String message, Throwable e) {
        if (LogUtils.isEnabled()) {
            // No emptiness check here: a null message is written as the text "null" through the
            // string concatenation.
            Log.e(tag, "" + message, e);
        }
    }

}
