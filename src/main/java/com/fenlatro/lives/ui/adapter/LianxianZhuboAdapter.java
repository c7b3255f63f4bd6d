/*
 * Lists LiveRoomBean entries as rows with a cover image, nickname, optional city, sex icon and
 * yaoqing button, and keeps at most one selected room owner id. A yaoqing tap first reports the
 * current selection to the cancel listener. It then selects the tapped owner and reports it to the
 * click listener, or clears the selection if that owner was already chosen. Each change calls
 * notifyDataSetChanged, so every row's button background is redrawn against selectedOwnerId.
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

public class LianxianZhuboAdapter extends BaseAdapter {
    public List<LiveRoomBean> items = new ArrayList<>();
    public Context context;
    public ItemClickListener clickListener;
    public ItemClickListener cancelListener;
    /**
     * Empty means nothing is selected. It must never be null, since getView and the click handler
     * call equals on it.
     */
    public String selectedOwnerId = "";

    public LianxianZhuboAdapter(Context context, List<LiveRoomBean> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Callers must pass a non-null id; an empty string clears the selection and redraws all rows.
     */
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
        // A recycled row reuses the holder stored in its tag instead of inflating and binding
        // again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.dialog_lianmai_choose_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LiveRoomBean item = items.get(position);

        // Rebound on every getView call, so a recycled view acts on the item and position it now
        // shows.
        holder.yaoqing.setOnClickListener(view -> {
            // Example: with A selected, tapping B reports A to the cancel listener, then selects
            // and reports B. Tapping A instead reports A and clears the selection. With no click
            // listener, a new row is never selected.
            if (cancelListener != null && !TextUtils.isEmpty(selectedOwnerId)) {
                cancelListener.onItemClick(selectedOwnerId, position);
            }
            if (!selectedOwnerId.equals(item.getRoom_owner_id())) {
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
        // A null or empty city hides the address with GONE, so it takes no space. Otherwise it is
        // shown again, which undoes a GONE left on a recycled view.
        if (TextUtils.isEmpty(item.getCity_name())) {
            holder.address.setVisibility(View.GONE);
        } else {
            holder.address.setVisibility(View.VISIBLE);

            holder.address.setText(item.getCity_name());
        }
        if (selectedOwnerId.equals(item.getRoom_owner_id())) {
            holder.yaoqing.setBackgroundResource(DrawableIds.quxiaoyaoqing);
        } else {
            holder.yaoqing.setBackgroundResource(DrawableIds.yaoqinglianxian);
        }

        // Sex 0 shows rnan; every other value shows rnv.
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
