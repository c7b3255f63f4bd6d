/*
 * Holds one IM group with its members and screen state, and carries it through a Parcel.
 * writeToParcel writes every field, including the private ones and the member list, and the Parcel
 * constructor reads them back in the same order. The boolean mIsQr travels as the int 1 or 0. The
 * getters expose the fields; allowInvites and inviteNeedConfirm return the raw int flags, not
 * booleans.
 */
package com.fenlatro.app.im.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An IM group. auth is the join rule (0 invitation only, 1 owner review, 2 open); flags hold 1 for
 * on; the m* fields mInviteId, mIsQr, mErrorInfo and searchKeyWord are set by the screens.
 */
public class ImGroup implements Parcelable {
    public int id;
    public String groupId;
    public String groupName;
    public String groupLogo;
    public String groupOwner;
    public String invitePeople;
    public String background;
    public int auth;
    public int isBother;
    public int mInGroup;
    public int mMemberCount;
    /**
     * Created here so that the Parcel constructor can fill the list in place with readTypedList,
     * and so that a new group never has a null member list.
     */
    public List<GroupMember> mUserList = new ArrayList<>();
    public String mInviteId;
    public boolean mIsQr;
    public String mErrorInfo;
    public String searchKeyWord;
    private String mAvatarOrigin;
    private int auth_see;
    private int allowInvites;
    private int inviteConfirm;

    public ImGroup() {
    }

    protected ImGroup(Parcel in) {
        id = in.readInt();
        groupId = in.readString();
        groupName = in.readString();
        groupLogo = in.readString();
        groupOwner = in.readString();
        invitePeople = in.readString();
        background = in.readString();
        auth = in.readInt();
        isBother = in.readInt();
        mInGroup = in.readInt();
        mMemberCount = in.readInt();
        // readTypedList fills the existing mUserList with the members that writeTypedList wrote,
        // so it relies on the field initializer having already created the list.
        in.readTypedList(mUserList, GroupMember.CREATOR);
        mInviteId = in.readString();
        // mIsQr was written as 1 for true and 0 for false, so only 1 turns back into true.
        mIsQr = in.readInt() == 1;
        mErrorInfo = in.readString();
        searchKeyWord = in.readString();
        mAvatarOrigin = in.readString();
        auth_see = in.readInt();
        allowInvites = in.readInt();
        inviteConfirm = in.readInt();
    }

    public static final Creator<ImGroup> CREATOR = new Creator<ImGroup>() {
        @Override
        public ImGroup createFromParcel(Parcel in) {
            return new ImGroup(in);
        }

        @Override
        public ImGroup[] newArray(int size) {
            return new ImGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeString(groupLogo);
        dest.writeString(groupOwner);
        dest.writeString(invitePeople);
        dest.writeString(background);
        dest.writeInt(auth);
        dest.writeInt(isBother);
        dest.writeInt(mInGroup);
        dest.writeInt(mMemberCount);
        // Each member is written by GroupMember's own writeToParcel, in the count and order that
        // readTypedList with GroupMember.CREATOR reads back.
        dest.writeTypedList(mUserList);
        dest.writeString(mInviteId);
        dest.writeInt(mIsQr ? 1 : 0);
        dest.writeString(mErrorInfo);
        dest.writeString(searchKeyWord);
        dest.writeString(mAvatarOrigin);
        dest.writeInt(auth_see);
        dest.writeInt(allowInvites);
        dest.writeInt(inviteConfirm);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupLogo() {
        return groupLogo;
    }

    public String getMAvatarOrigin() {
        return mAvatarOrigin;
    }

    public int getMemberCount() {
        return mMemberCount;
    }

    public int getAuth_see() {
        return auth_see;
    }

    /**
     * Returns the raw int flag rather than a boolean, so callers compare the value themselves.
     */
    public int allowInvites() {
        return allowInvites;
    }

    public int inviteNeedConfirm() {
        return inviteConfirm;
    }
}
