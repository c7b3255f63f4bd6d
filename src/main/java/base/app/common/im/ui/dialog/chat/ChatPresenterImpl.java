/*
 * Presenter for the conversation long-press menu. Each action looks up the conversation in
 * ChatManager's store, changes it, then calls changed, which notifies observers of that chat's
 * messages URI so the lists reload. Actions on a chat the store doesn't hold do nothing, except
 * delete, which notifies anyway.
 */
package base.app.common.im.ui.dialog.chat;

import android.net.Uri;

import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;

import app.AppContextProvider;
import app.platform.chat.store.ConversationStore;
import core.shop.chat.ChatManager;

/**
 * Applies the menu choice to the conversation store, then notifies the conversation URI so the
 * lists reload.
 */
public class ChatPresenterImpl implements ChatPresenter {
    public ChatView view;

    public ChatPresenterImpl(ChatView view) {
        this.view = view;
        // Registers itself with the view as part of construction.
        view.setPresenter(this);
    }

    public final XsyImConversation find(String chatId) {
        return ChatManager.getInstance().getConversationStore().getConversation(chatId);
    }

    public final void changed(String chatId) {
        AppContextProvider.getContext().getContentResolver().notifyChange(
                Uri.withAppendedPath(XsyImConversation.MESSAGES, chatId), null);
    }

    @Override
    public void pinConversation(String chatId) {
        XsyImConversation c = find(chatId);
        if (c != null) {
            // Toggles, so the same menu item both pins and unpins.
            c.setTop(!c.isTop());
            changed(chatId);
        }
    }

    @Override
    public void deleteConversation(String chatId) {
        ConversationStore store = ChatManager.getInstance().getConversationStore();
        store.removeConversation(chatId);
        changed(chatId);
    }

    @Override
    public void markAsRead(String chatId, boolean isGroup) {
        XsyImConversation c = find(chatId);
        if (c != null) {
            c.markAllMessagesAsRead();
            changed(chatId);
        }
    }

    @Override
    public void markAsUnread(String chatId, boolean isGroup) {
        XsyImConversation c = find(chatId);
        XsyMessage last = c != null ? c.getLastMessage() : null;
        if (last != null) {
            // Marks the chat unread by flagging only its last message and writing it back; a chat
            // with no last message is left unchanged.
            last.unread = true;
            c.putMessage(last);
            changed(chatId);
        }
    }

    @Override
    public void detach() {
        view = null;
    }
}
