/*
 * Finds PicFragment's PhotoView in the inflated view and assigns it to mConBigPic, then sets that
 * field back to null on unbind.
 */
package com.fenlatro.app.im.ui.fragment.pic.vp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

import uk.co.senab.photoview.PhotoView;

public class PicFragment_ViewBinding implements Unbinder {
  public PicFragment target;

  public PicFragment_ViewBinding(PicFragment target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not a PhotoView.
    target.mConBigPic = Utils.findRequiredViewAsType(source, ViewIds.con_big_pic, "field 'mConBigPic'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PicFragment target = this.target;
    // A second unbind throws; target is cleared before the field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConBigPic = null;
  }
}
