/*
 * Fills CreateGroupFragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each view in source by its ViewIds id and casts it to the field's type.
 * Utils.findRequiredViewAsType fails at once if a view is missing or has another type. unbind
 * nulls the same fields and drops the target, so a second call throws.
 */
package com.fenlatro.app.im.ui.fragment.group.select_meb;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.ui.view.CenterTipView;
import com.fenlatro.app.im.ui.view.RightIndexView;

import app.ui.ids.ViewIds;

public class CreateGroupFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; null here marks the bindings as already released.
     */
    public CreateGroupFragment target;

    /**
     * Each description string names the field in the error raised when its view is missing or has
     * the wrong type. The set of fields assigned here must match the set unbind clears, so adding
     * a binding means changing both places.
     */
    public CreateGroupFragment_ViewBinding(CreateGroupFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvFriendsHeader = Utils.findRequiredViewAsType(source, ViewIds.tv_friends_header, "field 'mTvFriendsHeader'", TextView.class);
        target.mTvCenterTip = Utils.findRequiredViewAsType(source, ViewIds.tv_center_tip, "field 'mTvCenterTip'", CenterTipView.class);
        target.mVgRightContainer = Utils.findRequiredViewAsType(source, ViewIds.vg_right_container, "field 'mVgRightContainer'", RightIndexView.class);
        target.mCreateGroupTopbar = Utils.findRequiredViewAsType(source, ViewIds.create_group_topbar, "field 'mCreateGroupTopbar'", TopBackBar.class);
        target.mCreateGroupNormal = Utils.findRequiredViewAsType(source, ViewIds.create_group_normal, "field 'mCreateGroupNormal'", RelativeLayout.class);
        target.mCreateGroupSearchList = Utils.findRequiredViewAsType(source, ViewIds.create_group_search_list, "field 'mCreateGroupSearchList'", ListView.class);
        target.mCreateGroupSearch = Utils.findRequiredViewAsType(source, ViewIds.create_group_search, "field 'mCreateGroupSearch'", EditText.class);
        target.mCreateGroupEmpty = Utils.findRequiredViewAsType(source, ViewIds.create_group_empty, "field 'mCreateGroupEmpty'", ImageView.class);
        target.mCreateGroupEmptyMsg = Utils.findRequiredViewAsType(source, ViewIds.create_group_empty_msg, "field 'mCreateGroupEmptyMsg'", TextView.class);
        target.mCreateGroupLoadingAnim = Utils.findRequiredViewAsType(source, ViewIds.create_group_loading_anim, "field 'mCreateGroupLoadingAnim'", ImageView.class);
        target.mCreateGroupLoadingMsg = Utils.findRequiredViewAsType(source, ViewIds.create_group_loading_msg, "field 'mCreateGroupLoadingMsg'", TextView.class);
        target.mCreateGroupLoading = Utils.findRequiredViewAsType(source, ViewIds.create_group_loading, "field 'mCreateGroupLoading'", LinearLayout.class);
        target.mRecyclerViewIcoCount = Utils.findRequiredViewAsType(source, ViewIds.recyclerView_ico_count, "field 'mRecyclerViewIcoCount'", TextView.class);
        target.mRecyclerViewIco = Utils.findRequiredViewAsType(source, ViewIds.recyclerView_ico, "field 'mRecyclerViewIco'", RecyclerView.class);
        target.mRecyclerViewIcoParent = Utils.findRequiredViewAsType(source, ViewIds.recyclerView_ico_parent, "field 'mRecyclerViewIcoParent'", RelativeLayout.class);
        target.mCreateGroupSearchOk = Utils.findRequiredViewAsType(source, ViewIds.create_group_search_ok, "field 'mCreateGroupSearchOk'", TextView.class);
        target.mCreateGroupSearchRv = Utils.findRequiredViewAsType(source, ViewIds.create_group_search_rv, "field 'mCreateGroupSearchRv'", RecyclerView.class);
        target.mCreateGroupSearchParent = Utils.findRequiredViewAsType(source, ViewIds.create_group_search_parent, "field 'mCreateGroupSearchParent'", RelativeLayout.class);
    }

    /**
     * After this, any fragment code that reaches one of these fields gets null, so it must not run
     * once the view is torn down.
     */
    @Override
    public void unbind() {
        CreateGroupFragment target = this.target;
        // Dropping target before clearing the fields makes the null check reject a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view lets the view tree be collected even while the fragment instance lives
        // on.
        target.mRecyclerView = null;
        target.mTvFriendsHeader = null;
        target.mTvCenterTip = null;
        target.mVgRightContainer = null;
        target.mCreateGroupTopbar = null;
        target.mCreateGroupNormal = null;
        target.mCreateGroupSearchList = null;
        target.mCreateGroupSearch = null;
        target.mCreateGroupEmpty = null;
        target.mCreateGroupEmptyMsg = null;
        target.mCreateGroupLoadingAnim = null;
        target.mCreateGroupLoadingMsg = null;
        target.mCreateGroupLoading = null;
        target.mRecyclerViewIcoCount = null;
        target.mRecyclerViewIco = null;
        target.mRecyclerViewIcoParent = null;
        target.mCreateGroupSearchOk = null;
        target.mCreateGroupSearchRv = null;
        target.mCreateGroupSearchParent = null;
    }
}
