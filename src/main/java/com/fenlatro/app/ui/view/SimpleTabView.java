/*
 * After inflation, each child gets a click handler that marks it selected, clears the others and
 * reports its index to the listener. The first child starts selected. select works for any number
 * of children; the two-tab helpers simply pick indexes 0 and 1.
 */
package com.fenlatro.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Two tabs side by side (the layout's first and second child); the selected one is marked selected. */
public class SimpleTabView extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    public OnTabSelectedListener listener;

    public SimpleTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> {
                // Selection changes before the listener runs, so the listener sees the new state.
                select(index);
                if (listener != null) {
                    listener.onTabSelected(index);
                }
            });
        }
        // The initial selection is made without calling the listener.
        select(0);
    }

    public void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // An index outside the children leaves every child unselected.
            getChildAt(i).setSelected(i == index);
        }
    }

    public void selectLeftTab() {
        select(0);
    }

    public void selectRightTab() {
        select(1);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
}
