/*
 * Binds the search activity's view fields to views looked up by id in a root view, and clears them
 * again on unbind. The constructor uses ButterKnife's required-view helpers, which throw if a view
 * is absent or of the wrong type. unbind nulls the same fields so the activity stops holding the
 * views.
 */
package com.fenlatro.newlivevideo.seach;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.ids.ViewIds;

public class SeachLiveVideoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as already released.
     */
    public SeachLiveVideoActivity target;

    public SeachLiveVideoActivity_ViewBinding(SeachLiveVideoActivity target, View source) {
        this.target = target;

        // The quoted field description appears in the exception raised when the id is missing or
        // the view's type does not match.
        target.seachImg = Utils.findRequiredViewAsType(source, ViewIds.seach_img, "field 'seachImg'", ImageView.class);
        target.delEdit = Utils.findRequiredViewAsType(source, ViewIds.del_edit, "field 'delEdit'", ImageView.class);
        target.backImg = Utils.findRequiredViewAsType(source, ViewIds.back_img, "field 'backImg'", TextView.class);
        target.topView = Utils.findRequiredViewAsType(source, ViewIds.top_view, "field 'topView'", RelativeLayout.class);
        target.seachHistory = Utils.findRequiredViewAsType(source, ViewIds.seach_history, "field 'seachHistory'", ListView.class);
        target.seachHistoryLookCleanAll = Utils.findRequiredViewAsType(source, ViewIds.seach_history_look_clean_all, "field 'seachHistoryLookCleanAll'", TextView.class);
        target.seachHistoryLin = Utils.findRequiredViewAsType(source, ViewIds.seach_history_lin, "field 'seachHistoryLin'", RelativeLayout.class);
        target.seachTishi = Utils.findRequiredViewAsType(source, ViewIds.seach_tishi, "field 'seachTishi'", ListView.class);
        target.seachText = Utils.findRequiredViewAsType(source, ViewIds.seach_text, "field 'seachText'", EditText.class);
        target.seachView = Utils.findRequiredViewAsType(source, ViewIds.seach_view, "field 'seachView'", LinearLayout.class);
        target.vpMain = Utils.findRequiredViewAsType(source, ViewIds.seach_viewpage, "field 'vpMain'", ViewPager.class);
        // These two are bound as plain View, so no type check is made for them.
        target.seachViewpageLin = Utils.findRequiredView(source, ViewIds.seach_viewpage_lin, "field 'seachViewpageLin'");
        target.nodata = Utils.findRequiredView(source, ViewIds.nodata, "field 'nodata'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tlMain = Utils.findRequiredViewAsType(source, ViewIds.tablayout, "field 'tlMain'", TabLayout.class);
    }

    @Override
    public void unbind() {
        SeachLiveVideoActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first; every field the constructor assigned is then set
        // to null below.
        this.target = null;

        target.seachImg = null;
        target.delEdit = null;
        target.backImg = null;
        target.topView = null;
        target.seachHistory = null;
        target.seachHistoryLookCleanAll = null;
        target.seachHistoryLin = null;
        target.seachTishi = null;
        target.seachText = null;
        target.seachView = null;
        target.vpMain = null;
        target.seachViewpageLin = null;
        target.nodata = null;
        target.mRefreshLayout = null;
        target.tlMain = null;
    }
}
