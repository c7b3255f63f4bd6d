/*
 * Attaches ForwardFragment's six view fields to views looked up by id in the inflated layout, and
 * detaches them. The constructor finds each required view, cast to the field's type. Unbind nulls
 * the same fields.
 */
package com.fenlatro.app.im.ui.fragment.conversion.forward;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class ForwardFragment_ViewBinding implements Unbinder {
  public ForwardFragment fragment;

  /**
   * Lookups run one by one, so if a view is missing, the fields before it stay assigned while the
   * exception names the field through its description string.
   */
  public ForwardFragment_ViewBinding(ForwardFragment target, View source) {
    this.fragment = target;

    target.mForwardBack = Utils.findRequiredViewAsType(source, ViewIds.forward_back, "field 'mForwardBack'", ImageView.class);
    target.mForwardMore = Utils.findRequiredViewAsType(source, ViewIds.forward_more, "field 'mForwardMore'", TextView.class);
    target.mForwardSearch = Utils.findRequiredViewAsType(source, ViewIds.forward_search, "field 'mForwardSearch'", EditText.class);
    target.mForwardCreateNewGroup = Utils.findRequiredViewAsType(source, ViewIds.forward_create_new_group, "field 'mForwardCreateNewGroup'", TextView.class);
    target.mForwardCreatePicGroup = Utils.findRequiredViewAsType(source, ViewIds.forward_create_pic_group, "field 'mForwardCreatePicGroup'", TextView.class);
    target.mForwardLatestList = Utils.findRequiredViewAsType(source, ViewIds.forward_latest_list, "field 'mForwardLatestList'", ListView.class);
  }

  @Override
  public void unbind() {
    ForwardFragment target = this.fragment;
    // Clearing fragment before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mForwardBack = null;
    target.mForwardMore = null;
    target.mForwardSearch = null;
    target.mForwardCreateNewGroup = null;
    target.mForwardCreatePicGroup = null;
    target.mForwardLatestList = null;
  }
}
