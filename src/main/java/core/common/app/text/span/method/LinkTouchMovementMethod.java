/*
 * Extends LinkMovementMethod to give touchable spans a pressed state. On ACTION_DOWN it finds the
 * span under the finger, marks it pressed and selects its text; ACTION_UP or ACTION_CANCEL clears
 * both. Every event then goes to the superclass, which keeps its usual link handling. pressedSpan
 * carries the span from down to up.
 */
package core.common.app.text.span.method;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import app.ads.SpanUtils;

/**
 * Link movement that shows a touchable span in its pressed colour while the finger is on it.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {
    /**
     * The span pressed by the last down, or null when none is. There is one per method object, so
     * views sharing the object share it.
     */
    private SpanUtils.TouchableSpan pressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = spanAt(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
            }
            // The selection is cleared even when no span was pressed.
            Selection.removeSelection(buffer);
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private static SpanUtils.TouchableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        // Converts the touch to layout coordinates by subtracting padding and adding scroll: x 120
        // with left padding 20 and scroll 0 gives 100.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        // Picks the line under y, then the character offset nearest x on it; a touch past a line's
        // end maps to that line's end.
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        SpanUtils.TouchableSpan[] spans = buffer.getSpans(offset, offset, SpanUtils.TouchableSpan.class);
        // With overlapping spans, the first one returned wins; no span gives null.
        return spans.length > 0 ? spans[0] : null;
    }
}
