package com.fenlatro.app.im.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goods card sent into a chat (serialized with Gson into MESSAGE_SHARE_DATA); the chat screen is
 * opened with one (its seller's account and name) to show the card and send it to the seller.
 */
public class GoodsSend implements Parcelable {
    public String account;
    public String nickName;
    public String goodTitle;

    public GoodsSend() {
    }

    protected GoodsSend(Parcel in) {
        account = in.readString();
        nickName = in.readString();
        goodTitle = in.readString();
    }

    public static final Creator<GoodsSend> CREATOR = new Creator<GoodsSend>() {
        @Override
        public GoodsSend createFromParcel(Parcel in) {
            return new GoodsSend(in);
        }

        @Override
        public GoodsSend[] newArray(int size) {
            return new GoodsSend[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(nickName);
        dest.writeString(goodTitle);
    }
}
