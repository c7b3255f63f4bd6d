/*
 * Connects AddFragment's three view fields to views in its inflated layout, and clears them again.
 * The constructor looks up each view by id and type, and unbind sets each field back to null.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.add;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class AddFragment_ViewBinding implements Unbinder {
  public AddFragment target;

  @UiThread
  public AddFragment_ViewBinding(AddFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout mismatch fails here at bind time rather than later.
    target.mContactAddTopBar = Utils.findRequiredViewAsType(source, ViewIds.contact_add_top_bar, "field 'mContactAddTopBar'", TopBackBar.class);
    target.mContactAddTab = Utils.findRequiredViewAsType(source, ViewIds.contact_add_tab, "field 'mContactAddTab'", TabLayout.class);
    target.mContactAddVp = Utils.findRequiredViewAsType(source, ViewIds.contact_add_vp, "field 'mContactAddVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AddFragment target = this.target;
    // A second unbind call fails with this exception, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactAddTopBar = null;
    target.mContactAddTab = null;
    target.mContactAddVp = null;
  }
}
