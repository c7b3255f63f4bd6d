/*
 * True when NetworkUtil sees any connected network, checked through the application context held
 * by AppContextProvider.
 */
package app.ads;

import app.AppContextProvider;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtil.getNetworkType(AppContextProvider.getContext()) != NetworkUtil.NETWORK_NONE;
    }
}
