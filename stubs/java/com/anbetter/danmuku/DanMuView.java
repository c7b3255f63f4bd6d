// Stand-in for com.anbetter.danmuku (DanMuView): the danmaku surface.
package com.anbetter.danmuku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DanMuView extends View {
    public boolean prepared;

    public DanMuView(Context context) {
        super(context);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void prepare() {
        prepared = true;
    }

    public void release() {
        prepared = false;
    }
}
