/*
 * Lists live rooms in a ListView adapter for choosing a PK opponent, with one invite button per
 * row. selectedOwnerId holds the owner id of the row whose invitation is pending. getView draws
 * that row with a cancel background and every other row with the invite text. Each button's click
 * handler notifies the cancel listener, then either moves the selection to the tapped room and
 * notifies the click listener, or clears the selection. Rows are reused through convertView, with
 * the holder kept as its tag.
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
import app.ui.ids.DrawableRes;
import app.ui.ids.DrawableIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.module.lives.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PkZhuboAdapter extends BaseAdapter {
    public List<LiveRoomBean> rooms = new ArrayList<>();
    public Context context;

    public PkZhuboAdapter(Context context, List<LiveRoomBean> rooms) {
        this.rooms = rooms;
        this.context = context;
    }

    public ItemClickListener onClickListener;
    public ItemClickListener onCancelClickListener;

    /**
     * An empty string means no room is selected. getView and the click handler call equals on this
     * value, so it must not be null.
     */
    public String selectedOwnerId = "";

    public void setSelectedOwnerId(String selectedOwnerId) {
        this.selectedOwnerId = selectedOwnerId;
        // Redraws every row, so the previously selected row goes back to the invite look.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (null == rooms) {
            return 0;
        }
        return rooms.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not guard against a null list.
        return rooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is supplied; otherwise the holder
        // stored in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.dialog_pk_choose_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final LiveRoomBean bean = rooms.get(position);
        // Example: room A is selected and B is tapped, so the cancel listener gets (A, B's
        // position), then B becomes selected and the click listener gets (B, B's position).
        // Tapping B again calls cancel with (B, position) and clears the selection. The cancel
        // listener therefore always receives the old selection, not the tapped room.
        viewHolder.yaoqing.setOnClickListener(view -> {
            if (onCancelClickListener != null && !TextUtils.isEmpty(selectedOwnerId)) {
                onCancelClickListener.onItemClick(selectedOwnerId, position);
            }
            if(!selectedOwnerId.equals(bean.getRoom_owner_id())) {
                // If no click listener is set, tapping an unselected row leaves the selection
                // unchanged.
                if (onClickListener != null) {
                    setSelectedOwnerId(bean.getRoom_owner_id());
                    onClickListener.onItemClick(bean.getRoom_owner_id(), position);
                }
            }else{
                selectedOwnerId = "";
                notifyDataSetChanged();
            }
        });
        ImageLoader.loadThumb(context,bean.getRoom_cover_photo(),viewHolder.userlogo);
        viewHolder.userNick.setText(bean.getRoom_owner_nickname());
        // An empty or null city is shown as "--".
        if(TextUtils.isEmpty(bean.getCity_name())){
            viewHolder.address.setText("--");
        }else {
            viewHolder.address.setVisibility(View.VISIBLE);
            viewHolder.address.setText(bean.getCity_name());
        }
        // The selected row's button has no text and only the cancel background; every other row
        // shows the invite text.
        if(selectedOwnerId.equals(bean.getRoom_owner_id())){
            viewHolder.yaoqing.setText("");
            viewHolder.yaoqing.setBackgroundResource(DrawableIds.quxiaoyaoqing);
        }else{
            viewHolder.yaoqing.setText("邀请 P K ");
            viewHolder.yaoqing.setBackgroundResource(DrawableRes.lin_fd2c53_2_bg);
        }

        // A sex value of 0 picks rnan; any other value picks rnv.
        if (bean.getRoom_owner_sex() == 0) {
            viewHolder.userSex.setImageResource(DrawableIds.rnan);
        } else {
            viewHolder.userSex.setImageResource(DrawableIds.rnv);
        }

        return convertView;
    }

    public class ViewHolder {
        @BindView(ViewIds.userlogo)
        public RoundImageView userlogo;
        @BindView(ViewIds.user_sex)
        public ImageView userSex;
        @BindView(ViewIds.user_nick)
        public TextView userNick;
        @BindView(ViewIds.address)
        public TextView address;
        @BindView(ViewIds.yaoqing)
        public TextView yaoqing;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClick(ItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnCancleClick(ItemClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }
}
