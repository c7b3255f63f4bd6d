/*
 * Binds the five row views of the PK room list (cover image, sex icon, nickname, city and invite
 * button) onto the holder's fields, and nulls them on unbind.
 */
package com.fenlatro.lives.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.RoundImageView;

import app.ui.ids.ViewIds;

public class PkZhuboAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PkZhuboAdapter.ViewHolder target;

    public PkZhuboAdapter$ViewHolder_ViewBinding(PkZhuboAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is missing from the row layout
        // or the view has a different type.
        target.userlogo = Utils.findRequiredViewAsType(source, ViewIds.userlogo, "field 'userlogo'", RoundImageView.class);
        target.userSex = Utils.findRequiredViewAsType(source, ViewIds.user_sex, "field 'userSex'", ImageView.class);
        target.userNick = Utils.findRequiredViewAsType(source, ViewIds.user_nick, "field 'userNick'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, ViewIds.address, "field 'address'", TextView.class);
        target.yaoqing = Utils.findRequiredViewAsType(source, ViewIds.yaoqing, "field 'yaoqing'", TextView.class);
    }

    @Override
    public void unbind() {
        PkZhuboAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userlogo = null;
        target.userSex = null;
        target.userNick = null;
        target.address = null;
        target.yaoqing = null;

    }
}
