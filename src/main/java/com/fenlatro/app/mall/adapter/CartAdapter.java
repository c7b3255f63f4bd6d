/*
 * Builds each list row fresh in getView for one group. A row has a group check box, one check box
 * per line from the group's first delivery entry, and, while the group is in edit mode, a count
 * control under each line. The check boxes write straight into the beans, keep the group's flag
 * equal to "all lines checked", and then call onDataChanged; the adapter does not redraw itself.
 * The count buttons leave the beans unchanged and only post the wanted count.
 */
package com.fenlatro.app.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatro.app.mall.bean.ShoppingCartBean_delivery_list;
import com.fenlatro.app.my.beans.ShoppingCartBean_prdouct_list;
import com.fenlatro.app.my.beans.ShoppingCartBean_products;
import com.fenlatro.app.my.beans.ShoppingCartNotice;
import com.obsatro.app.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Cart groups (one per shop) with their product lines; each line and each group can be checked,
 * and a group check sets all its lines. Every change is reported through onDataChanged. In edit
 * mode each line has a count control: its minus and plus post the line's new count as a
 * ShoppingCartNotice (as the spec popup does), which the cart screen sends to the server.
 */
public class CartAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept as given, so the check boxes write into these beans and the caller's list sees every
     * change.
     */
    private final List<ShoppingCartBean_products> groups;
    /**
     * Optional. Without it, changes are still kept in the beans but no one is told.
     */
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShoppingCartBean_products group = groups.get(position);
        // Only the first delivery entry's lines are shown and toggled.
        List<ShoppingCartBean_prdouct_list> lines = ((ShoppingCartBean_delivery_list) group.getDelivery_list().get(0)).getProduct_list();
        // A new row is built on every call and convertView is not reused, so the listeners below
        // always bind to this position's beans.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        CheckBox groupCheck = new CheckBox(context);
        groupCheck.setChecked(group.isGroupIsChecked());
        groupCheck.setOnClickListener(v -> {
            // Copies the group's state to every line, so checking a group checks all its lines and
            // unchecking it clears them.
            group.setGroupIsChecked(groupCheck.isChecked());
            for (ShoppingCartBean_prdouct_list line : lines) {
                line.setChildIsChecked(groupCheck.isChecked());
            }
            changed();
        });
        row.addView(groupCheck);
        for (ShoppingCartBean_prdouct_list line : lines) {
            CheckBox lineCheck = new CheckBox(context);
            // Shows text like "Tea  12.50 x2": the name, two spaces, the price, then x and the
            // count.
            lineCheck.setText(line.getProduct_name() + "  " + line.getSell_price() + " x" + line.getTotal_num());
            lineCheck.setChecked(line.isChildIsChecked());
            lineCheck.setOnClickListener(v -> {
                line.setChildIsChecked(lineCheck.isChecked());
                // Recomputes the group flag as "all lines checked". For example, with three lines,
                // unchecking one clears the group, and checking the last unchecked one sets it.
                boolean all = true;
                for (ShoppingCartBean_prdouct_list other : lines) {
                    all &= other.isChildIsChecked();
                }
                group.setGroupIsChecked(all);
                changed();
            });
            row.addView(lineCheck);
            // The count control appears only while the group is in edit mode.
            if (group.isGroupIsEdit()) {
                row.addView(countControl(line));
            }
        }
        return row;
    }

    private View countControl(ShoppingCartBean_prdouct_list line) {
        LinearLayout control = new LinearLayout(context);
        Button minus = new Button(context);
        minus.setId(R.id.cart_count_minus);
        minus.setText("-");
        minus.setOnClickListener(v -> postCount(line, -1));
        TextView count = new TextView(context);
        count.setId(R.id.cart_count_num);
        // getTotal_num is a String, so setText shows it as text.
        count.setText(line.getTotal_num());
        Button plus = new Button(context);
        plus.setId(R.id.cart_count_plus);
        plus.setText("+");
        plus.setOnClickListener(v -> postCount(line, 1));
        control.addView(minus);
        control.addView(count);
        control.addView(plus);
        return control;
    }

    /** A count below 1 is not sent. */
    private void postCount(ShoppingCartBean_prdouct_list line, int change) {
        // The new count is the bean's text parsed as an integer plus the change; for example, "3"
        // with minus gives 2.
        int count = Integer.parseInt(line.getTotal_num()) + change;
        // Minus on a count of 1 gives 0, which is not posted, so a line never goes below 1 from
        // here.
        if (count >= 1) {
            // Posted on the default EventBus; the bean and the shown count stay as they were.
            EventBus.getDefault().post(new ShoppingCartNotice(line.getProduct_ext_id(), line.getSpec_value(), String.valueOf(count), line.getProduct_id()));
        }
    }

    /**
     * Shared by the group and line check listeners.
     */
    private void changed() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }
}
