package lib.common.module.im.ui.chat.list;

import app.base.mvp.BasePresenter;

/** The conversation list: loadData once, refreshData after a change. */
public interface ChatPresenter extends BasePresenter {
    void loadData();

    void refreshData();
}
