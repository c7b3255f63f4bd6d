/*
 * Connects LiveListActivity's refresh layout and vertical pager fields to views in an inflated
 * layout, and clears them again on unbind.
 */
package com.fenlatro.lives.ui.activity.livelist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.ids.ViewIds;

import com.fenlatro.lives.LiveRoom.roompager.VerticalViewPager;

public class LiveListActivity_ViewBinding implements Unbinder {
    private LiveListActivity target;

    /**
     * Each lookup throws if the id is missing from source or the view has a different type, and
     * the message names the field.
     */
    public LiveListActivity_ViewBinding(LiveListActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mVerticalViewPager = Utils.findRequiredViewAsType(source, ViewIds.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    }

    @Override
    public void unbind() {
        LiveListActivity target = this.target;
        // Unbinding a second time throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mVerticalViewPager = null;
    }
}
