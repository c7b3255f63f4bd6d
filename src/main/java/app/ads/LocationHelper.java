package app.ads;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * Location through the shared client: hands each fix to the callback; with once, only the first,
 * then stops.
 */
public class LocationHelper {
    public static LocationClient locationClient;

    public interface LocationCallback {
        void onReceiveLocation(BDLocation location);
    }

    public static void startLocation(LocationCallback callback, Context context, boolean once) {
        if (locationClient == null) {
            locationClient = new LocationClient(context.getApplicationContext());
        }
        LocationClient client = locationClient;
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (once) {
                    client.unRegisterLocationListener(this);
                    client.stop();
                }
                callback.onReceiveLocation(location);
            }
        });
        client.start();
    }
}
