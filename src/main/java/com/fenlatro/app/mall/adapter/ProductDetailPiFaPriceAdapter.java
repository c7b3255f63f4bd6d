/*
 * Draws each grid cell as a plain TextView showing one price row as "≥", the quantity, then the
 * price, and reuses a cell when the grid hands one back.
 */
package com.fenlatro.app.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlatro.app.mall.bean.WholesaleConfigBean;

import app.ui.base.list.grid.adapter.BaseGridAdapter;

/** The rows of a wholesale product's price table: from a quantity on, a price. */
public class ProductDetailPiFaPriceAdapter extends BaseGridAdapter<WholesaleConfigBean.PriceBean> {

    public ProductDetailPiFaPriceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView only if it is a TextView, which every view this adapter makes is.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        WholesaleConfigBean.PriceBean price = getItem(position);
        // For example, num 10 and price 8.5 show as "≥10  8.5".
        row.setText("≥" + price.getNum() + "  " + price.getPrice());
        return row;
    }
}
