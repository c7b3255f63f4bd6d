/*
 * Binds the four text views of one dividend-record row onto the matching ViewHolder fields by view
 * id, and clears those fields again when unbind is called.
 */
package com.fenlatro.lives.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class LiveWalletDividendRecAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LiveWalletDividendRecAdapter.ViewHolder target;

    public LiveWalletDividendRecAdapter$ViewHolder_ViewBinding(LiveWalletDividendRecAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // absent from the row layout or its view is not a TextView, so the layout must contain all
        // four ids.
        target.mLiveWalletDividendPrecent = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_precent, "field 'mLiveWalletDividendPrecent'", TextView.class);
        target.mLiveWalletDividendTime = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_time, "field 'mLiveWalletDividendTime'", TextView.class);
        target.mLiveWalletDividendStatus = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_status, "field 'mLiveWalletDividendStatus'", TextView.class);
        target.mLiveWalletDividendReason = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_reason, "field 'mLiveWalletDividendReason'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveWalletDividendRecAdapter.ViewHolder target = this.target;
        // unbind works only once per binding, because the first call nulls target and any later
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the holder's fields releases its references to the row's views.
        target.mLiveWalletDividendPrecent = null;
        target.mLiveWalletDividendTime = null;
        target.mLiveWalletDividendStatus = null;
        target.mLiveWalletDividendReason = null;

    }
}
