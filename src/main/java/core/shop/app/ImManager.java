package core.shop.app;

import android.content.Context;
import android.text.TextUtils;

import com.fenlatro.app.lg4e.entity.Account;

import app.ads.AppConfig;
import core.shop.chat.ChatManager;

/**
 * Switch and account binding of the chat (IM) module: on while a chat server address is set
 * (AppConfig's chat setting); the bound account's conversations are the engine's, and a connection
 * of another account ends.
 */
public class ImManager {
    private static ImManager instance;

    public static synchronized ImManager getInstance() {
        if (instance == null) {
            instance = new ImManager();
        }
        return instance;
    }

    public boolean isEnabled() {
        return !TextUtils.isEmpty(AppConfig.getChatUrl());
    }

    public void bindAccount(Context context, Account account) {
        ChatManager.getInstance().bind(account != null ? account.innerAccount : null);
    }
}
