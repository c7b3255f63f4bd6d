/*
 * Generated ButterKnife binder that fills LiveVideoSeachMenuAdapter.ViewHolder's title text and
 * check image from a menu row; a missing or mistyped view throws, naming the field. unbind clears
 * both fields once and throws if called again.
 */
package com.fenlatro.newlivevideo.seach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class LiveVideoSeachMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveVideoSeachMenuAdapter.ViewHolder target;

  public LiveVideoSeachMenuAdapter$ViewHolder_ViewBinding(
      LiveVideoSeachMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.menuTitle = Utils.findRequiredViewAsType(source, ViewIds.menu_title, "field 'menuTitle'", TextView.class);
    target.chooseImg = Utils.findRequiredViewAsType(source, ViewIds.choose_img, "field 'chooseImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveVideoSeachMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated call fail the check above.
    this.target = null;

    target.menuTitle = null;
    target.chooseImg = null;
  }
}
