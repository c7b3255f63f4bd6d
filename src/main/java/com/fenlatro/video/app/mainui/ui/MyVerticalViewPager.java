/*
 * Vertical pager whose paging can be switched off with setScroll; while it is off, the pager
 * neither intercepts touches nor turns pages.
 */
package com.fenlatro.video.app.mainui.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fenlatro.lives.LiveRoom.roompager.VerticalViewPager;

public class MyVerticalViewPager extends VerticalViewPager {

    public boolean scrollEnabled = true;

    public MyVerticalViewPager(Context context) {
        this(context, null);
    }

    public MyVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVertical(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When scrolling is off, returning false leaves touches to child views, and onTouchEvent
        // below returns true so that events reaching the pager are consumed without paging.
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollEnabled) {
            return super.onTouchEvent(event);
        }
        return true;
    }

    public void setScroll(boolean enabled) {
        scrollEnabled = enabled;
    }
}
