/*
 * Draws a line of text with a growing draw counter and a rotated launcher bitmap, and turns taps
 * into a count that is reported after a 500 ms window. A RefreshThread, started on the first draw,
 * calls postInvalidate every 500 ms while startChange is set and the view stays attached. Touch
 * events feed ClickRunnable's counter, and the runnable hands the count to ClickHandler. The
 * handler shows a toast and calls the double-click listener when the count is exactly 2.
 */
package com.fenlatro.video.app.mainui.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import app.ui.ids.AppStyleables;
import app.ui.ids.DrawableIds;

public class DoubleClickView extends View {
    public String text;
    /**
     * Volatile because RefreshThread reads this flag and attached from its own thread while the UI
     * thread writes them.
     */
    public volatile boolean startChange;
    public volatile boolean attached = true;
    public int drawCount = 0;

    public Context context;
    public Bitmap launcherBitmap;
    public Paint textPaint = new Paint();
    public RefreshThread refreshThread;
    public DoubleClickListener doubleClickListener;
    public ClickRunnable clickRunnable = new ClickRunnable();
    public ClickHandler clickHandler = new ClickHandler();

    public DoubleClickView(Context context) {
        super(context);
        initView();
    }

    public DoubleClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads text and startChange from the MyView XML attributes, with startChange defaulting
        // to false; the one-argument constructor leaves text null.
        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleables.MyView);
        text = a.getString(AppStyleables.MyView_text);
        startChange = a.getBoolean(AppStyleables.MyView_startChange, false);
        a.recycle();
        initView();
    }

    public void initView() {
        context = getContext();
        launcherBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.ic_launcher);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setStartChange(boolean startChange) {
        this.startChange = startChange;
    }

    public boolean getStartChange() {
        return startChange;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the first press of a series schedules ClickRunnable, 500 ms later; later
                // presses inside that window just add to the count. Example: two quick taps give
                // DOWN (post), UP (1), DOWN, UP (2), so the runnable reports 2.
                if (0 == clickRunnable.clickCount) {
                    postDelayed(clickRunnable, 500);
                }
                break;
            case MotionEvent.ACTION_UP:
                clickRunnable.clickCount++;
                // pending is set when the window closed with no release counted, meaning the
                // finger was still down; this release then resets the series, so the long press is
                // never reported.
                if (clickRunnable.pending) {
                    clickRunnable.clickCount = 0;
                    clickRunnable.pending = false;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextSize(50);
        // drawCount grows on every draw, so each refresh shows a new number after the text; a null
        // text prints as the word null.
        canvas.drawText(text + drawCount++, 20, 100, textPaint);
        // The 60 degree rotation about the view centre applies only to the bitmap, because restore
        // undoes it before anything else is drawn.
        canvas.save();
        canvas.rotate(60, getWidth() / 2, getHeight() / 2);
        canvas.drawBitmap(launcherBitmap, 20, 50, textPaint);
        canvas.restore();

        // Only one thread is ever created per view, since refreshThread is never set back to null;
        // after a detach its loop ends and no new thread starts.
        if (null == refreshThread) {
            refreshThread = new RefreshThread();
            refreshThread.start();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public class RefreshThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Loops until onDetachedFromWindow clears attached; postInvalidate is used because
            // this code runs off the UI thread.
            while (attached) {
                if (startChange) {
                    postInvalidate();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public interface DoubleClickListener {
        void onDoubleClick(View view);
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    /**
     * Returns true only when a listener is registered and has been called.
     */
    public boolean notifyDoubleClick() {
        boolean handled = false;
        if (null != doubleClickListener) {
            doubleClickListener.onDoubleClick(this);
            handled = true;
        }
        return handled;
    }

    // Runs after the first touch delay and reports how many taps were counted.
    public class ClickRunnable implements Runnable {
        public int clickCount = 0;
        public boolean pending = false;

        @Override
        public void run() {
            // Runs on the UI thread through postDelayed, so it shares clickCount and pending with
            // onTouchEvent without locking. A zero count means no release arrived in the window,
            // so it only marks the series pending; otherwise it sends the count as arg1 and starts
            // a new series.
            Message message = new Message();
            if (0 == clickCount) {
                pending = true;
            } else {
                message.arg1 = clickCount;
                clickHandler.sendMessage(message);
                clickCount = 0;
            }
        }
    }

    public class ClickHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only exactly two taps count as a double click; one, three or more taps just produce
            // the toast.
            if (2 == msg.arg1) {
                notifyDoubleClick();
            }
            Toast.makeText(context, "touch " + msg.arg1 + " time.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

}
