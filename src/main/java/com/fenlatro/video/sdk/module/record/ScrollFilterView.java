/*
 * Every touch goes to a gesture detector. onDown claims the gesture so the fling can be seen, and
 * onFling turns a mostly horizontal fling into one step of the beauty panel's filter index.
 */
package com.fenlatro.video.sdk.module.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.fenlatro.beauty.view.BeautyPanel;

/**
 * Touch layer over the preview that switches filters through the beauty panel: a sideways swipe
 * goes to the next (right to left) or the previous filter.
 */
public class ScrollFilterView extends FrameLayout {
    private BeautyPanel beautyPanel;
    private final GestureDetector swipes;

    public ScrollFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipes = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                // Ignored until setBeautyPannel is called, and ignored for flings whose vertical
                // speed is greater than their horizontal speed.
                if (beautyPanel == null || down == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                // A leftward fling (negative velocityX) adds one and a rightward one subtracts
                // one: from filter index 4, left gives 5 and right gives 3.
                beautyPanel.selectFilter(beautyPanel.getBeautyInfo().filterIndex + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void setBeautyPannel(BeautyPanel beautyPanel) {
        this.beautyPanel = beautyPanel;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning the detector's answer keeps the touch stream coming, because onDown returns
        // true.
        return swipes.onTouchEvent(event);
    }
}
