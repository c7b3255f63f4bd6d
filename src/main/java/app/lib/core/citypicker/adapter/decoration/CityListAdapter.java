/*
 * Puts a letter title band above city rows that start a new index section: getItemOffsets reserves
 * the space and onDraw paints it, and both call titleAt with the same position. Positions index
 * into the cities list held here, which must stay in step with the adapter's list.
 */
package app.lib.core.citypicker.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.mall.db.City;

import java.util.List;

import app.lib.core.citypicker.adapter.CityPickerAdapter;

/**
 * Draws the index letter above the first city row of each letter in the picker's list (a
 * decoration over the list it is given; the search hands it the found cities).
 */
public class CityListAdapter extends RecyclerView.ItemDecoration {
    private List<City> cities;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int padding;

    public CityListAdapter(Context context, List<City> cities) {
        this.cities = cities;
        float density = context.getResources().getDisplayMetrics().density;
        // dp to px: at density 2 the band is 56 px tall and the text sits 32 px in.
        titleHeight = (int) (28 * density);
        padding = (int) (16 * density);
        background.setColor(Color.parseColor("#FFF2F2F2"));
        text.setColor(Color.parseColor("#FF666666"));
        text.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Nothing is invalidated here; offsets change on the next layout.
     */
    public void updateCities(List<City> cities) {
        this.cities = cities;
    }

    /** The letter to draw above this row, or null when the row continues the letter above it. */
    private String titleAt(RecyclerView parent, int position) {
        if (cities == null || position < 0 || position >= cities.size() || parent.getAdapter() == null
                || parent.getAdapter().getItemViewType(position) != CityPickerAdapter.TYPE_DEFAULT) {
            return null;
        }
        String section = CityPickerAdapter.sectionOf(cities.get(position));
        // A row starts a section at position 0, after a non-city row such as the hot grid, or when
        // its letter differs from the row above: letters S, S, T give titles at positions 0 and 2.
        boolean first = position == 0
                || parent.getAdapter().getItemViewType(position - 1) != CityPickerAdapter.TYPE_DEFAULT
                || !section.equals(CityPickerAdapter.sectionOf(cities.get(position - 1)));
        return first ? section : null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, titleAt(parent, parent.getChildAdapterPosition(view)) != null ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = titleAt(parent, parent.getChildAdapterPosition(child));
            if (title != null) {
                int bottom = child.getTop();
                // The band fills the reserved gap, from titleHeight above the row's top down to
                // that top.
                canvas.drawRect(parent.getPaddingLeft(), bottom - titleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, background);
                // The text baseline sits a third of the band above the row: a 56 px band puts it
                // about 18.7 px up.
                canvas.drawText(title, parent.getPaddingLeft() + padding, bottom - titleHeight / 3f, text);
            }
        }
    }
}
