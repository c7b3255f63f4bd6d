/*
 * Binds ImSettingFragment's six public view fields to views in an inflated layout and clears them
 * again. The constructor does every lookup at once, so a missing or mistyped view fails when the
 * binding is created, not on first use. unbind works only once.
 */
package com.fenlatro.app.im.ui.fragment.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;

import lib.common.app.R;

public class ImSettingFragment_ViewBinding implements Unbinder {
    public ImSettingFragment target;

    public ImSettingFragment_ViewBinding(ImSettingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not the given type; the
        // quoted field name is used only in that error message.
        target.mImSeetingTopbar = Utils.findRequiredViewAsType(source, R.id.im_seeting_topbar, "field 'mImSeetingTopbar'", TopBackBar.class);
        target.mImSeetingMsgNotice = Utils.findRequiredViewAsType(source, R.id.im_seeting_msg_notice, "field 'mImSeetingMsgNotice'", TextView.class);
        target.mImSeetingMsgNotDisturb = Utils.findRequiredViewAsType(source, R.id.im_seeting_msg_not_disturb, "field 'mImSeetingMsgNotDisturb'", TextView.class);
        target.mImSeetingMsgChat = Utils.findRequiredViewAsType(source, R.id.im_seeting_msg_chat, "field 'mImSeetingMsgChat'", TextView.class);
        target.mImSeetingMsgPrivacy = Utils.findRequiredViewAsType(source, R.id.im_seeting_msg_privacy, "field 'mImSeetingMsgPrivacy'", TextView.class);
        target.mImSeetingMsgCommon = Utils.findRequiredViewAsType(source, R.id.im_seeting_msg_common, "field 'mImSeetingMsgCommon'", TextView.class);
    }

    @Override
    public void unbind() {
        ImSettingFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, which exposes double-release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binder holds no
        // fragment afterwards.
        this.target = null;

        target.mImSeetingTopbar = null;
        target.mImSeetingMsgNotice = null;
        target.mImSeetingMsgNotDisturb = null;
        target.mImSeetingMsgChat = null;
        target.mImSeetingMsgPrivacy = null;
        target.mImSeetingMsgCommon = null;
    }
}
