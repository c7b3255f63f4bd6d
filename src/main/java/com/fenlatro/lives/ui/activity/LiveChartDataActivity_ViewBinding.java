/*
 * Connects LiveChartDataActivity's five annotated fields to views in a source view by id, and
 * later clears them. The constructor looks up each view and casts it to the declared type, and
 * unbind may run only once afterwards.
 */
package com.fenlatro.lives.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.NoScrollViewPager;
import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class LiveChartDataActivity_ViewBinding implements Unbinder {
    public LiveChartDataActivity target;

    /**
     * Utils.findRequiredViewAsType throws an exception naming the field when an id is missing or
     * the view has another type, so binding stops if the layout lacks any of these views.
     */
    public LiveChartDataActivity_ViewBinding(LiveChartDataActivity target, View source) {
        this.target = target;

        target.mLiveChartDataTopbar = Utils.findRequiredViewAsType(source, ViewIds.live_chart_data_topbar, "field 'mLiveChartDataTopbar'", TopBackBar.class);
        target.mLiveChartDataWeek = Utils.findRequiredViewAsType(source, ViewIds.live_chart_data_week, "field 'mLiveChartDataWeek'", RadioButton.class);
        target.mLiveChartDataMonth = Utils.findRequiredViewAsType(source, ViewIds.live_chart_data_month, "field 'mLiveChartDataMonth'", RadioButton.class);
        target.mLiveChartDataGroup = Utils.findRequiredViewAsType(source, ViewIds.live_chart_data_group, "field 'mLiveChartDataGroup'", RadioGroup.class);
        target.mLiveChartDataVp = Utils.findRequiredViewAsType(source, ViewIds.live_chart_data_vp, "field 'mLiveChartDataVp'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        LiveChartDataActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLiveChartDataTopbar = null;
        target.mLiveChartDataWeek = null;
        target.mLiveChartDataMonth = null;
        target.mLiveChartDataGroup = null;
        target.mLiveChartDataVp = null;
    }
}
