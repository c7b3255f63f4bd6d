/*
 * Every server reply, whether a history page or a deletion, arrives through the one events
 * observable, and onEvent sorts it by status, tag and data type. products and titles grow side by
 * side, so row i of the list is product i. page, total and loading decide when the next fetch may
 * go out. start must run first, because it builds the adapter that onEvent refreshes.
 */
package shop.core.app.ui.fragment.me.history;

import android.util.SparseBooleanArray;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenlatro.app.my.beans.HistoryproductsBean;
import com.obsatro.app.R;

import java.util.ArrayList;
import java.util.List;

import app.core.common.net.http.ApiEvent;
import app.data.cart.EventObservable;
import app.data.cart.MallApi;

/**
 * Attaches itself to its view on creation. Lists the history page by page (the next page once the
 * list is scrolled to its end) with a check box a row; the delete bar deletes the checked rows.
 */
public class HistoryPresenterImpl implements HistoryPresenter {
    public final HistoryView view;
    public final EventObservable<ApiEvent> events = new EventObservable<>();
    public final List<HistoryproductsBean.Product> products = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public int page;
    /**
     * The number of products the server reports in all; scrolling fetches more only while fewer
     * than this are held.
     */
    public int total;
    /**
     * Set while a page request is out. It blocks a second scroll-triggered request and tells
     * onEvent that a failure came from a load.
     */
    public boolean loading;

    public HistoryPresenterImpl(HistoryView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        ListView list = view.getHistoryList();
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_multiple_choice, titles);
        list.setAdapter(adapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView listView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView listView, int first, int visible, int count) {
                // first + visible >= count means the last row is on screen. For example, rows 10
                // to 19 visible out of 20 gives 10 + 10 >= 20.
                if (first + visible >= count && products.size() < total && !loading) {
                    load(page + 1);
                }
            }
        });
        view.getBottomView().setOnClickListener(v -> deleteChecked());
        events.observe(view.getHostActivity(), this::onEvent);
        // The reply to page 1 clears both lists before filling them.
        load(1);
    }

    public void load(int page) {
        // page is set before the reply returns, so onEvent knows which page arrived and can roll
        // it back on failure.
        this.page = page;
        loading = true;
        MallApi.getInstance().getHistoryList(String.valueOf(page), events);
    }

    /** Deletes the products checked in the list (none checked: a notice). */
    public void deleteChecked() {
        SparseBooleanArray checked = view.getHistoryList().getCheckedItemPositions();
        StringBuilder ids = new StringBuilder();
        // Checked positions are list rows, and they match product indices because titles and
        // products are filled together.
        for (int i = 0; i < products.size(); i++) {
            if (checked.get(i)) {
                // Ids are joined with commas and no leading comma. For example, checked rows 0 and
                // 2 with ids 5 and 9 give 5,9.
                ids.append(ids.length() == 0 ? "" : ",").append(products.get(i).id);
            }
        }
        if (ids.length() == 0) {
            view.showMsg(R.string.me_history_choose);
            return;
        }
        MallApi.getInstance().deleteHistory(ids.toString(), events);
    }

    public void onEvent(ApiEvent event) {
        if (event.status != 1) {
            // A failed page load steps page back so the next scroll asks for the same page again;
            // a failed delete leaves page alone.
            if (loading && !"delhistory_byid".equals(event.tag)) {
                page--;
            }
            loading = false;
            view.showMsg(event.message);
        } else if ("delhistory_byid".equals(event.tag)) {
            view.showMsg(R.string.caozuo_success);
            view.getHistoryList().clearChoices();
            // Leaves delete mode if the bar is shown, since after the reload no rows are checked.
            if (view.getState() == -2) {
                view.toggleBottomView();
            }
            // Reloads from page 1 because the deletion shifts every later row.
            load(1);
        } else if (event.data instanceof HistoryproductsBean) {
            HistoryproductsBean history = (HistoryproductsBean) event.data;
            loading = false;
            if (page == 1) {
                products.clear();
                titles.clear();
            }
            if (history.data != null) {
                for (HistoryproductsBean.Product product : history.data) {
                    products.add(product);
                    // Each row shows the name, then two spaces and a yuan sign before the price,
                    // and the time on a second line.
                    titles.add(product.product_name + "  ¥" + product.sell_price + "\n" + product.time);
                }
            }
            total = history.total;
            adapter.notifyDataSetChanged();
        }
    }
}
