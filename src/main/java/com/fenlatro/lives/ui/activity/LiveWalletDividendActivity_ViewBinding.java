/*
 * Connects the views of the dividend screen to the public fields of a LiveWalletDividendActivity,
 * and later disconnects them. The constructor finds each view by its id inside the given root view
 * and casts it to the declared type. unbind drops the activity reference and sets the same fields
 * to null. Binding must come before unbinding, and unbind succeeds only once per binding.
 */
package com.fenlatro.lives.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class LiveWalletDividendActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, and a second unbind call detects that.
   */
  public LiveWalletDividendActivity target;

  /**
   * Each lookup is required. A missing id or a view of another type makes the ButterKnife helper
   * throw with the quoted field description, and fields assigned on earlier lines stay set.
   */
  public LiveWalletDividendActivity_ViewBinding(LiveWalletDividendActivity target, View source) {
    this.target = target;

    target.mLiveWalletDividendTopbar = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_topbar, "field 'mLiveWalletDividendTopbar'", TopBackBar.class);
    // The percent and reason fields must be EditText views, because the activity attaches text
    // watchers to them.
    target.mLiveWalletDividendPercent = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_percent, "field 'mLiveWalletDividendPercent'", EditText.class);
    target.mLiveWalletDividendContent = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_content, "field 'mLiveWalletDividendContent'", EditText.class);
    target.mLiveWalletDividendNum = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_num, "field 'mLiveWalletDividendNum'", TextView.class);
    target.mLiveWalletDividendBt = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_bt, "field 'mLiveWalletDividendBt'", TextView.class);
    target.mLiveWalletDividendNormal = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_normal, "field 'mLiveWalletDividendNormal'", LinearLayout.class);
    target.mLiveWalletDividendReasonIv = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_reason_iv, "field 'mLiveWalletDividendReasonIv'", ImageView.class);
    target.mLiveWalletDividendReasonStatus = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_reason_status, "field 'mLiveWalletDividendReasonStatus'", TextView.class);
    target.mLiveWalletDividendReasonTips = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_reason_tips, "field 'mLiveWalletDividendReasonTips'", TextView.class);
    target.mLiveWalletDividendRetryBt = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_retry_bt, "field 'mLiveWalletDividendRetryBt'", TextView.class);
    target.mLiveWalletDividendReasonParent = Utils.findRequiredViewAsType(source, ViewIds.live_wallet_dividend_reason_parent, "field 'mLiveWalletDividendReasonParent'", LinearLayout.class);
    target.fenrun_hint = Utils.findRequiredViewAsType(source, ViewIds.fenrun_hint, "field 'fenrun_hint'", TextView.class);
    target.fenrun_pingtai = Utils.findRequiredViewAsType(source, ViewIds.fenrun_pingtai, "field 'fenrun_pingtai'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveWalletDividendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets to null exactly the thirteen fields the constructor assigned, so no view references
    // outlive the layout.
    target.mLiveWalletDividendTopbar = null;
    target.mLiveWalletDividendPercent = null;
    target.mLiveWalletDividendContent = null;
    target.mLiveWalletDividendNum = null;
    target.mLiveWalletDividendBt = null;
    target.mLiveWalletDividendNormal = null;
    target.mLiveWalletDividendReasonIv = null;
    target.mLiveWalletDividendReasonStatus = null;
    target.mLiveWalletDividendReasonTips = null;
    target.mLiveWalletDividendRetryBt = null;
    target.mLiveWalletDividendReasonParent = null;
    target.fenrun_hint = null;
    target.fenrun_pingtai = null;
  }
}
