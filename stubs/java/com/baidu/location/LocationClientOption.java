// Stand-in for the Baidu map/location SDK: only the members the app calls.
package com.baidu.location;

public class LocationClientOption {
    public boolean openGps;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
