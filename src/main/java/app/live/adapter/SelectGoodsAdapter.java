/*
 * Lists live-stream goods with a checkbox each and tracks which adapter positions are checked in a
 * Set shared with the caller. bindItem stores the bean on the holder and copies its image, name,
 * sell price and host price into the row. The checkbox click handler is wired once per holder. It
 * writes the new state into the bean and adds or removes the holder's current position in the set.
 * It then reports the set's size to the OnGoodsCheckedListener.
 */
package app.live.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.lives.model.LiveGoodsbean;

import app.ads.ImageLoader;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.core.live.base.adapter.BaseRecyclerAdapter;

import java.util.Set;

/**
 * 直播已选商品适配器
 */
public class SelectGoodsAdapter extends BaseRecyclerAdapter<LiveGoodsbean, SelectGoodsAdapter.GoodsViewHolder> {

    /**
     * The caller's set is stored as given, so the caller and this adapter see the same selection;
     * Set semantics make a repeated add of one position count once.
     */
    public Set<Integer> selectedPositions;

    public OnGoodsCheckedListener listener;

    public SelectGoodsAdapter(Set<Integer> selectedPositions, OnGoodsCheckedListener listener) {
        this.selectedPositions = selectedPositions;
        this.listener = listener;
    }

    /**
     * Hands back the shared set itself, typed as a raw Set.
     */
    public static Set getSelectedPositions(SelectGoodsAdapter adapter) {
        return adapter.selectedPositions;
    }

    public static OnGoodsCheckedListener getListener(SelectGoodsAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void bindItem(GoodsViewHolder holder, LiveGoodsbean goods) {
        // The click handler reads this field, so a checkbox tap only works once the holder has
        // been bound.
        holder.goods = goods;
        // The checked state shown comes from the bean's isChoose, not from selectedPositions; the
        // two agree only while clicks are the sole way either changes.
        holder.checkBox.setChecked(goods.isChoose());
        ImageLoader.load(holder.image.getContext(), goods.getImage_thumb(), holder.image);
        holder.title.setText(goods.getProduct_name());
        holder.price.setText("￥" + goods.getSell_price());
        holder.distributorPrice.setText("￥" + goods.getZhubo_price());
    }

    @Override
    public GoodsViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutRes.item_live_select_goods, parent, false);
        return new GoodsViewHolder(view);
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public ImageView image;
        public TextView title;
        public TextView price;
        public TextView distributorPrice;
        public LiveGoodsbean goods;



        public GoodsViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(ViewIds.cbKS);
            image = itemView.findViewById(ViewIds.ivGoodImg);
            title = itemView.findViewById(ViewIds.tvTitle);
            price = itemView.findViewById(ViewIds.tvPrice);
            distributorPrice = itemView.findViewById(ViewIds.tvFenXiaoPrice);

            // Registered once per holder rather than per bind. It relies on the goods field and
            // getAdapterPosition to reach whatever item the holder currently shows.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goods.setChoose(checkBox.isChecked());
                    if (goods.isChoose()) {
                        // Stores the position at the moment of the click. For example, checking
                        // rows 0 and 3 leaves {0, 3} in the set, and the listener receives 2.
                        selectedPositions.add(getAdapterPosition());
                    } else {
                        selectedPositions.remove(getAdapterPosition());
                    }
                    if (listener != null) {
                        // Reports the total count after the change, not the position that changed.
                        listener.onSelectionChanged(selectedPositions.size());
                    }
                }
            });
        }


    }

    public interface OnGoodsCheckedListener {
        void onSelectionChanged(int selectCount);
    }
}
