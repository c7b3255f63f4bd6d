/*
 * Attaches MallClassFragment's view fields to its inflated layout by id and type, and clears them
 * on unbind; unbind works once and throws if called again.
 */
package com.fenlatro.app.mall.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.ui.view.PullToRefreshLayout;
import com.fenlatro.app.ui.view.PullableRecyclerView;

import app.ui.ids.ViewIds;

public class MallClassFragment_ViewBinding implements Unbinder {
    private MallClassFragment fragment;

    /**
     * Each lookup throws if the layout has no view with that id. The typed lookups also throw when
     * the view's class differs, and the message names the field.
     */
    public MallClassFragment_ViewBinding(MallClassFragment fragment, View source) {
        this.fragment = fragment;
        fragment.productsList = (PullableRecyclerView) Utils.findRequiredViewAsType(source, ViewIds.youlike_product_list, "field 'productsList'", PullableRecyclerView.class);
        fragment.likeGoodsBody = Utils.findRequiredView(source, ViewIds.like_goods_body, "field 'likeGoodsBody'");
        fragment.nodata = (LinearLayout) Utils.findRequiredViewAsType(source, ViewIds.nodata, "field 'nodata'", LinearLayout.class);
        fragment.loading = Utils.findRequiredView(source, ViewIds.loading, "field 'loading'");
        fragment.refreshView = (PullToRefreshLayout) Utils.findRequiredViewAsType(source, ViewIds.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MallClassFragment fragment = this.fragment;
        // Clearing the fragment reference first marks this binding as used, so a repeated call
        // reaches the exception.
        if (fragment != null) {
            this.fragment = null;
            fragment.productsList = null;
            fragment.likeGoodsBody = null;
            fragment.nodata = null;
            fragment.loading = null;
            fragment.refreshView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
