/*
 * Carries a link card (title, digest, icon link, link and time) through a Parcel. writeToParcel
 * writes the four strings and then the long time, and the Parcel constructor, reached via CREATOR,
 * reads them back in the same order.
 */
package com.fenlatro.app.im.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/** A shared link card sent into a chat (serialized with Gson into MESSAGE_SHARE_DATA). */
public class Share2Con implements Parcelable {
    public String mTitle;
    public String mDigst;
    public String mIocLink;
    public String mLink;
    public long mTime;

    public Share2Con() {
    }

    /**
     * These are positional reads: reordering them without doing the same in writeToParcel would
     * swap fields, for example the icon link and the link.
     */
    protected Share2Con(Parcel in) {
        mTitle = in.readString();
        mDigst = in.readString();
        mIocLink = in.readString();
        mLink = in.readString();
        mTime = in.readLong();
    }

    public static final Creator<Share2Con> CREATOR = new Creator<Share2Con>() {
        @Override
        public Share2Con createFromParcel(Parcel in) {
            return new Share2Con(in);
        }

        @Override
        public Share2Con[] newArray(int size) {
            return new Share2Con[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mDigst);
        dest.writeString(mIocLink);
        dest.writeString(mLink);
        // The time goes last as a long and must be read with readLong; reading it with readInt
        // would leave the parcel position misaligned.
        dest.writeLong(mTime);
    }
}
