/*
 * Represents a chat message and passes it between components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order. Enums travel as ordinals,
 * the body is preceded by a presence byte, and the attributes by their count followed by key-value
 * pairs. The static create...SendMessage factories fill a MessageBody for each kind of message and
 * take the sender from ChatManager's signed-in user. Each new message keeps the defaults: CREATE
 * status, Chat type and the current time.
 */
package com.fenlatro.im.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import core.shop.chat.ChatManager;

/**
 * One chat message: sender, receiver, type, body and string attributes that carry the app's
 * custom kinds (MSG_TYPE ...). Messages sent here start in Status.CREATE until the background sender
 * has delivered them to the chat server (SUCCESS) or could not (FAIL); local ones are never sent.
 */
public class XsyMessage implements Parcelable {

    public enum Type {TXT, IMAGE, LOCATION, VOICE, VIDEO, FILE}

    public enum ChatType {Chat, GroupChat}

    public enum Status {CREATE, INPROGRESS, SUCCESS, FAIL}

    /**
     * Each new instance gets a random id; the Parcel constructor replaces it with the id that was
     * written.
     */
    public String msgId = UUID.randomUUID().toString();
    public Type type;
    public ChatType chatType = ChatType.Chat;
    public Status status = Status.CREATE;
    public String from;
    public String to;
    /**
     * Creation time, in milliseconds since the epoch.
     */
    public long msgTime = System.currentTimeMillis();
    public boolean unread;
    public boolean local;
    public MessageBody body;
    /**
     * Values are always stored as strings; setAttribute(String, boolean) stores "true" or "false".
     */
    public final Map<String, String> attributes = new HashMap<>();

    public XsyMessage() {
    }

    protected XsyMessage(Parcel in) {
        msgId = in.readString();
        // Ordinals are turned back into constants by position, so reordering an enum's constants
        // changes what a parceled message decodes to.
        type = Type.values()[in.readInt()];
        chatType = ChatType.values()[in.readInt()];
        status = Status.values()[in.readInt()];
        from = in.readString();
        to = in.readString();
        msgTime = in.readLong();
        unread = in.readByte() != 0;
        // The presence byte written by writeToParcel says whether body fields follow. This keeps a
        // null body distinct from an empty one.
        if (in.readByte() != 0) {
            body = new MessageBody(in.readString());
            body.localUrl = in.readString();
            body.remoteUrl = in.readString();
            body.thumbnailUrl = in.readString();
            body.latitude = in.readDouble();
            body.longitude = in.readDouble();
            body.address = in.readString();
            body.length = in.readInt();
        }
        // The attribute count comes first, then that many key-value string pairs.
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            attributes.put(in.readString(), in.readString());
        }
    }

    public static final Creator<XsyMessage> CREATOR = new Creator<XsyMessage>() {
        @Override
        public XsyMessage createFromParcel(Parcel in) {
            return new XsyMessage(in);
        }

        @Override
        public XsyMessage[] newArray(int size) {
            return new XsyMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
        dest.writeInt(type.ordinal());
        dest.writeInt(chatType.ordinal());
        dest.writeInt(status.ordinal());
        dest.writeString(from);
        dest.writeString(to);
        dest.writeLong(msgTime);
        // Flags travel as a byte, 1 for true and 0 for false, which matches readByte() != 0 on the
        // way in.
        dest.writeByte((byte) (unread ? 1 : 0));
        dest.writeByte((byte) (body != null ? 1 : 0));
        if (body != null) {
            dest.writeString(body.text);
            dest.writeString(body.localUrl);
            dest.writeString(body.remoteUrl);
            dest.writeString(body.thumbnailUrl);
            dest.writeDouble(body.latitude);
            dest.writeDouble(body.longitude);
            dest.writeString(body.address);
            dest.writeInt(body.length);
        }
        dest.writeInt(attributes.size());
        for (Map.Entry<String, String> e : attributes.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
    }

    public static XsyMessage createSendMessage(Type type, String to, MessageBody body) {
        XsyMessage m = new XsyMessage();
        m.type = type;
        // The sender is fixed when the message is built, using ChatManager's signed-in user id at
        // that moment.
        m.from = ChatManager.getInstance().getCurrentUserId();
        m.to = to;
        m.body = body;
        return m;
    }

    public static XsyMessage createTxtSendMessage(String text, String to) {
        return createSendMessage(Type.TXT, to, new MessageBody(text));
    }

    public static XsyMessage createCustomSendMessage(String text, String to) {
        // Builds the same TXT message that createTxtSendMessage builds.
        return createSendMessage(Type.TXT, to, new MessageBody(text));
    }

    public static XsyMessage createImageSendMessage(String path, boolean original, String to) {
        MessageBody body = new MessageBody();
        body.localUrl = path;
        return createSendMessage(Type.IMAGE, to, body);
    }

    public static XsyMessage createCompressedImageSendMessage(String path, String compressed, int size, String to) {
        MessageBody body = new MessageBody();
        body.localUrl = path;
        // The compressed copy's path goes into thumbnailUrl, and its size goes into length.
        body.thumbnailUrl = compressed;
        body.length = size;
        return createSendMessage(Type.IMAGE, to, body);
    }

    public static XsyMessage createVideoSendMessage(String path, int length, String to) {
        MessageBody body = new MessageBody();
        body.localUrl = path;
        body.length = length;
        return createSendMessage(Type.VIDEO, to, body);
    }

    public static XsyMessage createLocationSendMessage(float latitude, float longitude, String address, String to) {
        MessageBody body = new MessageBody();
        // The float coordinates are widened into the body's double fields.
        body.latitude = latitude;
        body.longitude = longitude;
        body.address = address;
        return createSendMessage(Type.LOCATION, to, body);
    }

    public static XsyMessage createFileSendMessage(String path, String to) {
        MessageBody body = new MessageBody();
        body.localUrl = path;
        return createSendMessage(Type.FILE, to, body);
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The other side of the chat: the group for group messages, else the peer of the signed-in user. */
    public String getConversationId() {
        if (chatType == ChatType.GroupChat) {
            return to;
        }
        // For a one-to-one message from "a" to "b", the signed-in user "a" gets "b" and user "b"
        // gets "a". A null sender returns null.
        return from != null && from.equals(ChatManager.getInstance().getCurrentUserId()) ? to : from;
    }

    /** The text (with its emoji codes) of a text message. */
    public String getEmojiCode() {
        // Returns an empty string, not null, when the message has no body.
        return body != null ? body.text : "";
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, String.valueOf(value));
    }

    public String getStringAttribute(String key, String def) {
        String v = attributes.get(key);
        // def is returned only when the key is absent.
        return v != null ? v : def;
    }

    public boolean getBooleanAttribute(String key, boolean def) {
        String v = attributes.get(key);
        // Boolean.parseBoolean is true only for "true", ignoring case. Any other stored value
        // reads as false, not as def.
        return v != null ? Boolean.parseBoolean(v) : def;
    }
}
