/*
 * Shows a bottom-anchored picker that lists cities in a RecyclerView with a side letter index and
 * a search box. The options are set on the instance before its view exists. In onViewCreated, a
 * located-city entry and a hot-cities entry are put at the front of the list, and then the views
 * are wired. Typing queries CityImpl and swaps the list data, and clearing the text restores the
 * full list. Picking a city, the cancel button or the back key dismisses the dialog and notifies
 * the listener.
 */
package app.citypicker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.choosecity.view.SideIndexBar;
import com.fenlatro.app.mall.db.City;
import com.fenlatro.app.mall.db.CityImpl;

import app.lib.core.citypicker.adapter.CityItemListener;
import app.lib.core.citypicker.adapter.CityPickListener;
import app.lib.core.citypicker.adapter.CityPickerAdapter;
import app.lib.core.citypicker.adapter.decoration.CityItemDecoration;
import app.lib.core.citypicker.adapter.decoration.CityListAdapter;
import app.lib.core.citypicker.util.WindowInsetsUtil;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.ids.StyleIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择器
 *
 */
public class CityPickerDialog extends DialogFragment implements View.OnClickListener,
		TextWatcher, SideIndexBar.OnLetterChangedListener, CityItemListener {

	/**
	 * The animation flag is stored in arguments and read back in initCityData.
	 */
	static CityPickerDialog newInstance(boolean animEnabled) {
		CityPickerDialog fragment = new CityPickerDialog();
		Bundle args = new Bundle();
		args.putBoolean("cp_enable_anim", animEnabled);
		fragment.setArguments(args);
		return fragment;
	}

	private View rootView;
	private RecyclerView cityRecyclerView;
	private TextView overlayText;
	private SideIndexBar sideIndexBar;
	private View emptyView;
	private EditText searchBox;
	private ImageView cancelButton;
	private ImageView clearButton;

	private LinearLayoutManager layoutManager;
	private CityImpl cityDb;
	private CityPickListener listener;

	private boolean animEnabled = false;

	private List<City> filteredCities;
	private List<City> hotCities;
	/**
	 * Replaced by setCities only when a non-empty list is given. Because it is kept by reference,
	 * the two header entries are inserted into the caller's list.
	 */
	private List<City>  cities = new ArrayList<City>();
	/**
	 * Set to 123 or 132 in initCityData and handed to the adapter.
	 */
	private int locationState;
	private City locatedCity;
	private CityPickerAdapter adapter;

	private int screenHeight;
	private int screenWidth;

	private int animStyle = StyleIds.DefaultCityPickerAnimation;

	public CityPickerDialog() {
		// The city store is used only for keyword search in afterTextChanged.
		cityDb = new CityImpl();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setStyle has to run before the dialog is created, which is why it is in onCreate.
		setStyle(STYLE_NORMAL, StyleIds.CityPickerStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutRes.cp_dialog_city_picker, container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Data comes first because initViews builds the adapter and decorations from cities and
		// locationState. All setters therefore need to be called before the view is created.
		initCityData();
		initViews();
	}

	private void initCityData() {
		Bundle args = getArguments();
		if (args != null) {
			animEnabled = args.getBoolean("cp_enable_anim");
		}

		// 123: still locating, 132: a located city was given
		if (locatedCity == null) {
			// With no located city given, a placeholder entry that shows the locating text takes
			// its place.
			locatedCity = new City(getString(StringRes.cp_locating), "\u672a\u77e5", 0);
			locationState = 123;
		} else {
			locationState = 132;
		}
		// Index 0 is the located city and index 1 is the hot-cities entry, so a list of 300 cities
		// becomes 302 entries.
		cities.add(0, locatedCity);
		cities.add(1, new City("\u70ed\u95e8\u57ce\u5e02", "\u70ed\u95e8\u57ce\u5e02", 0));

		// At first filteredCities refers to the same list object as cities.
		filteredCities = cities;
	}

	private void initViews() {
		// Views are looked up and wired only while cityRecyclerView is still null.
		if (cityRecyclerView == null) {
			cityRecyclerView = (RecyclerView) rootView.findViewById(ViewIds.cp_city_recyclerview);
			layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
			cityRecyclerView.setLayoutManager(layoutManager);
			cityRecyclerView.setHasFixedSize(true);
			// Decoration index 0 must stay the CityListAdapter, because afterTextChanged fetches
			// index 0 and casts it.
			cityRecyclerView.addItemDecoration(new CityListAdapter(getActivity(), cities), 0);
			cityRecyclerView.addItemDecoration(new CityItemDecoration(getActivity()), 1);

			// hotCities stays null here unless a non-empty list was set.
			adapter = new CityPickerAdapter(getActivity(), cities, hotCities, locationState);
			adapter.setHeaderVisible(true);
			adapter.setItemListener(this);
			adapter.setLayoutManager(layoutManager);
			cityRecyclerView.setAdapter(adapter);
			cityRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				}

				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					// The adapter is notified only when scrolling comes to rest, not on every
					// scroll step.
					if (newState == RecyclerView.SCROLL_STATE_IDLE) {
						adapter.onScrollIdle();
					}
				}
			});

			emptyView = rootView.findViewById(ViewIds.cp_empty_view);
			// The empty listener makes the empty view consume taps so they do not reach the list
			// beneath.
			emptyView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
			overlayText = (TextView) rootView.findViewById(ViewIds.cp_overlay);
			sideIndexBar = (SideIndexBar) rootView.findViewById(ViewIds.cp_side_index_bar);
			// The navigation bar height is passed to the side bar so it can allow for that bar.
			sideIndexBar.setNavigationBarHeight(WindowInsetsUtil.getNavigationBarHeight(getActivity()));
			sideIndexBar.setOverlayTextView(overlayText);
			sideIndexBar.setOnLetterChangedListener(this);
			searchBox = (EditText) rootView.findViewById(ViewIds.cp_search_box);
			// Only afterTextChanged does any work as the text watcher.
			searchBox.addTextChangedListener(this);

			cancelButton = (ImageView) rootView.findViewById(ViewIds.cp_cancel);
			clearButton = (ImageView) rootView.findViewById(ViewIds.cp_clear_all);
			cancelButton.setOnClickListener(this);
			clearButton.setOnClickListener(this);
		}
	}

	/**
	 * From KitKat on, getRealMetrics gives the full display size including system bars; earlier
	 * versions use the resource metrics instead.
	 */
	private void updateScreenSize() {
		// Use the real display size where the platform provides it
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
			screenHeight = dm.heightPixels;
			screenWidth = dm.widthPixels;
		} else {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			screenHeight = dm.heightPixels;
			screenWidth = dm.widthPixels;
		}
	}

	@Override
	public void onLetterChanged(String letter, int position) {
		// Scrolling is left to the adapter; the index position is not used.
		adapter.scrollToLetter(letter);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == ViewIds.cp_cancel) {
			// The dialog is dismissed before the listener is told of the cancel.
			dismiss();
			if (listener != null) {
				listener.onCancel();
			}
		} else if (id == ViewIds.cp_clear_all) {
			// Clearing the text runs afterTextChanged with an empty keyword, which restores the
			// full list.
			searchBox.setText("");
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		Dialog dialog = getDialog();
		// The back key dismisses and reports a cancel. Returning false leaves the event
		// unconsumed, so default handling still runs.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dismiss();
					if (listener != null) {
						listener.onCancel();
					}
				}
				return false;
			}
		});

		// The screen size must be fresh before the window size is set below.
		updateScreenSize();
		Window window = dialog.getWindow();
		if (window != null) {
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			window.setGravity(Gravity.BOTTOM);
			// The height is the screen height minus the status bar; for example, 2340 − 72 gives
			// 2268 px, with the window pinned to the bottom.
			window.setLayout(screenWidth, screenHeight - WindowInsetsUtil.getStatusBarHeight(getActivity()));
			if (animEnabled) {
				// The animation style is applied only when the builder enabled it.
				window.setWindowAnimations(animStyle);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		dismiss();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String keyword = s.toString();
		// An empty keyword hides the clear button and the empty view and restores the full list,
		// headers included.
		if (TextUtils.isEmpty(keyword)) {
			clearButton.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			filteredCities = cities;
			((CityListAdapter) cityRecyclerView.getItemDecorationAt(0)).updateCities(filteredCities);
			adapter.updateData(filteredCities);
		} else {
			clearButton.setVisibility(View.VISIBLE);
			// The query result may be null or empty, and both cases are handled below.
			filteredCities = cityDb.queryCityKeyLike(keyword);
			((CityListAdapter) cityRecyclerView.getItemDecorationAt(0)).updateCities(filteredCities);
			if (null == filteredCities || filteredCities.isEmpty()) {
				// When nothing matches, the adapter keeps its previous data and the empty view is
				// shown over it.
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
				adapter.updateData(filteredCities);
			}
		}
		// Each change in the search text returns the list to its top.
		cityRecyclerView.scrollToPosition(0);
	}

	@Override
	public void onCityClick(int position, City city) {
		// The dialog is dismissed first, and then the picked position and city are reported.
		dismiss();
		if (listener != null) {
			listener.onPick(position, city);
		}
	}

	@Override
	public void onLocationRetry() {
		if (listener != null) {
			// A location retry from the list is forwarded to the listener as a request to locate
			// again.
			listener.onLocate();
		}
	}

	public void setHotCities(List<City> hotCities) {
		// A null or empty list is ignored, and the previous value is kept, which is null by
		// default.
		if (hotCities == null || hotCities.isEmpty()) return;
		this.hotCities = hotCities;
	}

	public void setLocatedCity(City city) {
		this.locatedCity = city;
	}
	
	public void setCities(List<City> cities) {
		// A null or empty list is ignored, so the default empty list is kept.
		if(cities == null || cities.isEmpty()) {
			return;
		}
		
		this.cities = cities;
	}
	
	@SuppressLint("ResourceType")
	public void setAnimStyle(int animStyle) {
		// A style of zero or less keeps the current style; for example, the builder's unset 0
		// keeps DefaultCityPickerAnimation.
		this.animStyle = animStyle <= 0 ? this.animStyle : animStyle;
	}

	public void setOnPickListener(CityPickListener listener) {
		// The listener may be null; every callback checks it first.
		this.listener = listener;
	}

}
