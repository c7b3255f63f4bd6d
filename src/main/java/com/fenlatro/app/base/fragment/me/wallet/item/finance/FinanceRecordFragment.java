/*
 * Builds the finance-record screen as tabs over a pager. The me_wallet_record_financial string
 * array gives one title per tab, and each title becomes a FinanceItemFragment page. initViews
 * loads the titles, sets up the top bar and fills tabFragments. initEvents creates the adapter
 * over those fields and attaches the tab strip, so it depends on initViews running first.
 */
package com.fenlatro.app.base.fragment.me.wallet.item.finance;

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
import shop.core.app.ui.fragment.me.wallet.item.finance.list.FinanceItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 理财记录
 */

public class FinanceRecordFragment extends BaseFragment {
    @BindView(R.id.common_vp)
    public ViewPager mCommonVp;
    @BindView(R.id.common_top_bar)
    public TopBackBar mCommonTopBar;
    @BindView(R.id.common_tab_spacer)
    public Space mCommonTabSpacer;
    @BindView(R.id.common_tab)
    public TabLayout mCommonTab;
    /**
     * Kept parallel to tabTitles: entry i is the page for title i.
     */
    public List<BaseFragment> tabFragments=new ArrayList<>();
    public String[] tabTitles;
    @Override
    public void initViews() {
         tabTitles = getResources().getStringArray(R.array.me_wallet_record_financial);
        mCommonTopBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        mCommonTopBar.setTitle(R.string.me_wallet_function_finance_record,R.color.default_titlebar_title_color);

        for (int i = 0; i < tabTitles.length; i++) {
            tabFragments.add(FinanceItemFragment.createFragment(tabTitles[i]));
        }
        setTabModel(mCommonTab);
    }

    @Override
    public void initEvents() {
        // Pages live in this fragment's child fragment manager, so they are nested under it.
        // getCount uses the title count, so with four titles positions 0 to 3 map to tabFragments
        // entries 0 to 3.
        mCommonVp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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

        // Tab labels are taken from getPageTitle, so tab i shows tabTitles[i].
        mCommonTab.setupWithViewPager(mCommonVp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound into mUnbinder before the base onCreateView runs. Its return value is
        // ignored and the inflated view is returned.
        View view = inflater.inflate(R.layout.fragment_common_tab, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }


}
