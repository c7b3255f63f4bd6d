/*
 * Binds the three views of a MallmenuRecAdapter.ViewHolder from its item view; the holder's own
 * constructor calls ButterKnife.bind, which reaches this binding. Each view is required and cast
 * to the field's type. unbind clears target first, so only the first call succeeds and any later
 * call throws IllegalStateException.
 */
package com.fenlatro.app.base.fragment.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.app.mall.R;

public class MallmenuRecAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MallmenuRecAdapter.ViewHolder target;

  public MallmenuRecAdapter$ViewHolder_ViewBinding(MallmenuRecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.menuLogo = Utils.findRequiredViewAsType(source, R.id.menu_logo, "field 'menuLogo'", ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'menuName'", TextView.class);
    target.menuBody = Utils.findRequiredViewAsType(source, R.id.menu_body, "field 'menuBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallmenuRecAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuLogo = null;
    target.menuName = null;
    target.menuBody = null;
  }
}
