/*
 * Shows a map point with the Baidu map SDK in one of two modes, chosen in initViews from the
 * MapInfo passed in as fragment data. When that MapInfo has no coordinate, device location fixes
 * fill it through locationListener, and the title bar's send action returns it to the calling
 * activity as a result. When it already has a coordinate, a marker is placed there and the guide
 * action hands the point to an installed navigation app, through a chooser sheet when more than
 * one is installed. Location updates start in initViews, stop in onStop and restart in onStart.
 */
package com.fenlatro.app.im.ui.fragment.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.pojo.MapInfo;

import com.cocosw.bottomsheet.BottomSheet;
import lib.shared.base.R;
import app.group.common.GroupCommonHost;
import app.group.common.GroupCommonPresenter;
import app.group.common.GroupCommonView;
import lib.shared.base.im.ui.fragment.map.util.MapAppUtils;
import app.base.mvp.BaseFragment;
import lib.shared.base.util.LocationHelper;
import app.util.LogUtils;

import java.net.URISyntaxException;

public class MapFragment extends BaseFragment<GroupCommonView> implements GroupCommonHost {

    @BindView(4669)
    public TopBackBar mMapTopbar;

    @BindView(3771)
    public MapView mMapView;

    /**
     * Created and started in initViews; onStop and onStart stop and restart it around the
     * fragment's visibility.
     */
    public LocationHelper locationHelper;
    public BaiduMap baiduMap;
    public MapInfo mapInfo;

