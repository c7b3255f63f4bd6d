/*
 * Builds a tabbed wallet screen with one pager page per title in the me_wallet_coupon_financial
 * string array, each page a CouponItemFragment made from its title. initViews reads the titles,
 * wires the top bar and fills tabFragments. initEvents then gives the pager an adapter that reads
 * those two fields and links the tab strip to the pager, so it relies on initViews having run
 * first.
 */
package com.fenlatro.app.base.fragment.me.wallet.item.coupon;

import androidx.fragment.app.FragmentPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenlatro.app.base.view.TopBackBar;
import com.obsatro.app.R;

import app.base.mvp.BaseFragment;
import shop.core.app.ui.fragment.me.wallet.item.coupon.list.CouponItemFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment {
    @BindView(R.id.common_vp)
    public ViewPager mCommonVp;
    @BindView(R.id.common_top_bar)
    public TopBackBar mCommonTopBar;
    @BindView(R.id.common_tab_spacer)
    public Space mCommonTabSpacer;
    @BindView(R.id.common_tab)
    public TabLayout mCommonTab;

    /**
     * Index i holds the page for tabTitles[i]. The adapter's getCount uses the title count, so
     * only that many entries are ever requested.
     */
    public List<BaseFragment> tabFragments = new ArrayList<>();
    public String[] tabTitles;

    @Override
    public void initViews() {
        tabTitles = getResources().getStringArray(R.array.me_wallet_coupon_financial);
        mCommonTopBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        mCommonTopBar.setTitle(R.string.me_wallet_function_finance_record, R.color.default_titlebar_title_color);

        for (int i = 0; i < tabTitles.length; i++) {
            tabFragments.add(CouponItemFragment.createFragment(tabTitles[i]));
        }
        // Fixed mode gives every tab an equal share of the strip width, with no scrolling.
        mCommonTab.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void initEvents() {
        // Pages are managed by the host activity's fragment manager, not this fragment's child
        // manager. With three titles the pager has pages 0, 1 and 2, and each returns the prebuilt
        // fragment at that index.
        mCommonVp.setAdapter(new FragmentPagerAdapter(mActivity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabFragments.get(position);
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // Tab labels come from getPageTitle, so tabs and pages share the same order.
        mCommonTab.setupWithViewPager(mCommonVp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_tab, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }
}
