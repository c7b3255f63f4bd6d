/*
 * Reads the connection type through ConnectivityManager. Also gives an editor for the
 * "app_settings" preferences and the navigation bar height from the system dimension resource.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network state and small device values the input panels need. */
public class NetworkUtil {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected network that is not Wi-Fi counts as NETWORK_MOBILE, so an Ethernet link
        // also returns 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public static SharedPreferences.Editor getPreferences(Context context) {
        // Returns an Editor, so nothing is saved until the caller applies or commits it.
        return context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit();
    }

    public static int getNavBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the system defines no such dimension.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
