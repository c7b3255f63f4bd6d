/*
 * Connects NewLiveZhiBoChildFragment to its inflated layout. The constructor looks up the list,
 * empty view, top bar and refresh layout by id, assigns them to the fragment's fields, and routes
 * clicks on the search and back buttons to onViewClicked through debouncing listeners. unbind
 * reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.fenlatro.newversion.ui.fragment.newlive;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import shared.modules.live.R;

public class NewLiveZhiBoChildFragment_ViewBinding implements Unbinder {
  private NewLiveZhiBoChildFragment target;

  /**
   * Clicked views are kept so that unbind can remove their listeners.
   */
  private View searchView;

  private View backView;

  @UiThread
  public NewLiveZhiBoChildFragment_ViewBinding(final NewLiveZhiBoChildFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the given description if the id is absent from the layout,
    // so a missing view stops binding at once.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.lNoData = Utils.findRequiredViewAsType(source, R.id.lNoData, "field 'lNoData'", LinearLayout.class);
    target.top_rel = Utils.findRequiredView(source, R.id.top_rel, "field 'top_rel'");
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLiveZhiBoChildFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.lNoData = null;
    target.top_rel = null;
    target.srl = null;

    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
