/*
 * Looks up each of the common fragment's four views by id in the inflated root and stores it in
 * the matching field, then nulls them again on unbind. Each lookup is required, so a layout that
 * lacks one of these ids, or holds a view of another type under it, fails at bind time with the
 * field named from the description string.
 */
package com.fenlatro.app.im.ui.fragment.setting.item.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class ImSettingCommonFragment_ViewBinding implements Unbinder {
  public ImSettingCommonFragment target;

  public ImSettingCommonFragment_ViewBinding(ImSettingCommonFragment target, View source) {
    this.target = target;

    target.mImSettingCommonTopbar = Utils.findRequiredViewAsType(source, ViewIds.im_setting_common_topbar, "field 'mImSettingCommonTopbar'", TopBackBar.class);
    target.mImSettingCommonLang = Utils.findRequiredViewAsType(source, ViewIds.im_setting_common_lang, "field 'mImSettingCommonLang'", TextView.class);
    target.mImSettingCommonFont = Utils.findRequiredViewAsType(source, ViewIds.im_setting_common_font, "field 'mImSettingCommonFont'", TextView.class);
    target.mImSettingCommonPicVideo = Utils.findRequiredViewAsType(source, ViewIds.im_setting_common_pic_video, "field 'mImSettingCommonPicVideo'", TextView.class);
  }

  @Override
  public void unbind() {
    ImSettingCommonFragment target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImSettingCommonTopbar = null;
    target.mImSettingCommonLang = null;
    target.mImSettingCommonFont = null;
    target.mImSettingCommonPicVideo = null;
  }
}
