/*
 * Shows each spec group as a vertical row, with its name above a horizontal strip of value chips,
 * and keeps one chosen value per group. A tap rewrites the ischoose flags of that group's values
 * in place, rebinds the row so the colours follow, and then tells the listener the group and value
 * positions. The flags live in the beans themselves, so any holder of the same list sees the
 * choice.
 */
package com.fenlatro.app.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.mall.bean.ProductSpecBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The spec groups of a product, one row each: its name and its values. Tapping a value makes it the
 * group's only chosen value and reports the group and value positions.
 */
public class ProductSpecAdapter extends RecyclerView.Adapter<ProductSpecAdapter.GroupHolder> {

    public interface OnSpecClickListener {
        /**
         * position is the group's index in the adapter list, and p is the value's index in that
         * group's spec_value list.
         */
        void onSpecClick(int position, int p);
    }

    private final Context context;
    private List<ProductSpecBean> data = new ArrayList<>();
    private OnSpecClickListener listener;

    public ProductSpecAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ProductSpecBean> data) {
        // A null list becomes an empty one, so getItemCount returns 0, and the whole list is then
        // rebound.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setOnSpecClickListener(OnSpecClickListener listener) {
        this.listener = listener;
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GroupHolder(row);
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        ProductSpecBean group = data.get(position);
        // Holders are reused, so the old name and chips are removed before new ones are added;
        // otherwise a row would grow on every bind.
        holder.row.removeAllViews();
        TextView name = new TextView(context);
        name.setText(group.getSpec_name());
        holder.row.addView(name);
        LinearLayout values = new LinearLayout(context);
        holder.row.addView(values);
        List<ProductSpecBean.SpecValueBean> specValues = group.getSpec_value();
        for (int i = 0; i < specValues.size(); i++) {
            final int p = i;
            TextView value = new TextView(context);
            value.setText(specValues.get(i).getSpec_value_name());
            value.setPadding(24, 12, 24, 12);
            // A value counts as chosen only when ischoose is 1. Chosen chips get the pink
            // background and the others grey.
            value.setSelected(specValues.get(i).getIschoose() == 1);
            value.setBackgroundColor(value.isSelected() ? 0xFFFFE0E0 : 0xFFEEEEEE);
            value.setOnClickListener(v -> {
                // Sets 1 on the tapped value and 0 on every other value. After tapping value 2 of
                // a three-value group the flags read 0, 0, 1.
                for (int j = 0; j < specValues.size(); j++) {
                    specValues.get(j).setIschoose(j == p ? 1 : 0);
                }
                // Rebinding this one row redraws all its chips from the new flags.
                notifyItemChanged(position);
                if (listener != null) {
                    listener.onSpecClick(position, p);
                }
            });
            values.addView(value);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;

        GroupHolder(LinearLayout row) {
            super(row);
            this.row = row;
        }
    }
}
