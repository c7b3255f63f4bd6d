/*
 * Shows recharge options, each with a gold amount and a price followed by 元. A row tap sends the
 * listener the position and that option's money string. Holders wire the click once, and bindItem
 * refreshes the text, the enabled state and the holder's item reference on each rebind.
 */
package app.live.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.core.live.base.adapter.BaseRecyclerAdapter;

import com.fenlatro.lives.model.LiveChongZhiBean;

public class LiveChargeAdapter extends BaseRecyclerAdapter<LiveChongZhiBean.ListBean, LiveChargeAdapter.ChargeViewHolder> {
    private OnChargeClickListener listener;

    public LiveChargeAdapter(OnChargeClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void bindItem(ChargeViewHolder holder, LiveChongZhiBean.ListBean data) {
        // The click handler reads this field, so after recycling it reports the option that is
        // currently bound.
        holder.item = data;
        holder.goldText.setText(data.getGold());
        // Example: a money value of "30" is displayed as "30元".
        holder.moneyText.setText(data.getMoney() + "元");
        // The flag is inverted: isClickNotEnable() true disables the row layout. Each bind sets
        // the state again, so a recycled row does not keep the previous option's state.
        holder.itemLayout.setEnabled(!data.isClickNotEnable());
    }

    @Override
    public ChargeViewHolder createViewHolder(LayoutInflater from, ViewGroup parent) {
        View view = from.inflate(LayoutRes.item_live_chongzhi, parent, false);
        return new ChargeViewHolder(view);
    }

    public class ChargeViewHolder extends RecyclerView.ViewHolder {
        private TextView goldText;
        private TextView moneyText;
        private LinearLayout itemLayout;

        private LiveChongZhiBean.ListBean item;

        public ChargeViewHolder(View itemView) {
            super(itemView);
            goldText = (TextView) itemView.findViewById(ViewIds.tvNum);
            moneyText = (TextView) itemView.findViewById(ViewIds.tvJine);
            itemLayout = (LinearLayout) itemView.findViewById(ViewIds.lItem);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The money comes from the stored item, not from the displayed text, so
                        // the 元 suffix never reaches the listener.
                        listener.onChargeClick(getAdapterPosition(), item.getMoney());
                    }
                }
            });
        }


    }

    public interface OnChargeClickListener {
        void onChargeClick(int position, String money);
    }
}
