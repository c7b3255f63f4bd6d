/*
 * Shows live-streaming statistics for either a 7-day or a 30-day period. The period flag comes
 * from the arguments; it selects how many days the view model loads and which total label is
 * shown. Each LiveDataBean the view model publishes goes to updateViews, which fills the text
 * fields and, when both lists are present, passes dates and lengths to setDataPoints. That method
 * rebuilds the shared dates and lengths lists. The chart reads dates for its X-axis labels and its
 * zoom, so the lists must be filled before setChartData styles and draws the line.
 */
package com.fenlatro.lives.ui.fragment;

import androidx.lifecycle.Observer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenlatro.lives.model.LiveChart;
import com.fenlatro.video.app.mainui.bean.LiveDataBean;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import app.core.base.mvvm.ui.BaseFragment;
import app.live.viewmodel.LiveViewModel;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LiveChartDataFragment extends BaseFragment<LiveViewModel> {

    @BindView(7540)
    public TextView mLiveTime;
    @BindView(7518)
    public LineChart mLiveChartDataChart;

    @BindView(7523)
    public TextView mLiveChartDataTime;
    /**
     * 最大人气
     */
    @BindView(7520)
    public TextView mLiveChartDataMaxPopularity;
    /**
     * 总点赞数
     */
    @BindView(7517)
    public TextView mLiveChartDataAllApprove;
    /**
     * 新增关注
     */
    @BindView(7522)
    public TextView mLiveChartDataNewAdd;

    /**
     * true：7天，false ： 30 天
     */
    public boolean week;

    /**
     * X-axis labels, indexed by each entry's x value; rebuilt on every data update.
     */
    public List<String> dates = new ArrayList<>();

    /**
     * Parsed lengths kept in step with dates; each index holds the y value of the point at that x.
     */
    public List<Long> lengths = new ArrayList<>();

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutRes.fragment_live_chart_data;
    }

    @Override
    public void initParams() {
        // A missing flag reads as false, which selects the 30-day view.
        week = getArguments().getBoolean("param_week",false);
    }

    @Override
    public void initView(View view) {
        // Both views are looked up here so that initChart below has a chart to configure.
        mLiveChartDataTime = view.findViewById(ViewIds.live_chart_data_time);
        mLiveChartDataChart = view.findViewById(ViewIds.live_chart_data_chart);
        initChart();
    }

    @Override
    public void loadData() {
        if (week) {
            // The day count matches the label updateViews shows: 7 when week is set, 30 otherwise.
            getViewModel().loadLiveData(7);
        } else {
            getViewModel().loadLiveData(30);
        }
    }

    @Override
    public void observeData() {
        // Every new result is forwarded to updateViews, which ignores nulls.
        getViewModel().observe(getViewModel().liveDataResult, new Observer<LiveDataBean>() {
            @Override
            public void onChanged(LiveDataBean from) {
                updateViews(from);
            }
        });
    }


    /**
     * 设置图表数据
     *
     * @param r 数据点
     */
    public final void setChartData(ArrayList<Entry> r) {

        LineDataSet set;
        set = new LineDataSet(r, "下角标");
        // Styling also zooms the X axis based on the current size of dates, so dates must already
        // be filled.
        styleDataSet(set);
        set.setDrawValues(false);
        // create a data object with the datasets
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set); // add the datasets

        //绑定到表数据
        LineData lineData = new LineData(dataSets);
        //关联表数据
        mLiveChartDataChart.setData(lineData);
        //刷新表
        mLiveChartDataChart.invalidate();
        // Scrolls back to x 0 after the zoom, so the earliest date shows at the left edge.
        mLiveChartDataChart.moveViewToX(0f);

    }

    public final void initChart() {
        mLiveChartDataChart.setNoDataText("数据正在加载中...");
        // no description text
        Description description = new Description();
        description.setText("");
        mLiveChartDataChart.setDescription(description);

        // 不显示表格颜色
        mLiveChartDataChart.setDrawGridBackground(false);

        // Only the left axis shows values; styleDataSet ties the data set to it.
        mLiveChartDataChart.getAxisLeft().setEnabled(true);
        mLiveChartDataChart.getAxisLeft().setDrawGridLines(false);
        mLiveChartDataChart.getAxisLeft().setDrawAxisLine(false);

        mLiveChartDataChart.getAxisRight().setEnabled(false);
        mLiveChartDataChart.getAxisRight().setDrawGridLines(false);
        mLiveChartDataChart.getAxisRight().setDrawAxisLine(false);

        mLiveChartDataChart.setDragEnabled(true);
        //触摸交互
        mLiveChartDataChart.setTouchEnabled(true);
        //设置是否可以缩放y轴 false :只能缩放 x轴
        mLiveChartDataChart.setScaleYEnabled(false);
        //设置是否可以缩放x轴  false : 只能缩放Y轴
        mLiveChartDataChart.setScaleXEnabled(true);
        //设置是否绘制边框
        mLiveChartDataChart.setDrawBorders(false);

        // 不显示下角标
        mLiveChartDataChart.getLegend().setEnabled(false);

        XAxis xAxis = mLiveChartDataChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //在底部显示X坐标轴
        // A granularity of 1 keeps labels on whole-number x values, which match the indices in
        // dates.
        xAxis.setGranularity(1f);

        xAxis.setAxisLineColor(getResources().getColor(ColorResources.live_line_x_color));
        xAxis.setGridColor(getResources().getColor(ColorResources.live_line_x_color));
        xAxis.setTextColor(getResources().getColor(ColorResources.live_line_x_color));
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                // 按索引取日期作为 X 轴标签
                int value = ((int) v) % dates.size();
                // The x value is truncated and then wrapped by the list size; for example, 8.0
                // with seven dates gives index 1.
                if (value >= dates.size()) {
                    value = dates.size() - 1;
                }
                return dates.get(value);
            }
        });

        YAxis axisLeft = mLiveChartDataChart.getAxisLeft();
        // Fixes the floor at zero, so the axis starts at zero whatever the data.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisLineColor(getResources().getColor(ColorResources.live_line_x_color));
        axisLeft.setGridColor(getResources().getColor(ColorResources.live_line_x_color));
        axisLeft.setTextColor(getResources().getColor(ColorResources.live_line_x_color));
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                // Labels drop the fraction; for example, 12.8 shows as 12.
                int value = (int) v;
                return value + "";
            }
        });

    }

    public final void styleDataSet(LineDataSet data) {
        data.setLineWidth(1.5f);
        data.setCircleRadius(1.5f);
        data.setColor(getResources().getColor(ColorResources.live_line_color));
        data.setCircleColor(getResources().getColor(ColorResources.live_line_color));
        data.setFillColor(getResources().getColor(ColorResources.transparent));
        data.setCircleHoleColor(getResources().getColor(ColorResources.transparent));
        data.setAxisDependency(YAxis.AxisDependency.LEFT);//设置此数据对应的轴线（左轴、右轴）
        data.setDrawFilled(false);
        data.setValueTextSize(10f);
        // Cubic Bézier mode draws a smoothed curve through the points instead of straight
        // segments.
        data.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        // x轴缩放
        float scaleX = (dates.size() / 7f);
        // The zoom factor is the dates size divided by seven, so about seven days fit the view:
        // seven dates give 1, thirty give about 4.29.
        mLiveChartDataChart.zoom(scaleX, 1f, 0f, 0f);
    }


    /**
     * 填充日期与时长数据并刷新图表
     *
     * @param date   日期
     * @param length 时长
     */
    public final void setDataPoints(List<String> date, List<String> length) {

        dates.clear();
        lengths.clear();
        // Only pairs present in both lists are used; for example, seven dates and five lengths
        // give five points.
        int min = Math.min(date.size(), length.size());
        ArrayList<Entry> yValues = new ArrayList<>();
        if (min > 0) {
            for (int i = 0; i < min; i++) {
                dates.add(date.get(i));
                // Parses the decimal string and drops any fraction, so "12.7" becomes 12; a
                // non-numeric string throws NumberFormatException.
                Long aLong = new BigDecimal(length.get(i)).longValue();
                lengths.add(aLong);
                LiveChart liveChart = new LiveChart();
                // x is the list index, which the X-axis formatter maps back to dates; a new
                // LiveChart is attached as the entry's data.
                Entry entry = new Entry(i, aLong, liveChart);
                yValues.add(entry);
            }
        }
        // Runs even when there are no points, so the previous line data is replaced.
        setChartData(yValues);
        if (dates != null && dates.size() == 0) {
            // With no dates, the chart is cleared and shows this empty-state text instead of an
            // empty line.
            mLiveChartDataChart.setNoDataText("暂无数据...");
            mLiveChartDataChart.clear();
            mLiveChartDataChart.invalidate();
        }
    }


    //创建实例
    public static LiveChartDataFragment newInstance(Boolean param) {
        LiveChartDataFragment fragment = new LiveChartDataFragment();
        Bundle args = new Bundle();
        // Stored under the same key that initParams reads when the fragment is set up.
        args.putBoolean("param_week", param);
        fragment.setArguments(args);
        return fragment;
    }


    public final void updateViews(LiveDataBean data) {
        if (data == null) {
            return;
        }
        mLiveChartDataTime.setText(data.getTime_length());
        // The period label follows the same flag that chose the day count in loadData.
        if (week) {
            mLiveTime.setText("7天总计：" + data.getTime_length_str());
        } else {
            mLiveTime.setText("30天总计：" + data.getTime_length_str());
        }
        mLiveChartDataMaxPopularity.setText(data.getMax_num() + "");
        mLiveChartDataAllApprove.setText(data.getLike_num() + "");
        mLiveChartDataNewAdd.setText(data.getFollow_num() + "");
        // The chart is refreshed only when the list holder, its dates and its lengths are all
        // non-null; otherwise the previous chart stays.
        LiveDataBean.TimeLengthListBean time_length_list = data.time_length_list;
        if (time_length_list != null) {
            List<String> date = time_length_list.date;
            if (date != null) {
                List<String> length = time_length_list.length;
                if (length != null) {
                    setDataPoints(date, length);
                }
            }
        }

    }

}
