package com.shop.app.core.home.mall.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.MainActivity;
import com.fenlatro.app.mall.fragment.MallClassFragment;
import com.fenlatro.newversion.view.bannerview.MenuPageView;
import com.obsatro.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.StubServer;
import testing.Session;

/** The mall home's taps: an advert opens its product, a nav item its page, a category its product page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MallHomeTapsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Session.startServer();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void advertNavAndCategoryReachTheirTargets() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.mallFragment.mRvContent;
        await(() -> home.getChildCount() > 1 && ((ViewGroup) home.getChildAt(0)).getChildCount() > 0);

        ((ViewGroup) home.getChildAt(0)).getChildAt(0).performClick();
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals("com.fenlatro.app.mall.CommodityDetails", product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("productId"));

        MenuPageView navs = (MenuPageView) ((ViewGroup) home.getChildAt(1)).getChildAt(0);
        ViewGroup menu = (ViewGroup) navs.pageViews.get(0);
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 400);
        assertEquals(3, menu.getChildCount());
        menu.getChildAt(0).performClick();
        assertEquals("com.fenlatro.app.mall.Category", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menu.getChildAt(2).performClick();
        Intent cart = shadowOf(main).getNextStartedActivity();
        assertEquals("com.fenlatro.app.mall.shoppingcart.ShoppingCartFragment", cart.getStringExtra(ActivityRouter.EXTRA_CLASS));

        home.scrollToPosition(main.mallFragment.anchorPosition);
        shadowOf(Looper.getMainLooper()).idle();
        View categories = home.findViewHolderForAdapterPosition(main.mallFragment.anchorPosition).itemView;
        ((ViewGroup) categories).getChildAt(1).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(MallClassFragment.class.getName(), page.getStringExtra(ActivityRouter.EXTRA_CLASS));
        assertEquals("2", page.getStringExtra("type"));
    }
}
