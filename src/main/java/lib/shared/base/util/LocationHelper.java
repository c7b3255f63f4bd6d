package lib.shared.base.util;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/** The map screen's location: a Baidu LocationClient with GPS on. */
public class LocationHelper {
    public final LocationClient client;

    public LocationHelper(Context context) {
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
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
