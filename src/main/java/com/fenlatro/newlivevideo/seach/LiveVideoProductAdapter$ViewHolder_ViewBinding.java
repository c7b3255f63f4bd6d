/*
 * Generated ButterKnife binder for LiveVideoProductAdapter.ViewHolder that assigns its six product
 * row views by id and checked type. Utils.findRequiredViewAsType throws when a view is absent or
 * of another class, so the row layout must contain all six. unbind clears the holder's fields and
 * throws if called again, because the first call nulls the target.
 */
package com.fenlatro.newlivevideo.seach;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class LiveVideoProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveVideoProductAdapter.ViewHolder target;

  public LiveVideoProductAdapter$ViewHolder_ViewBinding(LiveVideoProductAdapter.ViewHolder target,
      View source) {
    // Keeping the target lets unbind find the holder whose fields it must clear.
    this.target = target;

    target.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, ViewIds.price_unit, "field 'priceUnit'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
    target.huaxian = Utils.findRequiredViewAsType(source, ViewIds.huaxian, "field 'huaxian'", TextView.class);
    target.chanpin = Utils.findRequiredViewAsType(source, ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveVideoProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail the check above.
    this.target = null;

    target.productImg = null;
    target.productName = null;
    target.priceUnit = null;
    target.productPrice = null;
    target.huaxian = null;
    target.chanpin = null;
  }
}
