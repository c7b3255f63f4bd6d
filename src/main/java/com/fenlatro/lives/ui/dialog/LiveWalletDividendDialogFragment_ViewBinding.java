/*
 * Connects the dialog's button field to its view when constructed and clears it on unbind. A
 * second unbind throws, because the first one already cleared the target.
 */
package com.fenlatro.lives.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class LiveWalletDividendDialogFragment_ViewBinding implements Unbinder {
    public LiveWalletDividendDialogFragment target;

    public LiveWalletDividendDialogFragment_ViewBinding(LiveWalletDividendDialogFragment target, View source) {
        this.target = target;

        // Fails if the layout lacks this id or if the view found is not a TextView.
        target.mLiveWalletDividendDliagBt = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_dliag_bt, "field 'mLiveWalletDividendDliagBt'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveWalletDividendDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLiveWalletDividendDliagBt = null;
    }
}
