/*
 * Grid adapter that renders product entries as rows with an image, a name, a currency symbol, a
 * price and a struck-through market price. getView recycles rows through a ViewHolder kept in the
 * view tag and picks the price layout from the product's sell type. The holder sizes the image as
 * a square whose side is half of the screen width less 37 dp.
 */
package com.fenlatro.newlivevideo.seach;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.fragment.mall.model.ProductEntity;

import app.ads.DensityUtils;
import app.ads.ImageLoader;
import app.ui.ids.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class LiveVideoProductAdapter extends BaseAdapter {

    private List<ProductEntity> products = new ArrayList<>();

    private Context context;

    public LiveVideoProductAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without notifying, so notifyDataSetChanged is needed for the
     * grid to redraw; a null list makes getCount throw.
     */
    public void setProducts(List<ProductEntity> products) {
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and given a holder; a recycled row carries its holder in
        // its tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.live_product_grid_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProductEntity product = products.get(position);
        holder.priceUnit.setText(product.getSymbol_price());//显示货币符号

        // Sell type 2 shows the score and appends the cash part when it is above zero, so score
        // "100" and sell price "9.9" give "100 + ¥ 9.9"; parseDouble throws on a sell price that
        // is null or not a number.
        if (product.getSell_type() == 2) {
            holder.productPrice.setText(product.getScore());
            if (Double.parseDouble(product.getSell_price()) > 0) {
                holder.productPrice.setText(product.getScore() + " + ¥ " + product.getSell_price());
            }
            // Clearing this view matters because a recycled row may still hold a market price from
            // an earlier product.
            holder.huaxian.setText("");
        } else if (product.getSell_type() == 3) {
            holder.productPrice.setText(product.getSell_price());
            holder.huaxian.setText("");
        } else {
            // Every other type, 100 included, puts the symbol and market price in the
            // struck-through view and the sell price beside it.
            holder.huaxian.setText(product.getSymbol_price() +product.getMarket_price());
            holder.productPrice.setText(product.getSell_price());
        }

        ImageLoader.load(context, product.getImage_thumb(), holder.productImg);//显示缩略图
        holder.productName.setText(product.getProduct_name());

        holder.productName.setText(product.getProduct_name());
        // Type 100 prefixes the name with the four-character tag "[批发]", and the span over
        // characters 0 to 4 colors exactly that tag.
        if (product.getSell_type() == 100){
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF2484cf);
            String str = "[批发]" + product.getProduct_name();
            SpannableStringBuilder spanStr=new SpannableStringBuilder(str);
            spanStr.setSpan(colorSpan,0, 4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.productName.setText(spanStr);
        }
        return convertView;
    }

    /**
     * A non-static inner class, so the constructor can use the adapter's context to size the
     * image.
     */
    class ViewHolder {

        // R2.id.product_img
        @BindView(8039)
        ImageView productImg;

        // R2.id.product_name
        @BindView(8041)
        TextView productName;

        // R2.id.price_unit
        @BindView(8038)
        TextView priceUnit;

        // R2.id.product_price
        @BindView(8043)
        TextView productPrice;

        // R2.id.huaxian
        @BindView(7059)
        TextView huaxian;

        // R2.id.chanpin
        @BindView(6305)
        LinearLayout chanpin;

        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
            huaxian.getPaint().setAntiAlias(true);// 抗锯齿
            // OR-ing STRIKE_THRU_TEXT_FLAG into the current flags keeps the paint's other flags.
            huaxian.getPaint().setFlags(huaxian.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            //动态设置productImg大小
            int layWidth = (((Activity) context).getWindowManager().getDefaultDisplay().getWidth()- DensityUtils.dp2px(context, 37))/2;
            // Casting context to Activity means the adapter must be built with an Activity; for
            // example, a 1080 px wide screen where 37 dp comes to 111 px gives (1080 − 111) / 2 =
            // 484 px per side, with integer division dropping the half.
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(layWidth,layWidth);
            productImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            productImg.setLayoutParams(linearParams);
        }
    }
}
