/*
 * Wires the five view fields of a LianxianFriendAdapter.ViewHolder to views in one row view by id.
 * unbind nulls them along with the target, so a second unbind throws IllegalStateException.
 */
package com.fenlatro.lives.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.RoundImageView;

import app.ui.ids.ViewIds;

public class LianxianFriendAdapter$ViewHolder_ViewBinding implements Unbinder {

  public LianxianFriendAdapter.ViewHolder target;

  public LianxianFriendAdapter$ViewHolder_ViewBinding(LianxianFriendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the row has no view with that id or the view is of another type. The
    // quoted string names the field in that error.
    target.userlogo = Utils.findRequiredViewAsType(source, ViewIds.userlogo, "field 'userlogo'", RoundImageView.class);
    target.userSex = Utils.findRequiredViewAsType(source, ViewIds.user_sex, "field 'userSex'", ImageView.class);
    target.userNick = Utils.findRequiredViewAsType(source, ViewIds.user_nick, "field 'userNick'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, ViewIds.address, "field 'address'", TextView.class);
    target.yaoqing = Utils.findRequiredViewAsType(source, ViewIds.yaoqing, "field 'yaoqing'", TextView.class);
  }

  @Override
  public void unbind() {
    LianxianFriendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userlogo = null;
    target.userSex = null;
    target.userNick = null;
    target.address = null;
    target.yaoqing = null;
  }
}
