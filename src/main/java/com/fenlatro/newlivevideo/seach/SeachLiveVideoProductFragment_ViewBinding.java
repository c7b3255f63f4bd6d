/*
 * Fills the product search fragment's grid, refresh layout and no-data view from the inflated
 * layout by id, and clears them on unbind, which throws if called a second time.
 */
package com.fenlatro.newlivevideo.seach;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.ids.ViewIds;

public class SeachLiveVideoProductFragment_ViewBinding implements Unbinder {
    public SeachLiveVideoProductFragment target;

    public SeachLiveVideoProductFragment_ViewBinding(SeachLiveVideoProductFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type.
        target.listview = Utils.findRequiredViewAsType(source, ViewIds.listview, "field 'listview'", GridView.class);
        target.srl = Utils.findRequiredViewAsType(source, ViewIds.srl, "field 'srl'", SmartRefreshLayout.class);
        target.lNoData = Utils.findRequiredViewAsType(source, ViewIds.lNoData, "field 'lNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SeachLiveVideoProductFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail fast.
        this.target = null;

        target.listview = null;
        target.srl = null;
        target.lNoData = null;
    }
}
