/*
 * Fills GroupFragment's five view fields from an inflated layout and later clears them. The
 * constructor resolves each field with a required lookup. unbind nulls the target reference before
 * it clears the fields.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.ui.view.PullToRefreshLayout;
import com.fenlatro.app.ui.view.PullableListView;

import app.ui.ids.ViewIds;

public class GroupFragment_ViewBinding implements Unbinder {
    public GroupFragment target;

    public GroupFragment_ViewBinding(GroupFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the named class,
        // so a broken layout fails at bind time.
        target.mGroupList = Utils.findRequiredViewAsType(source, ViewIds.group_list, "field 'mGroupList'", PullableListView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, ViewIds.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
        target.mGroupEmptyImg = Utils.findRequiredViewAsType(source, ViewIds.group_empty_img, "field 'mGroupEmptyImg'", ImageView.class);
        target.mGroupEmptyMessage = Utils.findRequiredViewAsType(source, ViewIds.group_empty_message, "field 'mGroupEmptyMessage'", TextView.class);
        target.mGroupEmpty = Utils.findRequiredViewAsType(source, ViewIds.group_empty, "field 'mGroupEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GroupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means a repeated unbind reaches the throw above instead of
        // touching the fields again.
        this.target = null;

        target.mGroupList = null;
        target.refreshView = null;
        target.mGroupEmptyImg = null;
        target.mGroupEmptyMessage = null;
        target.mGroupEmpty = null;
    }
}
