/*
 * Connects each view field of NewInvitationFragment to its view in the inflated layout and clears
 * them on unbind. The five entry rows are looked up as plain View objects, and the other seven are
 * looked up with a class check. Any missing id, or a checked view of another class, makes the
 * constructor throw, and unbind can succeed only once.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.new_invitation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.ui.view.DrawableCenterTextView;
import app.ui.ids.ViewIds;

public class NewInvitationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  public NewInvitationFragment target;

  public NewInvitationFragment_ViewBinding(NewInvitationFragment target, View source) {
    this.target = target;

    target.mContactInvitationTopbar = Utils.findRequiredViewAsType(source, ViewIds.contact_invitation_topbar, "field 'mContactInvitationTopbar'", TopBackBar.class);
    // findRequiredView does no cast, so these rows can be any View subclass in the layout, but the
    // id still has to exist.
    target.mNewInvitationQr = Utils.findRequiredView(source, ViewIds.new_invitation_qr, "field 'mNewInvitationQr'");
    target.mNewInvitationScan = Utils.findRequiredView(source, ViewIds.new_invitation_scan, "field 'mNewInvitationScan'");
    target.mNewInvitationContatc = Utils.findRequiredView(source, ViewIds.new_invitation_contatc, "field 'mNewInvitationContatc'");
    target.mNewInvitationQq = Utils.findRequiredView(source, ViewIds.new_invitation_qq, "field 'mNewInvitationQq'");
    target.mNewInvitationWechat = Utils.findRequiredView(source, ViewIds.new_invitation_wechat, "field 'mNewInvitationWechat'");
    target.mContactInvitationParent = Utils.findRequiredViewAsType(source, ViewIds.contact_invitation_parent, "field 'mContactInvitationParent'", LinearLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, ViewIds.search, "field 'mSearch'", DrawableCenterTextView.class);
    target.mIcQq = Utils.findRequiredViewAsType(source, ViewIds.ic_qq, "field 'mIcQq'", ImageView.class);
    target.mIcQqTv = Utils.findRequiredViewAsType(source, ViewIds.ic_qq_tv, "field 'mIcQqTv'", TextView.class);
    target.mIcWechat = Utils.findRequiredViewAsType(source, ViewIds.ic_wechat, "field 'mIcWechat'", ImageView.class);
    target.mIcWechatTv = Utils.findRequiredViewAsType(source, ViewIds.ic_wechat_tv, "field 'mIcWechatTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewInvitationFragment target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above stops any later call.
    this.target = null;

    // All twelve fields are nulled, so the fragment can no longer reach its views after unbind and
    // any later access gets a NullPointerException.
    target.mContactInvitationTopbar = null;
    target.mNewInvitationQr = null;
    target.mNewInvitationScan = null;
    target.mNewInvitationContatc = null;
    target.mNewInvitationQq = null;
    target.mNewInvitationWechat = null;
    target.mContactInvitationParent = null;
    target.mSearch = null;
    target.mIcQq = null;
    target.mIcQqTv = null;
    target.mIcWechat = null;
    target.mIcWechatTv = null;
  }
}
