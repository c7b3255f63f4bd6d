/*
 * Assigns TransferSnedFragment's six view fields from the given root view and clears all six on
 * unbind. Each lookup is required and type-checked, so a missing id or a view of a different class
 * makes construction fail at once with a message that names the field.
 */
package com.fenlatro.app.im.ui.fragment.transfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class TransferSnedFragment_ViewBinding implements Unbinder {
  public TransferSnedFragment target;

  public TransferSnedFragment_ViewBinding(TransferSnedFragment target, View source) {
    this.target = target;

    target.mTransferSnedTopbar = Utils.findRequiredViewAsType(source, ViewIds.transfer_sned_topbar, "field 'mTransferSnedTopbar'", TopBackBar.class);
    target.mTransferSnedIco = Utils.findRequiredViewAsType(source, ViewIds.transfer_sned_ico, "field 'mTransferSnedIco'", RoundImageView.class);
    target.mTransferSnedName = Utils.findRequiredViewAsType(source, ViewIds.transfer_sned_name, "field 'mTransferSnedName'", TextView.class);
    target.mTransferSnedBalance = Utils.findRequiredViewAsType(source, ViewIds.transfer_sned_balance, "field 'mTransferSnedBalance'", EditText.class);
    target.mTransferSnedBt = Utils.findRequiredViewAsType(source, ViewIds.transfer_sned_bt, "field 'mTransferSnedBt'", Button.class);
    target.mTransferSnedTips = Utils.findRequiredViewAsType(source, ViewIds.transfer_sned_tips, "field 'mTransferSnedTips'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferSnedFragment target = this.target;
    // Unbinding twice throws, since target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its views; code that reads them after
    // unbind gets null.
    target.mTransferSnedTopbar = null;
    target.mTransferSnedIco = null;
    target.mTransferSnedName = null;
    target.mTransferSnedBalance = null;
    target.mTransferSnedBt = null;
    target.mTransferSnedTips = null;
  }
}
