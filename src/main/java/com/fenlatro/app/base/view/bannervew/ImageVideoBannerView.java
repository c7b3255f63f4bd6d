/*
 * Shows a paging banner of image or caller-supplied pages that advances every 3000 ms, with either
 * indicator dots or a "position/count" label. setData fills the page list and dot array, either
 * from a BannerViewProvider or by building an image page and a dot per item. It then hands the
 * pages to a ViewPagerAdapter and starts auto-play. The page-change listener, the touch listener
 * and autoPlayRunnable share currentIndex and the handler, and release clears the handler so later
 * start and stop calls do nothing. A styled boolean attribute picks the label or the dots, and
 * more than 20 items also switch to the label.
 */
package com.fenlatro.app.base.view.bannervew;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenlatro.app.base.fragment.mall.model.AdvertEntity;

import app.ui.ids.DrawableIds;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.AppStyleables;
import app.ads.AdvertRouter;
import app.ads.DensityUtils;
import app.ads.ImageLoader;
import app.banner.pager.ViewPagerAdapter;
import app.banner.pager.item.BannerViewProvider;

import java.util.ArrayList;
import java.util.List;

public class ImageVideoBannerView extends RelativeLayout {

    public ViewPager pager = null;
    // 容器
    public LinearLayout dotContainer;
    public ImageView[] dots = null;
    public int currentIndex = 0;
    /**
     * Read from the styled attribute before the layout is inflated; true shows the count label
     * instead of the dots.
     */
    public boolean showNumber = false;
    public Context context;
    public TextView countText;
    public ItemClickListener itemClickListener;
    /**
     * Untyped item list; only AdvertEntity elements get an image and a default tap action in
     * createPage.
     */
    public List data;
    public List<View> views = new ArrayList<>();

    public Handler handler = new Handler();
    public ChangeListener changeListener;
    /**
     * Item count from the last setData, used as the denominator of the label.
     */
    public int count;
    public ViewPagerAdapter pagerAdapter;

    public ImageVideoBannerView(Context context) {
        this(context, null);
    }

    public ImageVideoBannerView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        readAttributes(context, attrs);

