/*
 * Binds the chart fragment's six view fields to their views by id when constructed, and nulls them
 * on unbind. Unbind may run only once: a second call finds the target cleared and throws.
 */
package com.fenlatro.lives.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import app.ui.ids.ViewIds;

public class LiveChartDataFragment_ViewBinding implements Unbinder {
    public LiveChartDataFragment target;

    public LiveChartDataFragment_ViewBinding(LiveChartDataFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is absent or the view has the wrong type, so
        // all six views must exist in the layout.
        target.mLiveChartDataTime = Utils.findRequiredViewAsType(source, ViewIds.live_chart_data_time, "field 'mLiveChartDataTime'", TextView.class);
        target.mLiveChartDataMaxPopularity = Utils.findRequiredViewAsType(source, ViewIds.live_chart_data_max_popularity, "field 'mLiveChartDataMaxPopularity'", TextView.class);
        target.mLiveChartDataAllApprove = Utils.findRequiredViewAsType(source, ViewIds.live_chart_data_all_approve, "field 'mLiveChartDataAllApprove'", TextView.class);
        target.mLiveChartDataNewAdd = Utils.findRequiredViewAsType(source, ViewIds.live_chart_data_new_add, "field 'mLiveChartDataNewAdd'", TextView.class);
        target.mLiveTime = Utils.findRequiredViewAsType(source, ViewIds.live_time, "field 'mLiveTime'", TextView.class);
        target.mLiveChartDataChart = Utils.findRequiredViewAsType(source, ViewIds.live_chart_data_chart, "field 'mLiveChartDataChart'", LineChart.class);
    }

    @Override
    public void unbind() {
        LiveChartDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind throws instead of nulling
        // again.
        this.target = null;

        // From here on, the fragment's view fields are null and must not be used until they are
        // bound again.
        target.mLiveChartDataTime = null;
        target.mLiveChartDataMaxPopularity = null;
        target.mLiveChartDataAllApprove = null;
        target.mLiveChartDataNewAdd = null;
        target.mLiveTime = null;
        target.mLiveChartDataChart = null;
    }
}
