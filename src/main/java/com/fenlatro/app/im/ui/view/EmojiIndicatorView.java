/*
 * Draws one small round dot per page in a centred horizontal row. initIndicator rebuilds the row
 * for a page count with the first dot dark. switchIndicator then moves the dark mark by repainting
 * the old dot light and the new one dark. setDot gives each dot its own new oval drawable.
 */
package com.fenlatro.app.im.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of page dots under an emoji pager; the dot of the current page is dark.
 */
public class EmojiIndicatorView extends LinearLayout {
    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void initIndicator(int count) {
        // Clearing first lets this run again when the page count changes. A count of 0 leaves the
        // row empty.
        removeAllViews();
        // 6dp in pixels. At density 3 each dot is 18 px with a 9 px margin on each side, so
        // neighbouring dots are 18 px apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
            setDot(dot, i == 0);
        }
    }

    public void switchIndicator(int last, int current) {
        // Indexes outside the row, such as -1, are skipped, so a stale or missing page number
        // never throws.
        if (last >= 0 && last < getChildCount()) {
            setDot(getChildAt(last), false);
        }
        if (current >= 0 && current < getChildCount()) {
            setDot(getChildAt(current), true);
        }
    }

    public final void setDot(View dot, boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(selected ? Color.GRAY : Color.LTGRAY);
        dot.setBackground(drawable);
    }
}
