/*
 * Fills the notice fragment's eight view fields by id from the inflated root and nulls them on
 * unbind. Every lookup is required, so a layout that lacks one of these ids, or holds a view of
 * another type under it, fails at bind time with an exception naming the field. That failure comes
 * before initViews or initEvents can dereference a missing view.
 */
package com.fenlatro.app.im.ui.fragment.setting.item.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.SlideSwitchButton;
import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class ImSettingNoticeFragment_ViewBinding implements Unbinder {
  public ImSettingNoticeFragment target;

  /**
   * ButterKnife.bind finds this class by the _ViewBinding suffix and calls this (target, View)
   * constructor, so the name and signature must stay matched to ImSettingNoticeFragment.
   */
  public ImSettingNoticeFragment_ViewBinding(ImSettingNoticeFragment target, View source) {
    this.target = target;

    target.mImSettingNoticeTopbar = Utils.findRequiredViewAsType(source, ViewIds.im_setting_notice_topbar, "field 'mImSettingNoticeTopbar'", TopBackBar.class);
    target.mImSettingNoticeReceiveSilde = Utils.findRequiredViewAsType(source, ViewIds.im_setting_notice_receive_silde, "field 'mImSettingNoticeReceiveSilde'", SlideSwitchButton.class);
    target.mImSettingNoticeReceiveShowSlide = Utils.findRequiredViewAsType(source, ViewIds.im_setting_notice_receive_show_slide, "field 'mImSettingNoticeReceiveShowSlide'", SlideSwitchButton.class);
    target.mImSettingNoticeReceiveVoiceSlide = Utils.findRequiredViewAsType(source, ViewIds.im_setting_notice_receive_voice_slide, "field 'mImSettingNoticeReceiveVoiceSlide'", SlideSwitchButton.class);
    target.mImSettingNoticeReceiveVoiceType = Utils.findRequiredViewAsType(source, ViewIds.im_setting_notice_receive_voice_type, "field 'mImSettingNoticeReceiveVoiceType'", TextView.class);
    target.mImSettingNoticeReceiveShakeSlide = Utils.findRequiredViewAsType(source, ViewIds.im_setting_notice_receive_shake_slide, "field 'mImSettingNoticeReceiveShakeSlide'", SlideSwitchButton.class);
    target.mImSettingNoticeReceiveVoiceParent = Utils.findRequiredViewAsType(source, ViewIds.im_setting_notice_receive_voice_parent, "field 'mImSettingNoticeReceiveVoiceParent'", RelativeLayout.class);
    // mCommonItemItem is the row group that the master receive switch shows and hides, so it must
    // exist in this layout under common_item_item.
    target.mCommonItemItem = Utils.findRequiredViewAsType(source, ViewIds.common_item_item, "field 'mCommonItemItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImSettingNoticeFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the released view tree, so any switch
    // listener or toggle callback that runs after this would see null.
    target.mImSettingNoticeTopbar = null;
    target.mImSettingNoticeReceiveSilde = null;
    target.mImSettingNoticeReceiveShowSlide = null;
    target.mImSettingNoticeReceiveVoiceSlide = null;
    target.mImSettingNoticeReceiveVoiceType = null;
    target.mImSettingNoticeReceiveShakeSlide = null;
    target.mImSettingNoticeReceiveVoiceParent = null;
    target.mCommonItemItem = null;
  }
}
