/*
 * Binds the eleven view fields of SingleRedEnvelopesFragment to views of the inflated layout,
 * looking each one up by its id in ViewIds, and clears them again on unbind. ButterKnife creates
 * this class when the fragment calls ButterKnife.bind, and the instance it returns is the Unbinder
 * the fragment keeps.
 */
package com.fenlatro.app.im.ui.fragment.red_envelopes.send;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.ui.view.keyboard.VirtualKeyboardView;

import app.ui.ids.ViewIds;

public class SingleRedEnvelopesFragment_ViewBinding implements Unbinder {
  /**
   * Reference to the bound fragment; the first unbind sets it to null so that a second call can be
   * detected.
   */
  public SingleRedEnvelopesFragment target;

  /**
   * findRequiredViewAsType throws when a view is missing or has another type, naming the field
   * from the description string. A layout that lacks any of these ids therefore fails here at bind
   * time rather than later on first use.
   */
  public SingleRedEnvelopesFragment_ViewBinding(SingleRedEnvelopesFragment target, View source) {
    this.target = target;

    target.mSingleReadEnvelopBar = Utils.findRequiredViewAsType(source, ViewIds.single_read_envelop_bar, "field 'mSingleReadEnvelopBar'", TopBackBar.class);
    target.mSingleReadEnvelopTvTotalMoney = Utils.findRequiredViewAsType(source, ViewIds.single_read_envelop_tv_total_money, "field 'mSingleReadEnvelopTvTotalMoney'", TextView.class);
    target.mSingleReadEnvelopTvMoneyUnit = Utils.findRequiredViewAsType(source, ViewIds.single_read_envelop_tv_money_unit, "field 'mSingleReadEnvelopTvMoneyUnit'", TextView.class);
    target.mSingleReadEnvelopEtMoneyAmount = Utils.findRequiredViewAsType(source, ViewIds.single_read_envelop_et_money_amount, "field 'mSingleReadEnvelopEtMoneyAmount'", EditText.class);
    target.mSingleMoneyAmountLayout = Utils.findRequiredViewAsType(source, ViewIds.single_money_amount_layout, "field 'mSingleMoneyAmountLayout'", RelativeLayout.class);
    target.mSingleRedEnvelopesMessage = Utils.findRequiredViewAsType(source, ViewIds.single_red_envelopes_message, "field 'mSingleRedEnvelopesMessage'", TextView.class);
    target.mSingleReadEnvelopEdGreeting = Utils.findRequiredViewAsType(source, ViewIds.single_read_envelop_ed_greeting, "field 'mSingleReadEnvelopEdGreeting'", EditText.class);
    target.mSingleRedEnvelopesTvMoney = Utils.findRequiredViewAsType(source, ViewIds.single_red_envelopes_tv_money, "field 'mSingleRedEnvelopesTvMoney'", TextView.class);
    target.mSingleBtnGroupPutMoney = Utils.findRequiredViewAsType(source, ViewIds.single_btn_group_put_money, "field 'mSingleBtnGroupPutMoney'", Button.class);
    target.mSingleRedEnvelopesFee = Utils.findRequiredViewAsType(source, ViewIds.single_red_envelopes_fee, "field 'mSingleRedEnvelopesFee'", TextView.class);
    target.mSingleRedEnvelopesKeyboard = Utils.findRequiredViewAsType(source, ViewIds.single_red_envelopes_keyboard, "field 'mSingleRedEnvelopesKeyboard'", VirtualKeyboardView.class);
  }

  @Override
  public void unbind() {
    SingleRedEnvelopesFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view tree; any use of
    // them after unbind sees null.
    target.mSingleReadEnvelopBar = null;
    target.mSingleReadEnvelopTvTotalMoney = null;
    target.mSingleReadEnvelopTvMoneyUnit = null;
    target.mSingleReadEnvelopEtMoneyAmount = null;
    target.mSingleMoneyAmountLayout = null;
    target.mSingleRedEnvelopesMessage = null;
    target.mSingleReadEnvelopEdGreeting = null;
    target.mSingleRedEnvelopesTvMoney = null;
    target.mSingleBtnGroupPutMoney = null;
    target.mSingleRedEnvelopesFee = null;
    target.mSingleRedEnvelopesKeyboard = null;
  }
}
