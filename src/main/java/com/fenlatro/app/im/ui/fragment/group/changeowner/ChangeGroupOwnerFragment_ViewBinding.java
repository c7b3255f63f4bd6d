/*
 * Looks up the five views that ChangeGroupOwnerFragment needs in an inflated layout and assigns
 * them to its fields. unbind sets the same fields back to null.
 */
package com.fenlatro.app.im.ui.fragment.group.changeowner;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class ChangeGroupOwnerFragment_ViewBinding implements Unbinder {
  public ChangeGroupOwnerFragment target;

  public ChangeGroupOwnerFragment_ViewBinding(ChangeGroupOwnerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.mDelLeftTv = Utils.findRequiredViewAsType(source, ViewIds.del_left_tv, "field 'mDelLeftTv'", TextView.class);
    target.mDelMiddleTv = Utils.findRequiredViewAsType(source, ViewIds.del_middle_tv, "field 'mDelMiddleTv'", TextView.class);
    target.mDelTv = Utils.findRequiredViewAsType(source, ViewIds.del_tv, "field 'mDelTv'", TextView.class);
    target.mGdetialDelSearch = Utils.findRequiredViewAsType(source, ViewIds.gdetial_del_search, "field 'mGdetialDelSearch'", EditText.class);
    target.mGdetialDelList = Utils.findRequiredViewAsType(source, ViewIds.gdetial_del_list, "field 'mGdetialDelList'", ListView.class);
  }

  @Override
  public void unbind() {
    ChangeGroupOwnerFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the old view tree.
    target.mDelLeftTv = null;
    target.mDelMiddleTv = null;
    target.mDelTv = null;
    target.mGdetialDelSearch = null;
    target.mGdetialDelList = null;
  }
}
