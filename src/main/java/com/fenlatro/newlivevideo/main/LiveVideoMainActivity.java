/*
 * Hosts a five-tab main screen. initView builds the tab list, gives it to a pager adapter and
 * inflates one custom view per tab. The tab listener then decides whether a selection switches the
 * pager. currentTabIndex holds the page last switched to, and a refused tab (login needed or the
 * placeholder) re-selects it instead. The last entry gets special back-press handling, and entry 4
 * receives every activity result.
 */
package com.fenlatro.newlivevideo.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.im.ui.view.RoundNumber;
import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.app.base.view.NoScrollViewPager;
import com.fenlatro.app.pojo.MainTabBean;
import com.fenlatro.newversion.ui.fragment.newlive.NewLiveTongChengFragment;
import com.fenlatro.newversion.ui.fragment.newlive.NewLiveZhiBoChildFragment;
import com.fenlatro.video.app.mainui.UserFragment;

import app.ui.common.base.fragment.PlaceholderFragment;
import app.core.base.common.permission.PermissionCallback;
import app.core.base.common.statusbar.StatusBarUtil;
import app.common.event.BusEvent;
import app.util.LogUtils;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.ids.ViewIds;
import app.live.viewmodel.LiveViewModel;

import java.util.ArrayList;
import java.util.List;

public class LiveVideoMainActivity extends BaseActivity<LiveViewModel> {
    
    @BindView(com.fenlatro_star.site.R.id.vp_main)
    public NoScrollViewPager vpMain;
    @BindView(com.fenlatro_star.site.R.id.tl_main)
    public TabLayout tlMain;
    
