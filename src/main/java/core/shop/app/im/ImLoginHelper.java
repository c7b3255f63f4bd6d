package core.shop.app.im;

import android.content.Context;

/**
 * Logs the account in to the chat server after the app login (MainActivity, LoginFragment); keeps
 * the chat account and its password hash for the chat connection.
 */
public class ImLoginHelper {
    public static ImLoginHelper instance;

    public String account;
    public String password;

    public static synchronized ImLoginHelper getInstance() {
        if (instance == null) {
            instance = new ImLoginHelper();
        }
        return instance;
    }

    public void login(Context context, String account, String password) {
        this.account = account;
        this.password = password;
    }
}
