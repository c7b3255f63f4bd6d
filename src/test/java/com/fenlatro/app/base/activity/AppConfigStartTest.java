/*
 * Checks that the config fetched on one MainActivity start takes effect on the next start. The
 * first start is awaited only until AppConfig holds a non-empty Xsy config. The second start must
 * then apply the stored area data, so that the city table holds the expected names. The mall logo,
 * the me tab's sign button and menu entries, and the wallet's dianzitihuoquan view must also
 * follow the stored config.
 */
package com.fenlatro.app.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;
import static testing.Session.texts;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenlatro.app.mall.db.City;
import com.fenlatro.app.mall.db.CityImpl;
import com.fenlatro.app.my.Web;
import com.fenlatro.app.my.wallet.NewWalletActivity;
import com.google.android.material.tabs.TabLayout;
import com.obsatro.app.App;
import com.obsatro.app.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.AppConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.StubServer;
import testing.Session;

/** The app config: a start fetches and stores it, the next start applies it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AppConfigStartTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void secondStartAppliesTheConfigTheFirstStored() {
        start();
        // Nothing from the first start is asserted; it only has to fetch and store the config.
        await(() -> !AppConfig.getXsyConfig().isEmpty());

        MainActivity main = start();
        // Area version 1 shows that the stored area list was applied on this start.
        await(() -> AppConfig.getAreaVersion() == 1);
        List<String> cities = new ArrayList<>();
        for (City city : new CityImpl().queryCity()) {
            cities.add(city.getName());
        }
        // queryCity returns names in their stored order, and a name may appear more than once, as
        // the first one does here.
        assertEquals(List.of("北京市", "浙江省", "北京市", "杭州市", "朝阳区", "西湖区"), cities);
        assertEquals("img/logo.png", main.mallFragment.logoUrl);

        ((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(2).select();
        // Tab 2 was just selected. The header name is awaited because it fills in after the tab
        // opens.
        View me = main.meFragment.getView();
        await(() -> "Lin".equals(((TextView) me.findViewById(R.id.name)).getText().toString()));
        assertEquals(View.VISIBLE, me.findViewById(R.id.signbtn).getVisibility());
        assertTrue(texts(me.findViewById(R.id.me_menu)).containsAll(List.of("我的技能", "技能交换")));
        // The sign button must open the Web screen on the sign page of the server's wap site.
        me.findViewById(R.id.signbtn).performClick();
        Intent sign = shadowOf(main).getNextStartedActivity();
        assertEquals(Web.class.getName(), sign.getComponent().getClassName());
        assertTrue(sign.getStringExtra("url").endsWith("/wap/#/user/sign"));

        Session.click(me.findViewById(R.id.wallet));
        NewWalletActivity wallet = Session.next(main, NewWalletActivity.class);
        assertEquals(View.VISIBLE, wallet.dianzitihuoquan.getVisibility());
    }

    /**
     * Draining the main looper after setup runs the work that setup posted, so the fragments exist
     * when the test reads them.
     */
    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
