/*
 * Joins strings as "[a, b]"; an empty list yields "[]".
 */
package app.util;

import java.util.List;

public class ListFormatter {
    public static String format(List<String> items) {
        return "[" + String.join(", ", items) + "]";
    }
}
