/*
 * A ViewPager that can page vertically. It feeds itself touch events with X and Y swapped, and
 * lays pages out with a transformer that undoes the horizontal slide. The vertical flag, set
 * through setVertical, decides both the touch swapping and which transformer branch runs.
 * setVertical also installs the transformer and turns off overscroll, so it must be called before
 * the pager pages vertically.
 */
package com.fenlatro.lives.LiveRoom.roompager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {
    public boolean vertical = false;

    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
        configurePager();
    }

    public final void configurePager() {
        // The true argument reverses the order in which pages are drawn.
        setPageTransformer(true, new VerticalPageTransformer());

        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    // Swaps the X and Y coordinates so the horizontal pager logic handles vertical swipes.
    public final MotionEvent swapAxes(MotionEvent event)
    {
        float width = getWidth();
        float height = getHeight();

        // Each coordinate is rescaled to the other axis's size. For example, in a 1080x1920 view a
        // touch at y=960 becomes x=540, and x=540 becomes y=960.
        float newX = (event.getY() / height) * width;
        float newY = (event.getX() / width) * height;

        // The event is changed in place and the same object is returned, so the caller's event is
        // altered too.
        event.setLocation(newX, newY);

        return event;
    }

    public class VerticalPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {

            if (isVertical(VerticalViewPager.this))
            {
                // Pages more than one page away are left untouched.
                if (position < -1)
                {
                } else if (position <= 1)  {
                    // Offsets the default horizontal slide and moves the page vertically by the
                    // same fraction. For example, position 0.5 gives translationX of minus half
                    // the width and translationY of plus half the height.
                    view.setTranslationX(view.getWidth() * -position);
                    view.setTranslationY(position * view.getHeight());
                }
            }
            else
            {
                int pageWidth = view.getWidth();
                if (position < -1)
                {
                } else if (position <= 0)
                {
                    view.setTranslationX(0);
                    view.setTranslationY(0f);
                    view.setScaleX(1);
                    view.setScaleY(1);
                } else if (position <= 1)
                {
                    // Pages to the right are pinned at the left edge by negating their slide,
                    // while the current page keeps its normal movement.
                    view.setTranslationX(pageWidth * -position);
                    view.setTranslationY(0f);
                    // The factor works out to 1 for any position, so the scale stays unchanged.
                    float scaleFactor = 1 + 0 * (1 - Math.abs(position));
                    view.setScaleX(scaleFactor);
                    view.setScaleY(scaleFactor);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (vertical) {
            // Swapped for the parent's check, then swapped again, which restores the original
            // coordinates so later handlers of this event see real positions.
            boolean intercept = super.onInterceptTouchEvent(swapAxes(event));
            swapAxes(event);
            return intercept;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (vertical) {
            // The event is not swapped back here and keeps the swapped coordinates.
            return super.onTouchEvent(swapAxes(ev));
        }
        return super.onTouchEvent(ev);
    }

    public static boolean isVertical(VerticalViewPager pager)
    {
        return pager.vertical;
    }
}
