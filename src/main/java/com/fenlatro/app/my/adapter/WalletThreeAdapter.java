package com.fenlatro.app.my.adapter;

import android.content.Context;

import com.fenlatro.app.pojo.WalletInfo;

import java.util.List;

/** The wallet grid shown in the three-wallet row; the same cells as WalletAdapterNew. */
public class WalletThreeAdapter extends WalletAdapterNew {

    public WalletThreeAdapter(Context context, List<WalletInfo.Wallet> wallets) {
        super(context, wallets);
    }
}
