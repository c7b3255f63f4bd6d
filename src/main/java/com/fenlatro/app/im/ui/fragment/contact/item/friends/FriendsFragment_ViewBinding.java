/*
 * Connects FriendsFragment's six view fields to views inside a given root view and later clears
 * them. The constructor looks up each view by its ViewIds id and checks its type; unbind sets
 * every field and the stored target to null and can succeed only once.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.im.ui.view.CenterTipView;
import com.fenlatro.app.im.ui.view.RightIndexView;

import app.ui.ids.ViewIds;

public class FriendsFragment_ViewBinding implements Unbinder {
    public FriendsFragment target;

    public FriendsFragment_ViewBinding(FriendsFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent from source or the view has the
        // wrong type, so the fragment's layout must contain all six views.
        target.mFriendsNewReList = Utils.findRequiredViewAsType(source, ViewIds.friends_new_re_list, "field 'mFriendsNewReList'", RecyclerView.class);
        target.mFriendsNewTvCenterTip = Utils.findRequiredViewAsType(source, ViewIds.friends_new_tv_center_tip, "field 'mFriendsNewTvCenterTip'", CenterTipView.class);
        target.mFriendsNewRightContainer = Utils.findRequiredViewAsType(source, ViewIds.friends_new_right_container, "field 'mFriendsNewRightContainer'", RightIndexView.class);
        target.mFriendsNewEmptyImg = Utils.findRequiredViewAsType(source, ViewIds.friends_new_empty_img, "field 'mFriendsNewEmptyImg'", ImageView.class);
        target.mFriendsNewEmptyMessage = Utils.findRequiredViewAsType(source, ViewIds.friends_new_empty_message, "field 'mFriendsNewEmptyMessage'", TextView.class);
        target.mFriendsNewEmpty = Utils.findRequiredViewAsType(source, ViewIds.friends_new_empty, "field 'mFriendsNewEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FriendsFragment target = this.target;
        // Calling unbind a second time throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the fields is what makes any later unbind call fail.
        this.target = null;
        target.mFriendsNewReList = null;
        target.mFriendsNewTvCenterTip = null;
        target.mFriendsNewRightContainer = null;
        target.mFriendsNewEmptyImg = null;
        target.mFriendsNewEmptyMessage = null;
        target.mFriendsNewEmpty = null;
    }

}
