package com.app.live.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Overlay permission before API 23: only vendor ROMs gate it, on the app's own settings page. */
public class FloatPermissionUtils {

    public static boolean isCheckRequired() {
        return RomUtils.isCustomRom();
    }

    public static void requestPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
