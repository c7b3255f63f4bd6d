// Stand-in for the Baidu map/location SDK: only the members the app calls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/** The map as a plain view: a tap is reported as the point that far from the map's centre (256 px a world at zoom 0). */
public class MapView extends FrameLayout {
    public final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MapStatusUpdate status = map.status;
        if (event.getAction() == MotionEvent.ACTION_UP && map.clickListener != null && status != null && status.target != null) {
            double degreesPerPixel = 360 / (256 * Math.pow(2, status.zoom));
            map.clickListener.onMapClick(new LatLng(status.target.latitude - (event.getY() - getHeight() / 2f) * degreesPerPixel,
                    status.target.longitude + (event.getX() - getWidth() / 2f) * degreesPerPixel));
        }
        return true;
    }
}
