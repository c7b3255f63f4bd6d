package base.app.common.im.ui.dialog.chat;

import app.base.mvp.BasePresenter;

/** Long-press menu of the conversation list: pin, delete, mark read / unread. */
public interface ChatPresenter extends BasePresenter {
    void pinConversation(String chatId);

    void deleteConversation(String chatId);

    void markAsRead(String chatId, boolean isGroup);

    void markAsUnread(String chatId, boolean isGroup);
}
