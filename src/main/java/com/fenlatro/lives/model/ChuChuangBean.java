/*
 * Carries one product record as a flat bean that Android can pass between components through a
 * Parcel. The Parcel constructor and writeToParcel move the twelve fields in one fixed order, with
 * strings and ints interleaved. CREATOR hands that constructor to the framework when it rebuilds
 * instances or arrays. The getters and setters only read and replace the public fields, so callers
 * may also touch the fields directly.
 */
package com.fenlatro.lives.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class Note:
 * 触包的bean
 *
 */

public class ChuChuangBean implements Parcelable {
    public String product_id;
    public String product_name;
    public String image_thumb;
    public int look_num;
    public int sell_num;
    /**
     * The three prices are kept as strings, so any arithmetic on them needs parsing by the caller.
     */
    public String sell_price;
    public String market_price;
    public String agent_price;
    public int fav_num;
    public int stock;
    public int is_top;
    public int is_show;

    public ChuChuangBean() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so moving, adding or removing a read here without the matching write shifts every
     * later value, for example an int being read where a string was written.
     */
    public ChuChuangBean(Parcel in) {
        product_id = in.readString();
        product_name = in.readString();
        image_thumb = in.readString();
        look_num = in.readInt();
        sell_num = in.readInt();
        sell_price = in.readString();
        market_price = in.readString();
        agent_price = in.readString();
        fav_num = in.readInt();
        stock = in.readInt();
        is_top = in.readInt();
        is_show = in.readInt();
    }

    /**
     * Used by the framework to rebuild instances; newArray returns an array of the given size with
     * every slot null.
     */
    public static final Creator<ChuChuangBean> CREATOR = new Creator<ChuChuangBean>() {
        @Override
        public ChuChuangBean createFromParcel(Parcel in) {
            return new ChuChuangBean(in);
        }

        @Override
        public ChuChuangBean[] newArray(int size) {
            return new ChuChuangBean[size];
        }
    };

    public String getAgent_price() {
        return agent_price;
    }

    public int getFav_num() {
        return fav_num;
    }

    public String getImage_thumb() {
        return image_thumb;
    }

    public int getIs_show() {
        return is_show;
    }

    public int getIs_top() {
        return is_top;
    }

    public int getLook_num() {
        return look_num;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getSell_num() {
        return sell_num;
    }

    public String getSell_price() {
        return sell_price;
    }

    public int getStock() {
        return stock;
    }

    public void setAgent_price(String agent_price) {
        this.agent_price = agent_price;
    }

    public void setFav_num(int fav_num) {
        this.fav_num = fav_num;
    }

    public void setImage_thumb(String image_thumb) {
        this.image_thumb = image_thumb;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setLook_num(int look_num) {
        this.look_num = look_num;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setSell_num(int sell_num) {
        this.sell_num = sell_num;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * The text lists product_id through stock but leaves out agent_price, is_top and is_show, so
     * log output shows nine of the twelve fields.
     */
    @Override
    public String toString() {
        return "ChuChuangBean{" +
                "product_id='" + product_id + '\'' +
                ", product_name='" + product_name + '\'' +
                ", image_thumb='" + image_thumb + '\'' +
                ", look_num=" + look_num +
                ", sell_num=" + sell_num +
                ", sell_price='" + sell_price + '\'' +
                ", market_price='" + market_price + '\'' +
                ", fav_num=" + fav_num +
                ", stock=" + stock +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format that the Parcel constructor reads back, so keep both
        // lists in step when a field changes. The flags argument is not consulted.
        dest.writeString(product_id);
        dest.writeString(product_name);
        dest.writeString(image_thumb);
        dest.writeInt(look_num);
        dest.writeInt(sell_num);
        dest.writeString(sell_price);
        dest.writeString(market_price);
        dest.writeString(agent_price);
        dest.writeInt(fav_num);
        dest.writeInt(stock);
        dest.writeInt(is_top);
        dest.writeInt(is_show);

    }
}
