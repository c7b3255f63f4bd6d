/*
 * Holds one chosen point and its name, and sets both only through choose. The location listener
 * fills them once from the first usable fix. Each map tap replaces them after naming the point on
 * a worker thread. choose redraws a single marker, zooms in and shows the name, and send returns
 * the point and name only once one has been chosen. The location helper starts in initViews and
 * stops in onDestroy.
 */
package com.fenlatro.app.mall;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.fenlatro.app.R;
import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.base.view.TopBackBar;

import java.util.List;
import java.util.Locale;

import lib.shared.base.util.LocationHelper;

/**
 * Picks a location to send into the chat: the device's position at first, or a point tapped on the
 * map; "send" answers RESULT_OK with latitude, longitude and the place's name as city (what the
 * chat's EmojiFragment reads back).
 */
public class ChatMapActivity extends BaseActivity implements BDLocationListener, BaiduMap.OnMapClickListener {
    public TopBackBar topBar;
    public MapView mapView;
    public TextView placeView;
    public LocationHelper locationHelper;
    /**
     * Null until the first usable fix or tap. Once it is set, onReceiveLocation ignores further
     * fixes, and send refuses while it is null.
     */
    public LatLng chosen;
    /**
     * The name that is shown and returned as city. After choose it is never empty, because choose
     * falls back to placeName.
     */
    public String place;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_chat_map);
    }

    @Override
    public void initViews() {
        topBar = findViewById(R.id.map_topbar);
        mapView = findViewById(R.id.main_bdmap);
        placeView = findViewById(R.id.locationpois_address);
        topBar.setOnBackClickListener(v -> finish());
        topBar.setTitle(R.string.title_chat_map, R.color.default_titlebar_title_color);
        topBar.setRightText(R.string.map_send, R.color.default_titlebar_right_color, v -> send());
        // The starting zoom is 15 until a point is chosen; choose then zooms to 17.
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(15.0f));
        mapView.getMap().setOnMapClickListener(this);
        locationHelper = new LocationHelper(getApplicationContext());
        locationHelper.setListener(this);
        locationHelper.start();
    }

    /** The first usable fix is the chosen place until the user taps another. */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // Skips null fixes, fixes with location type 167, and every fix once a point is chosen, so
        // a later fix never replaces the user's tap.
        if (location == null || location.getLocType() == 167 || chosen != null) {
            return;
        }
        // Posted to the UI thread because choose touches the map and the text view. The name uses
        // the full address when there is one and falls back to the city.
        runOnUiThread(() -> choose(new LatLng(location.getLatitude(), location.getLongitude()),
                TextUtils.isEmpty(location.getAddrStr()) ? location.getCity() : location.getAddrStr()));
    }

    @Override
    public void onMapClick(LatLng point) {
        // the geocoder may wait on the network: name the point off the main thread
        new Thread(() -> {
            String name = placeName(point);
            // Back on the UI thread for choose, which replaces any point a fix set while the name
            // was being looked up.
            runOnUiThread(() -> choose(point, name));
        }).start();
    }

    public final void choose(LatLng point, String name) {
        chosen = point;
        // A fix with neither an address nor a city arrives with an empty name, so placeName runs
        // here on the UI thread.
        place = TextUtils.isEmpty(name) ? placeName(point) : name;
        BaiduMap map = mapView.getMap();
        // Clears earlier overlays so only one marker shows.
        map.clear();
        map.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_focuse_mark)));
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 17.0f));
        placeView.setText(place);
    }

    /** The platform's address of the point, or its coordinates where the device has no geocoder. */
    public final String placeName(LatLng point) {
        try {
            // Asks for at most one result. Without a geocoder, found stays null and the coordinate
            // fallback below is used.
            List<Address> found = Geocoder.isPresent() ? new Geocoder(this).getFromLocation(point.latitude, point.longitude, 1) : null;
            if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null) {
                return found.get(0).getAddressLine(0);
            }
        } catch (Exception ignored) {
        }
        // Locale.US keeps a dot as the decimal mark. For example, 39.9042 and 116.4074 give
        // "39.904200, 116.407400".
        return String.format(Locale.US, "%.6f, %.6f", point.latitude, point.longitude);
    }

    public final void send() {
        if (chosen == null) {
            showMsg(getString(R.string.unable_to_get_loaction));
            return;
        }
        // Returns the coordinates as doubles and the place name under the key city.
        setResult(RESULT_OK, new Intent().putExtra("latitude", chosen.latitude)
                .putExtra("longitude", chosen.longitude).putExtra("city", place));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unhooks this activity from the helper first, then stops the helper.
        locationHelper.removeListener(this);
        locationHelper.stop();
        super.onDestroy();
    }
}
