/*
 * Shows short toasts from any thread with the application context. Null or empty messages are
 * dropped. Calls made off the main thread are posted to a main-looper handler, because a toast
 * must be made on a looper thread.
 */
package app.core.base.widget.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.AppContextProvider;

/**
 * Short toasts on the main thread, with the application context.
 */
public class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void show(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Context context = AppContextProvider.getContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            HANDLER.post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * An empty resource string shows nothing.
     */
    public static void show(int resId) {
        show(AppContextProvider.getContext().getString(resId));
    }
}
