// Stand-in for the Baidu map/location SDK: only the members the app calls.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    public final int resourceId;

    public BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
