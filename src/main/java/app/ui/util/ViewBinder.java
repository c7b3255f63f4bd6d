package app.ui.util;

import android.view.View;

/**
 * Prepares a dialog's inflated root before its views are looked up: the panel takes the touches
 * that land on it, so they don't fall through to the room behind.
 */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static void bind(View root) {
        root.setClickable(true);
    }
}
