/*
 * Carries a map point and its address between screens through a Parcel. Because the point may be
 * null, writeToParcel writes a presence byte before the two coordinates, and the Parcel
 * constructor reads that byte to decide whether to rebuild the LatLng.
 */
package com.fenlatro.app.im.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/** A location to show on the map screen. */
public class MapInfo implements Parcelable {
    public LatLng mLatLng;
    public String address;

    public MapInfo() {
    }

    public MapInfo(LatLng latLng, String address) {
        this.mLatLng = latLng;
        this.address = address;
    }

    protected MapInfo(Parcel in) {
        // A 0 byte means no point was written, so mLatLng stays null and the next value read is
        // the address.
        if (in.readByte() != 0) {
            // Latitude is read before longitude, matching the write order; Java evaluates
            // constructor arguments left to right, so each read lands in the right parameter.
            mLatLng = new LatLng(in.readDouble(), in.readDouble());
        }
        address = in.readString();
    }

    public static final Creator<MapInfo> CREATOR = new Creator<MapInfo>() {
        @Override
        public MapInfo createFromParcel(Parcel in) {
            return new MapInfo(in);
        }

        @Override
        public MapInfo[] newArray(int size) {
            return new MapInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mLatLng != null ? 1 : 0));
        if (mLatLng != null) {
            dest.writeDouble(mLatLng.latitude);
            dest.writeDouble(mLatLng.longitude);
        }
        dest.writeString(address);
    }
}
