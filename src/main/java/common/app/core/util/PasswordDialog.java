package common.app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The user's on/off settings of the "me" screens (for example "pattern": the menu shown as a list). */
public class PasswordDialog {
    private static PasswordDialog instance;
    private final SharedPreferences prefs;

    private PasswordDialog(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("me_settings", Context.MODE_PRIVATE);
    }

    public static synchronized PasswordDialog getInstance(Context context) {
        if (instance == null) {
            instance = new PasswordDialog(context);
        }
        return instance;
    }

    public boolean isEnabled(String key) {
        return prefs.getBoolean(key, false);
    }
}
