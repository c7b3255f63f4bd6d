/*
 * Binds the activity's view fields to views found by id in the source view, and clears them again
 * on unbind. The constructor fills the four fields, and unbind sets the same four to null.
 */
package com.fenlatro.lives.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

import app.ui.ids.ViewIds;

public class LiveWalletDividendRecActivity_ViewBinding implements Unbinder {

    public LiveWalletDividendRecActivity target;

    public LiveWalletDividendRecActivity_ViewBinding(LiveWalletDividendRecActivity target, View source) {
        this.target = target;

        // The findRequired helpers fail with an exception when the id is missing from the layout,
        // so a layout without these views fails at binding time.
        target.mLiveWalletDividendRecTopbar = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_rec_topbar, "field 'mLiveWalletDividendRecTopbar'", TopBackBar.class);
        target.mLiveWalletDividendRecRv = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_rec_rv, "field 'mLiveWalletDividendRecRv'", HeaderAndFooterRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source,ViewIds.refresh_layout, "field 'mRefreshLayout'",SmartRefreshLayout.class);
        // The empty-state view is kept as a plain View, so no type check is needed.
        target.nodata=Utils.findRequiredView(source,ViewIds.lNoData,"field 'nodata'");
    }

    @Override
    public void unbind() {
        LiveWalletDividendRecActivity target = this.target;
        // Unbinding twice throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLiveWalletDividendRecTopbar = null;
        target.mLiveWalletDividendRecRv = null;
        target.mRefreshLayout=null;
        target.nodata=null;
    }
}
