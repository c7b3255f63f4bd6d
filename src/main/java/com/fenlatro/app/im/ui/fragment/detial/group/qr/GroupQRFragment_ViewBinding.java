/*
 * Connects the five view fields of GroupQRFragment to views in the inflated layout. The
 * constructor finds each view by id and checks it against the expected type, while unbind nulls
 * every field. The fragment's views stay usable only between these two calls.
 */
package com.fenlatro.app.im.ui.fragment.detial.group.qr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class GroupQRFragment_ViewBinding implements Unbinder {
  public GroupQRFragment target;

  public GroupQRFragment_ViewBinding(GroupQRFragment target, View source) {
    this.target = target;

    target.mGroupQr = Utils.findRequiredViewAsType(source, ViewIds.group_qr, "field 'mGroupQr'", TopBackBar.class);
    target.mGroupQrIco = Utils.findRequiredViewAsType(source, ViewIds.group_qr_ico, "field 'mGroupQrIco'", RoundImageView.class);
    target.mGroupQrName = Utils.findRequiredViewAsType(source, ViewIds.group_qr_name, "field 'mGroupQrName'", TextView.class);
    target.mGroupQrContent = Utils.findRequiredViewAsType(source, ViewIds.group_qr_content, "field 'mGroupQrContent'", ImageView.class);
    target.mGroupQrTips = Utils.findRequiredViewAsType(source, ViewIds.group_qr_tips, "field 'mGroupQrTips'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupQRFragment target = this.target;
    // unbind may run only once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released even while the fragment object outlives them.
    target.mGroupQr = null;
    target.mGroupQrIco = null;
    target.mGroupQrName = null;
    target.mGroupQrContent = null;
    target.mGroupQrTips = null;
  }
}
