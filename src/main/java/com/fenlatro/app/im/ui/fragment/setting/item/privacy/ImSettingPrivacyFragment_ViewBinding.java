/*
 * Assigns the privacy fragment's two view fields from views found in the given root, and clears
 * them again on unbind. Both lookups are required and type-checked, so a layout that lacks either
 * id, or has a different view class there, fails during construction and not later.
 */
package com.fenlatro.app.im.ui.fragment.setting.item.privacy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class ImSettingPrivacyFragment_ViewBinding implements Unbinder {
  public ImSettingPrivacyFragment target;

  public ImSettingPrivacyFragment_ViewBinding(ImSettingPrivacyFragment target, View source) {
    this.target = target;

    target.mImSettingPrivacyTopbar = Utils.findRequiredViewAsType(source, ViewIds.im_setting_privacy_topbar, "field 'mImSettingPrivacyTopbar'", TopBackBar.class);
    target.mImSettingPrivacyBlcaklist = Utils.findRequiredViewAsType(source, ViewIds.im_setting_privacy_blcaklist, "field 'mImSettingPrivacyBlcaklist'", TextView.class);
  }

  @Override
  public void unbind() {
    ImSettingPrivacyFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImSettingPrivacyTopbar = null;
    target.mImSettingPrivacyBlcaklist = null;
  }
}
