/*
 * Keeps one process-wide floating view and shows or hides it based on whether the app is in the
 * foreground and which activity is on top. showFloatView dismisses the view when the app is in the
 * background or a whitelisted activity is on top. Otherwise it creates the view once from the
 * application context and shows it if it is not already shown.
 */
package app.ui.dialog;

import android.content.Context;

import com.fenlatro.app.ui.view.FloatView;

import app.ads.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FloatViewManager {

    public static FloatView floatView;
    public static List<String> activityWhitelist = new ArrayList<>();

    static {
        activityWhitelist.add("ApiSettingActivity");
    }

    public static void showFloatView(Context context) {
        if (!DensityUtils.isAppForeground(context) || DensityUtils.isTopActivityIn(context, activityWhitelist)) {
            if (floatView != null)
                floatView.dismiss();
        } else {
            if (floatView == null) {
                floatView = new FloatView(context.getApplicationContext());
            }
            if (!floatView.isShown()) {
                floatView.show();
            }
        }
    }

    public static void hideFloatView(Context context) {
        if (floatView != null && floatView.getWindowToken() != null) {
            floatView.dismiss();
        }
    }
}
