/*
 * Fills BGMSeachActivity's back button, search button and search field from the given root view,
 * and each lookup fails if its id is absent. unbind nulls the same three fields and throws if it
 * is called a second time.
 */
package com.fenlatro.video.app.mainui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class BGMSeachActivity_ViewBinding implements Unbinder {
  public BGMSeachActivity target;

  public BGMSeachActivity_ViewBinding(BGMSeachActivity target, View source) {
    this.target = target;

    target.backImg = Utils.findRequiredView(source, ViewIds.back_img, "field 'backImg'");
    target.seachImg = Utils.findRequiredView(source, ViewIds.seach_img, "field 'seachImg'");
    target.seachEdit = Utils.findRequiredViewAsType(source, ViewIds.seach_edit, "field 'seachEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    BGMSeachActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.seachImg = null;
    target.seachEdit = null;
  }
}
