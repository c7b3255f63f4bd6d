/*
 * Binds the three TextView fields of a LiveWalletAdapter.ViewHolder to views in a row by id.
 * unbind clears them and the target, and a second unbind throws IllegalStateException.
 */
package com.fenlatro.lives.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class LiveWalletAdapter$ViewHolder_ViewBinding implements Unbinder {

  public LiveWalletAdapter.ViewHolder target;

  public LiveWalletAdapter$ViewHolder_ViewBinding(LiveWalletAdapter.ViewHolder target, View source) {
    this.target = target;

    // A lookup throws when its id is missing from the row or the view is not a TextView, naming
    // the field from the quoted string.
    target.mLiveWalletCoinTips = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_coin_tips, "field 'mLiveWalletCoinTips'", TextView.class);
    target.mLiveWalletCoin = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_coin, "field 'mLiveWalletCoin'", TextView.class);
    target.mLiveWalletCoinBt = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_coin_bt, "field 'mLiveWalletCoinBt'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveWalletAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveWalletCoinTips = null;
    target.mLiveWalletCoin = null;
    target.mLiveWalletCoinBt = null;
  }
}
