/*
 * Fills a MallMenuAdapter$ViewHolder from a row view: each of the three fields is looked up by id
 * and cast to its declared type, failing if the view is absent. unbind may run once; it nulls
 * target before clearing the fields, so a repeat call throws IllegalStateException.
 */
package com.fenlatro.app.base.fragment.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.app.mall.R;

public class MallMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MallMenuAdapter$ViewHolder target;

  public MallMenuAdapter$ViewHolder_ViewBinding(MallMenuAdapter$ViewHolder target, View source) {
    this.target = target;

    target.menuLogo = Utils.findRequiredViewAsType(source, R.id.menu_logo, "field 'menuLogo'", ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'menuName'", TextView.class);
    target.menuBody = Utils.findRequiredViewAsType(source, R.id.menu_body, "field 'menuBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallMenuAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuLogo = null;
    target.menuName = null;
    target.menuBody = null;
  }
}
