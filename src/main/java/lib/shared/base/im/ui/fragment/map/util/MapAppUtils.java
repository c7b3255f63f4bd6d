/*
 * Checks whether the Baidu, Gaode or Google map app is installed, and builds an Intent that opens
 * driving navigation to a latitude and longitude in that app. Each isXInstalled method asks the
 * package manager about one fixed package name, and each buildXIntent method is tied to the same
 * package. Check with the matching isXInstalled before starting the Intent.
 */
package lib.shared.base.im.ui.fragment.map.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.net.URISyntaxException;

import app.AppContextProvider;

/** Which navigation apps are installed, and the intents that start navigation in them. */
public class MapAppUtils {

    /**
     * Uses the shared application context, so it can be called without an Activity at hand.
     */
    public static boolean isInstalled(String packageName) {
        try {
            AppContextProvider.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // that exception is the "not installed" answer.
            return false;
        }
    }

    public static boolean isBaiduInstalled() {
        return isInstalled("com.baidu.BaiduMap");
    }

    public static boolean isGaodeInstalled() {
        return isInstalled("com.autonavi.minimap");
    }

    public static boolean isGoogleInstalled() {
        return isInstalled("com.google.android.apps.maps");
    }

    /**
     * The Intent comes from parsing an intent: URI, so a malformed string throws
     * URISyntaxException to the caller.
     */
    public static Intent buildBaiduIntent(double latitude, double longitude) throws URISyntaxException {
        return Intent.parseUri("intent://map/direction?destination=latlng:" + latitude + "," + longitude
                + "|name:destination&mode=driving#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", 0);
    }

    public static Intent buildGaodeIntent(double latitude, double longitude) {
        // setPackage limits the Intent to that one app, so starting it when the app is missing
        // fails instead of offering another app.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=app&lat=" + latitude
                + "&lon=" + longitude + "&dev=0")).setPackage("com.autonavi.minimap");
    }

    public static Intent buildGoogleIntent(double latitude, double longitude) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + latitude + "," + longitude))
                .setPackage("com.google.android.apps.maps");
    }
}
