/*
 * Lists shop-window products in a ListView, one row per ChuChuangBean, and reports taps to an
 * OnItemActionListener as a product id, a position and an action code. mode decides which buttons
 * appear. In mode 0, the topped item shows cancel and the others show delete and jiangjie; in any
 * other mode only tobug shows. Items with is_top 1 get a tinted background and the jiangjiezhong
 * marker.
 */
package com.fenlatro.lives.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.lives.model.ChuChuangBean;

import app.ads.ImageLoader;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ShopWindowAdapter extends BaseAdapter {
    public List<ChuChuangBean> beans = new ArrayList<>();
    public Context context;
    /**
     * 0 selects the cancel, delete and jiangjie buttons; any other value selects only tobug.
     */
    public int mode;
    public ShopWindowAdapter(Context context, List<ChuChuangBean> beans,int mode) {
        this.beans=beans;
        this.context=context;
        this.mode = mode;
    }

    /**
     * Must be set before any row is tapped, because every click handler calls it without a null
     * check.
     */
    public OnItemActionListener actionListener;

    public void setActionListener(OnItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getCount() {
        if (null == beans) {
            return 0;
        }
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.item_shop_window_live, parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ChuChuangBean bean = beans.get(position);
        // The shown number is one-based. Java adds position + 1 before appending "", so position 0
        // shows "1".
        viewHolder.productNo.setText(position+1 + "");

        ImageLoader.loadThumb(context,bean.getImage_thumb(),viewHolder.productLogo);
        viewHolder.productName.setText(bean.getProduct_name());
        viewHolder.productPrice.setText(bean.getSell_price());
        // Both branches set the background and the marker, because a recycled row would otherwise
        // keep the previous item's highlight.
        if (bean.getIs_top() == 1) {
            viewHolder.itemBody.setBackgroundColor(context.getResources().getColor(ColorResources.color_fff6f7));
            viewHolder.jiangjiezhong.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemBody.setBackgroundColor(context.getResources().getColor(ColorResources.white));
            viewHolder.jiangjiezhong.setVisibility(View.GONE);
        }

        // All four buttons are hidden first so that a recycled row never keeps buttons from
        // another item or mode; the checks below then show only the ones that apply.
        viewHolder.cancle.setVisibility(View.GONE);
        viewHolder.delete.setVisibility(View.GONE);
        viewHolder.jiangjie.setVisibility(View.GONE);
        viewHolder.tobug.setVisibility(View.GONE);
        // Worked cases: mode 0 with is_top 1 shows only cancle; mode 0 with is_top 0 shows delete
        // and jiangjie; mode 1 shows only tobug, whatever is_top is.
        if (mode == 0) {
            if (bean.getIs_top() == 1) {
                viewHolder.cancle.setVisibility(View.VISIBLE);
            } else {
                viewHolder.delete.setVisibility(View.VISIBLE);
                viewHolder.jiangjie.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.tobug.setVisibility(View.VISIBLE);
        }
        // to order
        viewHolder.itemBody.setOnClickListener(view -> {
            // Tapping the row body and tapping tobug both report action 3, so in mode 0 a tap on
            // the body also reports 3.
            actionListener.onItemAction(bean.getProduct_id(), position, 3);
        });
        viewHolder.tobug.setOnClickListener(view -> {
            actionListener.onItemAction(bean.getProduct_id(), position, 3);
        });
        //讲解
        viewHolder.jiangjie.setOnClickListener(view -> {
            // jiangjie reports action 1.
            actionListener.onItemAction(bean.getProduct_id(), position, 1);
        });
        viewHolder.cancle.setOnClickListener(view -> {
            // cancle reports action 0.
            actionListener.onItemAction(bean.getProduct_id(), position, 0);
        });
        viewHolder.delete.setOnClickListener(view -> {
            // delete reports action 2. Handlers are set again on every getView call, so a recycled
            // row reports its current bean and position.
            actionListener.onItemAction(bean.getProduct_id(), position, 2);
        });
        return convertView;
    }

    public class ViewHolder{
        @BindView(ViewIds.product_logo)
        public RoundImageView productLogo;
        @BindView(ViewIds.product_no)
        public TextView productNo;
        @BindView(ViewIds.jiangjiezhong)
        public LinearLayout jiangjiezhong;
        @BindView(ViewIds.product_name)
        public TextView productName;
        @BindView(ViewIds.product_price)
        public TextView productPrice;
        @BindView(ViewIds.jiangjie)
        public TextView jiangjie;
        @BindView(ViewIds.delete)
        public TextView delete;
        @BindView(ViewIds.cancle)
        public TextView cancle;
        @BindView(ViewIds.tobug)
        public TextView tobug;
        @BindView(ViewIds.item_body)
        public LinearLayout itemBody;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Action codes sent to listeners are 0, 1, 2 and 3, as set by the click handlers in getView.
     */
    public interface OnItemActionListener {
        /**
         * 点击事件
         *
         * @param id
         * @param position
         * @param action 0 取消置顶,1 讲解,2删除,3，购买
         */
        void onItemAction(String id, int position, int action);
    }
}
