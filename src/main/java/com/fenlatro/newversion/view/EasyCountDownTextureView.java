/*
 * Displays a countdown as hh:mm:ss text, driven by one CountDownTimer at a time. setTime cancels
 * any running timer, reporting stop, then draws the start value, starts a new one-second timer and
 * reports start. Each tick redraws and reports the remaining ms. The finish draws 00:00:00, drops
 * the timer and reports completion. Detaching from the window cancels the timer without telling
 * the listener.
 */
package com.fenlatro.newversion.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/** Counts down from the time set (ms), showing hh:mm:ss, and reports start, ticks and the end. */
public class EasyCountDownTextureView extends AppCompatTextView {
    private CountDownTimer timer;
    private EasyCountDownListener listener;

    public EasyCountDownTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEasyCountDownListener(EasyCountDownListener listener) {
        this.listener = listener;
    }

    public void setTime(long millis) {
        if (timer != null) {
            timer.cancel();
            if (listener != null) {
                listener.onCountDownStop();
            }
        }
        // Drawn before the first tick so the full time shows at once.
        show(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                show(left);
                if (listener != null) {
                    listener.onCountDownTick(left);
                }
            }

            @Override
            public void onFinish() {
                show(0);
                timer = null;
                if (listener != null) {
                    listener.onCountDownComplete();
                }
            }
        }.start();
        if (listener != null) {
            listener.onCountDownStart();
        }
    }

    private void show(long millis) {
        // Sub-second remainders are truncated: 3,725,900 ms gives 3725 s, shown as 01:02:05. Hours
        // are not capped at 24, and 100 hours or more widens the first field beyond two digits.
        long s = millis / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface EasyCountDownListener {
        void onCountDownStart();

        void onCountDownStop();

        void onCountDownComplete();

        void onCountDownTick(long time);
    }
}
