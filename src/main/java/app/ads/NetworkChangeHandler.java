package app.ads;

import android.content.Context;

/** Acts on a network change: runs the given action when the device is connected. */
public class NetworkChangeHandler {
    public final Context context;
    public final int type;

    public NetworkChangeHandler(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void check(Runnable onConnected) {
        if (NetworkUtil.getNetworkType(context) != NetworkUtil.NETWORK_NONE) {
            onConnected.run();
        }
    }
}
