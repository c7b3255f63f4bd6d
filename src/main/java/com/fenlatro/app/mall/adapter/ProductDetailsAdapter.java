/*
 * Feeds a grid with one cell per product from the list given through setData. Each getView call
 * builds a fresh vertical cell holding a thumbnail loaded by ImageLoader and a text line of name
 * and sell price, and it never reuses convertView.
 */
package com.fenlatro.app.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatro.app.base.fragment.mall.model.ProductEntity;

import java.util.ArrayList;
import java.util.List;

import app.ads.ImageLoader;

/** Grid of recommended products: thumbnail, name and price. */
public class ProductDetailsAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts empty, so getCount returns 0 before setData. setData only replaces the reference and
     * does not notify, so the caller must refresh the grid.
     */
    private List<ProductEntity> data = new ArrayList<>();

    public ProductDetailsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ProductEntity> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductEntity product = data.get(position);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(120 * context.getResources().getDisplayMetrics().density)));
        ImageLoader.loadThumb(context, product.getImage_thumb(), image);
        TextView name = new TextView(context);
        name.setText(product.getProduct_name() + "\n" + product.getSell_price());
        cell.addView(name);
        return cell;
    }
}
