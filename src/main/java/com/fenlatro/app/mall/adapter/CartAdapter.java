package com.fenlatro.app.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.fenlatro.app.mall.bean.ShoppingCartBean_delivery_list;
import com.fenlatro.app.my.beans.ShoppingCartBean_prdouct_list;
import com.fenlatro.app.my.beans.ShoppingCartBean_products;

import java.util.List;

/**
 * Cart groups (one per shop) with their product lines; each line and each group can be checked,
 * and a group check sets all its lines. Every change is reported through onDataChanged.
 */
public class CartAdapter extends BaseAdapter {
    private final Context context;
    private final List<ShoppingCartBean_products> groups;
    private CartListener listener;

    public interface CartListener {
        void onPopupVisibilityChanged(boolean isOpenPopup);

        void onDelete(String cart_ids);

        void onDataChanged();
    }

    public CartAdapter(Context context, List<ShoppingCartBean_products> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setListener(CartListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShoppingCartBean_products group = groups.get(position);
        List<ShoppingCartBean_prdouct_list> lines = ((ShoppingCartBean_delivery_list) group.getDelivery_list().get(0)).getProduct_list();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        CheckBox groupCheck = new CheckBox(context);
        groupCheck.setChecked(group.isGroupIsChecked());
        groupCheck.setOnClickListener(v -> {
            group.setGroupIsChecked(groupCheck.isChecked());
            for (ShoppingCartBean_prdouct_list line : lines) {
                line.setChildIsChecked(groupCheck.isChecked());
            }
            changed();
        });
        row.addView(groupCheck);
        for (ShoppingCartBean_prdouct_list line : lines) {
            CheckBox lineCheck = new CheckBox(context);
            lineCheck.setText(line.getProduct_name() + "  " + line.getSell_price() + " x" + line.getTotal_num());
            lineCheck.setChecked(line.isChildIsChecked());
            lineCheck.setOnClickListener(v -> {
                line.setChildIsChecked(lineCheck.isChecked());
                boolean all = true;
                for (ShoppingCartBean_prdouct_list other : lines) {
                    all &= other.isChildIsChecked();
                }
                group.setGroupIsChecked(all);
                changed();
            });
            row.addView(lineCheck);
        }
        return row;
    }

    private void changed() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }
}
