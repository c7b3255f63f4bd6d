package com.fenlatro.app.im.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The conversation a chat screen opens: chat type (0 single, 1 group), the target account or group
 * id and its name. liveStreaming marks a chat opened from a running live room.
 */
public class Chat implements Parcelable {
    public boolean liveStreaming;
    public int chatType;
    public String targetId;
    public String name;
    public String ico;
    public int top;
    public int flag;
    public int joinStatus = -1;
    public String inviteName;
    public String inviterId;
    public String account;
    public String groupOwner;

    public Chat(int chatType, String targetId, String name, String ico) {
        this(false, chatType, targetId, name);
        this.ico = ico;
    }

    /** A member (account) of the chat targetId, opened from that chat. */
    public Chat(String targetId, int chatType, String account) {
        this(false, chatType, targetId, "");
        this.account = account;
    }

    /** A group chat entered by joining: joinStatus 0 created, 1 invited by inviteName, 3 entered. */
    public Chat(String groupId, String groupName, String inviteName, int joinStatus) {
        this(false, 1, groupId, groupName);
        this.inviteName = inviteName;
        this.joinStatus = joinStatus;
    }

    /** A group chat entered from an invitation (inviteId) to the group of groupOwner. */
    public Chat(String groupId, String groupName, String inviteName, int joinStatus, String inviteId, String groupOwner) {
        this(groupId, groupName, inviteName, joinStatus);
        this.inviterId = inviteId;
        this.groupOwner = groupOwner;
    }

    public Chat(int chatType, String targetId, String name) {
        this(false, chatType, targetId, name);
    }

    public Chat(boolean liveStreaming, int chatType, String targetId, String name) {
        this.liveStreaming = liveStreaming;
        this.chatType = chatType;
        this.targetId = targetId;
        this.name = name;
    }

    protected Chat(Parcel in) {
        liveStreaming = in.readByte() != 0;
        chatType = in.readInt();
        targetId = in.readString();
        name = in.readString();
        ico = in.readString();
        top = in.readInt();
        flag = in.readInt();
        joinStatus = in.readInt();
        inviteName = in.readString();
        inviterId = in.readString();
        account = in.readString();
        groupOwner = in.readString();
    }

    public static final Creator<Chat> CREATOR = new Creator<Chat>() {
        @Override
        public Chat createFromParcel(Parcel in) {
            return new Chat(in);
        }

        @Override
        public Chat[] newArray(int size) {
            return new Chat[size];
        }
    };

    public boolean isLiveStreaming() {
        return liveStreaming;
    }

    public int getChatType() {
        return chatType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getName() {
        return name;
    }

    public String getIco() {
        return ico;
    }

    public int getTop() {
        return top;
    }

    public void setPinned(int top) {
        this.top = top;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /** Flag 1 opens the chat without the stranger check. */
    public boolean isDisabled() {
        return flag == 1;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public String getInviteName() {
        return inviteName;
    }

    public String getInviterId() {
        return inviterId;
    }

    /** The peer's account: the member account where one is set, else the one-to-one target. */
    public String getAccount() {
        return account != null ? account : targetId;
    }

    @Override
    public String toString() {
        return "Chat{" + chatType + "," + targetId + "," + name + "," + joinStatus + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (liveStreaming ? 1 : 0));
        dest.writeInt(chatType);
        dest.writeString(targetId);
        dest.writeString(name);
        dest.writeString(ico);
        dest.writeInt(top);
        dest.writeInt(flag);
        dest.writeInt(joinStatus);
        dest.writeString(inviteName);
        dest.writeString(inviterId);
        dest.writeString(account);
        dest.writeString(groupOwner);
    }
}
