/*
 * Describes a product by id, name, price and thumbnail, all as strings, and lets it travel through
 * an Android Parcel. The Parcel constructor reads the five strings in exactly the order
 * writeToParcel writes them: id, product_id, sell_price, product_name, image_thumb. That order
 * differs from the field declaration order, so any added or moved field must change both methods
 * identically, or values land in the wrong fields.
 */
package com.fenlatro.video.app.mainui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoProductBean implements Parcelable {
    public String id;
    public String product_name;
    public String product_id;
    /**
     * Price is kept as a string, so it is never rounded here but must be parsed before any
     * arithmetic.
     */
    public String sell_price;
    public String image_thumb;

    /**
     * Leaves all fields null, for code that fills them afterwards.
     */
    public VideoProductBean() {
    }

    public VideoProductBean(Parcel in) {
        id = in.readString();
        product_id = in.readString();
        sell_price = in.readString();
        product_name = in.readString();
        image_thumb = in.readString();

    }

    /**
     * Android needs this public static CREATOR to rebuild instances; VideoShowList reads a nested
     * product through readParcelable using this class's loader.
     */
    public static final Creator<VideoProductBean> CREATOR = new Creator<VideoProductBean>() {

        @Override
        public VideoProductBean createFromParcel(Parcel in) {
            return new VideoProductBean(in);
        }

        @Override
        public VideoProductBean[] newArray(int size) {
            return new VideoProductBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(product_id);
        dest.writeString(sell_price);
        dest.writeString(product_name);
        dest.writeString(image_thumb);
    }

    public String getId() {
        return id;
    }

    public String getImage_thumb() {
        return image_thumb;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_thumb(String image_thumb) {
        this.image_thumb = image_thumb;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }
}
