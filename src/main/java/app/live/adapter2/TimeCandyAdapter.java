/*
 * Shows timed items that display a countdown until each item's start time and clickable time text
 * after it. A tap on that text sends the row's position and id to the listener. bindItem works out
 * the remaining milliseconds from the bean's start time in seconds and swaps the two views when
 * the countdown completes.
 */
package app.live.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.core.live.base.adapter.BaseRecyclerAdapter;

import com.fenlatro.lives.model.TimeCandyBean;
import com.fenlatro.newversion.view.EasyCountDownTextureView;

public class TimeCandyAdapter extends BaseRecyclerAdapter<TimeCandyBean, TimeCandyAdapter.CandyViewHolder> {
    private OnCandyClickListener listener;

    public TimeCandyAdapter(OnCandyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(CandyViewHolder holder, TimeCandyBean data) {
        holder.candy = data;

        // Start time is in seconds and the clock is in milliseconds; the 1000L makes the product a
        // long, so large second values cannot overflow int. Example: a start 90 seconds from now
        // gives about 90000 ms, so the countdown branch runs.
        long time = data.getBegin_time() * 1000L - System.currentTimeMillis();

        // Zero or negative means the start has passed, so no countdown runs and the text shows at
        // once.
        if (time > 0) {//倒计时
            holder.countDownView.setVisibility(View.VISIBLE);
            holder.timeText.setVisibility(View.GONE);
            holder.countDownView.setTime(time);
            // A new listener is set on every bind and captures this holder, so on completion it
            // swaps the views of whatever row the holder then shows.
            holder.countDownView.setEasyCountDownListener(new EasyCountDownTextureView.EasyCountDownListener() {
                @Override
                public void onCountDownStart() {
                }

                @Override
                public void onCountDownStop() {
                }

                @Override
                public void onCountDownComplete() {
                    holder.countDownView.setVisibility(View.GONE);
                    holder.timeText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCountDownTick(long antime) {
                }
            });
        } else {
            // Both branches set both visibilities, so a recycled holder left in countdown mode is
            // reset.
            holder.countDownView.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public CandyViewHolder createViewHolder(LayoutInflater from, ViewGroup parent) {
        View view = from.inflate(LayoutRes.item_live_hongbao, parent, false);
        return new CandyViewHolder(view);
    }

    public class CandyViewHolder extends RecyclerView.ViewHolder {
        private EasyCountDownTextureView countDownView;
        private TextView timeText;
        TimeCandyBean candy;

        public CandyViewHolder(View itemView) {
            super(itemView);

            timeText = (TextView) itemView.findViewById(ViewIds.tvTime);
            countDownView = (EasyCountDownTextureView) itemView.findViewById(ViewIds.star_spike_timer);
            // Only the time text is clickable, and it is visible only after the countdown finishes
            // or when none was needed.
            timeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The id is turned into a string by concatenation, e.g. id 42 becomes
                        // "42".
                        listener.onCandyClick(getAdapterPosition(), candy.getId() + "");
                    }
                }
            });
        }
    }

    public interface OnCandyClickListener {
        void onCandyClick(int position, String id);
    }
}
