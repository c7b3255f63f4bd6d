/*
 * Gives press and disabled feedback without a state-list drawable. Whenever the drawable state
 * changes, alpha becomes 0.6 if the button is pressed or disabled, and 1 otherwise.
 */
package com.fenlatro.lives.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button of the live dialogs; dims while pressed or disabled.
 */
public class ButtonStyle extends AppCompatButton {
    public ButtonStyle(Context context) {
        super(context);
    }

    public ButtonStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() || !isEnabled() ? 0.6f : 1f);
    }
}
