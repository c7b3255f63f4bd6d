/*
 * Binds the fragment's view fields: the constructor looks up each required view in source by its
 * ViewIds id, casts it to the field's type, and assigns it to the fragment's package-private
 * field. unbind nulls every one of those fields and drops the target reference, so the binder can
 * be unbound only once.
 */
package com.fenlatro.lives.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.ids.ViewIds;

public class LiveRoomChuChuangListDialogFragment_ViewBinding implements Unbinder {
  private LiveRoomChuChuangListDialogFragment target;

  public LiveRoomChuChuangListDialogFragment_ViewBinding(
          LiveRoomChuChuangListDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, naming the field in the message.
    target.back_img = Utils.findRequiredViewAsType(source, ViewIds.back_img, "field 'back_img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, ViewIds.title, "field 'title'", TextView.class);
    target.seachKey = Utils.findRequiredViewAsType(source, ViewIds.seach_key, "field 'seachKey'", EditText.class);
    target.seach = Utils.findRequiredViewAsType(source, ViewIds.seach, "field 'seach'", TextView.class);
    target.chuchuang = Utils.findRequiredViewAsType(source, ViewIds.chuchuang, "field 'chuchuang'", TextView.class);
    target.chuchuangView = Utils.findRequiredView(source, ViewIds.chuchuang_view, "field 'chuchuangView'");
    target.shangpinku = Utils.findRequiredViewAsType(source, ViewIds.shangpinku, "field 'shangpinku'", TextView.class);
    target.shangpinkuView = Utils.findRequiredView(source, ViewIds.shangpinku_view, "field 'shangpinkuView'");
    target.viewPager = Utils.findRequiredViewAsType(source, ViewIds.pager, "field 'viewPager'", ViewPager.class);
    target.srf = Utils.findRequiredViewAsType(source, ViewIds.chuchuang_data, "field 'srf'", SmartRefreshLayout.class);
    target.chuchuangLin = Utils.findRequiredViewAsType(source, ViewIds.chuchuang_lin, "field 'chuchuangLin'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveRoomChuChuangListDialogFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.title = null;
    target.seachKey = null;
    target.seach = null;
    target.chuchuang = null;
    target.chuchuangView = null;
    target.shangpinku = null;
    target.shangpinkuView = null;
    target.viewPager = null;
    target.srf = null;
    target.chuchuangLin = null;
  }
}
