package com.fenlatro.app.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Intent;
import android.net.Uri;

import com.fenlatro.app.base.activity.MainActivity;
import com.fenlatro.app.mall.fragment.CommodityDetailsFragment;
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

/** The product page, opened by a product deep link: price, reviews, the shop's other products. */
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
}
