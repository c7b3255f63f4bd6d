/*
 * Looks up the app's URL-encoded label and its package name once, then serves both from static
 * fields, with one flag per value marking it as loaded. A null context before the value is cached
 * returns null and caches nothing; once it is cached, the context argument is ignored.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.net.URLEncoder;

/**
 * 提供对应用信息的缓存
 */
public class AppInfoCache {

    public static boolean appLabelCached;
    public static String appLabel;
    public static boolean packageNameCached;
    public static String packageName;

    /**
     * 获取URL编码后的应用名称
     */
    public static String getAppLabel(Context context) {
        if (appLabelCached) {
            return appLabel;
        }

        if (context == null) {
            return null;
        }

        ApplicationInfo info = context.getApplicationInfo();
        // The one-argument URLEncoder.encode uses the platform default charset and form encoding,
        // so a label such as "My App" is stored as "My+App".
        appLabel = URLEncoder.encode(context.getPackageManager().getApplicationLabel(info).toString());
        appLabelCached = true;

        return appLabel;
    }

    /**
     * 获取包名
     */
    public static String getPackageName(Context context) {
        if (packageNameCached) {
            return packageName;
        }

        if (context == null) {
            return null;
        }

        packageName = context.getPackageName();
        packageNameCached = true;
        return packageName;
    }
}
