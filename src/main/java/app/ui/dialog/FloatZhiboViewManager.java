/*
 * Manages one static FloatZhiboView the same way, with a longer list of activities under which it
 * stays hidden and a check for the draw-over-other-apps permission. showFloatZhibo dismisses the
 * view when the app is in the background or a listed activity is on top. Otherwise, when the
 * system reports that overlays are not allowed, it shows a prompt whose OK button opens the
 * overlay permission settings, and the view is not shown. When overlays are allowed, the view is
 * created once from the application context and shown if it is not already shown.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenlatro.app.ui.view.FloatZhiboView;

import app.ads.DensityUtils;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;

import java.util.ArrayList;
import java.util.List;

public class FloatZhiboViewManager {

    public static FloatZhiboView floatZhiboView;
    /**
     * Names passed to DensityUtils.isTopActivityIn; while the top activity matches one of them,
     * the view is dismissed instead of shown.
     */
    public static List<String> activityWhitelist = new ArrayList<>();

    static {
        activityWhitelist.add("ApiSettingActivity");
        activityWhitelist.add("LivePlayerActivity");
        activityWhitelist.add("WelcomActivity");
        activityWhitelist.add("CameraPusherActivity");
    }

    public static void showPermissionDialog(Context context,String title,String message) {
        // A new Dialog is inflated and built on every call, and nothing is cached between calls.
        Dialog dialog = new Dialog(context, StyleIds.coom_DialogStyle);
        View contentView = LayoutInflater.from(context).inflate(LayoutRes.dialog_ugc_tip_coom, null);
        dialog.setContentView(contentView);
        TextView tv_title = dialog.findViewById(ViewIds.tv_title);
        TextView tv_msg = dialog.findViewById(ViewIds.tv_msg);
        Button btn_ok = dialog.findViewById(ViewIds.btn_ok);
        Button btn_cancel = dialog.findViewById(ViewIds.btn_cancel);
        tv_title.setText(title);
        tv_msg.setText(message);
        //取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确定按钮
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                // NEW_TASK is required because context may not be an Activity, and starting an
                // activity from a non-Activity context without this flag throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The settings result is not observed, so after the user grants the permission the
                // view appears only on a later showFloatZhibo call.
                intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                context.startActivity(intent);
            }
        });
        dialog.show();
    }

    public static void showFloatZhibo(Context context) {
        if (!DensityUtils.isAppForeground(context) || DensityUtils.isTopActivityIn(context, activityWhitelist)) {
            if (floatZhiboView != null)
                floatZhiboView.dismiss();
        } else {
            // The overlay check applies from API level M onward, M itself included.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M&&!Settings.canDrawOverlays(context)){
                showPermissionDialog(context,"悬浮窗权限申请","由于直播需要悬浮窗，所以请开启悬浮权限");
            }else {
                if (floatZhiboView == null) {
                    // The application context keeps this long-lived static view from holding a
                    // reference to an activity.
                    floatZhiboView = new FloatZhiboView(context.getApplicationContext());
                }
                if (!floatZhiboView.isShown()) {
                    floatZhiboView.show();
                }
            }
        }
    }

    public static void hideFloatZhibo(Context context) {
        if (floatZhiboView != null && floatZhiboView.getWindowToken() != null) {
            floatZhiboView.dismiss();
        }
    }
}
