// Stand-in for the Baidu map/location SDK: only the members the app calls.
package com.baidu.location;

public class BDLocation {
    public double latitude;
    public double longitude;
    public String addrStr;
    public String city;
    public int locType = 167;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** 161 = network fix, 61 = GPS fix, 167 = no location. */
    public int getLocType() {
        return locType;
    }
}
