/*
 * Collects city picker options through chained setters, and then show() displays a new
 * CityPickerDialog configured with them. Any fragment already tagged "CityPicker" is removed
 * first, and the new dialog is added on a back-stack transaction. The FragmentManager is held
 * through a weak reference, so show() needs the manager to still be reachable when it is called.
 */
package app.citypicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenlatro.app.mall.db.City;

import app.lib.core.citypicker.adapter.CityPickListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 选择器 build.
 */
public class CityPickerBuilder {

    private WeakReference<FragmentManager> fragmentManagerRef;
    private City locatedCity;
    private List<City> hotCities;
    private int animStyle;
    private CityPickListener pickListener;
    private boolean animEnabled;
    /**
     * Stays null unless set; the dialog ignores a null or empty list and keeps its own.
     */
    private List<City> cities = null;

    private CityPickerBuilder(FragmentActivity activity, Fragment fragment) {
        WeakReference<FragmentActivity> activityRef = new WeakReference<>(activity);
        WeakReference<Fragment> fragmentRef = new WeakReference<>(fragment);
    }

    public static CityPickerBuilder newBuilder(FragmentActivity activity) {
        // Same as calling the public constructor; kept for a fluent start.
        return new CityPickerBuilder(activity);
    }

    public CityPickerBuilder(FragmentActivity activity) {
        this(activity, null);
        // Only the support FragmentManager is kept, weakly, for show() to use.
        fragmentManagerRef = new WeakReference<>(activity.getSupportFragmentManager());
    }

    public CityPickerBuilder setAnimEnabled(boolean animEnabled) {
        this.animEnabled = animEnabled;
        return this;
    }

	public CityPickerBuilder setCities(List<City> cities) {
		this.cities = cities;
		return this;
	}
	
    public CityPickerBuilder setAnimStyle(int style) {
        animStyle = style;
        return this;
    }

    public CityPickerBuilder setHotCities(List<City> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    public CityPickerBuilder setLocatedCity(City city) {
        locatedCity = city;
        return this;
    }

    public CityPickerBuilder setPickListener(CityPickListener listener) {
        this.pickListener = listener;
        return this;
    }

    public void show() {
        FragmentTransaction ft = fragmentManagerRef.get().beginTransaction();
        final String tag = "CityPicker";

        // A previous picker is removed in its own committed transaction, and a fresh transaction
        // is begun because a committed one cannot be reused.
        Fragment prev = fragmentManagerRef.get().findFragmentByTag(tag);
        if (null != prev) {
            ft.remove(prev);
            ft.commit();
            ft = fragmentManagerRef.get().beginTransaction();
        }
        // Added to the back stack so that popping it removes the dialog.
        ft.addToBackStack(null);

        // The animation flag travels in the fragment arguments; the other options are set directly
        // on the instance.
        CityPickerDialog dialogFragment = CityPickerDialog.newInstance(animEnabled);
        dialogFragment.setLocatedCity(locatedCity);
        dialogFragment.setHotCities(hotCities);
        // An animStyle left at its default of 0 is ignored by the dialog, which keeps its default
        // animation.
        dialogFragment.setAnimStyle(animStyle);
        dialogFragment.setCities(cities);
        dialogFragment.setOnPickListener(pickListener);
        // DialogFragment.show(ft, tag) commits the transaction under the tag that the next show()
        // looks for.
        dialogFragment.show(ft, tag);
    }
}
