/*
 * Binds a list of ProductEntity to grid cells built in code. Each ProductHolder stacks an image, a
 * name and a price in a vertical LinearLayout. onBindViewHolder fills them from the product at
 * that position and sets a tap that starts the product screen through ActivityRouter, with
 * productId as an extra. The list starts empty, setData replaces it, and getItemCount reads its
 * size.
 */
package com.fenlatro.app.base.fragment.mall.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.fragment.mall.model.ProductEntity;

import java.util.ArrayList;
import java.util.List;

import app.ads.ImageLoader;

/** The product grid of a category page: picture, name and price; a tap opens the product. */
public class MallYouLikeGoodsAdapter extends RecyclerView.Adapter<MallYouLikeGoodsAdapter.ProductHolder> {
    private final Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is called.
     */
    private List<ProductEntity> data = new ArrayList<>();

    public MallYouLikeGoodsAdapter(Context context) {
        this.context = context;
    }

    /** Kept by reference: the page adds to the same list and notifies. */
    public void setData(List<ProductEntity> data) {
        // The adapter is not notified here, so the caller refreshes the view after replacing the
        // list.
        this.data = data;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(new LinearLayout(context));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        ProductEntity product = data.get(position);
        ImageLoader.loadThumb(context, product.getImage_thumb(), holder.image);
        holder.name.setText(product.getProduct_name());
        holder.price.setText(product.getSell_price());
        // Each bind sets a new listener capturing this product, so a recycled holder's tap follows
        // its latest bind.
        holder.itemView.setOnClickListener(v -> context.startActivity(
                ActivityRouter.getIntent(context, "com.fenlatro.app.mall.CommodityDetails").putExtra("productId", product.getProduct_id())));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;

        /** A cell of the grid: the picture over the name and the price. */
        ProductHolder(LinearLayout cell) {
            super(cell);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            image = new ImageView(cell.getContext());
            // The picture is 150 dp high: the density factor turns dp into pixels, e.g. 150 × 2.0
            // = 300 px on a density-2 screen.
            cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.round(150 * cell.getResources().getDisplayMetrics().density)));
            name = new TextView(cell.getContext());
            cell.addView(name);
            price = new TextView(cell.getContext());
            cell.addView(price);
        }
    }
}
