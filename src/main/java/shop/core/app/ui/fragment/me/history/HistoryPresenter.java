package shop.core.app.ui.fragment.me.history;

import app.base.mvp.BasePresenter;

/** Presenter of the browsing-history screen. */
public interface HistoryPresenter extends BasePresenter {
}
