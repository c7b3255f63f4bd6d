/*
 * Looks up the title bar, tab strip and pager of a CollectFragment by id and assigns them to its
 * fields. It also clears those fields exactly once on unbind.
 */
package com.fenlatro.app.base.fragment.me.collect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenlatro.app.base.view.TopBackBar;
import com.obsatro.app.R;

public class CollectFragment_ViewBinding implements Unbinder {
  public CollectFragment target;

  /**
   * Each lookup throws if the id is absent from source or has an unexpected type.
   */
  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    this.target = target;

    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", TopBackBar.class);
    target.mCommonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTab'", TabLayout.class);
    target.mCommonVp = Utils.findRequiredViewAsType(source, R.id.common_vp, "field 'mCommonVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CollectFragment target = this.target;
    // A repeated unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTopBar = null;
    target.mCommonTab = null;
    target.mCommonVp = null;
  }
}
