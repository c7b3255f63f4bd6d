/*
 * Shows two tabbed pages, labelled "收到" and "发送", each a GmListFragment built with type 1 or 2,
 * under a title bar pushed below the translucent status bar. initView resolves userId from the
 * intent extra "user_id", falling back to the logged-in account. It then builds the fragments and
 * titles, attaches the pager adapter and binds the tabs to the pager. The tab margins are adjusted
 * through reflection only after setupWithViewPager has created the tab views.
 */
package com.fenlatro.video.app.mainui.activity;

import androidx.fragment.app.FragmentStatePagerAdapter;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.mvvm.base.BaseActivity;

import app.core.base.AccountManager;
import app.core.base.common.statusbar.StatusBarUtil;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.video.showlist.ui.GmListFragment;
import app.live.viewmodel2.UserVideoViewModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 收到和发送两个分页的列表
 */
public class GMList extends BaseActivity<UserVideoViewModel> {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public RelativeLayout titleBar;
    public List<GmListFragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public ImageView backImage;
    /**
     * Profile id resolved in initView: the long "user_id" extra, or the logged-in account's id
     * when the extra is missing or equals it.
     */
    public long userId;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return LayoutRes.activity_gmlist;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Needs titleBar already assigned from initView; the top margin equals the status bar
        // height so the bar sits below the status bar.
        LinearLayout.LayoutParams rlps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int result = StatusBarUtil.getStatusBarHeight(this);
        rlps.setMargins(0, result, 0, 0);
        titleBar.setLayoutParams(rlps);
    }

    // 通过反射取得标签容器，调整每个标签的左右边距
    public void setTabIndicatorMargins(TabLayout tabLayout, int leftDip, int rightDip) {
        // Looks up the private field mTabStrip; when it does not exist the exception is only
        // logged and tabStrip stays null.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        LinearLayout llTab = null;
        if (tabStrip == null) {
            // Fallback: the tab container is taken as the first child, but only if that child is a
            // LinearLayout.
            if (tabLayout.getChildAt(0) instanceof LinearLayout) {
                llTab = (LinearLayout) tabLayout.getChildAt(0);
            }
        } else {
            tabStrip.setAccessible(true);
            try {
                llTab = (LinearLayout) tabStrip.get(tabLayout);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // With no container found, the tabs are left as they are.
        if (llTab == null) {
            return;
        }
        // Dip converts to pixels with the system display metrics, e.g. 70 dip at density 2.0 gives
        // 140 px; the int cast drops any fraction.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the row, less its left and
            // right margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setStatusBarDarkFont(this, false);
        titleBar = rootView.findViewById(ViewIds.titleBarView);
        userId = getIntent().getIntExtra("user_id",-1);
        Account mAccount = AccountManager.getInstance().getAccount();

        // The long extra replaces the int value read above; -1 when the extra is absent.
        userId = getIntent().getLongExtra("user_id", -1);
        Log.e("gmlist ", "initParam: mAccount.getId() =" + (mAccount != null ? mAccount.getId() : null) + ", uid =" + userId);
        // The account id wins when the caller passed no id or passed the logged-in user's own id;
        // with no account the extra value stays, possibly -1.
        if (mAccount != null && (userId == -1 || mAccount.getId() == userId)) {
            userId = mAccount.getId();
        }
        tabLayout = rootView.findViewById(ViewIds.tablayout);
        viewPager = rootView.findViewById(ViewIds.viewPager);
        backImage = rootView.findViewById(ViewIds.backImag);
        // Fragment order must match titles: index 0 is type 1 with "收到", index 1 is type 2 with
        // "发送".
        fragments.add(GmListFragment.newInstance(1));
        fragments.add(GmListFragment.newInstance(2));
        titles.add("收到");
        titles.add("发送");
        backImage.setOnClickListener(v -> {
            GMList.this.finish();
        });
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance rather than creating a new one, so both pages use
                // the fragments held in this list.
                return fragments.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        // Creates one tab per page from getPageTitle, so the tab views exist only after this call.
        tabLayout.setupWithViewPager(viewPager);

        // Each tab gets 70 dip of margin on both sides.
        setTabIndicatorMargins(tabLayout, 70, 70);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
