/*
 * Binds FansFragment's list, center tip, right index, and the empty-state image, message and
 * container to views in its layout. unbind clears the same six fields. initViews, initEvents and
 * refresh read these fields, so they are usable only between this constructor and unbind.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.fans;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.im.ui.view.CenterTipView;
import com.fenlatro.app.im.ui.view.RightIndexView;

import app.ui.ids.ViewIds;

public class FansFragment_ViewBinding implements Unbinder {
  public FansFragment target;

  @UiThread
  public FansFragment_ViewBinding(FansFragment target, View source) {
    this.target = target;

    // A lookup throws if fans_new_re_list is missing or is not a RecyclerView. The same holds for
    // each field below, including the CenterTipView and RightIndexView types.
    target.mFansNewReList = Utils.findRequiredViewAsType(source, ViewIds.fans_new_re_list, "field 'mFansNewReList'", RecyclerView.class);
    target.mFansNewTvCenterTip = Utils.findRequiredViewAsType(source, ViewIds.fans_new_tv_center_tip, "field 'mFansNewTvCenterTip'", CenterTipView.class);
    target.mFansNewRightContainer = Utils.findRequiredViewAsType(source, ViewIds.fans_new_right_container, "field 'mFansNewRightContainer'", RightIndexView.class);
    target.mFansNewEmptyImg = Utils.findRequiredViewAsType(source, ViewIds.fans_new_empty_img, "field 'mFansNewEmptyImg'", ImageView.class);
    target.mFansNewEmptyMessage = Utils.findRequiredViewAsType(source, ViewIds.fans_new_empty_message, "field 'mFansNewEmptyMessage'", TextView.class);
    target.mFansNewEmpty = Utils.findRequiredViewAsType(source, ViewIds.fans_new_empty, "field 'mFansNewEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FansFragment target = this.target;
    // A repeated unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, a call into FansFragment that touches these views, such as refresh
    // or updateEmptyState, would dereference null.
    target.mFansNewReList = null;
    target.mFansNewTvCenterTip = null;
    target.mFansNewRightContainer = null;
    target.mFansNewEmptyImg = null;
    target.mFansNewEmptyMessage = null;
    target.mFansNewEmpty = null;
  }
}
