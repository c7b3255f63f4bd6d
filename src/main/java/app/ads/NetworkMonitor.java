/*
 * A BroadcastReceiver for connectivity changes that registers itself in start and unregisters in
 * stop. Each later change reaches the listener as connected or lost.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/** Reports connectivity changes after start(): a network came up, or the network was lost. */
public class NetworkMonitor extends BroadcastReceiver {
    private final Context context;
    private NetworkListener listener;
    /**
     * Guards register and unregister, so repeated start or stop calls do nothing; unregistering a
     * receiver that is not registered would throw.
     */
    private boolean started;

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (!started) {
            started = true;
            context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void stop() {
        if (started) {
            started = false;
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        // The sticky broadcast delivered at registration only reports the current state, not a
        // change, so it is ignored. With no listener, events are dropped.
        if (isInitialStickyBroadcast() || listener == null) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable()) {
            listener.onNetworkChanged(true);
        } else {
            listener.onNetworkLost();
        }
    }

    public interface NetworkListener {
        void onNetworkChanged(boolean isConnected);

        void onNetworkLost();
    }
}
