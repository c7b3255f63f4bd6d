/*
 * Wraps one named SharedPreferences file. The constructor reads AppContextProvider's context, so
 * it must run after AppContextProvider.init; writes use apply and are saved asynchronously.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContextProvider;

/** SharedPreferences file by name. */
public class PreferenceStore {

    private final SharedPreferences prefs;

    public PreferenceStore(String name) {
        prefs = AppContextProvider.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
