/*
 * Shows a list of NavBean entries as menu rows inflated from mall_menu_item, each with its logo
 * loaded through ImageLoader and its name as text. Tapping a row's body passes that row's NavBean
 * to AdvertRouter.openNav.
 */
package com.fenlatro.app.base.fragment.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.fragment.mall.model.NavBean;

import app.ads.AdvertRouter;
import app.ads.ImageLoader;

import com.shop.app.mall.R;

import java.util.ArrayList;
import java.util.List;

public class MallmenuRecAdapter extends RecyclerView.Adapter<MallmenuRecAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setNavs is called.
     */
    public List<NavBean> navs = new ArrayList<>();
    public Context context;

    public MallmenuRecAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without any notify call, so the caller must notify the adapter
     * for the rows to change.
     */
    public void setNavs(List<NavBean> navsnav) {
        this.navs = navsnav;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.mall_menu_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // nav is captured for each bind, and the new listener replaces the old one, so a recycled
        // holder opens the entry it was last bound to.
        final NavBean nav = navs.get(position);
        ImageLoader.load(context, nav.getLogo(), holder.menuLogo);
        holder.menuName.setText(nav.getName());
        holder.menuBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvertRouter.openNav(context, nav);
            }
        });
    }

    @Override
    public int getItemCount() {
        return navs.size();
    }


    /**
     * Binds its view fields in the constructor, so every holder is complete by the time
     * onBindViewHolder uses it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.menu_logo)
        public ImageView menuLogo;
        @BindView(R.id.menu_name)
        public TextView menuName;
        @BindView(R.id.menu_body)
        public LinearLayout menuBody;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
