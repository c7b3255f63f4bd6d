/*
 * Holds a picture's conversation id and its file or url, and carries them through a Parcel: chatId
 * is written first, then path, and CREATOR and the Parcel constructor read them back in that
 * order.
 */
package com.fenlatro.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A picture of a chat: its conversation and file or url. */
public class ImPic implements Parcelable {
    public String chatId;
    public String path;

    public ImPic() {
    }

    /**
     * The read order must match writeToParcel, with chatId first and path second.
     */
    protected ImPic(Parcel in) {
        chatId = in.readString();
        path = in.readString();
    }

    public static final Creator<ImPic> CREATOR = new Creator<ImPic>() {
        @Override
        public ImPic createFromParcel(Parcel in) {
            return new ImPic(in);
        }

        @Override
        public ImPic[] newArray(int size) {
            return new ImPic[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chatId);
        dest.writeString(path);
    }
}
