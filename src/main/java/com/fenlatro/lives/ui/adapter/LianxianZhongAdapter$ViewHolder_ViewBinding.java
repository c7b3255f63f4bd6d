/*
 * Binds the three view fields of a LianxianZhongAdapter.ViewHolder to views in one row by id.
 * unbind clears them and throws IllegalStateException if called a second time.
 */
package com.fenlatro.lives.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.RoundImageView;

import app.ui.ids.ViewIds;

public class LianxianZhongAdapter$ViewHolder_ViewBinding implements Unbinder {

  public LianxianZhongAdapter.ViewHolder target;

  public LianxianZhongAdapter$ViewHolder_ViewBinding(LianxianZhongAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view, or a view of another type, makes the lookup throw with the field named by
    // the quoted string.
    target.userlogo = Utils.findRequiredViewAsType(source, ViewIds.userlogo, "field 'userlogo'", RoundImageView.class);
    target.userDel = Utils.findRequiredViewAsType(source, ViewIds.user_del, "field 'userDel'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, ViewIds.username, "field 'username'", TextView.class);
  }

  @Override
  public void unbind() {
    LianxianZhongAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userlogo = null;
    target.userDel = null;
    target.username = null;
  }
}
