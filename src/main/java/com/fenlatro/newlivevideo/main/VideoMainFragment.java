/*
 * Hosts a two-page video screen in which a custom tab strip switches a ViewPager between a player
 * fragment and a follow fragment. initData attaches the adapter, builds a custom view for each tab
 * and installs a listener. That listener animates the unselected tab darker and the selected one
 * larger, and opens a login screen instead when tab 1 is picked while isLogined() is false.
 * onResume repairs the selection after that detour, and setUserVisibleHint passes this fragment's
 * visibility down to the child on screen. Clicks on the search and back icons open the search
 * activity or return to the main activity.
 */
package com.fenlatro.newlivevideo.main;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.view.NoScrollViewPager;
import com.fenlatro.lives.widget.tablayout.TabLayout;
import com.fenlatro.newlivevideo.seach.SeachLiveVideoActivity;
import com.fenlatro.video.app.mainui.TCGuanzhuFragment;
import com.fenlatro.video.app.mainui.VideoPlayerMainFragment;

import app.core.base.common.statusbar.StatusBarUtil;
import app.core.base.mvvm.ui.BaseFragment;
import app.util.LogUtils;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.live.adapter.TabPagerAdapter;
import app.live.viewmodel.LiveViewModel;

/**
 * 视频-首页
 */

public class VideoMainFragment extends BaseFragment<LiveViewModel> {

    // R2.id.tab
    @BindView(8683)
    TabLayout tabLayout;

    // R2.id.viewPager
    @BindView(9273)
    NoScrollViewPager viewPager;

    // R2.id.rlTop
    @BindView(8320)
    View rlTop;

    /**
     * Scale of the selected tab view, used both for the initial look of tab 0 and as the value of
     * the highlight animation.
     */
    private float selectedScale = 1.2f;

    /**
     * Tab labels; their order and count must match fragments, because the adapter pairs the two by
     * index and the tab loops index into this array.
     */
    private String[] titles = new String[]{"推荐", "关注"};

    VideoPlayerMainFragment playerFragment = new VideoPlayerMainFragment();

    TCGuanzhuFragment followFragment = new TCGuanzhuFragment();

