/*
 * A RelativeLayout that floats coloured hearts: each addHonorHeart call builds a new
 * HonorHeartView, tints it, and hands it with this layout to the current HeartAnimator. The
 * animator is built once at construction from the layout's styled attributes. It can be replaced
 * later, and replacing it first clears every heart currently shown.
 */
package com.fenlatro.lives.LiveRoom.heart;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.ui.ids.AppStyleables;
import app.ui.ids.live.heart.DefaultHeartAnimator;
import app.ui.ids.live.heart.HeartAnimator;

public class HeartHonorLayout extends RelativeLayout {
    public HeartAnimator animator;

    public HeartHonorLayout(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public HeartHonorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public HeartHonorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }


    public final void initAttributes(AttributeSet attrs, int defStyle) {
        // attrs is null when the layout is built from code, so only the defaults from defStyle and
        // the styleable apply.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppStyleables.HeartLayout, defStyle, 0);
        animator = new DefaultHeartAnimator(HeartAnimator.Factory.create(typedArray));
        // Recycled only after the factory call, because the factory reads its values from this
        // array.
        typedArray.recycle();
    }

    @Override public void clearAnimation() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        // Each child's animation is cleared before it is removed, so no detached heart keeps
        // animating.
        removeAllViews();
    }

    public void addHonorHeart(int color) {
        HonorHeartView heartView = new HonorHeartView(getContext());
        heartView.setColor(color);
        animator.animate(heartView, this);
    }

    public HeartAnimator getAnimator() {
        return animator;
    }

    public void setAnimator(HeartAnimator animator) {
        // Existing hearts are cleared first so none is left running under the old animator.
        clearAnimation();
        this.animator = animator;
    }
}