    /**
     * These installation flags are read once, when the fragment is constructed, while
     * getGuideIntent queries MapAppUtils again at click time.
     */
    public boolean baiduInstalled = MapAppUtils.isBaiduInstalled();
    public boolean googleInstalled = MapAppUtils.isGoogleInstalled();
    public boolean gaodeInstalled = MapAppUtils.isGaodeInstalled();
    /**
     * Last fix applied to mapInfo, kept so a repeated identical position is skipped.
     */
    public BDLocation lastLocation = null;
    public BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bDLocation) {
            // 167 is the SDK's server-error result
            if (bDLocation == null || bDLocation.getLocType() == 167) {
                return;
            }

            // Acts only while mapInfo has no coordinate; the first accepted fix fills mLatLng, so
            // each later fix falls through without touching the map or the address.
            MapInfo mapInfoCache = mapInfo;
            if (mapInfoCache.mLatLng == null) {
                if (lastLocation != null) {
                    if (lastLocation.getLatitude() == bDLocation.getLatitude() &&
                            lastLocation.getLongitude() == bDLocation.getLongitude()) {
                        LogUtils.debug("map", "same location, skip refresh");
                        return;
                    }
                }

                lastLocation = bDLocation;
                // Removes earlier overlays so only the marker for this fix remains.
                baiduMap.clear();

                // mapInfo is the object the send button parcels, so these two fields are what the
                // caller receives.
                mapInfoCache.mLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                mapInfoCache.address = bDLocation.getAddrStr();

                // Marker drawing is posted to the UI thread so the map is changed from the main
                // thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addMarker(lastLocation.getLatitude(), lastLocation.getLongitude());
                    }
                });
            }
        }
    };

    @Override
    public void initEvents() {
    }


    @Override
    public void getBundleData(boolean z) {
        // Passes false to the base method whatever z is; a MapInfo in mParamData is used as is,
        // and anything else, including null, gives an empty MapInfo, which selects send mode in
        // initViews.
        super.getBundleData(false);
        if (mParamData instanceof MapInfo) {
            this.mapInfo = (MapInfo) mParamData;
        } else {
            this.mapInfo = new MapInfo();
        }
    }

    @Override
    public void initViews() {
        this.baiduMap = this.mMapView.getMap();
        this.baiduMap.setMapType(1);
        // Starting zoom of 15 applies until a marker is added, which animates to 17.
        this.baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15.0f));

        this.locationHelper = new LocationHelper(getHostActivity().getApplicationContext());
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setOpenGps(true);
        this.locationHelper.setListener(locationListener);
        // Updates start in both modes; in guide mode the listener changes nothing because mapInfo
        // already has a coordinate.
        this.locationHelper.start();

        // The presenter is built here and its reference is not kept by this method.
        new GroupCommonPresenter(this);
        TopBackBar topBackBar = this.mMapTopbar;
        topBackBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.finish();
            }
        });
        topBackBar.setTitle(R.string.map_title, R.color.default_titlebar_title_color);

        LogUtils.debug("MapFragment", this.mapInfo.mLatLng + "\t" + this.mapInfo.mLatLng);

        // The coordinate captured now fixes the mode for the fragment's lifetime; one filled in
        // later by the location listener does not switch the button to guide.
        final LatLng latLng = this.mapInfo.mLatLng;
        if (latLng == null) {
            this.mMapTopbar.setRightText(R.string.map_send, R.color.default_titlebar_right_color, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = mActivity.getIntent();
                    Bundle bundle = new Bundle();
                    // The parcelled mapInfo carries whatever the listener has filled so far;
                    // pressed before any fix, it has no coordinate.
                    bundle.putParcelable("PARAM_MAP_INFO", mapInfo);
                    intent.putExtras(bundle);
                    // -1 is Activity.RESULT_OK, so the caller receives the bundle as a successful
                    // result.
                    mActivity.setResult(-1, intent);
                    mActivity.finish();
                }
            });
            return;
        }

        addMarker(latLng.latitude, latLng.longitude);
        this.mMapTopbar.setRightText(R.string.map_guide, R.color.default_titlebar_right_color, new View.OnClickListener() {
            public void onClick(View view) {
                // Counts installed apps using the flags read at construction; for example two
                // installed gives checkNum 2 and opens the chooser, while exactly one goes
                // straight to getGuideIntent.
                boolean [] installedCheck = {baiduInstalled, gaodeInstalled, googleInstalled};

                int checkNum = 0;
                for (int i = 0; i < 3; i++) {
                    if (installedCheck[i]) {
                        checkNum++;
                    }
                }
                if (checkNum > 1) {
                    showMapChooser(latLng.latitude, latLng.longitude);
                } else {
                    try {
                        startActivity(getGuideIntent(latLng));
                    } catch (Exception e) {
                        showMsg(R.string.open_map_error);
                    }
                }

                // With none installed, guide_tips is shown after the outcome of the launch attempt
                // above.
                if (checkNum == 0) {
                    showMsg(R.string.guide_tips);
                }

            }
        });
    }

    /**
     * Lists only the installed apps, each under the item id that buildMapIntent handles; a
     * URISyntaxException while building the chosen intent shows open_map_error.
     */
    public final void showMapChooser(final double latitude, final double longitude) {
        BottomSheet.Builder builder = new BottomSheet.Builder(this.mActivity, app.ui.ids.StyleIds.BottomSheet_Dialog);
        builder.title(getString(R.string.map_choice));

        // Item ids match the cases in buildMapIntent
        if (this.baiduInstalled) {
            builder.sheet(0, getString(R.string.map_baidu));
        }
        if (this.gaodeInstalled) {
            builder.sheet(2, getString(R.string.map_gaode));
        }
        if (this.googleInstalled) {
            builder.sheet(5, getString(R.string.map_google));
        }
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                try {
                    startActivity(buildMapIntent(latitude, longitude, which));
                } catch (URISyntaxException e) {
                    showMsg(R.string.open_map_error);
                }
            }
        });
        builder.build().show();
    }

    /**
     * Returns the first match in the order buildBaiduIntent, buildGaodeIntent, buildGoogleIntent,
     * checking installation at call time; returns null when none is installed.
     */
    public final Intent getGuideIntent(LatLng latLng) throws URISyntaxException {
        Intent intent = null;
        if (MapAppUtils.isBaiduInstalled()) {
            return MapAppUtils.buildBaiduIntent(latLng.latitude, latLng.longitude);
        }
        if (MapAppUtils.isGaodeInstalled()) {
            return MapAppUtils.buildGaodeIntent(latLng.latitude, latLng.longitude);
        }
        if (MapAppUtils.isGoogleInstalled()) {
            return MapAppUtils.buildGoogleIntent(latLng.latitude, latLng.longitude);
        }
        return intent;
    }

    /**
     * Turns a chooser item id into an app intent; any id other than 0, 2 or 5 gives null.
     */
    public final Intent buildMapIntent(double latitude, double longitude, int item) throws URISyntaxException {
        Intent intent = null;
        switch (item) {
            case 0:
                intent = MapAppUtils.buildBaiduIntent(latitude, longitude);
                break;
            case 2:
                intent = MapAppUtils.buildGaodeIntent(latitude, longitude);
                break;
            case 5:
                intent = MapAppUtils.buildGoogleIntent(latitude, longitude);
                break;
        }
        return intent;
    }

    /**
     * Adds a draggable marker at the point and animates the camera there at zoom 17; earlier
     * markers stay unless the caller clears the map, as the location listener does.
     */
    public final void addMarker(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        this.baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_focuse_mark)).zIndex(4).draggable(true));
        this.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 17.0f));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_map, viewGroup, false);
        mUnbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Set by onStop so that onStart restarts location only after a stop, since the first start
     * happens in initViews.
     */
    private boolean locationStopped = false;

    @Override
    public void onStart() {
        super.onStart();
        if (this.locationStopped && this.locationHelper != null) {
            this.locationStopped = false;
            this.locationHelper.setListener(this.locationListener);
            this.locationHelper.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.locationStopped = true;
        // The listener is detached before stopping and reattached by onStart.
        this.locationHelper.removeListener(this.locationListener);
        this.locationHelper.stop();
    }
}
