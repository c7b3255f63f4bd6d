/*
 * Callbacks a conversation list screen gets to redraw its rows.
 */
package lib.common.module.im.ui.chat.list;

import app.base.mvp.BaseView;

public interface ChatView extends BaseView<ChatPresenter> {
    void refresh();

    void reloadConversations();
}
