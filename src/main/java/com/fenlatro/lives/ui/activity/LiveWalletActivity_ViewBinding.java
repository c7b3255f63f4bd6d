/*
 * Connects the views of the live wallet screen to the public fields of a LiveWalletActivity, and
 * later disconnects them. The constructor finds each view by its id inside the given root view and
 * casts it to the field's type. unbind then drops the held activity reference and sets those same
 * fields to null. Binding must come before unbinding, and unbind may succeed only once per
 * binding.
 */
package com.fenlatro.lives.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.ui.view.NoScrollListView;

import app.ui.ids.ViewIds;

public class LiveWalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind resets it to null, which is how a
   * second unbind call is detected.
   */
  public LiveWalletActivity target;

  /**
   * Every lookup is required. If an id is missing from source, or the view there has another type,
   * the ButterKnife helper throws with the quoted field description in its message. Fields
   * assigned before the failing line stay set.
   */
  public LiveWalletActivity_ViewBinding(LiveWalletActivity target, View source) {
    this.target = target;

    target.mLiveWalletTopbar = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_topbar, "field 'mLiveWalletTopbar'", TopBackBar.class);
    target.mLiveWalletTopBalance = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_top_balance, "field 'mLiveWalletTopBalance'", TextView.class);
    target.mLiveWalletTopBalanceBt = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_top_balance_bt, "field 'mLiveWalletTopBalanceBt'", TextView.class);
    target.mLiveWalletBalanceLive = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_balance_live, "field 'mLiveWalletBalanceLive'", TextView.class);
    target.mLiveWalletBalanceGoods = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_balance_goods, "field 'mLiveWalletBalanceGoods'", TextView.class);
    target.mLiveWalletBalancePlay = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_balance_play, "field 'mLiveWalletBalancePlay'", TextView.class);
    target.mLiveWalletBalancePlayBt = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_balance_play_bt, "field 'mLiveWalletBalancePlayBt'", TextView.class);
    target.mLiveWalletBalancePlayTips1 = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_balance_play_tips1, "field 'mLiveWalletBalancePlayTips1'", TextView.class);
    target.mLiveWalletBalancePlayTips2 = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_balance_play_tips2, "field 'mLiveWalletBalancePlayTips2'", TextView.class);
    // The list is typed as NoScrollListView, so the layout must declare that exact view class
    // under this id or the cast check fails.
    target.mListView = Utils.findRequiredViewAsType(source, ViewIds.listview, "field 'mListView'", NoScrollListView.class);
    target.mLivingLayout = Utils.findRequiredViewAsType(source, ViewIds.living_layout, "field 'mLivingLayout'", LinearLayout.class);
    target.live_wallet_balance_live_lin = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_balance_live_lin, "field 'live_wallet_balance_live_lin'", RelativeLayout.class);
    target.live_wallet_balance_goods_lin = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_balance_goods_lin, "field 'live_wallet_balance_goods_lin'", RelativeLayout.class);
  }

  /**
   * Reading and clearing the target first makes a repeated call fail fast with the exception below
   * instead of touching the activity again.
   */
  @Override
  public void unbind() {
    LiveWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets to null exactly the thirteen fields the constructor assigned, so the activity keeps no
    // view references after its layout is gone.
    target.mLiveWalletTopbar = null;
    target.mLiveWalletTopBalance = null;
    target.mLiveWalletTopBalanceBt = null;
    target.mLiveWalletBalanceLive = null;
    target.mLiveWalletBalanceGoods = null;
    target.mLiveWalletBalancePlay = null;
    target.mLiveWalletBalancePlayBt = null;
    target.mLiveWalletBalancePlayTips1 = null;
    target.mLiveWalletBalancePlayTips2 = null;
    target.mListView = null;
    target.mLivingLayout = null;
    target.live_wallet_balance_live_lin = null;
    target.live_wallet_balance_goods_lin = null;
  }
}
