package lib.shared.base.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * Location through a Baidu LocationClient: a screen's own client (the map screens), or
 * the shared client that startLocation hands each fix from (with once, only the first, then
 * stops the client if no other listener remains on it).
 */
public class LocationHelper {
    public static LocationClient locationClient;

    private static int sharedListenerCount;

    public final LocationClient client;

    public interface LocationCallback {
        void onReceiveLocation(BDLocation location);
    }

    public static void startLocation(LocationCallback callback, Context context, boolean once) {
        if (locationClient == null) {
            locationClient = new LocationClient(context.getApplicationContext());
            sharedListenerCount = 0;
        }
        LocationClient client = locationClient;
        sharedListenerCount++;
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (once) {
                    client.unRegisterLocationListener(this);
                    sharedListenerCount--;
                    if (sharedListenerCount == 0) {
                        client.stop();
                    }
                }
                callback.onReceiveLocation(location);
            }
        });
        client.start();
    }

    public LocationHelper(Context context) {
        client = new LocationClient(context);
    }

    public void setListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void removeListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
