package app.lib.core.citypicker.util;

import android.content.Context;

import app.ads.NetworkUtil;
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
        return NetworkUtil.getNavBarHeight(context);
    }
}
