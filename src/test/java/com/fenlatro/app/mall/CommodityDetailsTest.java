package com.fenlatro.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;
import static testing.Session.texts;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.activity.MainActivity;
import com.fenlatro.app.mall.confirmorder.ConfirmOrderNewActivity;
import com.fenlatro.app.mall.fragment.CommodityDetailsFragment;
import com.obsatro.app.App;
import com.obsatro.app.R;

import app.mall.spec.popup.ProductSpecPopup;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;
import testing.Session;

/**
 * The product page, opened by a product deep link: price, reviews, the shop's other products; its
 * spec popup puts the chosen variant into the cart or buys it at once, after a login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CommodityDetailsTest {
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
    public void productDeepLinkShowsTheProduct() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "wap/#/product/detail?qrtype=product&id=1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityDetails.class.getName(), opened.getComponent().getClassName());

        CommodityDetails page = Robolectric.buildActivity(CommodityDetails.class, opened).setup().get();
        CommodityDetailsFragment product = page.fragment;
        await(() -> "Pocket phone".equals(product.productName.getText().toString()));
        assertEquals("¥199.00", product.productPrice.getText().toString());
        assertEquals(2, product.pingjiaList.getAdapter().getCount());
        await(() -> product.zgtuijian.getAdapter().getCount() == 10);
    }

    @Test
    public void chosenSpecIsAddedToTheCart() {
        Session.logIn("13800000001", "abc12345");
        CommodityDetails page = open();
        ProductSpecPopup popup = page.fragment.specDialog;
        await(() -> "50".equals(popup.stockText.getText().toString()));
        popup.specList.measure(0, 0);
        popup.specList.layout(0, 0, 1080, 600);
        ViewGroup colours = (ViewGroup) ((ViewGroup) popup.specList.getChildAt(0)).getChildAt(1);
        colours.getChildAt(1).performClick();
        await(() -> "5".equals(popup.stockText.getText().toString()));
        popup.addCartButton.performClick();
        await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));

        page.findViewById(R.id.detail_cart).performClick();
        ContentActivity cart = Robolectric.buildActivity(ContentActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        View lines = cart.findViewById(R.id.fragment_container);
        await(() -> texts(lines).contains("Pocket phone  199.00 x1"));
        assertTrue(texts(lines).contains("Pocket phone  199.00 x2"));
    }

    @Test
    public void buyNowOpensCheckOutWithTheVariant() {
        Session.logIn("13800000001", "abc12345");
        CommodityDetails page = open();
        ProductSpecPopup popup = page.fragment.specDialog;
        await(() -> "50".equals(popup.stockText.getText().toString()));
        popup.buyButton.performClick();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent checkOut = shadowOf(page).getNextStartedActivity();
        assertEquals(ConfirmOrderNewActivity.class.getName(), checkOut.getComponent().getClassName());
        assertEquals("1", checkOut.getStringExtra("nums"));
        assertEquals("11", checkOut.getStringExtra(""));
        ConfirmOrderNewActivity confirm = Robolectric.buildActivity(ConfirmOrderNewActivity.class, checkOut).setup().get();
        await(() -> texts(confirm.productList).toString().contains("Pocket phone"));
        assertEquals(1, confirm.productList.getChildCount());
    }

    @Test
    public void loggedOutAddToCartOpensLogin() {
        CommodityDetails page = open();
        page.fragment.xuanzeguige.performClick();
        // lets ButterKnife's debouncer take clicks again (it re-enables them on the main looper)
        shadowOf(Looper.getMainLooper()).idle();
        page.fragment.specDialog.addCartButton.performClick();
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals("com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment", login.getStringExtra(ActivityRouter.EXTRA_CLASS));
    }

    /** Product 1 as the product lists open it. */
    private static CommodityDetails open() {
        Intent intent = ActivityRouter.getIntent(ApplicationProvider.getApplicationContext(), CommodityDetails.class.getName())
                .putExtra("productId", "1");
        CommodityDetails page = Robolectric.buildActivity(CommodityDetails.class, intent).setup().get();
        await(() -> page.fragment.specDialog != null);
        return page;
    }
}
