/*
 * Connects a SearchFragment's view fields to the views of its inflated layout and later releases
 * them. The constructor looks up each view by id, checking its type where the field needs one.
 * unbind nulls the same eight fields and drops the fragment reference, so a second unbind throws.
 */
package com.fenlatro.app.im.ui.fragment.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class SearchFragment_ViewBinding implements Unbinder {
  public SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field in its message, when the id is not found under
    // source; the AsType calls also cast to the given class.
    target.mSearchBack = Utils.findRequiredView(source, ViewIds.search_back, "field 'mSearchBack'");
    target.mSearchButton = Utils.findRequiredViewAsType(source, ViewIds.xsearch_button, "field 'mSearchButton'", Button.class);
    target.mSearchContent = Utils.findRequiredViewAsType(source, ViewIds.search_content, "field 'mSearchContent'", EditText.class);
    target.mSearchEmpty = Utils.findRequiredViewAsType(source, ViewIds.search_empty, "field 'mSearchEmpty'", TextView.class);
    target.mSearchList = Utils.findRequiredViewAsType(source, ViewIds.search_list, "field 'mSearchList'", ListView.class);
    target.mSearchSearchText = Utils.findRequiredViewAsType(source, ViewIds.search_searchText, "field 'mSearchSearchText'", TextView.class);
    target.mOnlineSearch = Utils.findRequiredViewAsType(source, ViewIds.online_search, "field 'mOnlineSearch'", LinearLayout.class);
    target.mSearchLine = Utils.findRequiredView(source, ViewIds.search_line, "field 'mSearchLine'");
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBack = null;
    target.mSearchButton = null;
    target.mSearchContent = null;
    target.mSearchEmpty = null;
    target.mSearchList = null;
    target.mSearchSearchText = null;
    target.mOnlineSearch = null;
    target.mSearchLine = null;
  }
}
