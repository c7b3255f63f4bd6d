/*
 * Shows a list of NavBean menu items as pages of grids in a ViewPager, with a row of dots marking
 * the current page. setImageResources clears pageViews, calls buildPages to split the data into
 * chunks of rowCount × columnCount items with one grid page each, then rebuilds the dots.
 * PageChangeListener highlights the dot for the selected page. The pager adapter, buildPages and
 * the dot logic all share the pageViews list and the indicators array. Only the two-argument
 * constructor inflates the layout and sets the context that buildPages casts to Activity.
 */
package com.fenlatro.newversion.view.bannerview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenlatro.app.ui.view.NoScrollGridView;
import com.fenlatro.app.ui.view.WrapContentHeightViewPager;
import com.fenlatro.app.base.fragment.mall.model.NavBean;

import app.ui.base.list.grid.adapter.BaseGridAdapter;
import app.ui.ids.DrawableIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.ui.mall.menu.adapter.MallMenuAdapter;
import app.im.ui.panel.adapter.EmojiPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * UI控件 - 分页菜单，带页码指示点
 */
public class MenuPageView extends LinearLayout {

    /**
     * Items per page are rowCount × columnCount, so the defaults give 1 × 3 = 3 items per page;
     * only columnCount sets the grid's column count.
     */
    public int rowCount = 1;
    public int columnCount = 3;

    public WrapContentHeightViewPager viewPager = null;
    /**
     * Holds one inflated grid page per chunk of data, in page order, and is the list the pager
     * adapters are built over.
     */
    public List<View> pageViews = new ArrayList<>();
    /**
     * Holds one dot per page, indexed like pager positions; it stays null until setImageResources
     * runs.
     */
    public ImageView[] indicators = null;

    public Context context;

    public LinearLayout indicatorLayout;

    public MenuPageView(Context context) {
        super(context);
    }

    /**
     * Inflates the pager layout into this view and registers the dot listener, then starts the
     * pager with an adapter over the still-empty pageViews list.
     */
    public MenuPageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        LayoutInflater.from(context).inflate(LayoutRes.view_menu_viewpager, this);

        viewPager = (WrapContentHeightViewPager) findViewById(ViewIds.pager_banner);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        indicatorLayout = findViewById(ViewIds.viewGroup);

        viewPager.setAdapter(new EmojiPagerAdapter(pageViews));
    }

    public final class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            // This lookup needs an entry for every page, and setImageResources fills entries only
            // when there are two or more pages.
            indicators[position].setImageResource(DrawableIds.banner_check);
            for (int i = 0; i < indicators.length; i++) {
                if (position != i) {
                    indicators[i].setImageResource(DrawableIds.banner_notcheck);
                }
            }
        }
    }

    /**
     * Page count is a ceiling division. For example, 7 items at 3 per page give 7 / 3 = 2 with
     * remainder 1, so 3 pages holding 3, 3 and 1 items, and an empty list gives no pages. A
     * product of zero or less falls back to 3 per page. Pages are appended to pageViews without
     * clearing it first.
     */
    public final void buildPages(List<NavBean> dataList) {
        int pageItemCount = rowCount * columnCount;
        if (pageItemCount <= 0) pageItemCount = 3;
        int pages = dataList.size() / pageItemCount;

        if (dataList.size() % pageItemCount > 0) {
            pages += 1;
        }

        for (int i = 0; i < pages; i++) {
            View menuboardview = ((Activity) context).getLayoutInflater().inflate(LayoutRes.mall_menu, null);
            GridView menuGrid = (NoScrollGridView) menuboardview.findViewById(ViewIds.menu_list);
            menuGrid.setNumColumns(columnCount);
            if (rowCount > 0 && columnCount > 0)
                menuGrid.setNumColumns(columnCount);
            List<NavBean> partData = new ArrayList<>();
            // Copies indices startId to startId + pageItemCount − 1, cut off at the end of the
            // list. With 7 items, page i = 2 starts at 6 and gets only index 6.
            int startId = i*pageItemCount;
            for (int j = startId; j < dataList.size(); j++) {
                if ( j < startId + pageItemCount) {
                    partData.add(dataList.get(j));
                }
            }
            BaseGridAdapter adapter = new MallMenuAdapter(context);
            adapter.setData(partData);
            menuGrid.setAdapter(adapter);
            pageViews.add(menuboardview);
        }

    }

    /**
     * Clears pageViews before rebuilding so pages from an earlier list are not kept, then tells
     * the current adapter that its list changed.
     */
    public void setImageResources(List dataList) {

        pageViews.clear();
        buildPages(dataList);
        viewPager.getAdapter().notifyDataSetChanged();

        // With fewer than two pages the array keeps null entries and the dot row is hidden.
        indicators = new ImageView[pageViews.size()];

        if (pageViews.size() < 2) {
            indicatorLayout.setVisibility(View.GONE);
        } else {

            // Clears the dots from an earlier call so that repeated calls do not stack them.
            indicatorLayout.removeAllViews();
            indicatorLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < pageViews.size(); i++) {
                ImageView pointImg = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                pointImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                params.setMargins(12, 0, 12, 0);
                pointImg.setLayoutParams(params);

                // Only the first dot starts checked, which marks page 0 as current.
                if (i == 0) {
                    pointImg.setImageResource(DrawableIds.banner_check);// 当前页码
                } else {
                    pointImg.setImageResource(DrawableIds.banner_notcheck);
                }
                indicators[i] = pointImg;
                indicatorLayout.addView(indicators[i]);
            }
        }

        // Installs a fresh adapter over the rebuilt page list so the pager loads it again.
        viewPager.setAdapter(new EmojiPagerAdapter(pageViews));
    }
}
