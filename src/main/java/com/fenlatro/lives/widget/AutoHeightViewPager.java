/*
 * A ViewPager that sizes its own height to one page. Each measure pass measures every child with
 * an unbounded height and records each height by child index in heights. It then forces the pager
 * to exactly the measured height of the child at index current.
 */
package com.fenlatro.lives.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class AutoHeightViewPager extends ViewPager {
    /**
     * Maps each child index to the height from the latest measure pass; it is refilled on every
     * onMeasure.
     */
    public HashMap<Integer,Integer> heights = new LinkedHashMap<>();//保存所有item的高度信息
    public int current;

    public int getCurrent() {
        return current;
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightViewPager(Context context) {
        super(context);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED lets each child report its natural height instead of being limited by
            // the pager's own height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();//获取子页面的高度
            heights.put(i,h);//添加到集合中来
        }
        if (getChildCount() > 0) {
            height = getChildAt(current).getMeasuredHeight();//获取当前的子控件的高度
        }
        // EXACTLY pins the pager to that height; with no children the height stays 0.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
