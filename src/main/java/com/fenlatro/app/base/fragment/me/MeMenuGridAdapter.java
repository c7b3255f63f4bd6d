/*
 * Shows a list of MeMenuBean as cells built in code. onCreateViewHolder makes a LinearLayout in
 * the adapter's orientation, the Holder adds an icon and then a title, and onBindViewHolder fills
 * them and wires a click that passes the item to the listener. The public constructor gives
 * vertical cells, with the icon above the title; the package constructor lets a subclass pick
 * horizontal rows.
 */
package com.fenlatro.app.base.fragment.me;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.my.beans.MeMenuBean;

import java.util.ArrayList;
import java.util.List;

/** The "me" menu as a grid: icon and title per item; a click hands the item to the listener. */
public class MeMenuGridAdapter extends RecyclerView.Adapter<MeMenuGridAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(MeMenuBean menuBean);
    }

    private final Context context;
    private final int orientation;
    /**
     * Starts empty, so getItemCount is 0 before setData; setData replaces it by reference and does
     * not notify.
     */
    private List<MeMenuBean> data = new ArrayList<>();
    private OnItemClickListener listener;

    public MeMenuGridAdapter(Context context) {
        this(context, LinearLayout.VERTICAL);
    }

    /**
     * Package-private, so only classes in this package, such as the list variant, choose the
     * orientation.
     */
    MeMenuGridAdapter(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    public void setData(List<MeMenuBean> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(orientation);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MeMenuBean bean = data.get(position);
        holder.icon.setImageResource(bean.getIcon());
        holder.title.setText(bean.getTitle());
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still receives clicks;
            // with none set, a tap does nothing.
            if (listener != null) {
                listener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(LinearLayout item) {
            super(item);
            icon = new ImageView(item.getContext());
            title = new TextView(item.getContext());
            item.addView(icon);
            item.addView(title);
        }
    }
}
