/*
 * Forwards each checked change to the SlideListener with the new state and this view. The
 * exception is a change made through setDefaultState, which detaches the listener around its
 * setChecked call.
 */
package com.fenlatro.app.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

/** On/off switch; the listener hears the user's changes, not setDefaultState. */
public class SlideSwitchButton extends SwitchCompat {
    private SlideListener slideListener;

    public interface SlideListener {
        void onSlide(boolean open, View view);
    }

    public SlideSwitchButton(Context context) {
        this(context, null);
    }

    public SlideSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((button, checked) -> {
            if (slideListener != null) slideListener.onSlide(checked, this);
        });
    }

    public void setSlideListener(SlideListener listener) {
        slideListener = listener;
    }

    public void setDefaultState(boolean open) {
        SlideListener listener = slideListener;
        // setChecked fires the checked-change callback synchronously, so clearing the listener
        // first keeps this programmatic change silent; it is put back right after.
        slideListener = null;
        setChecked(open);
        slideListener = listener;
    }

    public boolean isOpen() {
        return isChecked();
    }
}
