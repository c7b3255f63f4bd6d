/*
 * Connects the search video fragment's view fields to views in its inflated layout and clears them
 * again. The constructor looks up each view by its id in source and casts it to the field's type;
 * unbind sets every field back to null and can run only once.
 */
package com.fenlatro.newlivevideo.seach;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.ids.ViewIds;

public class SeachLiveVideoFragment_ViewBinding implements Unbinder {
    public SeachLiveVideoFragment target;

    /**
     * Each lookup throws if the view is missing or has another type, so the layout must contain
     * all ten ids.
     */
    public SeachLiveVideoFragment_ViewBinding(SeachLiveVideoFragment target, View source) {
        this.target = target;

        target.zongheTxt = Utils.findRequiredViewAsType(source, ViewIds.zonghe_txt, "field 'zongheTxt'", TextView.class);
        target.zongheImg = Utils.findRequiredViewAsType(source, ViewIds.zonghe_img, "field 'zongheImg'", ImageView.class);
        target.zongheLin = Utils.findRequiredViewAsType(source, ViewIds.zonghe_lin, "field 'zongheLin'", LinearLayout.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, ViewIds.time_txt, "field 'timeTxt'", TextView.class);
        target.timeImg = Utils.findRequiredViewAsType(source, ViewIds.time_img, "field 'timeImg'", ImageView.class);
        target.timeLin = Utils.findRequiredViewAsType(source, ViewIds.time_lin, "field 'timeLin'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, ViewIds.srl, "field 'srl'", SmartRefreshLayout.class);
        target.lNoData = Utils.findRequiredViewAsType(source, ViewIds.lNoData, "field 'lNoData'", LinearLayout.class);
        target.shanxuan_lin = Utils.findRequiredViewAsType(source, ViewIds.shanxuan_lin, "field 'shanxuan_lin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a second unbind finds null and throws instead of
        // running again.
        SeachLiveVideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once srl and rvList are null, the fragment's observer skips its view work for results
        // that arrive after unbinding.
        target.zongheTxt = null;
        target.zongheImg = null;
        target.zongheLin = null;
        target.timeTxt = null;
        target.timeImg = null;
        target.timeLin = null;
        target.rvList = null;
        target.srl = null;
        target.lNoData = null;
        target.shanxuan_lin = null;
    }
}
