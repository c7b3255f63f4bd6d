/*
 * Assigns BGMSelect2Activity's back and search icons, two tab labels and the pager from the given
 * root view; each lookup fails if the id is missing or the view is not of the expected class.
 * unbind clears the five fields and the stored target, so a second call throws
 * IllegalStateException instead of running again.
 */
package com.fenlatro.video.app.mainui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class BGMSelect2Activity_ViewBinding implements Unbinder {
  public BGMSelect2Activity target;

  public BGMSelect2Activity_ViewBinding(BGMSelect2Activity target, View source) {
    this.target = target;

    target.backImg = Utils.findRequiredViewAsType(source, ViewIds.back_img, "field 'backImg'", ImageView.class);
    target.seachImg = Utils.findRequiredViewAsType(source, ViewIds.seach_img, "field 'seachImg'", ImageView.class);
    target.tvTuijian = Utils.findRequiredViewAsType(source, ViewIds.tv_tuijian, "field 'tvTuijian'", TextView.class);
    target.tvBendi = Utils.findRequiredViewAsType(source, ViewIds.tv_bendi, "field 'tvBendi'", TextView.class);
    target.bgmViewpage = Utils.findRequiredViewAsType(source, ViewIds.bgm_viewpage, "field 'bgmViewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BGMSelect2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.seachImg = null;
    target.tvTuijian = null;
    target.tvBendi = null;
    target.bgmViewpage = null;
  }
}
