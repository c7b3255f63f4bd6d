/*
 * Shows what the caller passed right away (the product picture and an optional status text), then
 * requests the order's logistics by EXTRA_ORDER_ID and fills the carrier, waybill and trace rows
 * from the answer. A failed call, or one with no data, goes to handleError and show is not called.
 */
package com.fenlatro.app.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatro.app.mall.BaseActivity;
import com.fenlatro.app.pojo.LogisticsBean;
import com.obsatro.app.R;

import app.ads.DensityUtils;
import app.ads.ImageLoader;
import app.remote.api.OrderApi;

/**
 * An order's logistics (extras EXTRA_ORDER_ID, EXTRA_LOGISTICS_INFO, EXTRA_PRODUCT_IMAGE): the
 * product's picture, the carrier and waybill, and the delivery's traces, newest first.
 */
public class Logistics extends BaseActivity {
    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_LOGISTICS_INFO = "logistics_info";
    public static final String EXTRA_PRODUCT_IMAGE = "product_image";

    public TextView statusText, companyText, numberText;
    public LinearLayout tracesLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_logistics);
    }

    @Override
    public void initViews() {
        super.initViews();
        TitleBars.backOnly(this, getString(R.string.title_logistics));
        statusText = findViewById(R.id.logistics_status);
        companyText = findViewById(R.id.logistics_company);
        numberText = findViewById(R.id.logistics_number);
        tracesLayout = findViewById(R.id.logistics_traces);
        ImageLoader.load(this, getIntent().getStringExtra(EXTRA_PRODUCT_IMAGE), (ImageView) findViewById(R.id.logistics_image));
        String info = getIntent().getStringExtra(EXTRA_LOGISTICS_INFO);
        // An empty or missing info extra leaves the layout's own status text.
        if (!TextUtils.isEmpty(info)) {
            statusText.setText(info);
        }
    }

    @Override
    public void initEvents() {
        super.initEvents();
        OrderApi.getInstance().getLogistics(getIntent().getStringExtra(EXTRA_ORDER_ID), result -> {
            if (!result.isSuccess() || result.getData() == null) {
                handleError(result);
                return;
            }
            show(result.getData());
        });
    }

    public void show(LogisticsBean logistics) {
        // The server's status replaces any text passed in through EXTRA_LOGISTICS_INFO.
        statusText.setText(logistics.status);
        companyText.setText(getString(R.string.logistics_company, logistics.company));
        numberText.setText(getString(R.string.logistics_number, logistics.number));
        // Old rows are removed first, so a second show replaces the traces instead of appending to
        // them.
        tracesLayout.removeAllViews();
        // A null trace list leaves the section empty; rows are added in the order the server
        // returns them.
        if (logistics.list != null) {
            for (LogisticsBean.Trace trace : logistics.list) {
                // Each trace's time is turned into a string and formatted through
                // DensityUtils.formatTime.
                View row = View.inflate(this, R.layout.item_logistics_trace, null);
                ((TextView) row.findViewById(R.id.trace_context)).setText(trace.context);
                ((TextView) row.findViewById(R.id.trace_time)).setText(DensityUtils.formatTime(String.valueOf(trace.time)));
                tracesLayout.addView(row);
            }
        }
    }
}
