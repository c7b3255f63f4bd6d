package core.shop.app.im;

import android.content.Context;

import core.shop.chat.ChatManager;

/**
 * Logs the account in to the chat server after the app login (MainActivity, LoginFragment): the
 * chat account and its password hash go to the chat engine, which connects and reports the state.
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
        ChatManager.getInstance().login(account, password);
    }
}
