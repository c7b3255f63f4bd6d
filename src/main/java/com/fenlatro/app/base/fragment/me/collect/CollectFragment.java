/*
 * Shows a screen with a title bar and a fixed tab strip over a ViewPager, with one list page per
 * entry of the collect_tab string array. initViews reads the titles and builds one
 * CollectListFragment per title. initEvents then gives the pager an adapter backed by those arrays
 * and links the tabs to it. initEvents depends on initViews having filled tabTitles and fragments
 * first.
 */
package com.fenlatro.app.base.fragment.me.collect;

import androidx.fragment.app.FragmentPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenlatro.app.base.view.TopBackBar;
import com.obsatro.app.R;

import app.base.mvp.BaseFragment;
import lib.shop.core.base.module.mine.collect.list.CollectListFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseFragment {

  @BindView(R.id.common_top_bar)
  public TopBackBar mCommonTopBar;
  @BindView(R.id.common_tab)
  public TabLayout mCommonTab;
  @BindView(R.id.common_vp)
  public ViewPager mCommonVp;
  /**
   * Filled in initViews. getCount and getPageTitle dereference it, so it must not be null when the
   * adapter is used.
   */
  public String[] tabTitles;
  /**
   * Index i holds the page for tabTitles[i]. getItem only reads this list and never creates pages.
   */
  public List<BaseFragment> fragments = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_common_tab, container, false);
    // Stores the binding in the inherited mUnbinder. The @BindView fields are null until this line
    // runs.
    mUnbinder = ButterKnife.bind(this, rootView);
    super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }


  @Override
  public void initViews() {
    // Back closes the whole host activity, not just this fragment.
    mCommonTopBar.setOnBackClickListener(v -> mActivity.finish());
    mCommonTopBar.setTitle(R.string.me_app_collect, R.color.default_titlebar_title_color);
    tabTitles = getResources().getStringArray(R.array.collect_tab);
    mCommonTab.setTabMode(TabLayout.MODE_FIXED);
    // Builds one page per title in the same order, so the two lists stay the same length.
    for (int i = 0; i < tabTitles.length; i++) {
      fragments.add(
          CollectListFragment.newInstance(tabTitles[i])
      );
    }
  }

  @Override
  public void initEvents() {
    // The adapter reads both lists by position. If fragments were shorter than tabTitles, getItem
    // would throw IndexOutOfBoundsException for the missing positions.
    mCommonVp.setAdapter(
        new FragmentPagerAdapter(mActivity.getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        return fragments.get(position);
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
    // The tabs take their labels from getPageTitle, so each tab shows its matching entry of
    // tabTitles.
    mCommonTab.setupWithViewPager(mCommonVp);
    // 关注 on the "me" tab opens on the tab its extra type names (1: shops)
    mCommonVp.setCurrentItem(mActivity.getIntent().getIntExtra("type", 0));
  }
}
