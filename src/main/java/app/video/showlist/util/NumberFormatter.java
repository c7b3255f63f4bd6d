/*
 * Formats counts: non-positive as "0", up to 9999 unchanged, and above that as tens of thousands,
 * e.g. 12345 → "1.2w".
 */
package app.video.showlist.util;

public class NumberFormatter {

    public static String format(long count) {
        if (count <= 0) {
            return "0";
        } else if (count >= 0 && count <= 9999) {
            return String.valueOf(count);
        } else {
            return count / 10000 + "." + (count / 1000) % 10 + "w";
        }
    }
}
