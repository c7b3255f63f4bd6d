/*
 * Lists LiveRoomBean entries as rows with a cover image, nickname, sex icon and yaoqing button,
 * and tracks at most one selected room owner id. A tap on yaoqing first reports the current
 * selection to the cancel listener. It then selects that row's owner and reports it to the click
 * listener, or clears the selection if that owner was already selected. Each change calls
 * notifyDataSetChanged, so getView redraws every button background against selectedOwnerId.
 */
package com.fenlatro.lives.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import app.ui.ids.DrawableIds;
import app.ui.ids.LayoutRes;
import app.module.lives.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LianxianFriendAdapter extends BaseAdapter {
    /**
     * Overwritten by the constructor argument; getCount treats a null list as empty.
     */
    public List<LiveRoomBean> items = new ArrayList<>();
    public Context context;
    public ItemClickListener clickListener;
    public ItemClickListener cancelListener;
    /**
     * Empty means no row is selected. It must not be null, because getView and the click handler
     * call equals on it.
     */
    public String selectedOwnerId = "";

    public LianxianFriendAdapter(Context context, List<LiveRoomBean> items) {
        this.items = items;
        this.context = context;
    }

    public void setSelectedOwnerId(String ownerId) {
        this.selectedOwnerId = ownerId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        // Recycled rows reuse the holder kept in their tag, so view lookup runs once per inflated
        // row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.dialog_lianmai_choose_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LiveRoomBean item = items.get(position);

        // Reset on every bind, so a recycled view captures the item and position it currently
        // shows.
        holder.yaoqing.setOnClickListener(view -> {
            // Example: with owner A selected, tapping B reports A to the cancel listener, then
            // selects B and reports B. Tapping A again instead reports A to the cancel listener
            // and clears the selection.
            if (cancelListener != null && !TextUtils.isEmpty(selectedOwnerId)) {
                cancelListener.onItemClick(selectedOwnerId, position);
            }
            if (!selectedOwnerId.equals(item.getRoom_owner_id())) {
                // Without a click listener, selecting a new row does nothing beyond the cancel
                // callback.
                if (clickListener != null) {
                    setSelectedOwnerId(item.getRoom_owner_id());
                    clickListener.onItemClick(item.getRoom_owner_id(), position);
                }
            } else {
                //取消邀请
                selectedOwnerId = "";
                notifyDataSetChanged();
            }
        });

        ImageLoader.load(context, item.getRoom_cover_photo(), holder.userlogo);
        holder.userNick.setText(item.getRoom_owner_nickname());
        if (selectedOwnerId.equals(item.getRoom_owner_id())) {
            holder.yaoqing.setBackgroundResource(DrawableIds.quxiaoyaoqing);
        } else {
            holder.yaoqing.setBackgroundResource(DrawableIds.yaoqinglianxian);
        }

        // Sex 0 shows rnan; any other value shows rnv.
        if (item.getRoom_owner_sex() == 0) {

            holder.userSex.setImageResource(DrawableIds.rnan);
        } else {
            holder.userSex.setImageResource(DrawableIds.rnv);
        }
        return convertView;
    }

    public void setOnClick(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnCancleClick(ItemClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public class ViewHolder {

        @BindView(9212)
        public RoundImageView userlogo;
        @BindView(9210)
        public ImageView userSex;

        @BindView(9208)
        public TextView userNick;

        @BindView(5879)
        public TextView address;

        @BindView(9354)
        public TextView yaoqing;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
