package app.platform.base.im;

import android.content.Context;

import core.shop.app.im.ImLoginHelper;

/** Opens the chat connection for the signed-in user (the engine keeps one that is open already). */
public class ChatRouter {
    public static final ChatRouter instance = new ChatRouter();

    public static ChatRouter getInstance() {
        return instance;
    }

    public void startChat(Context context, String user, String passwordHash) {
        ImLoginHelper.getInstance().login(context, user, passwordHash);
    }
}
