/*
 * Connects the send-packet fragment to its inflated layout: the constructor looks up each view the
 * fragment needs by id, casts it to the field's type and stores it in the fragment's public
 * fields. unbind reverses this by setting every one of those fields to null and dropping its own
 * reference to the fragment. The binding can be undone only once; a second unbind throws.
 */
package com.fenlatro.app.im.ui.fragment.red_envelopes.send;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.ui.view.keyboard.VirtualKeyboardView;

import app.ui.ids.ViewIds;

/**
 * 发红包
 */

public class SRedEnvelopesFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null; that null marks the binding as cleared.
     */
    public SRedEnvelopesFragment target;

    public SRedEnvelopesFragment_ViewBinding(SRedEnvelopesFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a view missing from the layout, or of the wrong type, fails
        // here and names the field in its message.
        target.mReadEnvelopBar = Utils.findRequiredViewAsType(source, ViewIds.read_envelop_bar, "field 'mReadEnvelopBar'", TopBackBar.class);
        target.mTvTotalMoney = Utils.findRequiredViewAsType(source, ViewIds.read_envelop_tv_total_money, "field 'mTvTotalMoney'", TextView.class);
        target.mIvRandomIcon = Utils.findRequiredViewAsType(source, ViewIds.read_envelop_iv_random_icon, "field 'mIvRandomIcon'", ImageView.class);
        target.mTvMoneyUnit = Utils.findRequiredViewAsType(source, ViewIds.read_envelop_tv_money_unit, "field 'mTvMoneyUnit'", TextView.class);
        target.mEtMoneyAmount = Utils.findRequiredViewAsType(source, ViewIds.read_envelop_et_money_amount, "field 'mEtMoneyAmount'", EditText.class);
        target.mMoneyAmountLayout = Utils.findRequiredViewAsType(source, ViewIds.money_amount_layout, "field 'mMoneyAmountLayout'", RelativeLayout.class);
        target.mTvTypeInfo = Utils.findRequiredViewAsType(source, ViewIds.read_envelop_tv_type_info, "field 'mTvTypeInfo'", TextView.class);
        target.mTvChangeType = Utils.findRequiredViewAsType(source, ViewIds.read_envelop_tv_change_type, "field 'mTvChangeType'", TextView.class);
        target.mTvMoneyCount = Utils.findRequiredViewAsType(source, ViewIds.read_envelop_tv_money_count, "field 'mTvMoneyCount'", TextView.class);
        target.mTvCountUnit = Utils.findRequiredViewAsType(source, ViewIds.read_envelop_tv_count_unit, "field 'mTvCountUnit'", TextView.class);
        target.mEtMoneyCount = Utils.findRequiredViewAsType(source, ViewIds.et_money_count, "field 'mEtMoneyCount'", EditText.class);
        target.mTvGroupCount = Utils.findRequiredViewAsType(source, ViewIds.read_envelop_tv_group_count, "field 'mTvGroupCount'", TextView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, ViewIds.red_envelopes_message, "field 'mMessage'", TextView.class);
        target.mEdGreeting = Utils.findRequiredViewAsType(source, ViewIds.read_envelop_ed_greeting, "field 'mEdGreeting'", EditText.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, ViewIds.red_envelopes_tv_money, "field 'mTvMoney'", TextView.class);
        target.mBtnGroupPutMoney = Utils.findRequiredViewAsType(source, ViewIds.btn_group_put_money, "field 'mBtnGroupPutMoney'", Button.class);
        target.mFee = Utils.findRequiredViewAsType(source, ViewIds.red_envelopes_fee, "field 'mFee'", TextView.class);
        target.mRedEnvelopesKeyboard = Utils.findRequiredViewAsType(source, ViewIds.red_envelopes_keyboard, "field 'mRedEnvelopesKeyboard'", VirtualKeyboardView.class);
    }

    @Override
    public void unbind() {
        SRedEnvelopesFragment target = this.target;
        // A second unbind throws, because the target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The views are released after the fragment reference has been dropped, so later code in
        // the fragment must not use them.
        target.mReadEnvelopBar = null;
        target.mTvTotalMoney = null;
        target.mIvRandomIcon = null;
        target.mTvMoneyUnit = null;
        target.mEtMoneyAmount = null;
        target.mMoneyAmountLayout = null;
        target.mTvTypeInfo = null;
        target.mTvChangeType = null;
        target.mTvMoneyCount = null;
        target.mTvCountUnit = null;
        target.mEtMoneyCount = null;
        target.mTvGroupCount = null;
        target.mMessage = null;
        target.mEdGreeting = null;
        target.mTvMoney = null;
        target.mBtnGroupPutMoney = null;
        target.mFee = null;
        target.mRedEnvelopesKeyboard =null;
    }
}
