/*
 * ScrollView subclass with the two usual constructors and no behaviour of its own, so it can be
 * created from code or from a layout.
 */
package com.fenlatro.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The scrolling content of a PullToRefreshLayout. */
public class PullableScrollView extends ScrollView {

    public PullableScrollView(Context context) {
        super(context);
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
