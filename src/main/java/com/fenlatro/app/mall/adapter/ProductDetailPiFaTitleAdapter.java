/*
 * Keeps the field list given to setData and draws one TextView per field with its title. Each cell
 * is the screen width divided by the column count, so one row of that many titles spans the
 * screen.
 */
package com.fenlatro.app.mall.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.mall.bean.ProductDetailBean;

import java.util.ArrayList;
import java.util.List;

/** The header row of a wholesale product's price table: one column title per shown field. */
public class ProductDetailPiFaTitleAdapter extends RecyclerView.Adapter<ProductDetailPiFaTitleAdapter.TitleHolder> {
    private final Context context;
    /**
     * Used only as the divisor for the cell width.
     */
    private final int columns;
    /**
     * Starts empty, so getItemCount is 0 before setData.
     */
    private List<ProductDetailBean.ShowfieldBean> data = new ArrayList<>();

    public ProductDetailPiFaTitleAdapter(Context context, int columns) {
        this.context = context;
        this.columns = columns;
    }

    public void setData(List<ProductDetailBean.ShowfieldBean> data) {
        // Replaces the whole list and redraws every row.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(context);
        // For example, a 1080-pixel-wide screen with 4 columns gives 270-pixel cells, and integer
        // division drops any remainder. Math.max turns a column count of 0 or less into 1, giving
        // full-width cells.
        title.setLayoutParams(new RecyclerView.LayoutParams(context.getResources().getDisplayMetrics().widthPixels / Math.max(1, columns),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TitleHolder(title);
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        holder.title.setText(data.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView title;

        TitleHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
