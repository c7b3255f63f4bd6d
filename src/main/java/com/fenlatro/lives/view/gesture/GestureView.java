/*
 * Turns raw touches into tap, double-tap and drag callbacks. onTouchEvent feeds every event to a
 * GestureDetector. The detector's inner listener records the down point and picks the drag axis on
 * the first scroll; that axis then stays fixed until the finger lifts. On up or cancel,
 * onTouchEvent reports a vertical swipe if the axis was vertical. It calls onGestureEnd whenever a
 * listener is set, and in every case resets direction to 0.
 */
package com.fenlatro.lives.view.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Touch layer over the live video: reports taps, and for a drag whether it runs vertically or
 * horizontally, with the start coordinate and the current one, then the end of the gesture.
 */
public class GestureView extends FrameLayout {
    // 0 undecided, 1 vertical, 2 horizontal
    public int direction;
    public float downX;
    public float downY;
    public OnGestureListener listener;
    public final GestureDetector detector;

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                downX = e.getX();
                downY = e.getY();
                // Cleared on each down so the axis of an earlier gesture cannot carry into this
                // one.
                direction = 0;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) listener.onSingleTap();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.onDoubleTap();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (direction == 0) {
                    // Ties go to vertical: a move of dx 5, dy 5 gives direction 1, while dx 6, dy
                    // 5 gives 2. Both distances are measured from the down point, not from the
                    // previous event.
                    direction = Math.abs(e2.getY() - downY) >= Math.abs(e2.getX() - downX) ? 1 : 2;
                }
                if (listener != null) {
                    if (direction == 1) {
                        listener.onVerticalScroll(downY, e2.getY());
                    } else {
                        listener.onHorizontalScroll(downX, e2.getX());
                    }
                }
                return true;
            }
        });
    }

    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first so its scroll callbacks see the axis before the up branch below
        // reads and clears it. This view returns true for every event, so it consumes all touches
        // that reach it.
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (listener != null) {
                if (direction == 1) {
                    listener.onVerticalSwipe(downY, event.getY());
                }
                listener.onGestureEnd();
            }
            direction = 0;
        }
        return true;
    }

    public interface OnGestureListener {
        void onSingleTap();

        void onDoubleTap();

        void onVerticalScroll(float start, float current);

        void onVerticalSwipe(float start, float end);

        void onHorizontalScroll(float start, float current);

        void onGestureEnd();
    }
}
