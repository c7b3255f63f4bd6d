/*
 * Looks up each of OrderDetailActivity's bound views by id in source, checks its type and assigns
 * it to the matching field; unbind sets each of those fields back to null. The two lists must name
 * the same fields, or a field left out of unbind keeps its view referenced afterwards. The kept
 * target lets unbind run only once.
 */
package com.fenlatro.app.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsatro.app.R;

/** Binds OrderDetailActivity's @BindView fields to the views of activity_order_detail. */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    public OrderDetailActivity target;

    /**
     * findRequiredViewAsType throws IllegalStateException when the id is missing from source or
     * the view is not of the given class, and the quoted field text names the field in that
     * message; a layout lacking any one of these ids fails construction.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;
        target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
        target.mOrderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'mOrderRemark'", TextView.class);
        target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'mOrderNo'", TextView.class);
        target.mProductNumInfo = Utils.findRequiredViewAsType(source, R.id.product_num_info, "field 'mProductNumInfo'", TextView.class);
        target.mProductPriceInfo = Utils.findRequiredViewAsType(source, R.id.product_price_info, "field 'mProductPriceInfo'", TextView.class);
        target.mProductEmailInfo = Utils.findRequiredViewAsType(source, R.id.product_email_info, "field 'mProductEmailInfo'", TextView.class);
        // contact_seller and ll_product_list are looked up as LinearLayout, so the layout must
        // declare them as LinearLayout or a subclass.
        target.mContactSeller = Utils.findRequiredViewAsType(source, R.id.contact_seller, "field 'mContactSeller'", LinearLayout.class);
        target.mLlProductList = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'mLlProductList'", LinearLayout.class);
        // Each of the four time TextViews has a matching *_layout field bound further down as a
        // LinearLayout.
        target.mTransTime = Utils.findRequiredViewAsType(source, R.id.trans_time, "field 'mTransTime'", TextView.class);
        target.mPayTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'mPayTime'", TextView.class);
        target.mAppTime = Utils.findRequiredViewAsType(source, R.id.app_time, "field 'mAppTime'", TextView.class);
        target.mReturnTime = Utils.findRequiredViewAsType(source, R.id.return_time, "field 'mReturnTime'", TextView.class);
        target.mRecName = Utils.findRequiredViewAsType(source, R.id.rec_name, "field 'mRecName'", TextView.class);
        target.mRecMobile = Utils.findRequiredViewAsType(source, R.id.rec_mobile, "field 'mRecMobile'", TextView.class);
        target.mRecAddr = Utils.findRequiredViewAsType(source, R.id.rec_addr, "field 'mRecAddr'", TextView.class);
        target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
        target.mShopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'mShopname'", TextView.class);
        target.mWalletInfo = Utils.findRequiredViewAsType(source, R.id.wallet_info, "field 'mWalletInfo'", TextView.class);
        // Layouts paired with the four time fields above; unbind clears these as well.
        target.mTransTimeLayout = Utils.findRequiredViewAsType(source, R.id.trans_time_layout, "field 'mTransTimeLayout'", LinearLayout.class);
        target.mPayTimeLayout = Utils.findRequiredViewAsType(source, R.id.pay_time_layout, "field 'mPayTimeLayout'", LinearLayout.class);
        target.mAppTimeLayout = Utils.findRequiredViewAsType(source, R.id.app_time_layout, "field 'mAppTimeLayout'", LinearLayout.class);
        target.mReturnTimeLayout = Utils.findRequiredViewAsType(source, R.id.return_time_layout, "field 'mReturnTimeLayout'", LinearLayout.class);
        // The remaining fields keep their underscore names; the string argument repeats the field
        // name and only feeds the error text.
        target.app_shouhuo_layout = Utils.findRequiredViewAsType(source, R.id.app_shouhuo_layout, "field 'app_shouhuo_layout'", LinearLayout.class);
        target.app_shouhuotime = Utils.findRequiredViewAsType(source, R.id.app_shouhuotime, "field 'app_shouhuotime'", TextView.class);
        target.product_yhq = Utils.findRequiredViewAsType(source, R.id.product_yhq, "field 'product_yhq'", TextView.class);
        target.product_money = Utils.findRequiredViewAsType(source, R.id.product_money, "field 'product_money'", TextView.class);
        target.lin_xinjin = Utils.findRequiredViewAsType(source, R.id.lin_xinjin, "field 'lin_xinjin'", LinearLayout.class);
        target.lin_jifen = Utils.findRequiredViewAsType(source, R.id.lin_jifen, "field 'lin_jifen'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the check so this.target can be cleared before the fields.
        OrderDetailActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the activity's references to the views, matching the
        // constructor's list field for field.
        target.mOrderTime = null;
        target.mOrderRemark = null;
        target.mOrderNo = null;
        target.mProductNumInfo = null;
        target.mProductPriceInfo = null;
        target.mProductEmailInfo = null;
        target.mContactSeller = null;
        target.mLlProductList = null;
        target.mTransTime = null;
        target.mPayTime = null;
        target.mAppTime = null;
        target.mReturnTime = null;
        target.mRecName = null;
        target.mRecMobile = null;
        target.mRecAddr = null;
        target.mOrderStatus = null;
        target.mShopname = null;
        target.mWalletInfo = null;
        target.mTransTimeLayout = null;
        target.mPayTimeLayout = null;
        target.mAppTimeLayout = null;
        target.mReturnTimeLayout = null;
        target.app_shouhuo_layout = null;
        target.app_shouhuotime = null;
        target.product_yhq = null;
        target.product_money = null;
        target.lin_xinjin = null;
        target.lin_jifen = null;
    }
}
