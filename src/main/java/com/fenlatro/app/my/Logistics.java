package com.fenlatro.app.my;

import android.os.Bundle;
import android.widget.TextView;

import com.fenlatro.app.base.base.BaseActivity;

/** Target screen: an order's logistics (extras EXTRA_ORDER_ID, EXTRA_LOGISTICS_INFO, EXTRA_PRODUCT_IMAGE); shows its title. */
public class Logistics extends BaseActivity {
    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_LOGISTICS_INFO = "logistics_info";
    public static final String EXTRA_PRODUCT_IMAGE = "product_image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
