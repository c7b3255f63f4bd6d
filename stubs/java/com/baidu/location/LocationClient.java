// Stand-in for the Baidu map/location SDK: only the members the app calls.
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the device's last known position (GPS or network) once per start(), with its address and
 * city from the platform's geocoder when it has one.
 */
public class LocationClient {
    public final Context context;
    public final List<BDLocationListener> listeners = new ArrayList<>();
    public final Geocoder geocoder;
    public boolean started;

    public LocationClient(Context context) {
        this.context = context;
        geocoder = new Geocoder(context);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    @SuppressLint("MissingPermission")
    public void start() {
        started = true;
        BDLocation result = new BDLocation();
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (last != null) {
                result.latitude = last.getLatitude();
                result.longitude = last.getLongitude();
                // The code 61 is given to every fix found here, including one taken from the
                // network provider, while Baidu's client reports a network fix as 161.
                result.locType = 61;
                List<Address> found = Geocoder.isPresent()
                        ? geocoder.getFromLocation(result.latitude, result.longitude, 1) : null;
                if (found != null && !found.isEmpty()) {
                    result.addrStr = found.get(0).getAddressLine(0);
                    result.city = found.get(0).getLocality();
                }
            }
        } catch (SecurityException | IllegalArgumentException | java.io.IOException ignored) {
        }
        // Listeners are called once, synchronously, inside start(), with the last known fix. The
        // Baidu client instead starts its service and reports fixes later through the listener.
        for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(result);
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
