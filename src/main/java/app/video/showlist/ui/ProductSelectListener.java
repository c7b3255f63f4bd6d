/*
 * Copies the product chosen in the live-room product dialog into PushVideoActivity. It stores the
 * id in productId, shows daihuoDetailView, loads the thumbnail into productLogo and fills the name
 * and both prices.
 */
package app.video.showlist.ui;

import android.view.View;

import com.fenlatro.lives.model.ChuChuangBean;
import com.fenlatro.lives.ui.activity.LiveRoomChuChuangListDialogFragment;
import com.fenlatro.video.app.mainui.activity.PushVideoActivity;

import app.ads.ImageLoader;

public class ProductSelectListener implements LiveRoomChuChuangListDialogFragment.ChuChuangSelectListener {


    public final PushVideoActivity activity;

    public ProductSelectListener(PushVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(ChuChuangBean product) {


        activity.productId = product.getProduct_id();

        activity.daihuoDetailView.setVisibility(View.VISIBLE);
        ImageLoader.load(activity,product.getImage_thumb(),activity.productLogo);

        activity.productName.setText(product.getProduct_name());
        activity.productPrice.setText(product.getAgent_price());
        // Only the sell price gets the ¥ prefix; the agent price is shown exactly as returned.
        activity.shopPrice.setText("¥"+product.getSell_price());


    }
}
