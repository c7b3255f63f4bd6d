/*
 * Binds AddGroupFragment's search box, its two entry labels and its content container to views in
 * its layout by id. unbind nulls all four fields so the fragment drops its view references.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.addgroup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class AddGroupFragment_ViewBinding implements Unbinder {
  public AddGroupFragment target;

  @UiThread
  public AddGroupFragment_ViewBinding(AddGroupFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or has another view type, so all four ids
    // must exist in the inflated fragment_add_group layout.
    target.mSearch = Utils.findRequiredViewAsType(source, ViewIds.search, "field 'mSearch'", TextView.class);
    target.mAddGroupChat = Utils.findRequiredViewAsType(source, ViewIds.add_group_chat, "field 'mAddGroupChat'", TextView.class);
    target.mAddGroupGroup = Utils.findRequiredViewAsType(source, ViewIds.add_group_group, "field 'mAddGroupGroup'", TextView.class);
    target.mGroupAddParent = Utils.findRequiredViewAsType(source, ViewIds.group_add_parent, "field 'mGroupAddParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddGroupFragment target = this.target;
    // Calling unbind twice fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mAddGroupChat = null;
    target.mAddGroupGroup = null;
    target.mGroupAddParent = null;
  }
}
