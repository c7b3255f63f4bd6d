/*
 * Small formatting helpers for numbers, epoch-second timestamps and string resources. It also
 * checks whether the current moment falls inside the do-not-disturb window held in the session's
 * notify settings.
 */
package app.common;

import app.AppContextProvider;
import module.shared.core.im.AppSession;
import app.util.LogUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class DateUtils {

    /**
     * Pads to at least two digits: 5 becomes "05", while 123 stays "123".
     */
    public static String padTwoDigits(int number) {
        return new DecimalFormat("00").format(number);
    }

    public static String formatDecimal(float number) {
        // Always two decimals and at least one integer digit: 0.5 becomes "0.50", 3.14159 becomes
        // "3.14".
        return new DecimalFormat("##0.00").format(number);
    }

    /**
     * Takes seconds, multiplies them into milliseconds, and gives the hour in the device's default
     * time zone.
     */
    public static String formatHour(long number) {
        SimpleDateFormat format = new SimpleDateFormat( "HH");
        return format.format( number * 1000);
    }

    public static String formatDefaultDate(long date) {
        SimpleDateFormat format = new SimpleDateFormat( "");
        return format.format( date * 1000);
    }

    public static String formatDateTime(long date) {
        SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd HH:mm");
        return format.format( date * 1000);
    }


    public static String getFormattedString(int resId, Object value) {
        String pattern = AppContextProvider.getContext().getString(resId);
        return String.format(pattern, value);
    }


    public static String formatDateTimeMinutes(long date) {
        SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd HH:mm");
        return format.format( date * 1000);
    }

    /**
     * Returns false whenever disturb is off. When start is below end, the window is inclusive
     * within one day. Otherwise it runs from start to midnight and from midnight to end, with
     * strict bounds. With start 79200 and end 25200, 23:00 and 06:00 in UTC+8 are inside, and
     * 12:00 is not.
     */
    public static boolean isInTimeWindow() {
        boolean allowed = AppSession.getInstance().getNotifySettings().isDisturbEnabled();
        if (!allowed) {
            return false;
        }

        // 起止时间为当天零点起的秒数
        long start = AppSession.getInstance().getNotifySettings().getDisturbTimes()[0];
        long end = AppSession.getInstance().getNotifySettings().getDisturbTimes()[1];

        long now = System.currentTimeMillis();
        now = now / 1000;

        long currentTimeMillis = System.currentTimeMillis() / 1000;
        // 当天零点（UTC+8）的秒级时间戳
        long everyTimeMillis24Oclock = currentTimeMillis - ((currentTimeMillis + ((long) 28800)) % ((long) 86400));

        LogUtils.debug(AppSession.TAG, start + everyTimeMillis24Oclock + "\t" + end + "\t" + now + "\t" + (now >= (start + everyTimeMillis24Oclock) && now <= end));
        if(start < end) { // 同一天内
            LogUtils.debug(AppSession.TAG, start + everyTimeMillis24Oclock + "\t" + (end + everyTimeMillis24Oclock) + "\t" + now + "\t" + (now >= (start + everyTimeMillis24Oclock) && now <= (end + everyTimeMillis24Oclock)));
            return now >= (start + everyTimeMillis24Oclock) && now <= (end + everyTimeMillis24Oclock);
        } else {
            // 跨天
            if (now > (start + everyTimeMillis24Oclock) && now < (everyTimeMillis24Oclock + 24*60*60)) return true;
            if (now < (end + everyTimeMillis24Oclock))  return true;

            return false;
        }
    }
}
