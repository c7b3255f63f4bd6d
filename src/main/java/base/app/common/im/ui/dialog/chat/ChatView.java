/*
 * View side of the chat menu, typed to take a ChatPresenter.
 */
package base.app.common.im.ui.dialog.chat;

import app.base.mvp.BaseView;

public interface ChatView extends BaseView<ChatPresenter> {
}