    /**
     * List order is page order and tab order; tabs.size() - 1 and index 4 elsewhere both assume
     * the user tab is the fifth and last entry.
     */
    public List<MainTabBean> tabs = new ArrayList<>();
    /**
     * Only onTabSelected advances this, and selectTab writes it directly before the views are
     * bound.
     */
    public int currentTabIndex = 0;
    /**
     * Requested together before the recording screen opens.
     */
    public String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};
    
    /**
     * 首页
     */
    public VideoMainFragment homeFragment = new VideoMainFragment();
    
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return LayoutRes.activity_live_video_main;
    }
    
    @Override
    public void initData() {
    }
    
    @Override
    public void onEvent(Object messageEvent) {
        // Bus events with code 18 jump to the last tab, the user tab in the list built by
        // initView.
        if (messageEvent != null && messageEvent instanceof BusEvent && ((BusEvent) messageEvent).code == 18) {
            selectTab(tabs.size() - 1);
        }
    }
    
    public void startRecordWithPermissions() {
        // The recording activity opens only from the granted callback, and a denial does nothing,
        // so the user stays on the current tab.
        checkPermissions(permissions, new PermissionCallback() {
            @Override
            public void onGranted() {
                startActivity(new Intent(LiveVideoMainActivity.this, LiveVideoRecordActivity.class));
            }
            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        });
    }
    
    @Override
    public void initView(View rootView) {
        ButterKnife.bind(this);
        // The status bar styling is skipped on API 22 only.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucent(this);
            StatusBarUtil.setStatusBarDarkFont(this, false);
        }
        registerObserver(getViewModel());
        vpMain.removeAllViewsInLayout();
        // Starts from an empty list so it holds exactly the five entries below.
        tabs.clear();
        tabs.add(new MainTabBean(getString(StringRes.live_main_tab_home), 0, homeFragment, false));
        tabs.add(new MainTabBean(getString(StringRes.live_main_tab_live), 0, new NewLiveZhiBoChildFragment(), false));
        // The placeholder entry never shows its page; selecting it starts recording instead (see
        // onTabSelected).
        tabs.add(new MainTabBean(getString(StringRes.live_main_tab_empoty), 0, new PlaceholderFragment(), true));
        tabs.add(new MainTabBean(getString(StringRes.live_main_tab_city), 0, new NewLiveTongChengFragment(), false));
        tabs.add(new MainTabBean(getString(StringRes.live_main_tab_me), 0, new UserFragment(), true));
        
        // The adapter reads tabs on each call, so getItem hands out the fragment instances stored
        // in the list rather than new ones.
        vpMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position).getFragment();
            }
            @Override
            public int getCount() {
                return tabs.size();
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getTabTitle();
            }
        });
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tlMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.debug("logN", tab.getPosition() + "  选中");
                final int position = tab.getPosition();
                // Tapping the live tab a second time calls its fragment's onResume directly, which
                // re-runs that fragment's resume code without a real lifecycle change.
                if (!(tabs.get(position).getFragment() instanceof VideoMainFragment) && tabs.get(position).getFragment() instanceof NewLiveZhiBoChildFragment) {
                    tabs.get(position).getFragment().onResume();
                }
            }
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int position = tab.getPosition();
                // 需要登录的 tab 在未登录时跳回当前 tab 并打开登录页
                if (tabs.get(position).isNeedLogin() && !isLoggedIn()) {
                    // Re-selecting the previous tab fires onTabSelected again for that index,
                    // which passes the checks and sets the pager to the same page.
                    tlMain.getTabAt(currentTabIndex).select();
                    // The login screen is named by its fragment class name as a string.
                    ActivityRouter.startEmptyContentActivity(LiveVideoMainActivity.this, "com.fenlatro.app.lg4e.ui.fragment.login" +".LoginFragment");
                    return;
                }
                // 占位 tab 不切换页面，而是申请权限后开始录制
                if (tabs.get(position).getFragment() instanceof PlaceholderFragment) {
                    tlMain.getTabAt(currentTabIndex).select();
                    // If recording starts from the home tab, the home fragment's visible hint is
                    // cleared before the recording screen covers it.
                    if (currentTabIndex == 0) {
                        homeFragment.setUserVisibleHint(false);
                    }
                    startRecordWithPermissions();
                    return;
                }
                // Example: on tab 0, tapping tab 1 (if it needs no login) sets currentTabIndex to
                // 1 and the pager to page 1.
                currentTabIndex = position;
                vpMain.setCurrentItem(currentTabIndex);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        // Tabs are added after the listener is registered, so adding the first one already calls
        // onTabSelected for tab 0. Adding them in list order keeps tab i matched to page i.
        for (int i = 0; i < tabs.size(); i++) {
            LayoutInflater factory = LayoutInflater.from(this);
            View tabView = factory.inflate(LayoutRes.main_live_video_tab_item, null, false);
            TextView textView = tabView.findViewById(ViewIds.tab_tv);
            textView.setText(tabs.get(i).getTabTitle());
            textView.setTextColor(getResources().getColorStateList(ColorResources.live_main_tab_tv_color));
            RoundNumber tabNumber = tabView.findViewById(ViewIds.tab_number);
            // The number badge starts hidden on every tab.
            tabNumber.setVisibility(View.GONE);
            TabLayout.Tab tab = tlMain.newTab();
            tab.setCustomView(tabView);
            tlMain.addTab(tab);
        }
        // A limit equal to the tab count (5) keeps every page's fragment alive, so switching tabs
        // does not recreate them.
        vpMain.setOffscreenPageLimit(tabs.size());
    }
    
    public void selectTab(int index) {
        // The index is stored here only when views are not bound yet; otherwise the tab listener
        // stores it. It must lie within 0 to tabs.size() - 1.
        if (vpMain != null) {
            // Selecting through the tab runs onTabSelected, so a login-gated or placeholder index
            // is refused there too.
            tlMain.getTabAt(index).select();
        } else {
            this.currentTabIndex = index;
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.debug("zzz", "执行回调");
        // Every result goes to entry 4, the user fragment, whatever the request code.
        tabs.get(4).getFragment().onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onBackPressed() {
        boolean isBack = true;
        //如果在 我的主页的TAB，就手动处理返回键
        if (vpMain.getCurrentItem() == tabs.size() - 1) {
            Fragment fragment = tabs.get(tabs.size() - 1).getFragment();
            if (fragment instanceof UserFragment) {
                // A false return means the fragment handled the key itself, so the activity stays
                // open.
                isBack = ((UserFragment) fragment).handleBackPressed();
            }
        }
        if (!isBack) {
            return;
        }
        // Otherwise back opens the main activity and finishes this one, rather than just popping
        // it off the stack.
        startActivity(ActivityRouter.getMainActivityIntent(this));
        finish();
    }
}
