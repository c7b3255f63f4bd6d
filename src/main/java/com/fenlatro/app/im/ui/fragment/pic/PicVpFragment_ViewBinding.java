/*
 * Finds PicVpFragment's pager in the inflated view and assigns it to mShowPicVp, then clears that
 * field again on unbind.
 */
package com.fenlatro.app.im.ui.fragment.pic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.im.ui.view.PicViewPager;

import app.ui.ids.ViewIds;

public class PicVpFragment_ViewBinding implements Unbinder {
  public PicVpFragment target;

  public PicVpFragment_ViewBinding(PicVpFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a PicViewPager.
    target.mShowPicVp = Utils.findRequiredViewAsType(source, ViewIds.show_pic_vp, "field 'mShowPicVp'", PicViewPager.class);
  }

  @Override
  public void unbind() {
    PicVpFragment target = this.target;
    // A second unbind throws; clearing target drops this binding's hold on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowPicVp = null;
  }
}
