/*
 * Lists the orders of the selected state tab page by page, and reloads from page 1 whenever the
 * screen resumes, the tab changes or an order action succeeds. The page, total and loading fields
 * are shared between load() and the scroll listener, which uses them to decide when to ask for the
 * next page. load() tags each request with a sequence number so that only the newest reply changes
 * the list. The adapter builds each row from orders and wires its buttons through confirmThen,
 * which gives the API call a callback that runs changed() only on success.
 */
package com.fenlatro.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.mall.BaseActivity;
import com.fenlatro.app.mall.PaymentOptions;
import com.fenlatro.app.pojo.Order;
import com.google.android.material.tabs.TabLayout;
import com.obsatro.app.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.ads.DensityUtils;
import app.ads.ImageLoader;
import app.mall.spec.popup.ConfirmDialog;
import app.remote.api.OrderApi;
import app.ui.ids.StringRes;
import lib.common.base.module.EventMessage;

/**
 * The user's orders by state, opened with extra "pd": 0 all, 1 to pay, 2 to ship, 3 to receive,
 * 4 to rate (the order state is pd - 1). Each row opens its detail; its buttons cancel or pay an
 * unpaid order, remind the seller of an unshipped one, and show the logistics of and confirm
 * receipt of a shipped one. A change of state is posted as EventMessage 9 (the "me" tab's badges).
 */
public class Orders extends BaseActivity {
    /**
     * Request code for the cashier started by pay(); onActivityResult matches on it.
     */
    public static final int REQUEST_PAY = 1;

