/*
 * Links SearchArticleFragment's title bar and search field to views found in its inflated layout,
 * following ButterKnife's naming convention for binding classes. unbind clears those fields again
 * when the fragment releases its views.
 */
package com.fenlatro.app.im.ui.fragment.group.circle.search;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;

import app.shared.core.res.R;

public class SearchArticleFragment_ViewBinding implements Unbinder {
    public SearchArticleFragment target;

    public SearchArticleFragment_ViewBinding(SearchArticleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type,
        // so a layout mismatch fails at bind time.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TopBackBar.class);
        target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", EditText.class);
    }

    @Override
    public void unbind() {
        SearchArticleFragment target = this.target;
        // Because target is nulled below, calling unbind twice throws here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mSearchText = null;
    }
}
