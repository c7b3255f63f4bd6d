/*
 * Lists LiveGoodsbean products with image, name, sell price and the price from getZhubo_price,
 * each row with a delete button. Tapping delete first tells the OnDeleteListener the position and
 * the bean, then removes the row through the adapter. Because of that order, the listener sees the
 * position before the list shifts.
 */
package app.live.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.lives.model.LiveGoodsbean;

import app.ads.ImageLoader;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.core.live.base.adapter.BaseRecyclerAdapter;

public class LiveGoodsAdapter extends BaseRecyclerAdapter<LiveGoodsbean, LiveGoodsAdapter.GoodsHolder> {

    public OnDeleteListener listener;
    public LiveGoodsAdapter(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(GoodsHolder holder, LiveGoodsbean liveGoodsbean) {
        // Stores the bean so the delete handler, set up once in the constructor, reports the
        // product currently bound to this row.
        holder.goods = liveGoodsbean;
        ImageLoader.load(holder.image.getContext(), liveGoodsbean.getImage_thumb(), holder.image);
        holder.title.setText(liveGoodsbean.getProduct_name());
        // Both prices are shown as the raw value with a full-width yuan sign in front.
        holder.price.setText("￥" + liveGoodsbean.getSell_price());
        holder.sharePrice.setText("￥" + liveGoodsbean.getZhubo_price());
    }

    @Override
    public GoodsHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutRes.item_live_goods, parent, false);
        return new GoodsHolder(view);
    }


    /**
     * Called before the row is removed, with the adapter position at tap time and the bean bound
     * to that row.
     */
    public interface OnDeleteListener {
        void onDeleteClick(int position, LiveGoodsbean goods);
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        public LiveGoodsbean goods;
        public ImageView image;
        public TextView title;
        public TextView price;
        public TextView sharePrice;
        public TextView deleteButton;

        public GoodsHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(ViewIds.ivGoodImg);
            title = itemView.findViewById(ViewIds.tvTitle);
            price = itemView.findViewById(ViewIds.tvPrice);
            sharePrice = itemView.findViewById(ViewIds.tvFenXiaoPrice);
            deleteButton = itemView.findViewById(ViewIds.tvDelete);

            // The listener is optional; the row is removed whether or not one is set.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteClick(getAdapterPosition(), goods);
                    }
                    getAdapter().removeItem(getAdapterPosition());
                }
            });
        }
    }
}
