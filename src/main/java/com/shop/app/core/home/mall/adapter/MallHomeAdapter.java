/*
 * Builds each row as a bare LinearLayout and refills it on every bind from the HomeItem at that
 * position, so recycled rows never keep old children. The view type is the item's type, and
 * onCreateViewHolder only picks the orientation. The items list is held as passed in, not copied,
 * and HomeItemDecoration can be given the same list to size its gaps.
 */
package com.shop.app.core.home.mall.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.fragment.mall.adapter.bean.BaseCategoryBean;
import com.fenlatro.app.base.fragment.mall.model.AdvertEntity;
import com.fenlatro.app.base.fragment.mall.model.NavBean;
import com.fenlatro.app.base.fragment.mall.model.NoticeBean;
import com.fenlatro.app.mall.bean.BaseAdverEntity;
import com.fenlatro.app.mall.bean.CategoryBean;
import com.fenlatro.app.mall.fragment.MallClassFragment;
import com.fenlatro.newversion.view.bannerview.MenuPageView;
import com.shop.app.core.home.mall.adapter.item.HomeItem;

import java.util.List;

import app.ads.AdvertRouter;
import app.ads.ImageLoader;

/**
 * The mall home rows, one per HomeItem slot, drawn by type: 13 slides, 2 nav menu, 14 notices,
 * 15 adverts, 20 categories; the nav menu is a MenuPageView (pages of nav grids). A slot without data draws an empty row. An advert
 * and a nav item open their link through AdvertRouter, a category its product
 * page (MallClassFragment, by class name through the router).
 */
public class MallHomeAdapter extends RecyclerView.Adapter<MallHomeAdapter.RowHolder> {
    private final Context context;
    private final List<HomeItem> items;

    public MallHomeAdapter(Context context, List<HomeItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type doubles as the view type, so rows are recycled only among rows of the same
        // type.
        return items.get(position).type;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        // Types 13 and 15 are image strips laid out side by side; every other type stacks
        // vertically.
        row.setOrientation(viewType == 13 || viewType == 15 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // Children are cleared first, so a rebound recycled row starts empty and a slot whose data
        // is still null stays empty.
        holder.row.removeAllViews();
        Object data = items.get(position).data;
        if (data == null) {
            return;
        }
        // The data's class must match the type: a list of adverts for 13, a BaseAdverEntity for
        // 15, a list of NavBean for 2, a list of notices for 14 and a BaseCategoryBean for 20. A
        // mismatch throws ClassCastException on bind, and any other type draws nothing.
        switch (items.get(position).type) {
            case 13:
                addImages(holder.row, (List<AdvertEntity>) data);
                break;
            case 15:
                addImages(holder.row, ((BaseAdverEntity) data).getMobile_index_like());
                break;
            case 2:
                // A new MenuPageView is built on every bind of a nav row.
                MenuPageView menu = new MenuPageView(context, null);
                holder.row.addView(menu);
                menu.setImageResources((List<NavBean>) data);
                break;
            case 14:
                for (NoticeBean.DataBean notice : (List<NoticeBean.DataBean>) data) {
                    addText(holder.row, notice.getTitle());
                }
                break;
            case 20:
                for (CategoryBean category : ((BaseCategoryBean) data).getList()) {
                    // Each category label opens the empty-content screen hosting MallClassFragment
                    // and passes the category's fields as extras; the type is turned into text
                    // first.
                    addText(holder.row, category.title).setOnClickListener(v -> context.startActivity(
                            ActivityRouter.getEmptyContentIntent(context, MallClassFragment.class.getName())
                                    .putExtra("type", String.valueOf(category.type)).putExtra("image", category.pic)
                                    .putExtra("name", category.name).putExtra("url", category.url)
                                    .putExtra("link_in", category.link_in).putExtra("link_objid", category.link_objid)));
                }
                break;
            default:
                break;
        }
    }

    private TextView addText(LinearLayout row, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        row.addView(view);
        return view;
    }

    private void addImages(LinearLayout row, List<AdvertEntity> adverts) {
        // A null advert list, such as a BaseAdverEntity without its index list, leaves the row
        // empty.
        if (adverts == null) {
            return;
        }
        // Each image is 120 dp high in pixels: at density 3 that is 360 px.
        int height = Math.round(120 * context.getResources().getDisplayMetrics().density);
        for (AdvertEntity advert : adverts) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Width 0 with weight 1 splits the row equally, so three adverts take a third each.
            row.addView(image, new LinearLayout.LayoutParams(0, height, 1));
            ImageLoader.load(context, advert.getImage(), image);
            // The lambda captures this advert, so each image opens its own link.
            image.setOnClickListener(v -> AdvertRouter.openAdvert(context, advert));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The holder keeps only the row; all content is rebuilt in onBindViewHolder.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;

        RowHolder(LinearLayout row) {
            super(row);
            this.row = row;
        }
    }
}
