/*
 * Binds HistoryFragment's top bar and list from an inflated view by id, and clears them again on
 * unbind.
 */
package com.fenlatro.app.base.fragment.me.history;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;
import com.obsatro.app.R;

public class HistoryFragment_ViewBinding implements Unbinder {
    public HistoryFragment target;

    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so binding fails at once rather than leaving a null field.
        target.mHistoryTopbar = Utils.findRequiredViewAsType(source, R.id.history_topbar,
                "field 'mHistoryTopbar'", TopBackBar.class);
        target.mHistoryLs = Utils.findRequiredViewAsType(source, R.id.history_ls, "field 'mHistoryLs'",
                ListView.class);
    }

    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHistoryTopbar = null;
        target.mHistoryLs = null;
    }
}
