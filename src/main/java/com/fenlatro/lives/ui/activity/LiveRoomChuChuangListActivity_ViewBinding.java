/*
 * Binds the activity's annotated view fields. The constructor looks up each view in source by id
 * and assigns it to the target, and unbind later sets the same fields to null. A lookup fails with
 * an exception naming the field if the view is missing or of the wrong type. unbind can run only
 * once; a second call throws.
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

import com.fenlatro.lives.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveRoomChuChuangListActivity_ViewBinding implements Unbinder {
  private LiveRoomChuChuangListActivity target;

  public LiveRoomChuChuangListActivity_ViewBinding(LiveRoomChuChuangListActivity target,
      View source) {
    // The target is kept so unbind can clear the same fields later.
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class; the quoted text only labels
    // the field in the failure message.
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.seachKey = Utils.findRequiredViewAsType(source, R.id.seach_key, "field 'seachKey'", EditText.class);
    target.seach = Utils.findRequiredViewAsType(source, R.id.seach, "field 'seach'", TextView.class);
    target.chuchuang = Utils.findRequiredViewAsType(source, R.id.chuchuang, "field 'chuchuang'", TextView.class);
    // The indicator fields are plain View, so no type check is needed and findRequiredView is
    // used.
    target.chuchuangView = Utils.findRequiredView(source, R.id.chuchuang_view, "field 'chuchuangView'");
    target.shangpinku = Utils.findRequiredViewAsType(source, R.id.shangpinku, "field 'shangpinku'", TextView.class);
    target.shangpinkuView = Utils.findRequiredView(source, R.id.shangpinku_view, "field 'shangpinkuView'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.chuchuang_data, "field 'srf'", SmartRefreshLayout.class);
    target.chuchuangLin = Utils.findRequiredViewAsType(source, R.id.chuchuang_lin, "field 'chuchuangLin'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveRoomChuChuangListActivity target = this.target;
    // target is set to null below, so this check turns a repeated unbind into an error instead of
    // a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that runs late, such as the delayed loaders, sees null
    // views.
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
