/*
 * Binds the five views of InvitateConfirmFragment's layout into its public fields and clears them
 * again. The constructor finds each view in the inflated layout by its ViewIds id and stores it on
 * the target fragment. unbind takes the reference back and nulls those fields, and it works once
 * per binding.
 */
package com.fenlatro.app.im.ui.fragment.detial.group.invitate_confirm;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class InvitateConfirmFragment_ViewBinding implements Unbinder {
  public InvitateConfirmFragment target;

  public InvitateConfirmFragment_ViewBinding(InvitateConfirmFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException carrying the given field text when
    // the id is not in the layout or the view has another type, so a layout change shows up as
    // soon as the fragment binds.
    target.mGroupInvitateConfirmTopbar = Utils.findRequiredViewAsType(source, ViewIds.group_invitate_confirm_topbar, "field 'mGroupInvitateConfirmTopbar'", TopBackBar.class);
    target.mGroupInvitateConfirmIco = Utils.findRequiredViewAsType(source, ViewIds.group_invitate_confirm_ico, "field 'mGroupInvitateConfirmIco'", RoundImageView.class);
    target.mGroupInvitateConfirmName = Utils.findRequiredViewAsType(source, ViewIds.group_invitate_confirm_name, "field 'mGroupInvitateConfirmName'", TextView.class);
    target.mGroupInvitateConfirmMemberCount = Utils.findRequiredViewAsType(source, ViewIds.group_invitate_confirm_member_count, "field 'mGroupInvitateConfirmMemberCount'", TextView.class);
    target.mGroupInvitateConfirmJoin = Utils.findRequiredViewAsType(source, ViewIds.group_invitate_confirm_join, "field 'mGroupInvitateConfirmJoin'", Button.class);
  }

  @Override
  public void unbind() {
    InvitateConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields makes a repeated unbind hit the check above and
    // throw.
    this.target = null;

    // After this the fragment's view fields are null, so code that runs after unbind must not
    // touch them.
    target.mGroupInvitateConfirmTopbar = null;
    target.mGroupInvitateConfirmIco = null;
    target.mGroupInvitateConfirmName = null;
    target.mGroupInvitateConfirmMemberCount = null;
    target.mGroupInvitateConfirmJoin = null;
  }
}
