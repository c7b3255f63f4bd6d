package app.shared.shortvideo.common.text;

public class TextTruncator {

    /** The first max characters of text. */
    public static String truncate(String text, int max) {
        return text.length() <= max ? text : text.substring(0, max);
    }
}
