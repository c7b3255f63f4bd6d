/*
 * Walks checkout of the whole cart under Robolectric against a local server that each test starts
 * and logs into. Setup opens the main screen, selects tab 1 and waits until the cart fragment
 * holds one item. Each test then selects all and taps settlement, and builds
 * ConfirmOrderNewActivity from the recorded intent, because Robolectric only records started
 * activities. After submitting, the test fetches the created order through OrderApi and the cart
 * through MallApi to check what the server holds.
 */
package com.fenlatro.app.mall.confirmorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlatro.app.base.activity.MainActivity;
import com.fenlatro.app.mall.PaymentOptions;
import com.fenlatro.app.my.Address;
import com.fenlatro.app.pojo.Order;
import com.google.android.material.tabs.TabLayout;
import com.obsatro.app.App;
import com.obsatro.app.R;

import java.util.concurrent.atomic.AtomicReference;

import com.fenlatro.app.my.beans.ShoppingCartBean;

import app.core.common.net.http.ApiEvent;
import app.data.cart.EventObservable;
import app.data.cart.MallApi;
import app.remote.api.OrderApi;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;
import testing.Session;

/** Checking out the whole cart: default address (by its regions' names), delivery, coupon and total; submitting creates the order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ConfirmOrderNewActivityTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(1).select();
        // Cart items load asynchronously; the checkout tests all start from this single loaded
        // item.
        await(() -> main.cartFragment.allitem.size() == 1);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void settlingTheCartCreatesTheOrderAndOpensTheCashier() throws Exception {
        // Selecting all before settling puts every cart line into the confirm screen, which then
        // shows two product rows.
        main.findViewById(R.id.all).performClick();
        main.findViewById(R.id.settlement).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        ConfirmOrderNewActivity confirm = Robolectric.buildActivity(ConfirmOrderNewActivity.class, sent).setup().get();
        // The preview loads asynchronously; waiting for both the delivery text and the coupon list
        // ensures the coupon click below has coupons to offer.
        await(() -> "快递  ¥10.00".equals(text(confirm, R.id.confirm_delivery_name)) && !confirm.coupons.isEmpty());
        assertEquals("林一  13800000001", text(confirm, R.id.confirm_address_name));
        assertEquals("浙江省杭州市西湖区灵隐街道文三路 90 号", text(confirm, R.id.confirm_address_detail));
        assertEquals(2, confirm.productList.getChildCount());
        assertEquals("合计:¥443.50", text(confirm, R.id.confirm_total));

        confirm.findViewById(R.id.confirm_coupon).performClick();
        AlertDialog coupons = ShadowAlertDialog.getLatestAlertDialog();
        // Picking item 1 of the coupon list applies 满100减10, which lowers the total from 443.50 to
        // 433.50.
        shadowOf(coupons).clickOnItem(1);
        assertEquals("满100减10", text(confirm, R.id.confirm_coupon_name));
        assertEquals("合计:¥433.50", text(confirm, R.id.confirm_total));

        confirm.findViewById(R.id.confirm_submit).performClick();
        // Submitting finishes the confirm screen and starts the cashier with the order type,
        // amount and new order id as extras.
        await(confirm::isFinishing);
        Intent cashier = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PaymentOptions.class.getName(), cashier.getComponent().getClassName());
        assertEquals("orders", cashier.getStringExtra(PaymentOptions.EXTRA_ORDER_TYPE));
        // The amount passed to the cashier is the total after the coupon.
        assertEquals("433.50", cashier.getStringExtra(PaymentOptions.EXTRA_MONEY));
        Order.OrderDetail created = detail(cashier.getStringExtra(PaymentOptions.EXTRA_ID));
        assertEquals("待付款", created.orderStatus);
        assertEquals("433.50", created.order.sellPriceTotal);
        // Creating the order leaves it unpaid; paying is the cashier's job.
        assertFalse(server.store().order("orders", created.order.id).paid);
        EventObservable<ApiEvent> cart = new EventObservable<>();
        // The cart is re-read from the server to show that the bought lines were removed when the
        // order was made.
        MallApi.getInstance().getCartList("0", cart);
        await(() -> cart.getValue() != null);
        assertTrue("the bought lines left the cart", ((ShoppingCartBean) cart.getValue().data).getProducts().isEmpty());
    }

    @Test
    public void addressChosenFromTheListReplacesTheDefault() {
        main.findViewById(R.id.all).performClick();
        main.findViewById(R.id.settlement).performClick();
        ConfirmOrderNewActivity confirm = Robolectric.buildActivity(ConfirmOrderNewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> "林一  13800000001".equals(text(confirm, R.id.confirm_address_name)));

        confirm.findViewById(R.id.confirm_address).performClick();
        Intent opened = shadowOf(confirm).getNextStartedActivity();
        Address chooser = Robolectric.buildActivity(Address.class, opened).setup().get();
        ListView choices = chooser.findViewById(R.id.address_list);
        await(() -> choices.getAdapter().getCount() == 2);
        shadowOf(choices).populateItems();
        // Row 1 is the second stored address, not the default.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        // Robolectric does not carry results between activities, so the chooser's result code and
        // intent are handed to the confirm screen by hand.
        shadowOf(confirm).receiveResult(opened, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        await(() -> "林二  13800000003".equals(text(confirm, R.id.confirm_address_name)));
        assertEquals("北京市北京市朝阳区建外街道建国路 1 号", text(confirm, R.id.confirm_address_detail));
    }

    @Test
    public void submitWithoutAnAddressIsRefused() {
        // Clearing the account's stored addresses before the confirm screen opens leaves it with
        // no default to show.
        server.store().addresses.get("13800000001").clear();
        main.findViewById(R.id.all).performClick();
        main.findViewById(R.id.settlement).performClick();
        ConfirmOrderNewActivity confirm = Robolectric.buildActivity(ConfirmOrderNewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Once preview is set the page has loaded, so the address placeholder text is final.
        await(() -> confirm.preview != null);
        assertEquals("请选择收货地址", text(confirm, R.id.confirm_address_name));
        confirm.findViewById(R.id.confirm_submit).performClick();
        // Idles so the refusal toast is posted before it is read, and the screen stays open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isFinishing());
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
    }

    private static Order.OrderDetail detail(String id) {
        AtomicReference<Order.OrderDetail> found = new AtomicReference<>();
        OrderApi.getInstance().getOrderDetail(id, "0", result -> found.set(result.getData()));
        await(() -> found.get() != null);
        return found.get();
    }

    private static String text(ConfirmOrderNewActivity screen, int id) {
        // Reads a view's current text; every view passed here is used as a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
