/*
 * Generated ButterKnife binder that fills LiveVideoSeachAdapter.ViewHolder's text field and two
 * image fields from a search row, throwing when a required view is missing or mistyped. unbind
 * nulls those fields and refuses a second call.
 */
package com.fenlatro.newlivevideo.seach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class LiveVideoSeachAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveVideoSeachAdapter.ViewHolder target;

  public LiveVideoSeachAdapter$ViewHolder_ViewBinding(LiveVideoSeachAdapter.ViewHolder target,
      View source) {
    // The held target is what unbind clears, and nulling it there marks the binding as done.
    this.target = target;

    target.seachText = Utils.findRequiredViewAsType(source, ViewIds.seach_text, "field 'seachText'", TextView.class);
    target.goDel = Utils.findRequiredViewAsType(source, ViewIds.go_del, "field 'goDel'", ImageView.class);
    target.seach_img = Utils.findRequiredViewAsType(source, ViewIds.seach_img, "field 'seach_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveVideoSeachAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seachText = null;
    target.goDel = null;
    target.seach_img = null;
  }
}
