/*
 * Holds one contact and carries it between Android components through a Parcel. writeToParcel
 * writes the seven strings and then the four ints, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The getters expose the fields, getBareJid hands
 * back the account, and isMyFriends tests the relation code.
 */
package com.fenlatro.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A contact of the IM account; relation 1 means a friend, flags hold 1 for on. */
public class Friends implements Parcelable {
    public String account;
    public String userName;
    public String nickName;
    public String remarkName;
    public String avatar;
    public String firstPinyin;
    public String mobile;
    public int relation;
    public int hidden;
    public int isBother;
    public int isShield;

    public Friends() {
    }

    /**
     * Reads the fields by position, so the order here must match writeToParcel exactly; a mismatch
     * shifts every later value into the wrong field, for example a string read where an int was
     * written.
     */
    protected Friends(Parcel in) {
        account = in.readString();
        userName = in.readString();
        nickName = in.readString();
        remarkName = in.readString();
        avatar = in.readString();
        firstPinyin = in.readString();
        mobile = in.readString();
        relation = in.readInt();
        hidden = in.readInt();
        isBother = in.readInt();
        isShield = in.readInt();
    }

    public static final Creator<Friends> CREATOR = new Creator<Friends>() {
        @Override
        public Friends createFromParcel(Parcel in) {
            return new Friends(in);
        }

        @Override
        public Friends[] newArray(int size) {
            return new Friends[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(userName);
        dest.writeString(nickName);
        dest.writeString(remarkName);
        dest.writeString(avatar);
        dest.writeString(firstPinyin);
        dest.writeString(mobile);
        // The four int codes follow the strings. A new field has to be appended at the same
        // position both here and in the Parcel constructor.
        dest.writeInt(relation);
        dest.writeInt(hidden);
        dest.writeInt(isBother);
        dest.writeInt(isShield);
    }

    public String getAccount() {
        return account;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFirstPinyin() {
        return firstPinyin;
    }

    /** The contact's chat address: the account, under which its conversation is kept. */
    public String getBareJid() {
        return account;
    }

    /**
     * True only for relation 1; any other code, including the default 0 of a new Friends, counts
     * as not a friend.
     */
    public boolean isMyFriends() {
        return relation == 1;
    }
}
