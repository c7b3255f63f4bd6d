/*
 * Wires four product views (logo, name, shop price, product price) from a root view into an
 * activity's fields when constructed, and nulls them on unbind. The constructor must run before
 * the fields are used, and unbind may be called only once.
 */
package com.fenlatro.video.app.mainui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.RoundImageView;

import app.ui.ids.ViewIds;

public class PushVideoActivity_ViewBinding implements Unbinder {
  public PushVideoActivity target;

  /**
   * Each lookup throws with the quoted field name if the view is missing or is not of the
   * requested type, so a layout change surfaces at bind time.
   */
  public PushVideoActivity_ViewBinding(PushVideoActivity target, View view) {
    this.target = target;

    target.productLogo = Utils.findRequiredViewAsType(view, ViewIds.product_logo, "field 'productLogo'", RoundImageView.class);
    target.productName = Utils.findRequiredViewAsType(view, ViewIds.product_name, "field 'productName'", TextView.class);
    target.shopPrice = Utils.findRequiredViewAsType(view, ViewIds.shop_price, "field 'shopPrice'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(view, ViewIds.product_price, "field 'productPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PushVideoActivity target = this.target;
    // Target is nulled just below, so a second unbind lands here instead of silently clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productLogo = null;
    target.productName = null;
    target.shopPrice = null;
    target.productPrice = null;
  }
}
