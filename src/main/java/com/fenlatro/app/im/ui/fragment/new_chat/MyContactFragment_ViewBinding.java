/*
 * Binds MyContactFragment's six view fields from the inflated layout by id, each lookup failing
 * when the view is missing or of the wrong type. unbind nulls all six and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.fenlatro.app.im.ui.fragment.new_chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.im.ui.view.CenterTipView;
import com.fenlatro.app.im.ui.view.RightIndexView;

import lib.shared.base.R;

public class MyContactFragment_ViewBinding implements Unbinder {
  public MyContactFragment target;

  /**
   * Lookups run in field order, so the first missing view ends the constructor with an exception
   * and leaves the later fields unassigned.
   */
  public MyContactFragment_ViewBinding(MyContactFragment target, View source) {
    this.target = target;

    target.mFriendsNewReList = Utils.findRequiredViewAsType(source, R.id.friends_new_re_list, "field 'mFriendsNewReList'", RecyclerView.class);
    target.mFriendsNewTvCenterTip = Utils.findRequiredViewAsType(source, R.id.friends_new_tv_center_tip, "field 'mFriendsNewTvCenterTip'", CenterTipView.class);
    target.mFriendsNewRightContainer = Utils.findRequiredViewAsType(source, R.id.friends_new_right_container, "field 'mFriendsNewRightContainer'", RightIndexView.class);
    target.mFriendsNewEmptyImg = Utils.findRequiredViewAsType(source, R.id.friends_new_empty_img, "field 'mFriendsNewEmptyImg'", ImageView.class);
    target.mFriendsNewEmptyMessage = Utils.findRequiredViewAsType(source, R.id.friends_new_empty_message, "field 'mFriendsNewEmptyMessage'", TextView.class);
    target.mFriendsNewEmpty = Utils.findRequiredViewAsType(source, R.id.friends_new_empty, "field 'mFriendsNewEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyContactFragment target = this.target;
    // target is cleared before the fields, so the null check trips on any later unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFriendsNewReList = null;
    target.mFriendsNewTvCenterTip = null;
    target.mFriendsNewRightContainer = null;
    target.mFriendsNewEmptyImg = null;
    target.mFriendsNewEmptyMessage = null;
    target.mFriendsNewEmpty = null;
  }
}
