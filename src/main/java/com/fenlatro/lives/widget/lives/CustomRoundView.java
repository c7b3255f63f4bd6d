package com.fenlatro.lives.widget.lives;

import android.content.Context;
import android.util.AttributeSet;

import com.fenlatro.app.my.view.CircularImage;

/** Round avatar image view: the live screens' name for CircularImage. */
public class CustomRoundView extends CircularImage {

    public CustomRoundView(Context context) {
        super(context);
    }

    public CustomRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
