/*
 * Each request that has to ask the system gets a fresh request code, stored with its callback in a
 * static table. The screen must pass its onRequestPermissionsResult on to onResult, which finds
 * the callback, removes it and reports. Only permissions not yet held are asked for, so a denied
 * list names only those.
 */
package app.core.base.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission check for the base screens: answers at once when every permission is held,
 * else asks the system and answers from onRequestPermissionsResult.
 */
public class PermissionHelper {
    private static final SparseArray<PermissionCallback> PENDING = new SparseArray<>();
    /**
     * The first code handed out is 0x100 (256); each registration takes the next one.
     */
    private static int nextCode = 0x100;

    public static void request(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String> missing = missing(activity, permissions);
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), register(callback));
    }

    public static void request(Fragment fragment, String[] permissions, PermissionCallback callback) {
        List<String> missing = missing(fragment.requireActivity(), permissions);
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        fragment.requestPermissions(missing.toArray(new String[0]), register(callback));
    }

    public static void onResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = PENDING.get(requestCode);
        // Codes this helper never handed out are ignored, so a screen can forward every permission
        // result here.
        if (callback == null) {
            return;
        }
        // Removed before reporting, so a repeated delivery of the same code does nothing.
        PENDING.remove(requestCode);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant entry counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted();
        } else {
            callback.onDenied(denied);
        }
    }

    private static List<String> missing(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        return missing;
    }

    private static synchronized int register(PermissionCallback callback) {
        // Keeps the code within 16 bits as request codes require; after 0xffff the next value,
        // 0x10000, wraps to 0.
        int code = nextCode++ & 0xffff;
        PENDING.put(code, callback);
        return code;
    }
}
