// Stand-in for the Baidu map/location SDK: only the members the app calls.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.model.LatLng;

/** Keeps the map type, status and overlays it is given; a tap on its MapView reports the point. */
public class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public OnMapClickListener clickListener;

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public int mapType;
    public MapStatusUpdate status;
    public final List<OverlayOptions> overlays = new ArrayList<>();

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMapStatus(MapStatusUpdate status) {
        this.status = status;
    }

    public void animateMapStatus(MapStatusUpdate status) {
        this.status = status;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public void clear() {
        overlays.clear();
    }
}
