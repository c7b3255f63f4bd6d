package com.fenlatro.app.im.ui.view.bubble;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The content of a popup bubble; its arrow side is kept for the layout's background. */
public class BubbleLayout extends LinearLayout {
    public ArrowDirection arrowDirection = ArrowDirection.TOP;

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        requestLayout();
    }
}
