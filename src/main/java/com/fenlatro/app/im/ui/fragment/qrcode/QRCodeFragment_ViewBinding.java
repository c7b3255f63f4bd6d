/*
 * Looks up five views of QRCodeFragment by id, assigning the frame, the flash button, the back and
 * image buttons and the title bar to its fields, and on unbind drops the fragment reference and
 * sets each of those fields back to null.
 */
package com.fenlatro.app.im.ui.fragment.qrcode;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class QRCodeFragment_ViewBinding implements Unbinder {
  public QRCodeFragment target;

  public QRCodeFragment_ViewBinding(QRCodeFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different type, so a
    // layout without any one of these views fails here.
    target.mRim = Utils.findRequiredViewAsType(source, ViewIds.rim, "field 'mRim'", FrameLayout.class);
    target.mFlushBtn = Utils.findRequiredViewAsType(source, ViewIds.flush_btn, "field 'mFlushBtn'", ImageView.class);
    target.mBackImg = Utils.findRequiredViewAsType(source, ViewIds.back_img, "field 'mBackImg'", ImageView.class);
    target.mImgBtn = Utils.findRequiredViewAsType(source, ViewIds.img_btn, "field 'mImgBtn'", ImageView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, ViewIds.title_bar, "field 'mTitleBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QRCodeFragment target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after they are unbound.
    target.mRim = null;
    target.mFlushBtn = null;
    target.mBackImg = null;
    target.mImgBtn = null;
    target.mTitleBar = null;
  }
}
