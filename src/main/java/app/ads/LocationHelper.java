package app.ads;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

import app.core.base.AccountManager;

/**
 * One-shot location: starts the shared client and hands the first fix to the callback, then stops.
 */
public class LocationHelper {
    public static LocationClient locationClient;

    public interface LocationCallback {
        void onReceiveLocation(BDLocation location);
    }

    public static void startLocation(LocationCallback callback) {
        if (locationClient == null) {
            locationClient = new LocationClient(AccountManager.getContext());
        }
        LocationClient client = locationClient;
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.unRegisterLocationListener(this);
                client.stop();
                callback.onReceiveLocation(location);
            }
        });
        client.start();
    }
}
