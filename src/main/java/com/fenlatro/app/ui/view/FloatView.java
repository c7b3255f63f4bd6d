package com.fenlatro.app.ui.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/** Process-wide floating overlay view shown by FloatViewManager: show() adds it to the window, dismiss() removes it. */
public class FloatView extends View {
    private final WindowManager windowManager;

    public FloatView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void show() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.width = params.height = (int) (48 * getResources().getDisplayMetrics().density);
        windowManager.addView(this, params);
    }

    public void dismiss() {
        if (getWindowToken() != null) {
            windowManager.removeView(this);
        }
    }
}