        LayoutInflater.from(context).inflate(LayoutRes.view_banner_content, this);
        pager = (ViewPager) findViewById(ViewIds.pager_banner);
        countText = (TextView) findViewById(ViewIds.view_count);
        pager.addOnPageChangeListener(new PageChangeListener());
        // Any action other than ACTION_UP, including a cancel, halts auto-play, and lifting the
        // finger restarts the 3000 ms wait. Returning false still lets the ViewPager handle the
        // swipe.
        pager.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_UP) { // 仅实现手指松开时继续转动
                    stopAutoPlay();
                } else {
                    startAutoPlay();
                }
                return false;
            }
        });

        dotContainer = (LinearLayout) findViewById(ViewIds.viewGroup);
        // Runs once at construction, so showNumber sets the initial visibility of the label and
        // the dots.
        if (showNumber) {
            countText.setVisibility(View.VISIBLE);
            dotContainer.setVisibility(View.GONE);
        } else {
            countText.setVisibility(View.GONE);
            dotContainer.setVisibility(View.VISIBLE);
        }

    }

    public final void readAttributes(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppStyleables.imagevideobannerviewAttr);
        showNumber = typedArray.getBoolean(AppStyleables.imagevideobannerviewAttr_shownumber, false);
        // Recycled right after reading, since the boolean is the only value kept.
        typedArray.recycle();
    }

    // 释放后不再自动轮播
    public void release() {
        stopAutoPlay();
        // With the handler null, the null checks in startAutoPlay and stopAutoPlay make both do
        // nothing from now on, and so do pause and resume.
        handler = null;
    }

    public void pause() {
        stopAutoPlay();
    }

    public void resume() {
        startAutoPlay();
    }

    public final class PageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageSelected(int position) {

            // Skips positions that have no dot, which happens when a provider returned null for
            // that index's dot image.
            if (dots.length == 0 || dots.length < position || dots[position] == null) {
                return;
            }
            currentIndex = position;
            if (showNumber) {
                countText.setText((position + 1) + "/" + count);
            } else {
                // Above 20 items the dots are emptied on each selection and the label shows the
                // position, so page index 4 of 25 shows 5/25. changeListener is only notified in
                // the dot branch below.
                if (count > 20) {
                    dotContainer.removeAllViews();
                    countText.setText((position + 1) + "/" + count);
                } else {
                    if (changeListener != null) {
                        changeListener.onChange(currentIndex);
                    }
                    // 当前轮播的
                    dots[position].setBackgroundResource(DrawableIds.banner_check);
                    for (int i = 0; i < dots.length; i++) {
                        if (position != i && dots[i] != null) {
                            dots[i].setBackgroundResource(DrawableIds.banner_notcheck);
                        }
                    }
                }
            }
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

            switch (state) {
                case 1: // 手势滑动中
                    break;

                case 2: // 界面切换中
                    break;

                // Only the idle state re-arms auto-play after a swipe or an animated advance.
                case 0: // 滑动结束，即切换完毕或者加载完毕
                    startAutoPlay();
                    break;
            }
        }
    }

    /**
     * Builds the indicator for index i, checked for index 0 and unchecked otherwise, to match the
     * first page shown after setData.
     */
    public ImageView createDot(int i) {

        ImageView currentDot = new ImageView(context);
        LayoutParams layoutParams = new LayoutParams(DensityUtils.dp2px(context, 5f), DensityUtils.dp2px(context, 5f));
        layoutParams.setMargins(12, 0, 12, 0);
        currentDot.setLayoutParams(layoutParams);
        if (i == 0)
            currentDot.setBackgroundResource(DrawableIds.banner_check);
        else
            currentDot.setBackgroundResource(DrawableIds.banner_notcheck);
        return currentDot;
    }

    public void setCurrentItem(int position) {
        pager.setCurrentItem(position);
    }

    public void setOnChange(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Builds a full-size stretched image page for data index i. Taps go to itemClickListener when
     * one is set; otherwise an AdvertEntity is opened through AdvertRouter, and other items ignore
     * taps.
     */
    public View createPage(int i) {
        ImageView img = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.setLayoutParams(params);

        if (data.get(i) instanceof AdvertEntity) {
            AdvertEntity item = (AdvertEntity) data.get(i);
            ImageLoader.load(context, item.getUrl(), img);
        }
        if (itemClickListener != null) {
            img.setOnClickListener(v -> itemClickListener.onItemClick(i, v));
        } else {
            img.setOnClickListener(v -> {
                if (data.get(i) instanceof AdvertEntity) {
                    AdvertEntity item = (AdvertEntity) data.get(i);
                    AdvertRouter.openAdvert(context, item);
                }

            });
        }

        return img;
    }

    /**
     * Rebuilds the pages and dots from scratch. On the provider path a null page view is skipped
     * and a null dot image leaves a null slot, so views may hold fewer than count entries and dots
     * may have gaps. itemClickListener is stored first because createPage reads it.
     */
    public void setData(List items, BannerViewProvider provider, ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        dotContainer.removeAllViews();
        views.clear();
        data = items;
        count = items.size();
        this.dots = new ImageView[count];
        if (provider != null) {
            for (int i = 0; i < count; i++) {
                View view = provider.getItemView(i);
                if (view != null) {
                    if (this.itemClickListener != null) {
                        final int position = i;
                        // Copies i into a final local for the lambda; provider views get a click
                        // listener only when itemClickListener is set.
                        view.setOnClickListener(v -> this.itemClickListener.onItemClick(position, v));
                    }
                    views.add(view);
                }

                ImageView imageView = provider.getItemImage(i);
                if (imageView != null) {
                    dots[i] = imageView;
                    dotContainer.addView(dots[i]);
                }

            }
        } else {
            for (int i = 0; i < count; i++) {
                views.add(createPage(i));
                dots[i] = createDot(i);
                dotContainer.addView(dots[i]);
            }
        }

        if (showNumber) {
            countText.setText("1/" + count);
        } else {
            // 数量过多时改用数字显示
            if (count > 20) {
                // The dot array keeps its entries for the checks in onPageSelected, while the
                // container is emptied and the label is shown instead; 30 items show 1/30.
                dotContainer.removeAllViews();
                countText.setVisibility(View.VISIBLE);
                countText.setText("1/" + count);
            }
        }

        pagerAdapter = new ViewPagerAdapter(views);
        pager.setAdapter(pagerAdapter);
        // Keeps every page attached, so each page view is created once and stays in place while
        // paging.
        pager.setOffscreenPageLimit(views.size());
        startAutoPlay();
    }

    /**
     * Advances one page. On wrap, index 4 with 5 dots becomes 5 and resets to 0; the jump back is
     * unanimated, and the next advance is posted here directly instead of waiting for an idle
     * state.
     */
    public Runnable autoPlayRunnable = new Runnable() {

        @Override
        public void run() {
            if (dots != null) {
                if (++currentIndex == dots.length) {
                    currentIndex = 0;
                    pager.setCurrentItem(currentIndex, false);
                    startAutoPlay();
                } else {
                    pager.setCurrentItem(currentIndex);
                }
            }
        }
    };

    /**
     * Cancels any pending post first so at most one advance is queued on this handler.
     */
    public final void startAutoPlay() {
        stopAutoPlay();
        if (handler != null) {
            handler.postDelayed(autoPlayRunnable, 3000);
        }
    }

    public final void stopAutoPlay() {
        if (handler != null) {
            handler.removeCallbacks(autoPlayRunnable);
        }
    }

    public interface ChangeListener {
        public void onChange(int position);
    }

    public interface ItemClickListener {
        public void onItemClick(int position, View v);
    }

}
