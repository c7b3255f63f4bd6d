/*
 * Binds the ten views of one shop-window product row (image, number, name, price, the
 * jiangjiezhong marker, four action buttons and the row body) onto the ViewHolder, and nulls them
 * on unbind.
 */
package com.fenlatro.lives.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.RoundImageView;

import app.ui.ids.ViewIds;

public class ShopWindowAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ShopWindowAdapter.ViewHolder target;

    public ShopWindowAdapter$ViewHolder_ViewBinding(ShopWindowAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
        // view is not of the requested class. For example, product_logo must be a RoundImageView
        // and jiangjiezhong a LinearLayout.
        target.productLogo = Utils.findRequiredViewAsType(source, ViewIds.product_logo, "field 'productLogo'", RoundImageView.class);
        target.productNo = Utils.findRequiredViewAsType(source, ViewIds.product_no, "field 'productNo'", TextView.class);
        target.jiangjiezhong = Utils.findRequiredViewAsType(source, ViewIds.jiangjiezhong, "field 'jiangjiezhong'", LinearLayout.class);
        target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
        target.jiangjie = Utils.findRequiredViewAsType(source, ViewIds.jiangjie, "field 'jiangjie'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, ViewIds.delete, "field 'delete'", TextView.class);
        target.cancle = Utils.findRequiredViewAsType(source, ViewIds.cancle, "field 'cancle'", TextView.class);
        target.tobug = Utils.findRequiredViewAsType(source, ViewIds.tobug, "field 'tobug'", TextView.class);
        target.itemBody = Utils.findRequiredViewAsType(source, ViewIds.item_body, "field 'itemBody'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShopWindowAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws here, since target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a failure partway through still
        // counts as unbound.
        this.target = null;

        target.productLogo = null;
        target.productNo = null;
        target.jiangjiezhong = null;
        target.productName = null;
        target.productPrice = null;
        target.jiangjie = null;
        target.delete = null;
        target.cancle = null;
        target.tobug = null;
        target.itemBody = null;

    }
}
