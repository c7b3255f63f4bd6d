/*
 * Each call to start animates the text from 0 to the value given to setNumber over one second,
 * then calls the OnEndListener if one is set. setNumber only stores the target, so a new value
 * takes effect at the next start.
 */
package com.fenlatro.app.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Shows a number counting up from 0 to the one set; the listener hears when it has arrived. */
public class CountView extends AppCompatTextView {

    public interface OnEndListener {
        void onEnd();
    }

    private float number;
    private OnEndListener onEnd;

    public CountView(Context context) {
        super(context);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(float number) {
        this.number = number;
    }

    public void setOnEnd(OnEndListener onEnd) {
        this.onEnd = onEnd;
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(1000);
        // Each frame shows the current value with two decimals, so 12.5 shows as 12.50.
        // String.format uses the default locale, so the decimal separator may be a comma.
        animator.addUpdateListener(a -> setText(String.format("%.2f", (Float) a.getAnimatedValue())));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is read when the animation ends, so one set during the animation is
                // the one called.
                if (onEnd != null) {
                    onEnd.onEnd();
                }
            }
        });
        animator.start();
    }
}
