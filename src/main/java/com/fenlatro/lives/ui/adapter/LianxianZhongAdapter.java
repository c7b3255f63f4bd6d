/*
 * Shows LiveRoomBean entries as rows with a cover image, owner nickname and a userDel image.
 * Tapping userDel passes the row's room owner id and position to the listener set through
 * setOnClick. The adapter keeps no selection and never changes its list itself. Any removal is up
 * to the listener's owner, and it shows only after notifyDataSetChanged.
 */
package com.fenlatro.lives.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.lives.model.LiveRoomBean;

import app.ads.ImageLoader;
import app.ui.ids.LayoutRes;
import app.module.lives.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LianxianZhongAdapter extends BaseAdapter {
    public List<LiveRoomBean> items = new ArrayList<>();
    public Context context;
    public ItemClickListener clickListener;

    public LianxianZhongAdapter(Context context, List<LiveRoomBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, but getItem and getView expect a non-null list and a
        // valid position.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a new row only when no recycled view is given; otherwise it reuses the holder
        // stored as the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.dialog_lianmai_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LiveRoomBean item = items.get(position);

        ImageLoader.load(context, item.getRoom_cover_photo(), holder.userlogo);

        holder.username.setText(item.getRoom_owner_nickname());

        // Set on every bind, so a recycled row reports its current item rather than the one it
        // first showed. With no listener set, the tap does nothing.
        holder.userDel.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(item.getRoom_owner_id(), position);
            }
        });
        return convertView;
    }

    public void setOnClick(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class ViewHolder {

        @BindView(9212)
        public RoundImageView userlogo;
        @BindView(9205)
        public ImageView userDel;

        @BindView(9213)
        public TextView username;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
