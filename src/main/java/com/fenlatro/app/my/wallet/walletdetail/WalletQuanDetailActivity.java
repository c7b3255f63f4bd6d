package com.fenlatro.app.my.wallet.walletdetail;

import android.os.Bundle;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.fragment.me.wallet.item.coupon.CouponFragment;

/** The coupon ("quan") wallet (extras wallet_type, wallet_title, type): hosts CouponFragment, the user's coupons by state. */
public class WalletQuanDetailActivity extends ContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(ActivityRouter.EXTRA_CLASS, CouponFragment.class.getName());
        super.onCreate(savedInstanceState);
    }
}
