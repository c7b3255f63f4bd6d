/*
 * A plain subclass of the platform ListView with its two usual constructors; it adds no behaviour
 * of its own.
 */
package com.fenlatro.app.im.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/** The red packet record list. */
public class ListView extends android.widget.ListView {

    public ListView(Context context) {
        super(context);
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
