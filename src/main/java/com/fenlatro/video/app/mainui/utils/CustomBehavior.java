/*
 * Makes an app bar's fling stop the moment a new nested scroll begins. The attribute-set
 * constructor creates an OverScroller and writes it by reflection into the field named mScroller
 * declared two superclass levels above the runtime class, so the parent's fling runs on a scroller
 * this class can reach. onNestedPreScroll then aborts that scroller while it is still animating,
 * before the parent consumes the scroll.
 */
package com.fenlatro.video.app.mainui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {
    public OverScroller scroller;

    /**
     * This constructor skips initScroller, so scroller stays null and no fling is ever aborted.
     */
    public CustomBehavior() {
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy,
                  int[] consumed, int type) {
        if (scroller != null && scroller.computeScrollOffset()) { // 处于手势动画滚动状态
            scroller.abortAnimation(); // 结束动画滚动
        }
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    // 用自己的 OverScroller 替换父类的 mScroller，以便能中止惯性滚动
    public final void initScroller(Context context) {
        if (scroller != null) return;
        scroller = new OverScroller(context);
        try {
            Field field = getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        ev.getActionMasked();
        return super.onInterceptTouchEvent(parent, child, ev);
    }
}
