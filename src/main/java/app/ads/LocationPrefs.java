/*
 * Stores the last location in the "location" preferences file: the address as text and the
 * coordinates as two strings.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.mapapi.model.LatLng;

/** The last known location: address text and coordinates. */
public class LocationPrefs {
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("location", Context.MODE_PRIVATE);
    }

    public static void setAddress(Context context, String address) {
        prefs(context).edit().putString("address", address).apply();
    }

    public static String getAddress(Context context) {
        return prefs(context).getString("address", "");
    }

    public static void setLatLng(Context context, LatLng latLng) {
        // Both coordinates go in one edit, so they are written together. String.valueOf keeps the
        // double's full text, for example "39.915".
        prefs(context).edit()
                .putString("latitude", String.valueOf(latLng.latitude))
                .putString("longitude", String.valueOf(latLng.longitude))
                .apply();
    }
}
