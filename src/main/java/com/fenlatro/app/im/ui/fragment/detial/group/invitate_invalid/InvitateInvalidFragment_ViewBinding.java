/*
 * Binds the four views of InvitateInvalidFragment's layout into its public fields and clears them
 * again. The constructor looks up each view by its ViewIds id and assigns it to the target, and
 * unbind drops the target and nulls the same fields.
 */
package com.fenlatro.app.im.ui.fragment.detial.group.invitate_invalid;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class InvitateInvalidFragment_ViewBinding implements Unbinder {
  public InvitateInvalidFragment target;

  public InvitateInvalidFragment_ViewBinding(InvitateInvalidFragment target, View source) {
    this.target = target;

    // The mGroupInvitateConfirm fields are filled from the group_invitate_invalid ids of this
    // layout, not from the confirm screen's ids.
    target.mGroupInvitateConfirmTopbar = Utils.findRequiredViewAsType(source, ViewIds.group_invitate_invalid_topbar, "field 'mGroupInvitateConfirmTopbar'", TopBackBar.class);
    target.mGroupInvitateConfirmIco = Utils.findRequiredViewAsType(source, ViewIds.group_invitate_invalid_ico, "field 'mGroupInvitateConfirmIco'", RoundImageView.class);
    target.mGroupInvitateConfirmName = Utils.findRequiredViewAsType(source, ViewIds.group_invitate_invalid_name, "field 'mGroupInvitateConfirmName'", TextView.class);
    // A missing tips view, or one that is not a TextView, makes binding throw with this field's
    // name.
    target.mGroupInvitateInvalidTips = Utils.findRequiredViewAsType(source, ViewIds.group_invitate_invalid_tips, "field 'mGroupInvitateInvalidTips'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitateInvalidFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupInvitateConfirmTopbar = null;
    target.mGroupInvitateConfirmIco = null;
    target.mGroupInvitateConfirmName = null;
    target.mGroupInvitateInvalidTips = null;
  }
}
