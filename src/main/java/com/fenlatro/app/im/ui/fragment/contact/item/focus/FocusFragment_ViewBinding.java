/*
 * Connects FocusFragment's six view fields to views inside a given root view and later clears
 * them. The constructor looks up each view by its ViewIds id and checks its type; unbind sets
 * every field and the stored target to null and can succeed only once.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.focus;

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

public class FocusFragment_ViewBinding implements Unbinder {
    public FocusFragment target;

    public FocusFragment_ViewBinding(FocusFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so a layout without any of these six views fails here.
        target.mFocusNewReList = Utils.findRequiredViewAsType(source, ViewIds.focus_new_re_list, "field 'mFocusNewReList'", RecyclerView.class);
        target.mFocusNewTvCenterTip = Utils.findRequiredViewAsType(source, ViewIds.focus_new_tv_center_tip, "field 'mFocusNewTvCenterTip'", CenterTipView.class);
        target.mFocusNewRightContainer = Utils.findRequiredViewAsType(source, ViewIds.focus_new_right_container, "field 'mFocusNewRightContainer'", RightIndexView.class);
        target.mFocusNewEmptyImg = Utils.findRequiredViewAsType(source, ViewIds.focus_new_empty_img, "field 'mFocusNewEmptyImg'", ImageView.class);
        target.mFocusNewEmptyMessage = Utils.findRequiredViewAsType(source, ViewIds.focus_new_empty_message, "field 'mFocusNewEmptyMessage'", TextView.class);
        target.mFocusNewEmpty = Utils.findRequiredViewAsType(source, ViewIds.focus_new_empty, "field 'mFocusNewEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FocusFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first is what marks the binding as cleared for any later unbind
        // call.
        this.target = null;
        target.mFocusNewReList = null;
        target.mFocusNewTvCenterTip = null;
        target.mFocusNewRightContainer = null;
        target.mFocusNewEmptyImg = null;
        target.mFocusNewEmptyMessage = null;
        target.mFocusNewEmpty = null;
    }

}
