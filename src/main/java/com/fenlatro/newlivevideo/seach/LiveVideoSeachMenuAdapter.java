/*
 * List adapter for menu entries, where each row shows the entry's title and a check image that is
 * visible whenever the entry's select status is nonzero. Rows are recycled through a ViewHolder
 * kept in the view tag. Both the title and the check visibility are set on every bind, so a reused
 * row keeps nothing from its earlier entry.
 */
package com.fenlatro.newlivevideo.seach;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.ids.LayoutRes;
import app.modules.video.bean.LiveMenuItem;

import java.util.ArrayList;
import java.util.List;

public class LiveVideoSeachMenuAdapter extends BaseAdapter {

    private List<LiveMenuItem> menus = new ArrayList<>();

    private Context context;

    public LiveVideoSeachMenuAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps the list reference only; the list redraws after notifyDataSetChanged, and a null list
     * makes getCount throw.
     */
    public void setMenus(List<LiveMenuItem> menus) {
        this.menus = menus;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row is inflated; a recycled row brings its holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.live_video_menu_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LiveMenuItem menu = menus.get(position);
        // Status 0 hides the check mark, and every other value, not only 1, shows it.
        if (menu.getSelectStatus() == 0) {
            holder.chooseImg.setVisibility(View.GONE);
        } else {
            holder.chooseImg.setVisibility(View.VISIBLE);
        }
        holder.menuTitle.setText(menu.getTitle());
        return convertView;
    }

    static class ViewHolder {

        // R2.id.menu_title
        @BindView(7707)
        TextView menuTitle;

        // R2.id.choose_img
        @BindView(6342)
        ImageView chooseImg;

        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
