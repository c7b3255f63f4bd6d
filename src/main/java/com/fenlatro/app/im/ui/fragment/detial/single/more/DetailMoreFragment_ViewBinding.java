/*
 * Binds the four views of DetailMoreFragment from its inflated layout into the fragment's fields
 * and clears them again on unbind. The constructor must get the root view of that layout, and each
 * binder can be unbound only once.
 */
package com.fenlatro.app.im.ui.fragment.detial.single.more;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class DetailMoreFragment_ViewBinding implements Unbinder {
    public DetailMoreFragment target;

    public DetailMoreFragment_ViewBinding(DetailMoreFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type, naming the field
        // in the message.
        target.mDetialMoreTopbar = Utils.findRequiredViewAsType(source, ViewIds.detial_more_topbar, "field 'mDetialMoreTopbar'", TopBackBar.class);
        target.mDetialMoreRemark = Utils.findRequiredViewAsType(source, ViewIds.detial_more_remark, "field 'mDetialMoreRemark'", TextView.class);
        target.mDetialMorePremark = Utils.findRequiredViewAsType(source, ViewIds.detial_more_premark, "field 'mDetialMorePremark'", RelativeLayout.class);
        target.mDetialMoreRemarkName = Utils.findRequiredViewAsType(source, ViewIds.detial_more_remark_name, "field 'mDetialMoreRemarkName'", TextView.class);
    }

    @Override
    public void unbind() {
        DetailMoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;

        target.mDetialMoreTopbar = null;
        target.mDetialMoreRemark = null;
        target.mDetialMorePremark = null;
        target.mDetialMoreRemarkName = null;
    }
}
