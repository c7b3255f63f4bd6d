/*
 * Shows a paging advert banner with a row of indicator dots and advances it every 3000 ms. setData
 * builds one dot per item, installs a BannerAdapter whose page views are reused between positions,
 * and starts auto-play. Image loading and click handling go to the caller's BannerListener. The
 * posted runnable and the page-change listener share currentIndex, so a manual swipe also moves
 * the auto-play position. startAutoPlay cancels any pending post before posting, so at most one
 * advance is queued at a time.
 */
package com.fenlatro.app.base.view.bannervew;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenlatro.app.base.fragment.mall.model.AdvertEntity;

import app.ui.ids.DrawableIds;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ads.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageCycleView extends LinearLayout {

    public ViewPager pager = null;
    // 容器
    public LinearLayout dotContainer;
    public float density;
    public ImageView currentDot = null;
    /**
     * One indicator per item, index-aligned with pager positions; it stays null until setData, and
     * the auto-play runnable does nothing while it is null.
     */
    public ImageView[] dots = null;
    /**
     * Position of the shown page, written by onPageSelected and advanced by autoPlayRunnable.
     */
    public int currentIndex = 0;
    public Context context;
    public BannerAdapter adapter;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructed
     * the view.
     */
    public Handler handler = new Handler();

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;

        LayoutInflater.from(context).inflate(LayoutRes.view_banner_content, this);
        pager = (ViewPager) findViewById(ViewIds.pager_banner);
        pager.setOnPageChangeListener(new PageChangeListener());
        // Down and move events halt auto-play, and lifting the finger or a cancel restarts the
        // 3000 ms wait. Returning false leaves the event to the ViewPager so
        // swiping still works.
        pager.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) { // 仅实现手指松开时继续转动
                    stopAutoPlay();
                } else {
                    startAutoPlay();
                }
                return false;
            }
        });

        dotContainer = (LinearLayout) findViewById(ViewIds.viewGroup);
    }

    public final class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Marks the selected dot checked and every other dot unchecked, and records the position
         * so auto-play continues from the page the user landed on.
         */
        public void onPageSelected(int position) {

            Log.i("banner_log", position + "--------------------------------------------------------------------");
            if (dots.length == 0) {
                return;
            }
            currentIndex = position;
            // 当前轮播的
            dots[position].setBackgroundResource(DrawableIds.banner_check);

            for (int i = 0; i < dots.length; i++) {
                if (position != i) {
                    dots[i].setBackgroundResource(DrawableIds.banner_notcheck);
                }
            }
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

            // Only the idle state (0) re-arms auto-play, and this keeps the banner cycling because
            // autoPlayRunnable moves one page and does not post itself again.
            switch (state) {
                case 1: // 手势滑动中
                    break;

                case 2: // 界面切换中
                    break;

                case 0: // 滑动结束，即切换完毕或者加载完毕
                    startAutoPlay();
                    break;
            }
        }
    }

    public void setTouchListener(TouchListener touchListener) {
    }

    public void setData(List<AdvertEntity> items, BannerListener listener) {

        // Removes dots from any earlier call so repeated setData calls do not pile them up.
        dotContainer.removeAllViews();

        int count = items.size();
        dots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            currentDot = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 5f), DensityUtils.dp2px(context, 5f));
            // Margins are raw pixel values and are not passed through dp2px like the size.
            layoutParams.setMargins(12, 0, 12, 0);
            currentDot.setLayoutParams(layoutParams);
            dots[i] = currentDot;
            if (i == 0)
                dots[i].setBackgroundResource(DrawableIds.banner_check);
            else
                dots[i].setBackgroundResource(DrawableIds.banner_notcheck);
            dotContainer.addView(dots[i]);
        }

        adapter = new BannerAdapter(context, items, listener);
        pager.setAdapter(adapter);

        // Starts the first 3000 ms wait; later advances are posted from onPageScrollStateChanged
        // once each scroll settles.
        startAutoPlay();
    }

    public void setDotGravityRight() {
        dotContainer.setGravity(Gravity.RIGHT);
    }

    /**
     * Advances one page and wraps after the last. With 4 dots, index 3 becomes 4, equals the
     * length and resets to 0, so setCurrentItem scrolls back to the first page.
     */
    public Runnable autoPlayRunnable = new Runnable() {

        @Override
        public void run() {
            if (dots != null) {
                if (++currentIndex == dots.length) {
                    currentIndex = 0;
                }
                pager.setCurrentItem(currentIndex);
            }
        }
    };

    public final void startAutoPlay() {
        // Cancelling first keeps a single pending advance even when touch, idle state and setData
        // all call this.
        stopAutoPlay();
        handler.postDelayed(autoPlayRunnable, 3000);
    }

    public final void stopAutoPlay() {
        handler.removeCallbacks(autoPlayRunnable);
    }

    /**
     * Page views are pooled: destroyItem detaches a view and keeps it, and instantiateItem reuses
     * the oldest kept view before it creates a new one.
     */
    public class BannerAdapter extends PagerAdapter {

        public List<AdvertEntity> items = new ArrayList<AdvertEntity>();
        public Context context;
        public BannerListener listener;
        public ArrayList<ImageView> recycledViews;

        public BannerAdapter(Context context, List<AdvertEntity> items, BannerListener listener) {
            this.context = context;
            this.items = items;
            this.listener = listener;
            this.recycledViews = new ArrayList<>();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ImageView view = (ImageView) object;
            container.removeView(view);
            recycledViews.add(view);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Returns null when there are no items; getCount is then 0, so the pager does not
            // normally request pages.
            if (items == null || items.size() == 0) {
                return null;
            }

            AdvertEntity advertEntity = items.get(position);
            String url = advertEntity.getImage();

            ImageView view = null;
            if (recycledViews.isEmpty()) {
                view = new ImageView(context);
                view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(this.context, 8f), DensityUtils.dp2px(this.context, 8f)));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                view = recycledViews.remove(0);
            }
            // Both listeners are set on every call because a reused view may have served another
            // position.
            view.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    listener.onItemClick(items.get(position), position, v);
                }
            });

            view.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            // The view is attached before loadImage runs. It is then returned as the page key that
            // isViewFromObject compares by identity.
            container.addView(view);

            // 加载图片
            listener.loadImage(url, view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }


    }

    public interface BannerListener {
        public void onItemClick(AdvertEntity advertEntity, int position, View v);

        public void loadImage(String fileName, ImageView view);
    }


    public interface TouchListener {
    }

}
