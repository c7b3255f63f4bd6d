/*
 * Adds views as overlay windows through the context's WindowManager and removes them again.
 * FloatView uses a 48 dp size, while the static helpers also serve other views. addOverlay places
 * a view at the right edge, centred vertically, and removeOverlay takes it away only while it is
 * attached.
 */
package com.fenlatro.app.ui.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/** Process-wide floating overlay view shown by FloatViewManager: show() adds it to the window, dismiss() removes it. */
public class FloatView extends View {

    public FloatView(Context context) {
        super(context);
    }

    public void show() {
        addOverlay(this, 48);
    }

    public void dismiss() {
        removeOverlay(this);
    }

    /** Adds view over the app's windows at the right edge, sizeDp square. */
    static void addOverlay(View view, int sizeDp) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From Android O on, overlay windows must use TYPE_APPLICATION_OVERLAY, while older
        // versions use TYPE_PHONE. Both need the overlay permission to be granted.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // Not focusable and not touch-modal, so key input and touches outside the view go to the
        // windows beneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        // Converts dp to pixels: 48 dp at density 3.0 gives 144 px, used for both width and
        // height.
        params.width = params.height = (int) (sizeDp * view.getResources().getDisplayMetrics().density);
        windowManager(view).addView(view, params);
    }

    static void removeOverlay(View view) {
        // A null window token means the view is not attached, so removeView is skipped and a
        // second dismiss does nothing.
        if (view.getWindowToken() != null) {
            windowManager(view).removeView(view);
        }
    }

    private static WindowManager windowManager(View view) {
        return (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
