package common.module.main.im.ui.fragment.conversion.forward;

import app.base.mvp.BasePresenter;

/** Forward target list: the recent conversations, or friends and groups matching a keyword. */
public interface ForwardPresenter extends BasePresenter {
    void loadData();

    void search(String keyword);
}
