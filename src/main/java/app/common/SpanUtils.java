package app.common;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Chat and comment lines: a sender name followed by the message. type and textSize are the emoji
 * set and the size its images would take; no emoji set is in the app, so the text stays as sent.
 */
public class SpanUtils {

    public static SpannableString buildSpannable(int type, Context context, float textSize, String content) {
        return new SpannableString(content == null ? "" : content);
    }

    public static SpannableString createSpannable(int type, Context context, float textSize, String name,
                                                  String content, int nameColor) {
        SpannableString s = new SpannableString(name + (content == null ? "" : content));
        s.setSpan(new ForegroundColorSpan(nameColor), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static SpannableString build(int type, Context context, float textSize, String name, String content) {
        return new SpannableString(name + "：" + (content == null ? "" : content));
    }
}
