/*
 * Robolectric tests that open the main screen against a stub server and wait until the mall home's
 * list shows its advert row and at least one more row. One test taps the advert, each of the three
 * nav items on the first nav page, and a category, and checks what each one starts. Products,
 * coupons and orders are checked by id, class or tab. The other test opens a category's product
 * page and pulls the list up to load its second page. openCategory is shared by both tests and
 * returns the intent a category tap starts.
 */
package com.shop.app.core.home.mall.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;
import static testing.Session.texts;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.activity.MainActivity;
import com.fenlatro.app.base.fragment.me.wallet.item.coupon.CouponFragment;
import com.fenlatro.app.mall.fragment.MallClassFragment;
import com.fenlatro.app.my.Orders;
import com.fenlatro.app.my.wallet.walletdetail.WalletQuanDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.fenlatro.newversion.view.bannerview.MenuPageView;
import com.obsatro.app.App;
import com.obsatro.app.R;

import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.StubServer;
import testing.Session;

/**
 * The mall home's taps: an advert opens its product, each nav item its page (the coupons with their
 * three tabs, the orders, the cart), a category its product page, which shows the category's
 * products a page at a time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MallHomeTapsTest {
    private StubServer server;
    private MainActivity main;
    private RecyclerView home;

    @Before
    public void startServer() throws Exception {
        server = Session.startServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.mallFragment.mRvContent;
        // Both conditions are needed: a second row, and children inside the first row, the advert
        // row, so its first item can be tapped.
        await(() -> home.getChildCount() > 1 && ((ViewGroup) home.getChildAt(0)).getChildCount() > 0);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void advertNavAndCategoryReachTheirTargets() {
        ((ViewGroup) home.getChildAt(0)).getChildAt(0).performClick();
        Intent product = shadowOf(main).getNextStartedActivity();
        // The first advert opens the product detail screen for product "1".
        assertEquals("com.fenlatro.app.mall.CommodityDetails", product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("productId"));

        MenuPageView navs = (MenuPageView) ((ViewGroup) home.getChildAt(1)).getChildAt(0);
        // The nav menu is a paging view. Its first page is measured and laid out by hand so its
        // three item views exist and can be clicked.
        ViewGroup menu = (ViewGroup) navs.pageViews.get(0);
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 400);
        assertEquals(3, menu.getChildCount());
        // Logging in happens only after the home has loaded, so the coupon and order pages open
        // for this user.
        Session.logIn("13800000001", "abc12345");
        menu.getChildAt(0).performClick();
        WalletQuanDetailActivity coupons = Session.next(main, WalletQuanDetailActivity.class);
        TabLayout tabs = ((CouponFragment) coupons.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).mCommonTab;
        assertEquals(3, tabs.getTabCount());
        // The coupon fragment has three tabs, and the one at index 2 is checked by its label.
        assertEquals("已过期", tabs.getTabAt(2).getText().toString());
        menu.getChildAt(1).performClick();
        Orders orders = Session.next(main, Orders.class);
        // The stub returns three orders for this user. The list fills asynchronously.
        await(() -> orders.orders.size() == 3);
        menu.getChildAt(2).performClick();
        Intent cart = shadowOf(main).getNextStartedActivity();
        // The cart has no activity of its own. The started intent names its fragment class in
        // ActivityRouter.EXTRA_CLASS.
        assertEquals("com.fenlatro.app.mall.shoppingcart.ShoppingCartFragment", cart.getStringExtra(ActivityRouter.EXTRA_CLASS));

        Intent page = openCategory();
        assertEquals(MallClassFragment.class.getName(), page.getStringExtra(ActivityRouter.EXTRA_CLASS));
        // The first server category opens MallClassFragment with type "2".
        assertEquals("2", page.getStringExtra("type"));
    }

    @Test
    public void categoryProductsArePagedOnPullingUp() {
        // Builds the category page from the intent the home's category tap started.
        ContentActivity page = Robolectric.buildActivity(ContentActivity.class, openCategory()).setup().get();
        RecyclerView products = page.findViewById(ViewIds.youlike_product_list);
        // The first page holds 10 products. Scrolling to the last one and laying out the list puts
        // the list at its end.
        await(() -> products.getAdapter().getItemCount() == 10);
        products.scrollToPosition(9);
        products.measure(0, 0);
        products.layout(0, 0, 1080, 1920);
        // Both events share t as their down time, so they form one gesture: a down at y=1500 and a
        // move to y=900, a 600 px upward drag 50 ms later.
        long t = SystemClock.uptimeMillis();
        page.findViewById(ViewIds.refresh_view).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        page.findViewById(ViewIds.refresh_view).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 900, 0));
        // The pull-up loads the next page, which adds exactly one product, bringing the count from
        // 10 to 11.
        await(() -> products.getAdapter().getItemCount() == 11);

        products.scrollToPosition(10);
        products.layout(0, 0, 1080, 1920);
        assertEquals("Eco phone", texts(products.findViewHolderForAdapterPosition(10).itemView).get(0));
        // The second page's product is "Eco phone", and "Cook book" is in neither page's rows.
        assertFalse(texts(products).contains("Cook book"));
    }

    /** Taps the home's first server category ("Phones") and returns what that opens. */
    private Intent openCategory() {
        // anchorPosition is the home row holding the server categories. Scrolling to it and idling
        // binds its view holder before the holder is looked up.
        home.scrollToPosition(main.mallFragment.anchorPosition);
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) home.findViewHolderForAdapterPosition(main.mallFragment.anchorPosition).itemView).getChildAt(1).performClick();
        return shadowOf(main).getNextStartedActivity();
    }
}
