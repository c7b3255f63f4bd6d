/*
 * Lists ChuChuangBean products with image, name, prices and action buttons, and reports taps to a
 * ChuChuangListener as an integer action code, the bean and its adapter position. The adapter's
 * type and status fields decide which buttons bindItem makes visible and which code each click
 * handler sends. The holder is an inner class, so its handlers read listener, type and status as
 * they stand at click time. Each holder keeps the bean last bound to it in item, and that bean is
 * what the listener receives.
 */
package app.live.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.lives.model.ChuChuangBean;

import app.ads.ImageLoader;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.core.live.base.adapter.BaseRecyclerAdapter;

public class ChuChuangAdapter extends BaseRecyclerAdapter<ChuChuangBean, ChuChuangAdapter.ChuChuangHolder> {

    /**
     * All three fields are public and may change after construction; bindItem and the click
     * handlers read them each time rather than caching them.
     */
    public ChuChuangListener listener;
    public int type = 0;
    public int status = 0;
    public ChuChuangAdapter(ChuChuangListener listener,  int type, int status) {
        this.listener = listener;
        this.type = type;
        this.status = status;
    }

    @Override
    public void bindItem(ChuChuangHolder holder, ChuChuangBean chuChuangBean) {
        // Stores the bean on the holder so the click listeners set up in the constructor report
        // the row's current product.
        holder.item = chuChuangBean;
        holder.addRoomButton.setVisibility(View.INVISIBLE);
        holder.deleteButton.setVisibility(View.INVISIBLE);
        ImageLoader.load(holder.cover.getContext(), chuChuangBean.getImage_thumb(), holder.cover);
        holder.name.setText(chuChuangBean.getProduct_name());

        holder.price.setText(chuChuangBean.getAgent_price());
        // The agent price is shown as given, while the sell price gets a yuan prefix and is drawn
        // struck through because of the holder's paint flags.
        holder.shopPrice.setText("¥" + chuChuangBean.getSell_price());

        // All three buttons start hidden on each bind so a recycled row does not keep buttons from
        // its previous product; the branches below only ever make buttons visible.
        holder.cancelButton.setVisibility(View.GONE);
        holder.deleteButton.setVisibility(View.GONE);
        holder.addRoomButton.setVisibility(View.GONE);

       // Rows are numbered from one: adapter position 0 shows "1", and position 4 shows "5".
       holder.number.setText(""+(holder.getAdapterPosition()+1));
       // Status 1 or 3 leaves every button hidden. Otherwise, type 1 shows only the delete button
       // relabelled "上架". For other types, is_show == 1 shows only cancel, and any other is_show
       // shows both delete and add.
       if (status == 1 || status == 3){
           holder.addRoomButton.setVisibility(View.GONE);
       }else {
           if (type == 1){
               holder.deleteButton.setText("上架");
               holder.deleteButton.setVisibility(View.VISIBLE);
           }else {
               if (chuChuangBean.getIs_show() == 1){
                   holder.cancelButton.setVisibility(View.VISIBLE);
               }else {
                   holder.deleteButton.setVisibility(View.VISIBLE);
                   holder.addRoomButton.setVisibility(View.VISIBLE);
               }
           }

       }

    }

    @Override
    public ChuChuangHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutRes.item_live_room_chu_chuang, parent, false);
        return new ChuChuangHolder(view);
    }

    public class ChuChuangHolder extends RecyclerView.ViewHolder {
        public ChuChuangBean item;
        public ImageView cover;
        public TextView name;
        public TextView price;
        public TextView addRoomButton;
        public TextView cancelButton;
        public TextView number;
        public TextView deleteButton;
        public TextView shopPrice;

        public ChuChuangHolder(View itemView) {
            super(itemView);

            cover = itemView.findViewById(ViewIds.product_logo);
            name = itemView.findViewById(ViewIds.product_name);
            price = itemView.findViewById(ViewIds.product_price);
            addRoomButton = itemView.findViewById(ViewIds.add_room);
            cancelButton = itemView.findViewById(ViewIds.cancle);
            number = itemView.findViewById(ViewIds.product_no);
            deleteButton = itemView.findViewById(ViewIds.delete);
            shopPrice = itemView.findViewById(ViewIds.shop_price);
            // The strike-through flag is ORed into the existing paint flags, so anti-aliasing and
            // any other flags stay set.
            shopPrice.getPaint().setAntiAlias(true);
            shopPrice.getPaint().setFlags(shopPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // A tap on the row itself sends code 7 when status is 1 and code 1 otherwise.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (status == 1){
                            listener.onAction(7, item, getAdapterPosition());
                        }else {
                            listener.onAction(1, item, getAdapterPosition());
                        }
                    }
                }
            });

            // The cancel button always sends code 4, and the add button below always sends code 2.
            cancelButton.setOnClickListener((View v )->{
                if (listener != null) {
                    listener.onAction(4, item, getAdapterPosition());
                }
            });

            addRoomButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAction(2, item, getAdapterPosition());
                    }
                }
            });

            // The delete button sends code 3 when type is 0 and code 10 for any other type, which
            // covers the relabelled button bindItem shows for type 1.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (type == 0) {
                            listener.onAction(3, item, getAdapterPosition());
                        }else {
                            listener.onAction(10, item, getAdapterPosition());
                        }
                    }
                }
            });
        }
    }


    /**
     * Receives an action code, the bean bound to the tapped row and its adapter position; the
     * codes this adapter sends are 1, 2, 3, 4, 7 and 10.
     */
    public interface ChuChuangListener {
        void onAction(int action, ChuChuangBean item, int pos);
    }

}
