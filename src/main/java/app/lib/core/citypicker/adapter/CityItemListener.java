package app.lib.core.citypicker.adapter;

import com.fenlatro.app.mall.db.City;

/** Taps in the picker's list: a city row (or hot city), or the located-city row while still locating. */
public interface CityItemListener {
    void onCityClick(int position, City city);

    void onLocationRetry();
}
