package shop.core.app.ui.fragment.me.history;

import app.base.mvp.BaseView;

/** The browsing-history screen as its presenter sees it. */
public interface HistoryView extends BaseView<HistoryPresenter> {
}
