/*
 * Builds its page in code: a map filling the space that is left, an address line, and a confirm
 * button that stays disabled until a usable fix. The location client runs between onStart and
 * onStop. Each usable fix re-centres the map, replaces the single marker and rewrites the address.
 * Confirm returns whatever the address line shows, together with the city of the last stored fix.
 */
package com.fenlatro.app.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.fenlatro.app.base.base.BaseActivity;
import com.obsatro.app.R;

/**
 * Picks the place to show with a published video: the map centred on the device's location (Baidu
 * location), its address and city shown; confirming returns "address" and, as "uid", the city.
 */
public class MapActivity extends BaseActivity {
    public MapView mapView;
    public TextView addressView;
    public Button confirm;
    public LocationClient locationClient;
    /**
     * The last usable fix. It is set before confirm is enabled, so the confirm handler reads a
     * stored fix.
     */
    public BDLocation location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        mapView = new MapView(this);
        addressView = new TextView(this);
        addressView.setText(R.string.locating);
        confirm = new Button(this);
        confirm.setText(R.string.location_confirm);
        // Stays disabled until showLocation accepts a fix, which is also when location becomes
        // non-null.
        confirm.setEnabled(false);
        // A height of 0 with weight 1 lets the map take all the height the address line and button
        // leave.
        page.addView(mapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        page.addView(addressView);
        page.addView(confirm);
        setContentView(page);
        confirm.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra("address", addressView.getText().toString());
            result.putExtra("uid", location.getCity());
            setResult(RESULT_OK, result);
            finish();
        });
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(this::showLocation);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Started in each onStart, so locating resumes every time the screen comes back.
        locationClient.start();
    }

    @Override
    protected void onStop() {
        locationClient.stop();
        super.onStop();
    }

    public final void showLocation(BDLocation found) {
        // A null fix or one with location type 167 only shows the no-location text; an earlier
        // fix, its marker and the enabled button stay.
        if (found == null || found.getLocType() == 167) {
            addressView.setText(R.string.location_none);
            return;
        }
        location = found;
        LatLng point = new LatLng(found.getLatitude(), found.getLongitude());
        mapView.getMap().clear();
        mapView.getMap().addOverlay(new MarkerOptions().position(point));
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 17.0f));
        // Falls back to "lat,lng" when the fix has no address, for example "39.9,116.4"; this text
        // is what confirm returns as address.
        addressView.setText(TextUtils.isEmpty(found.getAddrStr()) ? found.getLatitude() + "," + found.getLongitude() : found.getAddrStr());
        confirm.setEnabled(true);
    }

}
