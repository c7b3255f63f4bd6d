/*
 * Shows dividend application records in a RecyclerView, one row per BounsApplyBean.
 * onCreateViewHolder inflates a row and its ViewHolder binds the four text views through
 * ButterKnife. onBindViewHolder then fills in the ratio text, the status name and color, the
 * formatted time, and a reason line that is shown only for status 2. The list is stored as passed
 * in, so whoever changes it must notify the adapter.
 */
package com.fenlatro.lives.ui.adapter;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.lives.model.BounsApplyBean;

import app.ads.TimeFormatter;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

import java.util.List;

public class LiveWalletDividendRecAdapter  extends RecyclerView.Adapter<LiveWalletDividendRecAdapter.ViewHolder> {

    public Context context;
    public List<BounsApplyBean> beans;
    public LiveWalletDividendRecAdapter(Context context, List<BounsApplyBean>beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BounsApplyBean itemBean = beans.get(position);
        // A null entry returns early and leaves the holder's views untouched, so a recycled row
        // keeps showing the previous item's values.
        if (itemBean == null) {
            return;
        }
        holder.mLiveWalletDividendPrecent.setText("平台:我 = "+itemBean.pct_new);
        holder.mLiveWalletDividendStatus.setTextColor(ContextCompat.getColor(context, itemBean.getStatusColor()));
        holder.mLiveWalletDividendStatus.setText(itemBean.getStatusNameStrid());
        // w_time is multiplied by 1000 before formatting, so it is treated as seconds and passed
        // on as milliseconds. The 1000L literal makes the product a long, so a value such as
        // 3,000,000 becomes 3,000,000,000 without int overflow.
        holder.mLiveWalletDividendTime.setText(TimeFormatter.formatDateTime(itemBean.w_time * 1000L));
        // Both branches set visibility because holders are reused. Without the GONE branch, a row
        // that once showed a status-2 reason would keep showing it.
        if (itemBean.status == 2) {
            holder.mLiveWalletDividendReason.setVisibility(View.VISIBLE);
            holder.mLiveWalletDividendReason.setText(itemBean.remark);
        } else {
            holder.mLiveWalletDividendReason.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_live_wallet_dividend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows rather than failing.
        return beans == null ? 0 : beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(ViewIds.live_wallet_dividend_precent)
        public TextView mLiveWalletDividendPrecent;
        @BindView(ViewIds.live_wallet_dividend_time)
        public TextView mLiveWalletDividendTime;
        @BindView(ViewIds.live_wallet_dividend_status)
        public TextView mLiveWalletDividendStatus;
        @BindView(ViewIds.live_wallet_dividend_reason)
        public TextView mLiveWalletDividendReason;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView by their ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
