/*
 * Looks up YearRedPacketFragment's top bar and list by id when constructed, assigns them to its
 * fields, and nulls them again on unbind, which may run only once.
 */
package com.fenlatro.app.im.ui.fragment.red_envelopes.all;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.ui.view.ListView;

import app.ui.ids.ViewIds;

public class YearRedPacketFragment_ViewBinding implements Unbinder {
  public YearRedPacketFragment target;


  public YearRedPacketFragment_ViewBinding(YearRedPacketFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mYearRedPacketTopbar = Utils.findRequiredViewAsType(source, ViewIds.year_red_packet_topbar, "field 'mYearRedPacketTopbar'", TopBackBar.class);
    target.mRedPacketYearList = Utils.findRequiredViewAsType(source, ViewIds.red_packet_year_list, "field 'mRedPacketYearList'", ListView.class);

  }

  @Override
  public void unbind() {
    YearRedPacketFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYearRedPacketTopbar = null;
    target.mRedPacketYearList = null;

  }
  
}
