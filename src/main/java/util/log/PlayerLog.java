/*
 * Passes debug and warning messages, with their tag, straight on to LogUtils.
 */
package util.log;

import app.util.LogUtils;

public class PlayerLog {
    public static void debug(String tag, String message) {
        LogUtils.debug(tag, message);
    }

    public static void warn(String tag, String message) {
        LogUtils.warn(tag, message);
    }
}
