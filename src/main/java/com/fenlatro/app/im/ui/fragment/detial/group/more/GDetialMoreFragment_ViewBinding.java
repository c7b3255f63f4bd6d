/*
 * Connects the three view fields of GDetialMoreFragment to views in the inflated layout, and
 * clears them again on unbind. The constructor looks each view up by id and checks its type.
 * unbind nulls the fields so the fragment no longer holds the views.
 */
package com.fenlatro.app.im.ui.fragment.detial.group.more;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class GDetialMoreFragment_ViewBinding implements Unbinder {
  public GDetialMoreFragment target;

  public GDetialMoreFragment_ViewBinding(GDetialMoreFragment target, View source) {
    this.target = target;

    target.mGdetialMember = Utils.findRequiredViewAsType(source, ViewIds.gdetial_member, "field 'mGdetialMember'", TopBackBar.class);
    target.mGdetialMoreX = Utils.findRequiredViewAsType(source, ViewIds.gdetial_more_x, "field 'mGdetialMoreX'", GridView.class);
    target.mGdetialSearch = Utils.findRequiredViewAsType(source, ViewIds.gdetial_search, "field 'mGdetialSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    GDetialMoreFragment target = this.target;
    // A second unbind throws instead of silently clearing twice, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGdetialMember = null;
    target.mGdetialMoreX = null;
    target.mGdetialSearch = null;
  }
}
