package shop.core.app.ui.fragment.me.history;

import app.base.mvp.BasePresenter;

/** Presenter of the browsing-history screen: start lists the history and wires its deletion. */
public interface HistoryPresenter extends BasePresenter {
}
