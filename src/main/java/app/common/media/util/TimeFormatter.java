package app.common.media.util;

import java.util.Locale;

/**
 * Play time in seconds as "mm:ss" (or "h:mm:ss" from one hour).
 */
public class TimeFormatter {

    public static String formatDuration(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
