/*
 * Binds each view field of SeachLiveFragment from the inflated layout by its id and clears those
 * fields again on unbind. The constructor fills all ten annotated fields, and unbind nulls them
 * together with the stored target.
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

public class SeachLiveFragment_ViewBinding implements Unbinder {
  public SeachLiveFragment target;

  public SeachLiveFragment_ViewBinding(SeachLiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the view is
    // missing or has another type, so a layout without any of these ids fails here.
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
    SeachLiveFragment target = this.target;
    // The target is cleared on the first call, so any second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, and the fragment's observer checks srl
    // for null before using it.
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
