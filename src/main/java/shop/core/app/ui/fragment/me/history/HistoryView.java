package shop.core.app.ui.fragment.me.history;

import android.view.View;
import android.widget.ListView;

import app.base.mvp.BaseView;

/** The browsing-history screen as its presenter sees it: its list and its delete bar. */
public interface HistoryView extends BaseView<HistoryPresenter> {

    ListView getHistoryList();

    /** The bar that deletes the checked products, shown while deleting. */
    View getBottomView();

    /** -2 while the delete bar is shown, 1 otherwise. */
    int getState();

    void toggleBottomView();

    void showMsg(String msg);
}
