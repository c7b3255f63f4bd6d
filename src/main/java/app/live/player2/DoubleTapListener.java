/*
 * Tells single taps from double taps by counting ACTION_UP events. Each release increments a
 * shared count and posts a check on the handler DOUBLE_TAP_DELAY ms later. The first check to run
 * reports a count of one as onSingleTap and two or more as onDoubleTap. It then removes every
 * pending check and resets the count, so each tap window yields one callback.
 */
package app.live.player2;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * 在延时内统计抬起次数，区分单击与双击
 */
public class DoubleTapListener implements View.OnTouchListener {

    /**
     * Static and mutable, so a change applies to every instance's later taps.
     */
    public static int DOUBLE_TAP_DELAY = 400;

    public int tapCount = 0;
    public Handler handler;
    public DoubleTapCallback callback;

    public interface DoubleTapCallback {
        void onSingleTap();
        void onDoubleTap(MotionEvent event);
    }

    public DoubleTapListener(DoubleTapCallback callback) {
        this.callback = callback;
        // The no-argument Handler binds to the constructing thread's Looper, so the delayed checks
        // run on that thread.
        handler = new android.os.Handler();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.e("zgzl","onTouch:ACTION_DOWN ");
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Log.e("zgzl","onTouch:ACTION_MOVE ");
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.e("zgzl","onTouch:ACTION_UP ");
            tapCount++;
            // A copy is kept because the dispatched event is reused after this call; onDoubleTap
            // receives the copy from the first release of the window.
            final MotionEvent upEvent = MotionEvent.obtain(event);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Example: releases at 0 and 250 ms make the count 2 when the 0 ms check runs
                    // at 400 ms, so onDoubleTap fires and the 250 ms check is removed below.
                    if (getTapCount(DoubleTapListener.this) == 1) { // 单击
                        getCallback(DoubleTapListener.this).onSingleTap();
                    } else if (getTapCount(DoubleTapListener.this) >= 2) { // 双击
                        getCallback(DoubleTapListener.this).onDoubleTap(upEvent);
                    }

                    // 清楚handler，清零
                    getHandler(DoubleTapListener.this).removeCallbacksAndMessages(null);
                    setTapCount(DoubleTapListener.this,0);

                }
            }, DOUBLE_TAP_DELAY);
        }

        return false;
    }

    public static int getTapCount(DoubleTapListener doubleTapListener) {
        return doubleTapListener.tapCount;
    }
    public static int setTapCount(DoubleTapListener doubleTapListener, int tapCount) {
        return doubleTapListener.tapCount = tapCount;
    }
    public static DoubleTapCallback getCallback(DoubleTapListener doubleTapListener) {
        return doubleTapListener.callback;
    }
    public static Handler getHandler(DoubleTapListener doubleTapListener) {
        return doubleTapListener.handler;
    }
}
