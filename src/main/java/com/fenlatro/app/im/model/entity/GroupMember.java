/*
 * Holds one group member and carries it through a Parcel, where writeToParcel and the Parcel
 * constructor handle the five strings in the same order. ImGroup writes and reads lists of these
 * members through CREATOR.
 */
package com.fenlatro.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A member of an IM group; groupNickName is the name the member uses in this group. */
public class GroupMember implements Parcelable {
    public String account;
    public String userName;
    public String nickName;
    public String groupNickName;
    public String avatar;

    public GroupMember() {
    }

    /**
     * Reads in the exact order that writeToParcel writes, so a change to one must be mirrored in
     * the other.
     */
    protected GroupMember(Parcel in) {
        account = in.readString();
        userName = in.readString();
        nickName = in.readString();
        groupNickName = in.readString();
        avatar = in.readString();
    }

    public static final Creator<GroupMember> CREATOR = new Creator<GroupMember>() {
        @Override
        public GroupMember createFromParcel(Parcel in) {
            return new GroupMember(in);
        }

        @Override
        public GroupMember[] newArray(int size) {
            return new GroupMember[size];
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
        dest.writeString(groupNickName);
        dest.writeString(avatar);
    }

    public String getAccount() {
        return account;
    }

    /** The name set for the group, else the user's nickname. */
    public String getNickName() {
        // An empty group name falls back just as a null one does, so groupNickName "" with
        // nickName "x" gives "x"; if both are null the result is null.
        return groupNickName != null && !groupNickName.isEmpty() ? groupNickName : nickName;
    }
}
