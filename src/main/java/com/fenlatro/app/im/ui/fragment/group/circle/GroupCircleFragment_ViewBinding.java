/*
 * Looks up the title bar, list and pull-to-refresh views for GroupCircleFragment in an inflated
 * layout and assigns them to its fields. unbind sets those fields back to null.
 */
package com.fenlatro.app.im.ui.fragment.group.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;
import app.ui.ids.ViewIds;
import com.fenlatro.app.ui.view.PullToRefreshLayout;
import com.fenlatro.app.ui.view.PullableListView;

public class GroupCircleFragment_ViewBinding implements Unbinder {
  public GroupCircleFragment target;

  public GroupCircleFragment_ViewBinding(GroupCircleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, ViewIds.title_bar, "field 'mTitleBar'", TopBackBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, ViewIds.list_view, "field 'mListView'", PullableListView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, ViewIds.refresh_view, "field 'mRefreshView'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupCircleFragment target = this.target;
    // Clearing target before the fields makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mListView = null;
    target.mRefreshView = null;
  }
}
