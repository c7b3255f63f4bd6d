/*
 * Binds the five views of DelMemberFragment's layout into its public fields and clears them again.
 * The constructor looks up each view by its ViewIds id and stores it on the target, and unbind
 * releases them and can run only once.
 */
package com.fenlatro.app.im.ui.fragment.detial.group.del;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class DelMemberFragment_ViewBinding implements Unbinder {
  public DelMemberFragment target;

  public DelMemberFragment_ViewBinding(DelMemberFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the view is missing or has another
    // type.
    target.mGdetialDelSearch = Utils.findRequiredViewAsType(source, ViewIds.gdetial_del_search, "field 'mGdetialDelSearch'", EditText.class);
    target.mGdetialDelList = Utils.findRequiredViewAsType(source, ViewIds.gdetial_del_list, "field 'mGdetialDelList'", ListView.class);
    target.mDelLeftTv = Utils.findRequiredViewAsType(source, ViewIds.del_left_tv, "field 'mDelLeftTv'", TextView.class);
    target.mDelMiddleTv = Utils.findRequiredViewAsType(source, ViewIds.del_middle_tv, "field 'mDelMiddleTv'", TextView.class);
    target.mDelTv = Utils.findRequiredViewAsType(source, ViewIds.del_tv, "field 'mDelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DelMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views of the discarded layout.
    target.mGdetialDelSearch = null;
    target.mGdetialDelList = null;
    target.mDelLeftTv = null;
    target.mDelMiddleTv = null;
    target.mDelTv = null;
  }
}
