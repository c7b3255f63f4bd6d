/*
 * Builds each grid cell in code as a vertical LinearLayout holding two TextViews, balance first
 * and name second, and reuses recycled cells. The wallet list is kept by reference, so the caller
 * must call notifyDataSetChanged after changing it.
 */
package com.fenlatro.app.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatro.app.pojo.WalletInfo;

import java.util.List;

/** The wallet grid of the wallet screen: each wallet's balance above its name. */
public class WalletAdapterNew extends BaseAdapter {
    private final Context context;
    private final List<WalletInfo.Wallet> wallets;

    public WalletAdapterNew(Context context, List<WalletInfo.Wallet> wallets) {
        this.context = context;
        this.wallets = wallets;
    }

    @Override
    public int getCount() {
        return wallets.size();
    }

    @Override
    public Object getItem(int position) {
        return wallets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every view this adapter hands out is one of the LinearLayouts
        // built below.
        LinearLayout item = (LinearLayout) convertView;
        if (item == null) {
            item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.addView(new TextView(context));
            item.addView(new TextView(context));
        }
        // Only the texts change per position; the two children are created once per cell.
        WalletInfo.Wallet wallet = wallets.get(position);
        ((TextView) item.getChildAt(0)).setText(wallet.getBalance());
        ((TextView) item.getChildAt(1)).setText(wallet.getName());
        return item;
    }
}
