package app.platform.base.im.helper;

import android.app.Activity;

import app.core.base.common.statusbar.StatusBarUtil;

/** The chat screens' status bar: light, with dark text. */
public class StatusBarHelper {
    public static void applyStatusBar(Activity activity) {
        if (activity != null) {
            StatusBarUtil.setStatusBarDarkFont(activity, true);
        }
    }
}
