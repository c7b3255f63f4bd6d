package core.shop.app;

import android.content.Context;

import com.fenlatro.app.lg4e.entity.Account;

/**
 * Switch and account binding of the chat (IM) module. The chat server is not part of this build,
 * so the module reports itself disabled; the bound account is kept for when it is enabled.
 */
public class ImManager {
    private static ImManager instance;
    private Account account;

    public static synchronized ImManager getInstance() {
        if (instance == null) {
            instance = new ImManager();
        }
        return instance;
    }

    public boolean isEnabled() {
        return false;
    }

    public void bindAccount(Context context, Account account) {
        this.account = account;
    }
}
