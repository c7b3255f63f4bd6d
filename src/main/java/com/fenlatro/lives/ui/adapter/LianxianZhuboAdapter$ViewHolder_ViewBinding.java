/*
 * Binds the five view fields of a LianxianZhuboAdapter.ViewHolder to views in one row by id.
 * unbind nulls them and the target, so calling it twice throws IllegalStateException.
 */
package com.fenlatro.lives.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.RoundImageView;

import app.ui.ids.ViewIds;

public class LianxianZhuboAdapter$ViewHolder_ViewBinding implements Unbinder {

  public LianxianZhuboAdapter.ViewHolder target;

  public LianxianZhuboAdapter$ViewHolder_ViewBinding(LianxianZhuboAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is of another type. The
    // quoted string names the field in the message.
    target.userlogo = Utils.findRequiredViewAsType(source, ViewIds.userlogo, "field 'userlogo'", RoundImageView.class);
    target.userSex = Utils.findRequiredViewAsType(source, ViewIds.user_sex, "field 'userSex'", ImageView.class);
    target.userNick = Utils.findRequiredViewAsType(source, ViewIds.user_nick, "field 'userNick'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, ViewIds.address, "field 'address'", TextView.class);
    target.yaoqing = Utils.findRequiredViewAsType(source, ViewIds.yaoqing, "field 'yaoqing'", TextView.class);
  }

  @Override
  public void unbind() {
    LianxianZhuboAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userlogo = null;
    target.userSex = null;
    target.userNick = null;
    target.address = null;
    target.yaoqing = null;
  }
}
