package app.lib.core.citypicker.util;

import android.content.Context;
import android.content.res.Resources;

import app.core.base.common.statusbar.StatusBarUtil;

/** Heights of the system bars, which the picker leaves free. */
public final class WindowInsetsUtil {

    private WindowInsetsUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }

    /** The navigation bar's height from the framework's dimension, 0 when the device has none. */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
