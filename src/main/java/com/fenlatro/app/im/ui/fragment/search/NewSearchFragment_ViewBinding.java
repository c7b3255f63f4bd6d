/*
 * Finds each view that NewSearchFragment needs in the inflated layout by id and assigns it to the
 * matching field, then sets all those fields to null again in unbind. The fragment stores the
 * returned Unbinder as mUnbinder, so the view references can be dropped when its view goes away.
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

public class NewSearchFragment_ViewBinding implements Unbinder {
    public NewSearchFragment target;

    public NewSearchFragment_ViewBinding(NewSearchFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has a different
        // type, so a layout change shows up at bind time and not later as a null field.
        target.mSearchBack = Utils.findRequiredViewAsType(source, ViewIds.search_back, "field 'mSearchBack'", TextView.class);
        target.mSearchButton = Utils.findRequiredViewAsType(source, ViewIds.xsearch_button, "field 'mSearchButton'", Button.class);
        target.mSearchContent = Utils.findRequiredViewAsType(source, ViewIds.search_content, "field 'mSearchContent'", EditText.class);
        target.mSearchEmpty = Utils.findRequiredViewAsType(source, ViewIds.search_empty, "field 'mSearchEmpty'", TextView.class);
        target.mSearchList = Utils.findRequiredViewAsType(source, ViewIds.search_list, "field 'mSearchList'", ListView.class);
        target.mSearchSearchText = Utils.findRequiredViewAsType(source, ViewIds.search_searchText, "field 'mSearchSearchText'", TextView.class);
        target.mOnlineSearch = Utils.findRequiredViewAsType(source, ViewIds.online_search, "field 'mOnlineSearch'", LinearLayout.class);
        // findRequiredView is used without a type because the field is declared as a plain View,
        // so any view class works for this divider.
        target.mSearchLine = Utils.findRequiredView(source, ViewIds.search_line, "field 'mSearchLine'");
    }

    @Override
    public void unbind() {
        NewSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null before the fields are cleared, so a second unbind hits the check
        // above and throws instead of running twice.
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
