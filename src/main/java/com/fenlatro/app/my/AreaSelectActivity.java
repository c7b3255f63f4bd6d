/*
 * Fetches the whole area tree once, then walks down it with no further requests: each tap appends
 * the area to picked, retitles the screen and shows that area's child list, until the required
 * depth is reached and the picks are returned. shown is replaced together with each new adapter,
 * so a tap position maps straight to a City.
 */
package com.fenlatro.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.base.fragment.mall.model.BaseEntity;
import com.fenlatro.app.mall.db.City;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obsatro.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.data.cart.ApiRequestHelper;
import app.data.observer.ApiObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Picks an area level by level from the area list (basic/area/Lists): province, city, county and,
 * with the extra "useFourLevel", town. The last pick goes back as RESULT_OK with "addressInfo"
 * (SelectedArea); the title shows the levels picked so far.
 */
public class AreaSelectActivity extends BaseActivity {
    /**
     * Passed to the area request's ApiObserver and disposed in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Areas picked so far, in level order: index 0 province, 1 city, 2 county, 3 town.
     */
    private final List<City> picked = new ArrayList<>();
    private List<City> shown = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_select);
        list = findViewById(R.id.listview);
        list.setOnItemClickListener((parent, view, position, id) -> pick(shown.get(position)));
        new ApiRequestHelper().getAreaList(new TreeMap<>()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(this, disposables) {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        // Status 1 is the success case; the data is parsed as a JSON list of City,
                        // children included, and shown as the first level.
                        if (result.getStatus() == 1) {
                            show(new Gson().fromJson(result.getData(), new TypeToken<List<City>>() {}.getType()));
                        } else {
                            showMsg(result.getInfo());
                        }
                    }
                });
    }

    private void show(List<City> areas) {
        // An area with no child list shows an empty list instead of failing, so if the tree has
        // fewer levels than required the walk stops there with nothing to tap.
        shown = areas == null ? new ArrayList<>() : areas;
        List<String> names = new ArrayList<>();
        for (City area : shown) {
            names.add(area.getName());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void pick(City area) {
        picked.add(area);
        List<String> names = new ArrayList<>();
        for (City each : picked) {
            names.add(each.getName());
        }
        // The title lists the picks joined by spaces, so picking "A" then "B" gives "A B".
        setTitle(TextUtils.join(" ", names));
        // The depth is 3, or 4 with useFourLevel: without the extra the third tap finishes, with
        // it the third tap shows the county's children and the fourth finishes.
        if (picked.size() < (getIntent().getBooleanExtra("useFourLevel", false) ? 4 : 3)) {
            show(area.getChild());
            return;
        }
        SelectedArea selected = new SelectedArea();
        selected.province = picked.get(0);
        selected.city = picked.get(1);
        selected.county = picked.get(2);
        // Town is set only when a fourth level was picked; otherwise it stays null.
        selected.town = picked.size() > 3 ? picked.get(3) : null;
        setResult(RESULT_OK, new Intent().putExtra("addressInfo", selected));
        finish();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /** The four picked levels. */
    public static class SelectedArea implements Parcelable {
        public City province, city, county, town;

        public SelectedArea() {
        }

        /**
         * Reads the four fields in the same order writeToParcel writes them; changing one order
         * without the other swaps levels.
         */
        protected SelectedArea(Parcel in) {
            province = (City) in.readSerializable();
            city = (City) in.readSerializable();
            county = (City) in.readSerializable();
            town = (City) in.readSerializable();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each City is written with Java serialization, its child field along with it.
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
