/*
 * Exercises the same-city tab of the video home: the city it settles on with and without a
 * location fix, the videos it loads for that city, and the city picker dialog. The picker is
 * checked through its hot grid, located row, letter index and search box. Setup fills the local
 * city table that the picker reads and grants phone and location permissions. Each test opens the
 * home activity, selects tab 3, drives the tab and its picker, and polls for the server's answers.
 */
package com.fenlatro.newversion.ui.fragment.newlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;
import static testing.Session.click;
import static testing.Session.row;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.baidu.location.LocationClient;
import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.choosecity.view.SideIndexBar;
import com.fenlatro.app.mall.db.City;
import com.fenlatro.app.mall.db.CityImpl;
import com.fenlatro.newlivevideo.main.LiveVideoMainActivity;
import com.obsatro.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.citypicker.CityPickerDialog;
import app.ui.ids.ViewIds;
import lib.shared.base.util.LocationHelper;
import server.StubServer;
import testing.Session;

/** The video home's same-city tab: the located city's videos and the city picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SameCityTest {
    /**
     * Twenty-seven names, one table row each. The picker's full list is these names plus two rows
     * on top, and "州" matches five of them: 杭州市, 福州市, 郑州市, 广州市 and 兰州市.
     */
    private static final String[] CITIES = {"北京市", "天津市", "上海市", "重庆市", "石家庄市", "太原市", "沈阳市", "长春市",
            "哈尔滨市", "南京市", "杭州市", "合肥市", "福州市", "南昌市", "济南市", "郑州市", "武汉市", "长沙市", "广州市",
            "深圳市", "南宁市", "海口市", "成都市", "贵阳市", "昆明市", "西安市", "兰州市"};
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = Session.startServer();
        context = ApplicationProvider.getApplicationContext();
        // the region table as the launcher's sync leaves it (type "city", sort letters "")
        List<City> cities = new ArrayList<>();
        for (int i = 0; i < CITIES.length; i++) {
            // Ids run from 100 upward in array order, so 杭州市 at index 10 gets 110.
            City city = new City(CITIES[i], "", 100 + i);
            city.setType("city");
            city.setSortLetters("");
            cities.add(city);
        }
        new CityImpl().insertCityList(cities);
        shadowOf((App) context).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // the shared location client keeps this test's device
        LocationHelper.locationClient = null;
    }

    private NewLiveTongChengFragment openCityTab() {
        // The home is reached through the router by class name; tab 3 is then selected, and the
        // fragment behind it is taken from home.tabs.
        Intent intent = ActivityRouter.getIntent(context, "com.fenlatro.newlivevideo.main.LiveVideoMainActivity");
        LiveVideoMainActivity home = Robolectric.buildActivity(LiveVideoMainActivity.class, intent).setup().get();
        home.tlMain.getTabAt(3).select();
        return (NewLiveTongChengFragment) home.tabs.get(3).getFragment();
    }

    private static CityPickerDialog openPicker(NewLiveTongChengFragment tab) {
        click(tab.lChooseAddr);
        // The picker shows as a dialog fragment tagged "CityPicker" after the click, so the test
        // waits first for the fragment and then for its dialog to be showing before it touches any
        // views.
        await(() -> tab.getParentFragmentManager().findFragmentByTag("CityPicker") != null);
        CityPickerDialog picker = (CityPickerDialog) tab.getParentFragmentManager().findFragmentByTag("CityPicker");
        await(() -> picker.getDialog() != null && picker.getDialog().isShowing());
        return picker;
    }

    @Test
    public void aHotCityIsPickedAndItsVideosListedThenTheLocatedRowPicksItAgain() {
        NewLiveTongChengFragment tab = openCityTab();
        // the hot cities come in their own answer; the picker shows those it has when it opens
        await(() -> tab.videoList.size() == 1 && !tab.cityList.isEmpty());

        CityPickerDialog picker = openPicker(tab);
        RecyclerView list = picker.getDialog().findViewById(ViewIds.cp_city_recyclerview);
        // Row 1 of the picker list holds the hot-city grid, and its second cell is 杭州; the grid
        // shows the short name, while the title later shows the full 杭州市.
        RecyclerView hot = row(list, 1).findViewById(ViewIds.cp_hot_list);
        View hangzhou = row(hot, 1);
        assertEquals("杭州", ((TextView) hangzhou.findViewById(ViewIds.cp_gird_item_name)).getText().toString());
        click(hangzhou.findViewById(ViewIds.cp_grid_item_layout));
        await(() -> "杭州市".equals(tab.titleView.getText().toString()));
        // The title changes before the new city's videos arrive, so the list is awaited
        // separately; it holds topic ids 301 and 303 in that order.
        await(() -> tab.videoList.size() == 2);
        assertEquals(301, tab.videoList.get(0).getTopic_id());
        assertEquals(303, tab.videoList.get(1).getTopic_id());

        CityPickerDialog again = openPicker(tab);
        // Row 0 is the located row, and after a pick it shows the picked city; tapping it closes
        // the picker and leaves the same two videos.
        View located = row(again.getDialog().findViewById(ViewIds.cp_city_recyclerview), 0);
        assertEquals("杭州市", ((TextView) located.findViewById(ViewIds.cp_list_item_location)).getText().toString());
        click(located.findViewById(ViewIds.cp_list_item_location_layout));
        await(() -> !again.isAdded());
        await(() -> tab.videoList.size() == 2);
    }

    @Test
    public void aFixTheGeocoderCannotNameShowsTheDefaultCityAndANamedOneItsCity() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.16);
        // The fix is set as the GPS last known location, and a new LocationClient is installed so
        // the tab reads this device.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        LocationHelper.locationClient = new LocationClient(context);
        NewLiveTongChengFragment unnamed = openCityTab();
        // With no geocoder result for the fix, the tab falls back to 北京 and its single video.
        await(() -> unnamed.videoList.size() == 1);
        assertEquals("北京", unnamed.city);

        Address address = new Address(Locale.CHINA);
        address.setLocality("杭州市");
        // Once the geocoder names 杭州市, a newly opened tab stores the city as 杭州 while its title
        // shows the full name.
        shadowOf(LocationHelper.locationClient.geocoder).setFromLocation(List.of(address));
        NewLiveTongChengFragment named = openCityTab();
        await(() -> named.videoList.size() == 2);
        assertEquals("杭州", named.city);
        assertEquals("杭州市", named.titleView.getText().toString());
    }

    @Test
    public void withoutAFixTheDefaultCityIsShownAndThePickerSearchesAndJumpsByLetter() {
        NewLiveTongChengFragment tab = openCityTab();
        await(() -> tab.videoList.size() == 1);
        assertEquals("北京", tab.city);
        // Without any fix, the address line shows the default-location label with 北京.
        assertEquals("默认位置：北京", tab.tvAddr.getText().toString());

        CityPickerDialog picker = openPicker(tab);
        RecyclerView list = picker.getDialog().findViewById(ViewIds.cp_city_recyclerview);
        // The 27 cities plus the located row and the hot-grid row give 29 adapter items.
        assertEquals(CITIES.length + 2, list.getAdapter().getItemCount());

        SideIndexBar bar = picker.getDialog().findViewById(ViewIds.cp_side_index_bar);
        await(() -> bar.getHeight() > 0);
        // The bar is treated as 27 equal slots starting at A. N is 13 letters after A, so the
        // touch lands in the middle of slot 13: height × 13.5 / 27, which is half the bar's
        // height.
        float y = bar.getHeight() * ("N".charAt(0) - 'A' + 0.5f) / 27;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        TextView overlay = picker.getDialog().findViewById(ViewIds.cp_overlay);
        // While the finger is down, the overlay shows the touched letter. After lifting and
        // idling, the overlay is hidden and the list has scrolled so that position 11 is the first
        // visible row.
        assertEquals("N", overlay.getText().toString());
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(11, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        EditText search = picker.getDialog().findViewById(ViewIds.cp_search_box);
        search.setText("州");
        shadowOf(Looper.getMainLooper()).idle();
        // The five rows match the five cities containing 州 exactly, so a search lists matching
        // names only, without the located or hot rows.
        assertEquals(5, list.getAdapter().getItemCount());
        search.setText("拉萨");
        shadowOf(Looper.getMainLooper()).idle();
        // A name that is not in the table shows the empty view.
        assertEquals(View.VISIBLE, picker.getDialog().findViewById(ViewIds.cp_empty_view).getVisibility());

        search.setText("深圳");
        shadowOf(Looper.getMainLooper()).idle();
        // 深圳 has one match, so it is row 0; picking it sets the title to 深圳市, and the server
        // returns no videos, which shows the no-data view.
        click(row(list, 0).findViewById(ViewIds.cp_list_item_name));
        await(() -> "深圳市".equals(tab.titleView.getText().toString()));
        await(() -> tab.lNoData.getVisibility() == View.VISIBLE);
        assertTrue(tab.videoList.isEmpty());
    }
}
