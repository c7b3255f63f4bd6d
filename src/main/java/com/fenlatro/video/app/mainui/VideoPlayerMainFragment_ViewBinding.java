/*
 * Links the feed fragment's list, refresh layout and no-data container to their views in the
 * inflated layout, and clears those fields again on unbind.
 */
package com.fenlatro.video.app.mainui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.ids.ViewIds;

public class VideoPlayerMainFragment_ViewBinding implements Unbinder {
  public VideoPlayerMainFragment target;

  /**
   * Each lookup fails unless the view is present and has the expected type.
   */
  public VideoPlayerMainFragment_ViewBinding(VideoPlayerMainFragment target, View source) {
    this.target = target;

    target.videoMainList = Utils.findRequiredViewAsType(source, ViewIds.video_main_list, "field 'videoMainList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.lNoData = Utils.findRequiredViewAsType(source, ViewIds.lNoData, "field 'lNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayerMainFragment target = this.target;
    // unbind may run only once, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoMainList = null;
    target.mRefreshLayout = null;
    target.lNoData = null;
  }
}
