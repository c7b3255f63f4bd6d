/*
 * Generated ButterKnife binding that looks up the fragment's three required views in the source
 * view and stores them in its fields. unbind clears those fields along with the stored target, so
 * it can run only once.
 */
package com.fenlatro.newlivevideo.seach;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.ui.ids.ViewIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeachLiveVideoUserFragment_ViewBinding implements Unbinder {
    public SeachLiveVideoUserFragment target;

    public SeachLiveVideoUserFragment_ViewBinding(SeachLiveVideoUserFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain all three.
        target.listview = Utils.findRequiredViewAsType(source, ViewIds.listview, "field 'listview'", ListView.class);
        target.srl = Utils.findRequiredViewAsType(source, ViewIds.srl, "field 'srl'", SmartRefreshLayout.class);
        target.lNoData = Utils.findRequiredViewAsType(source, ViewIds.lNoData, "field 'lNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SeachLiveVideoUserFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.srl = null;
        target.lNoData = null;
    }
}
