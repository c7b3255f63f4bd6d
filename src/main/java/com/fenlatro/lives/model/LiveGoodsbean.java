/*
 * Holds one goods record as public fields with plain getters and setters, and makes it Parcelable
 * so it can be passed between Android components. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order with the same types, because a Parcel is read back by
 * position, not by name. CREATOR is what Android calls to rebuild instances and arrays. The two
 * boolean flags travel through the parcel as single bytes.
 */
package com.fenlatro.lives.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveGoodsbean implements Parcelable {
    public String product_id;
    public String product_name;
    public String image_thumb;
    public int look_num;
    public int sell_num;
    /**
     * Prices are kept as strings exactly as supplied, so this class does no numeric parsing or
     * rounding on them.
     */
    public String sell_price;
    public String market_price;
    public int fav_num;
    public int stock;
    /**
     * is_top, is_show and valid are plain ints; this class gives their values no meaning and
     * checks no range.
     */
    public int is_top;
    public int is_show;
    public String zhubo_price;
    public int valid;

//    选择这个数据，  选中返回是1， 0是未选中
    public boolean  isSelect;

//    主播上货或者下货
    public boolean isChoose;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isSelect() {return isSelect;}

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getImage_thumb() {
        return image_thumb;
    }

    public void setImage_thumb(String image_thumb) {
        this.image_thumb = image_thumb;
    }

    public int getLook_num() {
        return look_num;
    }

    public void setLook_num(int look_num) {
        this.look_num = look_num;
    }

    public int getSell_num() {
        return sell_num;
    }

    public void setSell_num(int sell_num) {
        this.sell_num = sell_num;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public int getFav_num() {
        return fav_num;
    }

    public void setFav_num(int fav_num) {
        this.fav_num = fav_num;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getZhubo_price() {
        return zhubo_price;
    }

    public void setZhubo_price(String zhubo_price) {
        this.zhubo_price = zhubo_price;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }








    /**
     * Returns 0 because the parcel carries only strings, ints and bytes, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of these writes is the wire format: each write must match a read at the same
        // position in the Parcel constructor, so moving sell_price ahead of sell_num here alone
        // would make the constructor read the wrong values into every later field.
        parcel.writeString(product_id);
        parcel.writeString(product_name);
        parcel.writeString(image_thumb);
        parcel.writeInt(look_num);
        parcel.writeInt(sell_num);
        parcel.writeString(sell_price);
        parcel.writeString(market_price);
        parcel.writeInt(fav_num);
        parcel.writeInt(stock);
        parcel.writeInt(is_top);
        parcel.writeInt(is_show);
        parcel.writeString(zhubo_price);
        parcel.writeInt(valid);
        // Each flag is written as one byte, true as 1 and false as 0, and the constructor reads
        // any nonzero byte back as true.
        parcel.writeByte((byte) (isSelect ? 1 : 0));
        parcel.writeByte((byte) (isChoose ? 1 : 0));


    }
    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them; adding
     * a field means adding it at the same spot in both methods.
     */
    public LiveGoodsbean(Parcel in) {
        product_id = in.readString();
        product_name = in.readString();
        image_thumb = in.readString();
        look_num = in.readInt();
        sell_num = in.readInt();
        sell_price = in.readString();
        market_price = in.readString();
        fav_num = in.readInt();
        stock = in.readInt();
        is_top = in.readInt();
        is_show = in.readInt();
        zhubo_price = in.readString();
        valid = in.readInt();
        isSelect = in.readByte() != 0;
        isChoose = in.readByte() != 0;

    }
    /**
     * Android calls createFromParcel to rebuild one item from a Parcel and newArray to allocate a
     * typed array when several items are unparcelled together.
     */
    public static final Creator<LiveGoodsbean> CREATOR = new Creator<LiveGoodsbean>() {
        @Override
        public LiveGoodsbean createFromParcel(Parcel in) {
            return new LiveGoodsbean(in);
        }

        @Override
        public LiveGoodsbean[] newArray(int size) {
            // The new array's entries start as null.
            return new LiveGoodsbean[size];
        }
    };
}
