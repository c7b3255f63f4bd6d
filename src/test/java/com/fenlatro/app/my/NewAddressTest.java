package com.fenlatro.app.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenlatro.app.mall.db.City;
import com.obsatro.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import server.StubServer;
import testing.Session;

@RunWith(RobolectricTestRunner.class)
public class NewAddressTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void addingAnAddressStoresItOnTheServer() {
        NewAddress screen = Robolectric.buildActivity(NewAddress.class).setup().get();
        ((EditText) screen.findViewById(R.id.name)).setText("Li Lei");
        ((EditText) screen.findViewById(R.id.mobile)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.detail)).setText("No. 8 Garden Road");
        screen.findViewById(R.id.dizhi).performClick();
        AreaSelectActivity.SelectedArea area = new AreaSelectActivity.SelectedArea();
        area.province = new City("Zhejiang", "Zhejiang", 33);
        area.city = new City("Hangzhou", "Zhejiang", 3301);
        area.county = new City("Xihu", "Zhejiang", 330106);
        area.town = new City("Lingyin", "Zhejiang", 330106001);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("addressInfo", area));

        screen.findViewById(R.id.xinzeng).performClick();

        Session.await(screen::isFinishing);
        List<Map<String, String>> addresses = server.store().addresses.get("13800000001");
        Map<String, String> added = addresses.get(addresses.size() - 1);
        assertEquals(3, addresses.size());
        assertEquals("No. 8 Garden Road", added.get("detail"));
        assertEquals("330106001", added.get("town"));
    }
}
