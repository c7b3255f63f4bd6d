/*
 * Links SearchResultFragment's title bar, list view and refresh layout to views found in its
 * inflated layout, following ButterKnife's naming convention for binding classes. unbind clears
 * all three fields again so the fragment stops holding those views.
 */
package com.fenlatro.app.im.ui.fragment.group.circle.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.ui.view.PullToRefreshLayout;
import com.fenlatro.app.ui.view.PullableListView;

import app.shared.core.res.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
    public SearchResultFragment target;

    public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // broken layout fails at bind time rather than later.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TopBackBar.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", PullableListView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchResultFragment target = this.target;
        // Because target is nulled next, a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mListView = null;
        target.mRefreshView = null;
    }
}
