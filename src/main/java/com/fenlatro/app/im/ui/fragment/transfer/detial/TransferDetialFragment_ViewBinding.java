/*
 * Connects TransferDetialFragment's seven view fields to views in the given root and clears them
 * on unbind. Every lookup is required and checked against the field type, so a layout that lacks
 * one of the ids, or has a different view class there, fails at construction with a message naming
 * the field.
 */
package com.fenlatro.app.im.ui.fragment.transfer.detial;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class TransferDetialFragment_ViewBinding implements Unbinder {
  public TransferDetialFragment target;

  public TransferDetialFragment_ViewBinding(TransferDetialFragment target, View source) {
    this.target = target;

    target.mTransferDetialTopbar = Utils.findRequiredViewAsType(source, ViewIds.transfer_detial_topbar, "field 'mTransferDetialTopbar'", TopBackBar.class);
    target.mTransferDetialIco = Utils.findRequiredViewAsType(source, ViewIds.transfer_detial_ico, "field 'mTransferDetialIco'", RoundImageView.class);
    target.mTransferDetialName = Utils.findRequiredViewAsType(source, ViewIds.transfer_detial_name, "field 'mTransferDetialName'", TextView.class);
    target.mTransferDetialBalance = Utils.findRequiredViewAsType(source, ViewIds.transfer_detial_balance, "field 'mTransferDetialBalance'", TextView.class);
    target.mTransferDetialTips = Utils.findRequiredViewAsType(source, ViewIds.transfer_detial_tips, "field 'mTransferDetialTips'", TextView.class);
    target.mTransferDetialTime = Utils.findRequiredViewAsType(source, ViewIds.transfer_detial_time, "field 'mTransferDetialTime'", TextView.class);
    // The receive field is a Button, unlike the TextViews above, so its id must point to a Button
    // in the layout.
    target.mTransferReceive = Utils.findRequiredViewAsType(source, ViewIds.transfer_receive, "field 'mTransferReceive'", Button.class);
  }

  @Override
  public void unbind() {
    TransferDetialFragment target = this.target;
    // Calling unbind twice throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so callbacks that arrive later and touch
    // them will fail.
    target.mTransferDetialTopbar = null;
    target.mTransferDetialIco = null;
    target.mTransferDetialName = null;
    target.mTransferDetialBalance = null;
    target.mTransferDetialTips = null;
    target.mTransferDetialTime = null;
    target.mTransferReceive = null;
  }
}
