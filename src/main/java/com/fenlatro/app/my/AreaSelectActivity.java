package com.fenlatro.app.my;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlatro.app.base.activity.TitleOnlyActivity;
import com.fenlatro.app.mall.db.City;

/** Target screen: picks province/city/county/town (extra "useFourLevel"; result extra "addressInfo" = SelectedArea); shows its title. */
public class AreaSelectActivity extends TitleOnlyActivity {

    /** The four picked levels. */
    public static class SelectedArea implements Parcelable {
        public City province, city, county, town;

        public SelectedArea() {
        }

        protected SelectedArea(Parcel in) {
            province = (City) in.readSerializable();
            city = (City) in.readSerializable();
            county = (City) in.readSerializable();
            town = (City) in.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(province);
            dest.writeSerializable(city);
            dest.writeSerializable(county);
            dest.writeSerializable(town);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SelectedArea> CREATOR = new Creator<SelectedArea>() {
            @Override
            public SelectedArea createFromParcel(Parcel in) {
                return new SelectedArea(in);
            }

            @Override
            public SelectedArea[] newArray(int size) {
                return new SelectedArea[size];
            }
        };
    }
}
