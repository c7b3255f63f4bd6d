package com.fenlatro.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import lib.common.base.module.EventMessage;

/**
 * Floating "live" badge over the app while the shop's live room is on. A tap posts EventMessage 26,
 * on which the main screen opens the room.
 */
public class FloatZhiboView extends TextView {
    private final WindowManager windowManager;

    public FloatZhiboView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        setText("直播");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFFFF3B5C);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> EventBus.getDefault().post(new EventMessage(26)));
    }

    public void show() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        float density = getResources().getDisplayMetrics().density;
        params.width = (int) (56 * density);
        params.height = (int) (56 * density);
        windowManager.addView(this, params);
    }

    public void dismiss() {
        if (getWindowToken() != null) {
            windowManager.removeView(this);
        }
    }
}
