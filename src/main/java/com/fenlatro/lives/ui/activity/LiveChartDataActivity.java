/*
 * Shows two instances of LiveChartDataFragment in a pager and switches between them with a
 * two-button radio group. initData builds the fragment list and the pager adapter and wires the
 * radio listener, while initView styles the top bar and closes the screen on back. The radio
 * listener and the fragments list share one index mapping: the week button selects page 0 and the
 * month button selects page 1.
 */
package com.fenlatro.lives.ui.activity;


import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.fenlatro.app.base.view.NoScrollViewPager;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.lives.ui.fragment.LiveChartDataFragment;

import app.ui.ids.ColorResources;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.modules.lives.R2;
import app.ui.ids.StringRes;

import java.util.ArrayList;
import java.util.List;

public class LiveChartDataActivity extends BaseActivity {

    @BindView(R2.id.live_chart_data_topbar)
    public TopBackBar mLiveChartDataTopbar;
    @BindView(R2.id.live_chart_data_week)
    public RadioButton mLiveChartDataWeek;
    @BindView(R2.id.live_chart_data_month)
    public RadioButton mLiveChartDataMonth;
    @BindView(R2.id.live_chart_data_group)
    public RadioGroup mLiveChartDataGroup;
    @BindView(R2.id.live_chart_data_vp)
    public NoScrollViewPager mLiveChartDataVp;

    /**
     * Index order matters because the radio listener uses fixed indices: position 0 must hold the
     * week fragment and position 1 the month fragment.
     */
    public List<Fragment> fragments = new ArrayList<>(2);

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return LayoutRes.activity_live_chart_data;
    }

    @Override
    public void initData() {
        // newInstance(true) is added first so that it sits at page 0 with the week button, and
        // newInstance(false) lands at page 1.
        fragments.add(LiveChartDataFragment.newInstance(true));
        fragments.add(LiveChartDataFragment.newInstance(false));
        // The adapter reads straight from fragments, so its page count is the list size at the
        // moment it asks.
        mLiveChartDataVp.setAdapter(new androidx.fragment.app.FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mLiveChartDataGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mLiveChartDataWeek.getId()) {
                    mLiveChartDataVp.setCurrentItem(0);
                    // The group background changes along with the page, using the left drawable
                    // for week and the right one for month; a checked id that matches neither
                    // button changes nothing.
                    mLiveChartDataGroup.setBackground(getResources().getDrawable(DrawableRes.live_chart_data_group_left));
                } else if (checkedId == mLiveChartDataMonth.getId()) {
                    mLiveChartDataVp.setCurrentItem(1);
                    mLiveChartDataGroup.setBackground(getResources().getDrawable(DrawableRes.live_chart_data_group_right));
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        mLiveChartDataTopbar.setBarBackground(ColorResources.transparent);
        mLiveChartDataTopbar.setTitle(StringRes.live_chart_data_title, ColorResources.white);
        mLiveChartDataTopbar.setOnBackClickListener(view1 -> {
            finish();
        });
    }
}
