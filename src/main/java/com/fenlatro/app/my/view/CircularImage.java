package com.fenlatro.app.my.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenlatro.app.base.view.RoundImageView;

/** Image view drawn inside a circle (avatars): corners as round as its size allows. */
public class CircularImage extends RoundImageView {

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float cornerRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }
}
