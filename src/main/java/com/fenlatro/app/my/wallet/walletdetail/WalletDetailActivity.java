package com.fenlatro.app.my.wallet.walletdetail;

import android.os.Bundle;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.fragment.me.wallet.item.finance.FinanceRecordFragment;

/** A wallet's records (extras wallet_type, wallet_title, type): hosts FinanceRecordFragment, whose pages list the records of the wallet_type wallet. */
public class WalletDetailActivity extends ContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(ActivityRouter.EXTRA_CLASS, FinanceRecordFragment.class.getName());
        super.onCreate(savedInstanceState);
    }
}
