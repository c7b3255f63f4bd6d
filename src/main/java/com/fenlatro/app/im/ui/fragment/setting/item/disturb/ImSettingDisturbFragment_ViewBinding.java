/*
 * Fills the disturb fragment's seven view fields by id from the inflated root and nulls them on
 * unbind. Every lookup is required, so a layout that lacks one of these ids, or holds a view of
 * another type under it, fails at bind time with an exception naming the field. This replaces a
 * later null dereference in initViews or initEvents.
 */
package com.fenlatro.app.im.ui.fragment.setting.item.disturb;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.SlideSwitchButton;
import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class ImSettingDisturbFragment_ViewBinding implements Unbinder {
  public ImSettingDisturbFragment target;

  /**
   * ButterKnife.bind finds this class by the _ViewBinding suffix and calls this (target, View)
   * constructor, so the name and signature have to stay matched to the fragment.
   */
  public ImSettingDisturbFragment_ViewBinding(ImSettingDisturbFragment target, View source) {
    this.target = target;

    target.mImSettingDisturbTopbar = Utils.findRequiredViewAsType(source, ViewIds.im_setting_disturb_topbar, "field 'mImSettingDisturbTopbar'", TopBackBar.class);
    target.mImSettingDisturbTips = Utils.findRequiredViewAsType(source, ViewIds.im_setting_disturb_tips, "field 'mImSettingDisturbTips'", TextView.class);
    target.mImSettingDisturbSlide = Utils.findRequiredViewAsType(source, ViewIds.im_setting_disturb_slide, "field 'mImSettingDisturbSlide'", SlideSwitchButton.class);
    target.mImSettingDisturbTimeBegin = Utils.findRequiredViewAsType(source, ViewIds.im_setting_disturb_time_begin, "field 'mImSettingDisturbTimeBegin'", TextView.class);
    target.mImSettingDisturbTimeEnd = Utils.findRequiredViewAsType(source, ViewIds.im_setting_disturb_time_end, "field 'mImSettingDisturbTimeEnd'", TextView.class);
    target.mImSettingTimeBeginP = Utils.findRequiredViewAsType(source, ViewIds.im_setting_time_begin_p, "field 'mImSettingTimeBeginP'", RelativeLayout.class);
    target.mImSettingTimeEndP = Utils.findRequiredViewAsType(source, ViewIds.im_setting_time_end_p, "field 'mImSettingTimeEndP'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImSettingDisturbFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the released view tree, so any
    // listener that touches them afterwards would see null.
    target.mImSettingDisturbTopbar = null;
    target.mImSettingDisturbTips = null;
    target.mImSettingDisturbSlide = null;
    target.mImSettingDisturbTimeBegin = null;
    target.mImSettingDisturbTimeEnd = null;
    target.mImSettingTimeBeginP = null;
    target.mImSettingTimeEndP = null;
  }
}
