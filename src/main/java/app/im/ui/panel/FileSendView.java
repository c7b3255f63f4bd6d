/*
 * View contract that the presenter asks to refresh its message list.
 */
package app.im.ui.panel;

import app.base.mvp.BaseView;

public interface FileSendView extends BaseView<FileSendPresenter> {

    void refreshMessages();
}
