/*
 * Shows cities in one RecyclerView with three kinds of row chosen per position: a location row, a
 * hot-city row holding its own three-column grid, and plain city rows. The first two entries of
 * the constructor's list are kept as reference markers, and they render as header rows only while
 * headerVisible is set. Every tap goes to the CityItemListener; the location row either picks its
 * city or asks for a retry, depending on locateState. scrollToLetter and onScrollIdle work through
 * the LinearLayoutManager that the owner supplies.
 */
package app.lib.core.citypicker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.mall.db.City;
import com.obsatro.app.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.ids.StringRes;
import app.ui.ids.ViewIds;
import core.shop.app.util.PinyinUtils;

/**
 * The picker's list: the located-city row and the hot-city grid (the two entries the dialog puts
 * first), then one row per city. The same list, searched, holds only city rows.
 */
public class CityPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and read by the index decoration, which titles only
     * TYPE_DEFAULT rows.
     */
    public static final int TYPE_LOCATION = 10;
    public static final int TYPE_HOT = 11;
    public static final int TYPE_DEFAULT = 12;
    /** locateState: still locating (the row asks for a new location) or a located city given. */
    public static final int LOCATING = 123;
    public static final int LOCATED = 132;

    private final Context context;
    private List<City> data;
    private final List<City> hotData;
    /**
     * Matched by reference, not by equals, so after updateData a header row is recognised only if
     * the same City object is in the new list.
     */
    private final City locationEntry;
    private final City hotEntry;
    private final int locateState;
    private boolean headerVisible;
    private CityItemListener itemListener;
    private LinearLayoutManager layoutManager;

    public CityPickerAdapter(Context context, List<City> data, List<City> hotData, int locateState) {
        this.context = context;
        this.data = data;
        // A null hot list becomes empty, so the hot grid shows no cells.
        this.hotData = hotData == null ? new ArrayList<>() : hotData;
        this.locateState = locateState;
        // With one entry only locationEntry is set; with none, both markers are null.
        locationEntry = data.size() > 0 ? data.get(0) : null;
        hotEntry = data.size() > 1 ? data.get(1) : null;
    }

    /**
     * No rebind happens here; the new setting shows on the next bind or updateData.
     */
    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
    }

    public void setItemListener(CityItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Must be set before scrollToLetter, which uses it without a null check.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void updateData(List<City> cities) {
        data = cities;
        notifyDataSetChanged();
    }

    /** The index letter of a city: its sort letters, or the first letter of its name's pinyin. */
    public static String sectionOf(City city) {
        // Non-empty sort letters win as they are, whatever their form.
        if (!TextUtils.isEmpty(city.getSortLetters())) {
            return city.getSortLetters();
        }
        String pinyin = TextUtils.isEmpty(city.getName()) ? "" : PinyinUtils.getPinyin(city.getName().trim());
        // Example: pinyin "shanghai" gives "S"; an empty name, or a first character outside A to
        // Z, gives "#".
        String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }

    /** Scrolls the first city of this index letter to the top. */
    public void scrollToLetter(String letter) {
        for (int i = 0; i < data.size(); i++) {
            // The letter is compared exactly, so "s" will not find cities under "S"; when nothing
            // matches, the list does not scroll.
            if (getItemViewType(i) == TYPE_DEFAULT && letter.equals(sectionOf(data.get(i)))) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /** When the list stops at the top, the located-city row is bound again. */
    public void onScrollIdle() {
        // Only refreshes when position 0 is the first visible row and is the location header.
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0 && getItemViewType(0) == TYPE_LOCATION) {
            notifyItemChanged(0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        City city = data.get(position);
        if (headerVisible && city == locationEntry) {
            return TYPE_LOCATION;
        }
        if (headerVisible && city == hotEntry) {
            return TYPE_HOT;
        }
        return TYPE_DEFAULT;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int layout = viewType == TYPE_LOCATION ? R.layout.cp_item_location
                : viewType == TYPE_HOT ? R.layout.cp_item_hot : R.layout.cp_item_default;
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        City city = data.get(position);
        switch (getItemViewType(position)) {
            case TYPE_LOCATION:
                TextView located = view.findViewById(ViewIds.cp_list_item_location);
                located.setText(locateState == LOCATED ? city.getName() : context.getString(StringRes.cp_locating));
                view.findViewById(ViewIds.cp_list_item_location_layout).setOnClickListener(v -> {
                    if (itemListener == null) {
                        return;
                    }
                    // locateState is final, so moving from locating to located needs a new
                    // adapter.
                    if (locateState == LOCATED) {
                        itemListener.onCityClick(holder.getAdapterPosition(), city);
                    } else {
                        itemListener.onLocationRetry();
                    }
                });
                break;
            case TYPE_HOT:
                RecyclerView hotList = view.findViewById(ViewIds.cp_hot_list);
                // Each bind makes a new three-column grid and a new HotAdapter for the nested
                // list.
                hotList.setLayoutManager(new GridLayoutManager(context, 3));
                hotList.setAdapter(new HotAdapter());
                break;
            default:
                TextView name = view.findViewById(ViewIds.cp_list_item_name);
                name.setText(city.getName());
                name.setOnClickListener(v -> {
                    if (itemListener != null) {
                        // The city is the one captured at bind, while the position is read at tap
                        // time.
                        itemListener.onCityClick(holder.getAdapterPosition(), city);
                    }
                });
                break;
        }
    }

    /** The hot cities, three to a row. */
    private class HotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.cp_item_grid, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            City city = hotData.get(position);
            ((TextView) holder.itemView.findViewById(ViewIds.cp_gird_item_name)).setText(city.getName());
            holder.itemView.findViewById(ViewIds.cp_grid_item_layout).setOnClickListener(v -> {
                if (itemListener != null) {
                    // This position is the index within the hot grid, not within the outer list.
                    itemListener.onCityClick(holder.getAdapterPosition(), city);
                }
            });
        }

        @Override
        public int getItemCount() {
            return hotData.size();
        }
    }
}
