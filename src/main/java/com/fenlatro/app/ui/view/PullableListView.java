/*
 * Plain ListView subclass with only the XML constructor, so it can only be created from a layout.
 */
package com.fenlatro.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The ListView inside a PullToRefreshLayout. */
public class PullableListView extends ListView {

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
