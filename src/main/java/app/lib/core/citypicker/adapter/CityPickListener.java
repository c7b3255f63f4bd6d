package app.lib.core.citypicker.adapter;

import com.fenlatro.app.mall.db.City;

/** What the city picker reports to its opener: a city picked, a new location asked for, or cancelled. */
public interface CityPickListener {
    void onPick(int position, City city);

    void onLocate();

    void onCancel();
}