    public TabLayout tabs;
    public ListView listView;
    public TextView emptyView;
    public OrderAdapter adapter = new OrderAdapter();
    public List<Order.OrderDetail> orders = new ArrayList<>();
    public OrderApi orderApi = OrderApi.getInstance();
    /**
     * Tab index and state filter at once: 0 sends no filter, any other tab sends pd - 1, so tab 2
     * sends "1".
     */
    public int pd;
    /**
     * Last page whose reply was applied; the scroll listener asks for page + 1.
     */
    public int page = 1;
    /**
     * Order count the server reported for the current filter; paging stops once orders.size()
     * reaches it.
     */
    public int total;
    /**
     * True from a load() call until a current reply arrives, so repeated scroll events do not
     * stack page requests.
     */
    public boolean loading;
    /**
     * Raised by each load(); a reply carrying an older number is dropped, so a slow reply for a
     * previous tab cannot overwrite the tab now shown.
     */
    private int loadSeq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0, all orders; the value also picks the tab in initEvents, so it must be a
        // valid index into R.array.orders_tabs.
        pd = getIntent().getIntExtra("pd", 0);
        setContentLayout(R.layout.activity_orders);
    }

    @Override
    public void initViews() {
        super.initViews();
        TitleBars.backOnly(this, getString(R.string.orders_title));
        tabs = findViewById(R.id.orders_tabs);
        listView = findViewById(R.id.orders_list);
        emptyView = findViewById(R.id.orders_empty);
        // Tabs are added unselected so that no selection happens before the listener is attached;
        // initEvents selects tab pd afterwards.
        for (String state : getResources().getStringArray(R.array.orders_tabs)) {
            tabs.addTab(tabs.newTab().setText(state), false);
        }
        listView.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // This selection comes before the listener is added, so it starts no load; the first load
        // comes from onResume.
        tabs.getTabAt(pd).select();
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // pd takes the tab position, so the tab array order must match the pd meanings.
                pd = tab.getPosition();
                // A tab change always restarts at page 1; the old rows are cleared only when that
                // reply arrives.
                load(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            // The position indexes orders directly, because the adapter shows one row per order in
            // list order and the list has no header views.
            intent.putExtra(OrderDetailActivity.EXTRA_ORDER_ID, orders.get(position).order.id);
            startActivity(intent);
        });
        // The next page loads when the last row comes into view and the server holds more.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int count) {
                // count > 0 skips an empty list. For example, with 10 rows, first 4 and visible 6,
                // 4 + 6 = 10 reaches count, so with a total of 25 page 2 is requested.
                if (!loading && count > 0 && first + visible >= count && orders.size() < total) {
                    load(page + 1);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so changes made in the detail or cashier screens show on
        // return; this is also the first load.
        load(1);
    }

    public void load(int page) {
        loading = true;
        // The callback captures seq; any later load() raises loadSeq and makes this reply stale.
        int seq = ++loadSeq;
        // The arguments are the page number as text, the state filter ("" for all, otherwise pd -
        // 1) and an empty third value.
        orderApi.getOrder(String.valueOf(page), pd == 0 ? "" : String.valueOf(pd - 1), "", result -> {
            // A stale reply returns without clearing loading, because the newer request that
            // replaced it is still pending.
            if (seq != loadSeq) {
                return;
            }
            loading = false;
            // On failure page, total and the rows stay as they were, so the next scroll can retry
            // the same page.
            if (result == null || !result.isSuccess() || result.getData() == null) {
                handleError(result);
                return;
            }
            // page moves forward only on success: a failed page 3 leaves it at 2.
            this.page = page;
            // Page 1 replaces the rows and later pages append to them; with 10 orders per page,
            // page 2 leaves 20 rows.
            if (page == 1) {
                orders.clear();
            }
            total = result.getData().total;
            if (result.getData().data != null) {
                orders.addAll(result.getData().data);
            }
            // The empty text appears only after a successful reply that leaves no rows.
            emptyView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        });
    }

    /** Asks first, then runs the action; a success reloads the list. */
    public void confirmThen(String question, Consumer<Runnable> action) {
        ConfirmDialog dialog = new ConfirmDialog(this, question);
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void Yes() {
                dialog.dismiss();
                // The action gets a callback instead of calling changed() itself, because the
                // server call is asynchronous; the adapter's after() runs the callback only when
                // the server reports success.
                action.accept(() -> changed());
            }

            @Override
            public void No() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shared success path: shows a toast, posts EventMessage(9) and reloads page 1 so the order
     * leaves its old tab.
     */
    public void changed() {
        showMsg(getString(StringRes.caozuo_success));
        EventBus.getDefault().post(new EventMessage(9));
        load(1);
    }

    public void pay(Order.OrderDetail detail) {
        // The cashier is found through ActivityRouter by its class name and is given the order id,
        // type "orders", the source page and the order total to charge.
        Intent intent = ActivityRouter.getIntent(this, "com.fenlatro.app.mall.PaymentOptions");
        intent.putExtra(PaymentOptions.EXTRA_ID, detail.order.id);
        intent.putExtra(PaymentOptions.EXTRA_ORDER_TYPE, "orders");
        intent.putExtra(PaymentOptions.EXTRA_FROM_PAGE, PaymentOptions.PAGE_ORDERS);
        intent.putExtra(PaymentOptions.EXTRA_MONEY, detail.order.sellPriceTotal);
        // Started for a result so that onActivityResult can post the event after a successful
        // payment; the list itself reloads in onResume.
        startActivityForResult(intent, REQUEST_PAY);
    }

    public void openLogistics(Order.OrderDetail detail) {
        Intent intent = new Intent(this, Logistics.class);
        intent.putExtra(Logistics.EXTRA_ORDER_ID, detail.order.id);
        // The logistics info is passed empty and the picture comes from the first product, so the
        // order must have at least one product.
        intent.putExtra(Logistics.EXTRA_LOGISTICS_INFO, "");
        intent.putExtra(Logistics.EXTRA_PRODUCT_IMAGE, ImageLoader.resolveUrl(detail.order_list.get(0).image));
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful payment posts the event; a cancelled payment leaves everything as it
        // was.
        if (requestCode == REQUEST_PAY && resultCode == RESULT_OK) {
            EventBus.getDefault().post(new EventMessage(9));
        }
    }

    /**
     * Reads the activity's orders list directly, so every change to that list must be followed by
     * notifyDataSetChanged, as load() does.
     */
    public class OrderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so everything below (texts, products, button visibility and
            // listeners) is set again for every row.
            View row = convertView != null ? convertView : LayoutInflater.from(Orders.this).inflate(R.layout.item_order, parent, false);
            Order.OrderDetail detail = orders.get(position);
            // status picks the buttons: 0 shows cancel and pay, 1 shows remind, 2 shows logistics
            // and confirm, and any other value shows none.
            int status = detail.order.status;
            ((TextView) row.findViewById(R.id.order_shop_name)).setText(detail.supply.name);
            ((TextView) row.findViewById(R.id.order_state)).setText(detail.orderStatus);
            ((TextView) row.findViewById(R.id.order_summary)).setText(getString(R.string.order_product_num, detail.order.numberTotal)
                    + "  " + getString(R.string.order_product_price, DensityUtils.formatMoney(detail.order.sellPriceTotal)));
            LinearLayout products = row.findViewById(R.id.order_products);
            // A recycled row still holds the previous order's product views, so they are removed
            // before this order's products are added.
            products.removeAllViews();
            for (Order.OrderProduct product : detail.order_list) {
                View item = LayoutInflater.from(Orders.this).inflate(R.layout.order_product_item, products, false);
                ((TextView) item.findViewById(R.id.product_name)).setText(product.productName);
                ((TextView) item.findViewById(R.id.product_attri)).setText(product.specName);
                ((TextView) item.findViewById(R.id.product_price)).setText(getString(R.string.order_product_price, product.sellPrice));
                ((TextView) item.findViewById(R.id.product_num)).setText(getString(R.string.order_product_num_info, product.productNum));
                // The rate button of each product item is hidden in this list.
                item.findViewById(R.id.evluate_btn).setVisibility(View.GONE);
                ImageLoader.load(Orders.this, product.image, (ImageView) item.findViewById(R.id.product_img));
                products.addView(item);
            }
            // The click lambdas below capture id.
            String id = detail.order.id;
            // Cancel asks first; the server call runs only on Yes, and a success goes through
            // after() to changed().
            show(row, R.id.order_cancel, status == 0, v -> confirmThen(getString(R.string.orders_cancel_question),
                    done -> orderApi.cancelOrder(id, result -> after(result, done))));
            show(row, R.id.order_pay, status == 0, v -> pay(detail));
            // A reminder changes no order state, so a success only shows a toast, without posting
            // the event or reloading.
            show(row, R.id.order_remind, status == 1, v -> orderApi.remindSeller(id, result -> {
                if (result.isSuccess()) {
                    showMsg(getString(R.string.orders_reminded));
                } else {
                    handleError(result);
                }
            }));
            show(row, R.id.order_logistics, status == 2, v -> openLogistics(detail));
            show(row, R.id.order_confirm, status == 2, v -> confirmThen(getString(R.string.orders_confirm_question),
                    done -> orderApi.confirmReceipt(id, result -> after(result, done))));
            return row;
        }

        /**
         * Sets visibility and the listener every time, so a recycled row never keeps another
         * order's listener.
         */
        private void show(View row, int id, boolean shown, View.OnClickListener listener) {
            View button = row.findViewById(id);
            button.setVisibility(shown ? View.VISIBLE : View.GONE);
            button.setOnClickListener(listener);
        }

        /**
         * Runs done when the server reports success; otherwise passes the result to handleError.
         */
        private void after(com.fenlatro.app.base.model.http.bean.Result result, Runnable done) {
            if (result.isSuccess()) {
                done.run();
            } else {
                handleError(result);
            }
        }
    }
}
