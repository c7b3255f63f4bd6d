package app.ads;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time of a timestamp in milliseconds, as "yyyy-MM-dd HH:mm".
 */
public class TimeFormatter {

    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
