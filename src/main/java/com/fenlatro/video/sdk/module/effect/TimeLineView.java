/*
 * A frame layout for the effect timeline with the two usual view constructors and no behaviour of
 * its own.
 */
package com.fenlatro.video.sdk.module.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TimeLineView extends FrameLayout {
    public TimeLineView(Context context) {
        super(context);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
