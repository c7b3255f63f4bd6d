/*
 * Adds nothing to the Material TabLayout; both constructors only pass through, so it behaves
 * exactly like the parent.
 */
package com.fenlatro.lives.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class TabLayout extends com.google.android.material.tabs.TabLayout {
    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
