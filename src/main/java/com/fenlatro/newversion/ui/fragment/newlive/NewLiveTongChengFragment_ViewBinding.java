/*
 * Binds the fragment's views by id and routes clicks on the choose-address, search and back views
 * to onViewClicked, then undoes all of it in unbind. The constructor fills the target's fields and
 * keeps the three clickable views so their listeners can be removed later. unbind can run only
 * once; a second call throws.
 */
package com.fenlatro.newversion.ui.fragment.newlive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.ids.ViewIds;

public class NewLiveTongChengFragment_ViewBinding implements Unbinder {
  public NewLiveTongChengFragment target;

  public View lChooseAddrView;

  public View ivSearchView;

  public View backImgView;

  public NewLiveTongChengFragment_ViewBinding(final NewLiveTongChengFragment target, View source) {
    this.target = target;

    target.tvAddr = Utils.findRequiredViewAsType(source, ViewIds.tvAddr, "field 'tvAddr'", TextView.class);
    View view;
    // lChooseAddr is both a field and a click source, so it is looked up once and the same view is
    // used for the cast and the listener.
    view = Utils.findRequiredView(source, ViewIds.lChooseAddr, "field 'lChooseAddr' and method 'onViewClicked'");
    target.lChooseAddr = Utils.castView(view, ViewIds.lChooseAddr, "field 'lChooseAddr'", LinearLayout.class);
    lChooseAddrView = view;
    // The debouncing listener filters out repeated clicks that arrive too close together before
    // calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
    target.lNoData = Utils.findRequiredViewAsType(source, ViewIds.lNoData, "field 'lNoData'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, ViewIds.srl, "field 'srl'", SmartRefreshLayout.class);
    target.top_rel = Utils.findRequiredView(source, ViewIds.top_rel, "field 'top_rel'");
    target.titleView = Utils.findRequiredViewAsType(source, ViewIds.title, "field 'titleView'", TextView.class);
    // Search and back get only click handlers; no field of the target holds these views.
    view = Utils.findRequiredView(source, ViewIds.ivSearch, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewLiveTongChengFragment target = this.target;
    // target serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddr = null;
    target.lChooseAddr = null;
    target.rvList = null;
    target.lNoData = null;
    target.srl = null;
    target.top_rel = null;
    target.titleView = null;

    // Removing the listeners stops these views from reaching the fragment through their click
    // handlers.
    lChooseAddrView.setOnClickListener(null);
    lChooseAddrView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
