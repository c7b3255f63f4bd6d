package com.fenlatro.app.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlatro.app.mall.bean.WholesaleConfigBean;

import java.util.ArrayList;
import java.util.List;

/** The rows of a wholesale product's price table: from a quantity on, a price. */
public class ProductDetailPiFaPriceAdapter extends BaseAdapter {
    private final Context context;
    private List<WholesaleConfigBean.PriceBean> data = new ArrayList<>();

    public ProductDetailPiFaPriceAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<WholesaleConfigBean.PriceBean> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        WholesaleConfigBean.PriceBean price = data.get(position);
        row.setText("≥" + price.getNum() + "  " + price.getPrice());
        return row;
    }
}
