/*
 * Connects a MallHomeFragment to its inflated layout: the constructor looks up each required view
 * by id, casts it to the field's type and assigns it, throwing if a view is missing or of the
 * wrong class. The gotop, search, saoyisao and shoping_car views get listeners that forward to
 * onViewClicked, and those views are kept so unbind can detach them. unbind may run only once; it
 * nulls the view fields and removes the listeners.
 */
package com.fenlatro.app.base.fragment.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlatro.app.ui.view.PullToRefreshLayout;
import com.fenlatro.app.ui.view.PullableRecyclerView;

import com.shop.app.res.R;

public class MallHomeFragment_ViewBinding implements Unbinder {
    public MallHomeFragment target;

    public View gotopView;
    public View searchView;
    public View scanView;
    public View shopCarView;

    public MallHomeFragment_ViewBinding(final MallHomeFragment target, View source) {
        this.target = target;

        target.topview = Utils.findRequiredView(source, R.id.topview, "field 'topview'");
        target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.body, "field 'mRvContent'", PullableRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.gotop, "field 'gotop' and method 'onViewClicked'");
        target.gotop = Utils.castView(view, R.id.gotop, "field 'gotop'", ImageView.class);
        gotopView = view;
        // DebouncingOnClickListener ignores a click that arrives while the previous one is still
        // being dispatched, then passes the view to onViewClicked, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
        target.logoMobile = Utils.findRequiredViewAsType(source, R.id.logoMobile, "field 'logoMobile'", ImageView.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.tv_locall = Utils.findRequiredViewAsType(source, R.id.tv_locall, "field 'tv_locall'", TextView.class);
        target.xuanfuLin = Utils.findRequiredViewAsType(source, R.id.xuanfu, "field 'xuanfuLin'", LinearLayout.class);

        View view1 = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        searchView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same local is reused for each clickable view, so each one is first stored in its own
        // field, which is how unbind still reaches every view.
        view1 = Utils.findRequiredView(source, R.id.saoyisao, "method 'onViewClicked'");
        scanView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view1 = Utils.findRequiredView(source, R.id.shoping_car, "method 'onViewClicked'");
        shopCarView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MallHomeFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.top = null;
        target.mRvContent = null;
        target.gotop = null;
        target.refreshView = null;
        target.logoMobile = null;
        target.iv_bg = null;
        target.tv_locall = null;
        target.xuanfuLin = null;

        // Listeners are removed so the kept views no longer refer back to the fragment.
        gotopView.setOnClickListener(null);
        gotopView = null;

        searchView.setOnClickListener(null);
        searchView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        shopCarView.setOnClickListener(null);
        shopCarView = null;
    }
}
