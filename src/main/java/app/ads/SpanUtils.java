/*
 * Builds SpannableStrings for TextViews: sizes and colours over a range, a text with a differently
 * sized prefix, and clickable ranges drawn by TouchableSpan. Colour ids are resolved through the
 * application context in color.
 */
package app.ads;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.AppContextProvider;

/**
 * Styled text: a coloured/resized part, a money amount with a small prefix, clickable parts.
 * Colours are colour resource ids.
 */
public class SpanUtils {

    public static SpannableString styledText(String text, int start, int end, int textSizePx, int colorRes) {
        SpannableString s = new SpannableString(text);
        // start and end are offsets into text, with end exclusive; offsets outside the text make
        // setSpan throw.
        s.setSpan(new AbsoluteSizeSpan(textSizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(color(colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /** The first prefixLength characters at prefixSize, the rest at textSize, all in one colour. */
    public static SpannableString twoColorText(String text, int colorRes, int prefixLength, float prefixSize, float textSize) {
        SpannableString s = new SpannableString(text);
        // Clamping the split keeps the spans inside the text. "¥12.50" with prefixLength 1 shows
        // "¥" at prefixSize and "12.50" at textSize; a prefixLength of 10 sizes the whole text as
        // prefix.
        int split = Math.min(prefixLength, text.length());
        s.setSpan(new ForegroundColorSpan(color(colorRes)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Sizes are cast to int pixels, so 14.8 becomes 14.
        s.setSpan(new AbsoluteSizeSpan((int) prefixSize), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan((int) textSize), split, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static SpannableString clickableSpanText(String text, int start, int end, int colorRes, int pressedColorRes,
                                                    View.OnClickListener listener) {
        SpannableString s = new SpannableString(text);
        // Clicks reach the span only when the TextView uses a movement method such as
        // LinkMovementMethod.
        s.setSpan(new TouchableSpan(color(colorRes), color(pressedColorRes), listener), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static SpannableString clickableText(Context context, int stringRes, int colorRes, int pressedColorRes,
                                                View.OnClickListener listener) {
        String text = context.getString(stringRes);
        // Makes the whole string resource clickable.
        return clickableSpanText(text, 0, text.length(), colorRes, pressedColorRes, listener);
    }

    public static SpannableString absoluteSizeText(Context context, int stringRes, int dimenRes) {
        SpannableString s = new SpannableString(context.getString(stringRes));
        s.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(dimenRes)), 0, s.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    private static int color(int colorRes) {
        // Resolving through the application context means colours follow the application's theme,
        // not a screen's.
        return ContextCompat.getColor(AppContextProvider.getContext(), colorRes);
    }

    /** A clickable part without underline, drawn in another colour while pressed. */
    public static class TouchableSpan extends ClickableSpan {
        private final int normalColor;
        private final int pressedColor;
        private final View.OnClickListener listener;
        /**
         * Read at each draw, so after setPressed the text has to be redrawn before the pressed
         * colour shows.
         */
        private boolean pressed;

        TouchableSpan(int normalColor, int pressedColor, View.OnClickListener listener) {
            this.normalColor = normalColor;
            this.pressedColor = pressedColor;
            this.listener = listener;
        }

        public void setPressed(boolean pressed) {
            this.pressed = pressed;
        }

        @Override
        public void onClick(View widget) {
            // A null listener makes a click do nothing.
            if (listener != null) {
                listener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(pressed ? pressedColor : normalColor);
            // Replaces ClickableSpan's default link colour and underline.
            ds.setUnderlineText(false);
        }
    }
}
