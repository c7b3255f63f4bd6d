/*
 * Binds BlackListFragment's five public view fields to the views in its inflated layout, and later
 * clears them. All lookups run in the constructor, so a missing or wrongly typed view fails as
 * soon as binding starts. unbind clears the fields and may be called only once.
 */
package com.fenlatro.app.im.ui.fragment.setting.item.blacklist;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.ui.view.CenterTipView;
import com.fenlatro.app.im.ui.view.RightIndexView;

import lib.common.app.R;

public class BlackListFragment_ViewBinding implements Unbinder {
    public BlackListFragment target;

    public BlackListFragment_ViewBinding(BlackListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not the stated class; the quoted
        // field name appears only in that error.
        target.mImBlackListTopbar = Utils.findRequiredViewAsType(source, R.id.im_black_list_topbar, "field 'mImBlackListTopbar'", TopBackBar.class);
        target.mImBlackListList = Utils.findRequiredViewAsType(source, R.id.im_black_list_list, "field 'mImBlackListList'", RecyclerView.class);
        target.mImBlackListCenterTip = Utils.findRequiredViewAsType(source, R.id.im_black_list_center_tip, "field 'mImBlackListCenterTip'", CenterTipView.class);
        target.mImBlackListContainer = Utils.findRequiredViewAsType(source, R.id.im_black_list_container, "field 'mImBlackListContainer'", RightIndexView.class);
        target.mImBlackListEmpty = Utils.findRequiredViewAsType(source, R.id.im_black_list_empty, "field 'mImBlackListEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BlackListFragment target = this.target;
        // A second unbind throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment code may not touch these views after unbind.
        target.mImBlackListTopbar = null;
        target.mImBlackListList = null;
        target.mImBlackListCenterTip = null;
        target.mImBlackListContainer = null;
        target.mImBlackListEmpty = null;
    }
}