    /**
     * Child pages in tab order: index 0 is the player and index 1 the follow page, and both the
     * login check and onResume rely on that order.
     */
    Fragment[] fragments = new Fragment[]{playerFragment, followFragment};

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutRes.fragment_new_live_main;
    }

    @Override
    public void initData() {
        // A top padding equal to the status bar height pushes the top bar below the status bar on
        // every API level except 22.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            rlTop.setPadding(0, StatusBarUtil.getStatusBarHeight(getHostActivity()), 0, 0);
        }
        viewPager.setScroll(true);
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), titles, fragments));
        // One tab is added per title before the pager is attached.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        // With the limit equal to the tab count (2), neither page is destroyed while the other is
        // shown.
        viewPager.setOffscreenPageLimit(tabLayout.getTabCount());
        tabLayout.setupWithViewPager(viewPager);
        // Each tab gets an inflated custom view so the listener can scale and fade it; tab 0
        // starts at the selected scale and the others start half transparent, which is the alpha
        // that dimTab leaves behind.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = LayoutInflater.from(getHostActivity()).inflate(LayoutRes.item_home_tab, null, false);
            TextView textView = tabView.findViewById(ViewIds.tvTab);
            textView.setTextColor(Color.WHITE);
            textView.setText(titles[i]);
            if (i == 0) {
                tabView.setScaleX(selectedScale);
                tabView.setScaleY(selectedScale);
            } else {
                tabView.setAlpha(0.5f);
            }
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                dimTab(tab);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Choosing tab 1 while isLogined() is false opens the login screen instead of
                // highlighting the tab; the tab stays selected, and onResume later either resets
                // it to tab 0 or highlights it.
                if (!isLogined() && tabLayout.getSelectedTabPosition() == 1) {
                    LogUtils.debug("logN", "这是发生了什么啊"+tabLayout.getSelectedTabPosition());
                    ActivityRouter.startEmptyContentActivity(VideoMainFragment.this.context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                } else {
                    LogUtils.debug("logN", "这是"+tabLayout.getSelectedTabPosition());
                    highlightTab(tab);
                }
            }
        });
        // Selecting tab 0 after the listener is registered puts the selection into a known
        // starting state.
        tabLayout.getTabAt(0).select();
    }

    @Override
    public void initView(View rootView) {
        // Fills the annotated fields through VideoMainFragment_ViewBinding; initData reads those
        // fields, so the binding must already be done when it runs.
        ButterKnife.bind(this, rootView);
    }

    /**
     * 变暗
     */
    private void dimTab(final TabLayout.Tab tab) {
        // Tabs without a custom view are skipped.
        final View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        // The animated value runs from 1 to 0.92 over 400 ms, and the update listener applies it
        // as the scale while holding alpha at 0.5.
        ObjectAnimator dimAnimator = ObjectAnimator.ofFloat(tabView, "",
                new float[]{1f, 0.92f}).setDuration(400);
        dimAnimator.start();
        dimAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                tabView.setAlpha(0.5f);
                tabView.setScaleX(scale);
                tabView.setScaleY(scale);
            }
        });
    }

    /**
     * 点亮
     */
    private void highlightTab(final TabLayout.Tab tab) {
        // Tabs without a custom view are skipped, as in dimTab.
        final View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        // Both ends of the value are selectedScale, so the tab is held at 1.2 for 300 ms; the
        // listener derives alpha from the scale, which here is 0.5 + (1.2 - 1) × 5.
        ObjectAnimator dimAnimator = ObjectAnimator.ofFloat(tabView, "",
                new float[]{selectedScale, selectedScale}).setDuration(300);
        dimAnimator.start();
        dimAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                tabView.setAlpha(0.5f + (scale - 1f) * 5f);
                tabView.setScaleX(scale);
                tabView.setScaleY(scale);
            }
        });
    }

    /**
     * Runs on return from the login screen: without a login the selection goes back to tab 0, and
     * with a login and tab 1 still selected, tab 1 gets the highlight that onTabSelected skipped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isLogined()) {
            tabLayout.getTabAt(0).select();
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            highlightTab(tabLayout.getTabAt(1));
        }
    }

    // R2.id.ivSearch, R2.id.back_img
    @OnClick({7214, 6018})
    public void onViewClicked(View view) {
        // Only the search icon and the back icon are routed here, so the id decides between them.
        int id = view.getId();
        if (id == ViewIds.ivSearch) {
            // 关注、推荐页搜索框
            startActivity(new Intent(getHostActivity(), SeachLiveVideoActivity.class));
        } else {
            if (id == ViewIds.back_img) {
                // 回到首页
                startActivity(ActivityRouter.getMainActivityIntent(getHostActivity()));
                // Finishing the host activity leaves the main activity in its place rather than
                // stacked on top of this screen.
                getHostActivity().finish();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("DYFragment-fbx===", "isVisible=====" + isVisibleToUser);
        // viewPager is null until the views are bound, so an early call updates only this
        // fragment's own hint.
        if (playerFragment != null && viewPager != null) {
            // When shown, only the child on the current page is told it is visible; when hidden,
            // both children are told, so neither keeps acting as visible in the background.
            if (isVisibleToUser) {
                if (viewPager.getCurrentItem() == 0) {
                    playerFragment.setUserVisibleHint(isVisibleToUser);
                } else if (viewPager.getCurrentItem() == 1) {
                    followFragment.setUserVisibleHint(isVisibleToUser);
                }
            } else {
                playerFragment.setUserVisibleHint(isVisibleToUser);
                followFragment.setUserVisibleHint(isVisibleToUser);
            }
        }

    }

}
