/*
 * Connects the activity's four view fields to views found by id in a source view, and clears them
 * again. unbind works once: it nulls target, so a second call throws IllegalStateException.
 */
package com.fenlatro.lives.ui.activity.txlive.replay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.superplay.SuperPlayerView;

import app.ui.ids.ViewIds;

public class ReplayLiveActivity_ViewBinding implements Unbinder {

  public ReplayLiveActivity target;

  public ReplayLiveActivity_ViewBinding(ReplayLiveActivity target, View source) {
    this.target = target;

    // Each lookup throws if the source has no view with that id or the view is of another type, so
    // the layout must hold all four ids.
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, ViewIds.superVodPlayerView, "field 'mSuperPlayerView'", SuperPlayerView.class);
    target.backImg = Utils.findRequiredViewAsType(source, ViewIds.back_img, "field 'backImg'", ImageView.class);
    target.liveName = Utils.findRequiredViewAsType(source, ViewIds.live_name, "field 'liveName'", TextView.class);
    target.topLin = Utils.findRequiredViewAsType(source, ViewIds.top_lin, "field 'topLin'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReplayLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperPlayerView = null;
    target.backImg = null;
    target.liveName = null;
    target.topLin = null;
  }
}
