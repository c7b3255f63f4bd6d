/*
 * Attaches the 30 view fields of GDetialFragment to views found by id in its inflated layout, and
 * detaches them again. The constructor must run once per inflated view: it looks up each required
 * view and casts it to the field's declared type, including the project's own TopBackBar,
 * XGridView, RoundImageView and SlideSwitchButton. Unbind then nulls the same 30 fields. It may
 * run only once, because it clears the stored fragment reference first and throws on any later
 * call.
 */
package com.fenlatro.app.im.ui.fragment.detial.group;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.base.view.SlideSwitchButton;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.base.view.XGridView;

import app.ui.ids.ViewIds;

public class GDetialFragment_ViewBinding implements Unbinder {
  public GDetialFragment fragment;

  /**
   * Each lookup is required: a missing id or a view of another type throws, and the message
   * carries the quoted field name. Assignments happen in order, so after a failure the earlier
   * fields are already set and the later ones are not. Adding a view means adding a line here and
   * its matching null assignment in unbind.
   */
  public GDetialFragment_ViewBinding(GDetialFragment target, View source) {
    this.fragment = target;

    target.mGdetialTopbar = Utils.findRequiredViewAsType(source, ViewIds.gdetial_topbar, "field 'mGdetialTopbar'", TopBackBar.class);
    target.mGroupPerson = Utils.findRequiredViewAsType(source, ViewIds.group_person, "field 'mGroupPerson'", XGridView.class);
    target.mGroupInfo = Utils.findRequiredViewAsType(source, ViewIds.group_info, "field 'mGroupInfo'", TextView.class);
    target.mGdetialIco = Utils.findRequiredViewAsType(source, ViewIds.gdetial_ico, "field 'mGdetialIco'", TextView.class);
    target.mGdetialInvite = Utils.findRequiredViewAsType(source, ViewIds.gdetial_invite, "field 'mGdetialInvite'", TextView.class);
    target.mGdetialInviteTips = Utils.findRequiredViewAsType(source, ViewIds.gdetial_invite_tips, "field 'mGdetialInviteTips'", TextView.class);
    target.mGdetialName = Utils.findRequiredViewAsType(source, ViewIds.gdetial_name, "field 'mGdetialName'", TextView.class);
    target.mGdetialNameTips = Utils.findRequiredViewAsType(source, ViewIds.gdetial_name_tips, "field 'mGdetialNameTips'", TextView.class);
    target.mGdetialClear = Utils.findRequiredViewAsType(source, ViewIds.gdetial_clear, "field 'mGdetialClear'", TextView.class);
    target.mGdetialDisturbing = Utils.findRequiredViewAsType(source, ViewIds.gdetial_disturbing, "field 'mGdetialDisturbing'", TextView.class);
    target.mDetialDisturbingSlide = Utils.findRequiredViewAsType(source, ViewIds.gdetial_disturbing_slide, "field 'mDetialDisturbingSlide'", SlideSwitchButton.class);
    target.mGroupDismiss = Utils.findRequiredViewAsType(source, ViewIds.group_dismiss, "field 'mGroupDismiss'", Button.class);
    // This field and the other three bound with findRequiredView are kept as plain View, so no
    // cast is done and any view type with that id is accepted.
    target.mGdetialInviteLine = Utils.findRequiredView(source, ViewIds.gdetial_invite_line, "field 'mGdetialInviteLine'");
    target.mGdetialParent = Utils.findRequiredViewAsType(source, ViewIds.gdetial_parent, "field 'mGdetialParent'", ScrollView.class);
    target.mGroupIco = Utils.findRequiredViewAsType(source, ViewIds.group_ico, "field 'mGroupIco'", RoundImageView.class);
    target.ll_shequnquan = Utils.findRequiredViewAsType(source, ViewIds.ll_shequnquan, "field 'll_shequnquan'", LinearLayout.class);
    target.mLlGroupName = Utils.findRequiredViewAsType(source, ViewIds.ll_group_name, "field 'mLlGroupName'", LinearLayout.class);
    target.mGdetialShieldSlide = Utils.findRequiredViewAsType(source, ViewIds.gdetial_shield_slide, "field 'mGdetialShieldSlide'", SlideSwitchButton.class);
    target.mGdetialInviteQr = Utils.findRequiredViewAsType(source, ViewIds.gdetial_invite_qr, "field 'mGdetialInviteQr'", TextView.class);
    target.mGdetialDisturbingLine = Utils.findRequiredView(source, ViewIds.gdetial_disturbing_line, "field 'mGdetialDisturbingLine'");
    target.mGdetialShield = Utils.findRequiredViewAsType(source, ViewIds.gdetial_shield, "field 'mGdetialShield'", TextView.class);
    target.mGroupIcoP = Utils.findRequiredViewAsType(source, ViewIds.group_ico_p, "field 'mGroupIcoP'", RelativeLayout.class);
    target.mLlSelfNickname = Utils.findRequiredViewAsType(source, ViewIds.ll_self_nickname, "field 'mLlSelfNickname'", LinearLayout.class);
    target.mGdetialSelfnicknameTips = Utils.findRequiredViewAsType(source, ViewIds.gdetial_selfnickname_tips, "field 'mGdetialSelfnicknameTips'", TextView.class);
    target.mManagerMore = Utils.findRequiredViewAsType(source, ViewIds.manager_more, "field 'mManagerMore'", TextView.class);
    // The field and the id do not share a name; the lookup goes by the id passed here, not by the
    // field name.
    target.mLlSelfNickname_line = Utils.findRequiredView(source, ViewIds.ll_group_manager_line, "field 'mLlSelfNickname_line'");
    target.mAuthSeeLayout = Utils.findRequiredViewAsType(source, ViewIds.auth_see_layout, "field 'mAuthSeeLayout'", RelativeLayout.class);
    target.mAuthSeeSet = Utils.findRequiredViewAsType(source, ViewIds.auth_see_set, "field 'mAuthSeeSet'", TextView.class);
    target.mAuthSeeSlide = Utils.findRequiredViewAsType(source, ViewIds.auth_see_slide, "field 'mAuthSeeSlide'", SlideSwitchButton.class);
    target.mAuthSeeLine = Utils.findRequiredView(source, ViewIds.auth_see_line, "field 'mAuthSeeLine'");
  }

  @Override
  public void unbind() {
    GDetialFragment target = this.fragment;
    // A second call finds fragment already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mGdetialTopbar = null;
    target.mGroupPerson = null;
    target.mGroupInfo = null;
    target.mGdetialIco = null;
    target.mGdetialInvite = null;
    target.mGdetialInviteTips = null;
    target.mGdetialName = null;
    target.mGdetialNameTips = null;
    target.mGdetialClear = null;
    target.mGdetialDisturbing = null;
    target.mDetialDisturbingSlide = null;
    target.mGroupDismiss = null;
    target.mGdetialInviteLine = null;
    target.mGdetialParent = null;
    target.mGroupIco = null;
    target.ll_shequnquan = null;
    target.mLlGroupName = null;
    target.mGdetialShieldSlide = null;
    target.mGdetialInviteQr = null;
    target.mGdetialDisturbingLine = null;
    target.mGdetialShield = null;
    target.mGroupIcoP = null;
    target.mLlSelfNickname = null;
    target.mGdetialSelfnicknameTips = null;
    target.mManagerMore = null;
    target.mLlSelfNickname_line = null;
    target.mAuthSeeLayout = null;
    target.mAuthSeeSet = null;
    target.mAuthSeeSlide = null;
    target.mAuthSeeLine = null;
  }
}
