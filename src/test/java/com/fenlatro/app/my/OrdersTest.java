/*
 * Opens the me fragment for a logged-in user against a stub server and follows its order entries.
 * Each entry's click starts Orders, which open() builds from the next started intent. Tests wait
 * on the Orders screen's orders field and tap rows or their buttons, confirming dialogs with
 * yes(). They build each following activity (logistics, detail, address chooser) from the intent
 * the previous one started and hand results back with receiveResult. Badges on the me tab are read
 * only while visible, and cancelling the one unpaid order must hide the to-pay badge.
 */
package com.fenlatro.app.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.fragment.me.NewMeFragment;
import com.google.android.material.tabs.TabLayout;
import com.fenlatro.app.mall.ChoiceAddress;
import com.obsatro.app.App;
import com.obsatro.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import server.StubServer;
import testing.OtherUser;
import testing.Session;

/** The "me" tab's order entries: the orders by state, their detail, logistics, cancel and receipt, and the tab's badges. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OrdersTest {
    private StubServer server;
    private ContentActivity me;

    @Before
    public void openMe() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
        me = Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getEmptyContentIntent(ApplicationProvider.getApplicationContext(), NewMeFragment.class.getName())).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void toReceiveShowsLogisticsAndTakesTheReceipt() {
        Orders orders = open(R.id.daishouhuo);
        // The to-receive entry opens Orders with pd 3.
        assertEquals(3, orders.pd);
        await(() -> orders.orders.size() == 1);
        View row = row(orders, 0);
        assertEquals("待收货", text(row, R.id.order_state));

        row.findViewById(R.id.order_logistics).performClick();
        // The logistics screen is built from the intent the row's button started, and its first
        // trace row holds the latest trace.
        Logistics logistics = Robolectric.buildActivity(Logistics.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        await(() -> "物流公司:顺丰速运".equals(text(logistics.getWindow().getDecorView(), R.id.logistics_company)));
        assertEquals("快件到达上海转运中心", text(logistics.tracesLayout.getChildAt(0), R.id.trace_context));

        // Confirming receipt empties this list and shows the empty view.
        row.findViewById(R.id.order_confirm).performClick();
        yes();
        await(() -> orders.orders.isEmpty() && orders.emptyView.getVisibility() == View.VISIBLE);
        ((TabLayout) orders.findViewById(R.id.orders_tabs)).getTabAt(4).select();
        // Tab 4 then lists two orders, with the received order 502 as the second.
        await(() -> orders.orders.size() == 2);
        assertEquals("502", orders.orders.get(1).order.id);
    }

    @Test
    public void anUnpaidOrdersAddressIsChangedFromItsDetail() {
        Orders orders = open(R.id.daifukuan);
        await(() -> orders.orders.size() == 1);
        shadowOf((ListView) orders.findViewById(R.id.orders_list)).performItemClick(0);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        // The detail's recipient shows the first seeded address.
        await(() -> "林一".equals(detail.mRecName.getText().toString()));

        detail.changeAddressButton.performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        // The change-address button starts ChoiceAddress, which lists the two seeded addresses.
        ChoiceAddress chooser = Robolectric.buildActivity(ChoiceAddress.class, opened).setup().get();
        ListView choices = chooser.findViewById(R.id.address_list);
        await(() -> choices.getAdapter().getCount() == 2);
        shadowOf(choices).populateItems();
        // Choosing row 1 sets the chooser's result, which is handed back to the detail; idling
        // runs its handling.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        shadowOf(detail).receiveResult(opened, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // A new detail built from the same intent reloads from the server, so the second address
        // shows only if the server kept the change.
        OrderDetailActivity again = Robolectric.buildActivity(OrderDetailActivity.class, detail.getIntent()).setup().get();
        await(() -> "林二".equals(again.mRecName.getText().toString()));
    }

    @Test
    public void rowOpensTheOrdersDetail() {
        Orders orders = open(R.id.all_order);
        await(() -> orders.orders.size() == 3);
        // Row 1 of the three orders is order 502, which the started intent carries as its id.
        shadowOf((ListView) orders.findViewById(R.id.orders_list)).performItemClick(1);
        Intent opened = shadowOf(orders).getNextStartedActivity();
        assertEquals("502", opened.getStringExtra(OrderDetailActivity.EXTRA_ORDER_ID));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, opened).setup().get();
        await(() -> "待收货".equals(detail.mOrderStatus.getText().toString()));
        assertEquals("林一", detail.mRecName.getText().toString());
        assertEquals("浙江省杭州市西湖区灵隐街道文三路 90 号", detail.mRecAddr.getText().toString());
        assertEquals("Pocket phone", text(detail.mLlProductList, R.id.product_name));
        assertEquals("209.00", detail.product_money.getText().toString());
        // This order is to receive, so the pay time row shows and the change-address button is
        // hidden.
        assertEquals(View.VISIBLE, detail.mPayTimeLayout.getVisibility());
        assertEquals(View.GONE, detail.changeAddressButton.getVisibility());
    }

    @Test
    public void productBoughtWithPointsAndCashShowsBothPrices() throws Exception {
        // Product 2 gets a score of 100 in the store before the single unpaid order's detail is
        // opened.
        server.store().product("2").addProperty("score", "100");
        OrderDetailActivity detail = unpaidDetail(1, 0);
        await(() -> Session.texts(detail.mLlProductList).contains("积分:100+¥35.50"));
    }

    @Test
    public void groupBuyProductOpensItsWebPage() {
        // A second session creates a group order, so the unpaid list holds 2 and position 0 is the
        // new order.
        OtherUser.logIn(server, "13800000001", "abc12345").call("buyer/order/Create",
                "ext_ids", "131", "nums", "1", "address_id", "1", "delivery_id", "1", "active", "group");
        OrderDetailActivity detail = unpaidDetail(2, 0);
        await(() -> Session.texts(detail.mLlProductList).contains("Book set"));
        detail.mLlProductList.getChildAt(0).performClick();
        // Tapping the product starts a page whose url is the server's base url with the product's
        // wap path and id.
        assertEquals(server.baseUrl() + "wap/#/product/detail?id=13", shadowOf(detail).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void cancellingAnUnpaidOrderClearsTheBadge() {
        ViewFlipper moving = me.findViewById(R.id.marquee_view);
        // Waits for three badges at "1" and for the marquee to have children; badge() gives null
        // while hidden.
        await(() -> "1".equals(badge(R.id.wait_pay_count)) && "1".equals(badge(R.id.wait_get_count))
                && "1".equals(badge(R.id.wait_rate_count)) && moving.getChildCount() > 0);
        assertEquals(View.GONE, me.findViewById(R.id.wait_send_count).getVisibility());
        // The marquee's first child shows the latest logistics trace.
        assertEquals("快件到达上海转运中心", text(moving.getChildAt(0), R.id.info));

        Orders orders = open(R.id.daifukuan);
        await(() -> orders.orders.size() == 1);
        row(orders, 0).findViewById(R.id.order_cancel).performClick();
        yes();
        await(() -> orders.orders.isEmpty());
        // The badge hides once the me tab reloads its counts after the cancel.
        await(() -> me.findViewById(R.id.wait_pay_count).getVisibility() == View.GONE);
    }

    private Orders open(int entry) {
        me.findViewById(entry).performClick();
        // getNextStartedActivity removes the intent it returns, so each call reads the newest one
        // started.
        return Robolectric.buildActivity(Orders.class, shadowOf(me).getNextStartedActivity()).setup().get();
    }

    /** The detail of the unpaid order at position, opened from the list of count unpaid orders. */
    private OrderDetailActivity unpaidDetail(int count, int position) {
        Orders orders = open(R.id.daifukuan);
        await(() -> orders.orders.size() == count);
        shadowOf((ListView) orders.findViewById(R.id.orders_list)).performItemClick(position);
        return Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
    }

    private String badge(int id) {
        TextView badge = me.findViewById(id);
        // Null while hidden, so "1".equals(...) in an await stays false.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    private static View row(Orders orders, int position) {
        ListView list = orders.findViewById(R.id.orders_list);
        // Rows are laid out first; positions count from the first laid-out child.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    private static void yes() {
        // Runs the tasks queued by the click before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.confirm_dialog_yes).performClick();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
