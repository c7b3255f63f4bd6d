/*
 * Shows each wallet as a row with its name, its balance text and a recharge button that is visible
 * only when recharge is 1. Tapping the button hands that row's WalletInfo to the listener set
 * through setOnRechageBtnClickListener. Tapping the row named "金币" opens a web page through
 * Web.open, and every other row is made not clickable.
 */
package com.fenlatro.lives.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.my.Web;
import com.fenlatro.video.app.mainui.bean.LiveWalletBean;

import app.ui.ids.LayoutRes;

import java.util.List;

/**
 * 钱包的名称和余额
 */

public class LiveWalletAdapter extends BaseAdapter {
    public Context context;
    public List<LiveWalletBean.WalletInfo> wallets;
    public OnRechargeClickListener rechargeListener;

    public LiveWalletAdapter(Context context, List<LiveWalletBean.WalletInfo> wallets) {
        this.context = context;
        this.wallets = wallets;
    }

    @Override
    public int getCount() {
        // Requires a non-null list; pass an empty list for no rows.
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.item_livewallet, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LiveWalletBean.WalletInfo item = wallets.get(position);
        holder.mLiveWalletCoinTips.setText(item.name);
        holder.mLiveWalletCoin.setText(item.balance);
        if (item.recharge == 1) {
            holder.mLiveWalletCoinBt.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space, so the row's layout does not shift between
            // wallets that can and cannot recharge.
            holder.mLiveWalletCoinBt.setVisibility(View.INVISIBLE);
        }
        // The click handler reads the position back from this tag. For example, a recycled view
        // now showing row 2 resolves to wallets.get(2).
        holder.mLiveWalletCoinBt.setTag(position);

        holder.mLiveWalletCoinBt.setOnClickListener(v -> {
            int index = (int) v.getTag();
            LiveWalletBean.WalletInfo bean = wallets.get(index);

            if (rechargeListener != null) {
                rechargeListener.onRecharge(bean);
            }
        });

        // Calling equals on the literal lets a null name fall to the else branch.
        if ("金币".equals(item.name)) {
            convertView.setOnClickListener(v -> Web.open(context, "https://shop.example/wap/#/video/goldcoin", "金币"
                    , null));
        } else {
            // A recycled view may still carry the web-opening listener from a "金币" row.
            // setOnClickListener makes a view clickable even when given null, so
            // setClickable(false) must follow it.
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        }

        return convertView;
    }

    public void setOnRechageBtnClickListener(OnRechargeClickListener listener) {
        this.rechargeListener = listener;
    }

    public static class ViewHolder {
        @BindView(7555)
        public TextView mLiveWalletCoinTips;
        @BindView(7553)
        public TextView mLiveWalletCoin;
        @BindView(7554)
        public TextView mLiveWalletCoinBt;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public interface OnRechargeClickListener {
        /**
         * 充值按钮的点击回调
         */
        void onRecharge(LiveWalletBean.WalletInfo item);
    }
}
