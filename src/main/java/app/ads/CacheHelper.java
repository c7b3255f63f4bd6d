package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the last JSON of a screen's data under a key, to show before the network answers. */
public class CacheHelper {
    public static CacheHelper instance;
    public final SharedPreferences prefs;

    public CacheHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("data_cache", Context.MODE_PRIVATE);
    }

    public static synchronized CacheHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CacheHelper(context);
        }
        return instance;
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
