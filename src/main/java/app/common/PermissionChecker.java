/*
 * Queries the app's own standing for special permissions: two AppOps items read through
 * reflection, and two states read from a vendor permission content provider. Each method swallows
 * failures and falls back to a fixed answer: false for the AppOps checks and 1 for the provider
 * reads. A device without these features therefore gets the fallback.
 */
package app.common;

import android.app.AppOpsManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

import app.util.LogUtils;

import java.lang.reflect.Method;

/**
 * 自启动权限、锁屏权限、后台弹出权限
 */
public class PermissionChecker {

    // 通过反射调用 checkOpNoThrow 查询权限项 10020
    public static boolean isAutoStartAllowed(Context context) {
        AppOpsManager ops = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

        }
        try {
            Class<?>[] argsClass = new Class[]{int.class, int.class, String.class};
            Method method = ops.getClass().getMethod("checkOpNoThrow", argsClass);
            // checkOpNoThrow is looked up by name rather than called directly. A result of 0,
            // AppOpsManager.MODE_ALLOWED, is the only true answer. Below KitKat ops stays null,
            // and the resulting exception is caught and returns false.
            return ((int) method.invoke(ops, 10020, Process.myUid(), context.getPackageName()) == 0);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static int getLockScreenState(Context context) {
        // 1 comes back unchanged if the provider is absent, has no row for this package, or the
        // query throws.
        int state = 1;
        final String packageName = context.getPackageName();
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action");
        String selection = "pkgname = ?";
        String[] selectionArgs = new String[]{packageName};
        try {
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Only the first matching row is read.
                    state = cursor.getInt(cursor.getColumnIndex("currentstate"));
                }
                cursor.close();
            }
        } catch (Throwable th) {
            th.printStackTrace();

        }
        return state;
    }

    public static int getBgActivityState(Context context) {
        // Same fallback rules as getLockScreenState, against a different path of the same
        // provider.
        int state = 1;
        final String packageName = context.getPackageName();
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
        String selection = "pkgname = ?";
        String[] selectionArgs = new String[]{packageName};

        try {
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    state = cursor.getInt(cursor.getColumnIndex("currentstate"));
                }
                cursor.close();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return state;
    }


    // 通过反射调用 checkOpNoThrow 查询权限项 10021

    public static boolean canShowBackgroundPopup(final Context context) {
        // There is no version check here. A failure is logged rather than printed, and it also
        // yields false.
        AppOpsManager ops = null;
        ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Class<?>[] argsClass = new Class[]{int.class, int.class, String.class};
            Method method = ops.getClass().getMethod("checkOpNoThrow", argsClass);
            return ((int) method.invoke(ops, 10021, Process.myUid(), context.getPackageName()) == 0);
        } catch (Exception e) {
            LogUtils.error("", "not support");
        }
        return false;
    }

}
