package com.fenlatro.app.my;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.mall.db.City;

/** Target screen: picks province/city/county/town (extra "useFourLevel"; result extra "addressInfo" = SelectedArea); shows its title. */
public class AreaSelectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }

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
