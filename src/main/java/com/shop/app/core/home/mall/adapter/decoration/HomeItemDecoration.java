/*
 * Gives each row whose HomeItem data is set a bottom gap of 8 dp, which is 24 px at density 3,
 * reading the list it was constructed with.
 */
package com.shop.app.core.home.mall.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.core.home.mall.adapter.item.HomeItem;

import java.util.List;

/** Puts a gap under each home row that holds data; empty rows take no room. */
public class HomeItemDecoration extends RecyclerView.ItemDecoration {
    private final List<HomeItem> items;

    public HomeItemDecoration(List<HomeItem> items) {
        this.items = items;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed can report NO_POSITION (-1). Positions are checked against the
        // list, so such views and empty slots get no offset.
        if (position >= 0 && position < items.size() && items.get(position).data != null) {
            outRect.bottom = Math.round(8 * view.getResources().getDisplayMetrics().density);
        }
    }
}
