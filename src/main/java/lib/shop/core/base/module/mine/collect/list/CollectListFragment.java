/*
 * Shows one tab of the user's collections as a paged list, and deletes an entry after a long press
 * and a confirmation. initViews works out the tab's favType from its title and sets up the event
 * channel. After that, every API answer (pages and deletions) arrives through events and goes to
 * onEvent. onEvent turns it into an error, a reload or a page of rows.
 */
package lib.shop.core.base.module.mine.collect.list;

import android.os.Bundle;

import com.fenlatro.app.my.beans.Collection1Bean;
import com.fenlatro.app.my.beans.Collection1Bean_list;
import com.fenlatro.app.my.beans.Collection2Bean;
import com.fenlatro.app.my.beans.Collection2Bean_list;
import com.obsatro.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.mvp.PagedListFragment;
import app.core.common.net.http.ApiEvent;
import app.data.cart.EventObservable;
import app.data.cart.MallApi;
import app.mall.spec.popup.ConfirmDialog;

/**
 * One tab of the collections (argument "title"): the tab's place among the collect_tab titles is
 * its favType (1 products, 2 shops). A long press deletes a collection after a confirmation.
 */
public class CollectListFragment extends PagedListFragment {
    /**
     * Text form of a 1-based index: the title equal to the second collect_tab entry gives "2". A
     * title not found in the array gives indexOf -1 and so "0".
     */
    public String favType;
    /**
     * Every MallApi answer for this tab comes back through this one observable, so onEvent tells
     * them apart by status, tag and data type.
     */
    public EventObservable<ApiEvent> events;

    public static CollectListFragment newInstance(String title) {
        CollectListFragment fragment = new CollectListFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.collect_tab));
        favType = String.valueOf(titles.indexOf(getArguments().getString("title")) + 1);
        events = new EventObservable<>();
        events.observe(getViewLifecycleOwner(), this::onEvent);
        // The position is read when the user confirms, so it indexes rows as they are at that
        // moment.
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            ConfirmDialog dialog = new ConfirmDialog(context, getString(R.string.me_delete_confirm));
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void Yes() {
                    dialog.dismiss();
                    // The delete's answer also comes through events; onEvent reloads the list
                    // after a successful answer tagged del_collect.
                    MallApi.getInstance().deleteFavorite(rows.get(position).id, favType, events);
                }

                @Override
                public void No() {
                    dialog.dismiss();
                }
            });
            dialog.show();
            // Returning true consumes the long press.
            return true;
        });
        // favType and events are set before the base setup runs, so anything it starts can already
        // use them.
        super.initViews();
    }

    @Override
    public void load(int page) {
        // The "2" tab uses its own request; every other favType uses getFavoriteList.
        if ("2".equals(favType)) {
            MallApi.getInstance().getFavoriteListByType(String.valueOf(page), favType, events);
        } else {
            MallApi.getInstance().getFavoriteList(String.valueOf(page), favType, events);
        }
    }

    public void onEvent(ApiEvent event) {
        // A failed answer only shows its message, whatever its tag or data.
        if (event.status != 1) {
            showError(event.message);
        } else if ("del_collect".equals(event.tag)) {
            showMsg(R.string.caozuo_success);
            reload();
        } else if (event.data instanceof Collection1Bean_list) {
            List<Row> page = new ArrayList<>();
            for (Collection1Bean product : ((Collection1Bean_list) event.data).data) {
                page.add(new Row(product.fav_id, product.product_name, getString(R.string.order_product_price, product.sell_price)));
            }
            // The total from the answer goes to showPage together with this page's rows.
            showPage(page, ((Collection1Bean_list) event.data).total);
        } else if (event.data instanceof Collection2Bean_list) {
            List<Row> page = new ArrayList<>();
            for (Collection2Bean shop : ((Collection2Bean_list) event.data).data) {
                // Shop rows have no price, so their second text is empty.
                page.add(new Row(shop.fav_id, shop.shop_name, ""));
            }
            showPage(page, ((Collection2Bean_list) event.data).total);
        } else {
            // An answer of any other shape counts as an empty page with total 0.
            showPage(new ArrayList<>(), 0);
        }
    }
}
