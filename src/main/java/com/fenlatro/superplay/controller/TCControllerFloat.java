/*
 * Floating player surface: a full-size cover ImageView with the video view stacked on top, both
 * built in the constructor and exposed by getters. Touch handling runs only once a callback is
 * set. It tracks raw screen coordinates from the down point and, when the view sits in a window
 * with WindowManager layout params, the window's start offset.
 */
package com.fenlatro.superplay.controller;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.rtmp.ui.TXCloudVideoView;

import app.core.player.callback.FloatControllerCallback;

/**
 * The floating player's view: a cover image under the video view. Dragging it reports the new
 * window position to the callback, a tap reports onTap.
 */
public class TCControllerFloat extends FrameLayout {
    private final TXCloudVideoView floatVideoView;
    private final ImageView ivBg;
    private FloatControllerCallback callback;
    private float downX, downY;
    private int startX, startY;
    private boolean moved;

    public TCControllerFloat(Context context) {
        super(context);
        ivBg = new ImageView(context);
        ivBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivBg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        floatVideoView = new TXCloudVideoView(context);
        // Added after the cover, so it draws above it.
        addView(floatVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCallback(FloatControllerCallback callback) {
        this.callback = callback;
    }

    public TXCloudVideoView getFloatVideoView() {
        return floatVideoView;
    }

    public ImageView getIv_bg() {
        return ivBg;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (callback == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                android.view.ViewGroup.LayoutParams lp = getLayoutParams();
                if (lp instanceof android.view.WindowManager.LayoutParams) {
                    // With other layout params, startX and startY keep the previous gesture's
                    // values, or 0 at first.
                    startX = ((android.view.WindowManager.LayoutParams) lp).x;
                    startY = ((android.view.WindowManager.LayoutParams) lp).y;
                }
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - downX);
                int dy = (int) (event.getRawY() - downY);
                // A move over 10 px on either axis starts a drag, and once moved, every later move
                // reports, even back within 10 px. For example, start 100,200 and a drag of 15,-4
                // reports 115,196.
                if (moved || Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                    moved = true;
                    callback.onPositionChanged(startX + dx, startY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A gesture that never passed the threshold counts as a tap.
                if (!moved) {
                    callback.onTap();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
