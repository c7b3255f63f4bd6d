package com.fenlatro.im.chat;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * One conversation (a peer or a group) and its messages, oldest first.
 */
public class XsyImConversation {

    public enum EMConversationType {Chat, GroupChat}

    public final String conversationId;
    public final EMConversationType type;
    public boolean top;
    public final List<XsyMessage> messages = new ArrayList<>();

    public XsyImConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String getConversationId() {
        return conversationId;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    public synchronized List<XsyMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMessageCount() {
        return messages.size();
    }

    /** The count of stored messages, like getAllMessageCount. */
    public int getMessageCount() {
        return getAllMessageCount();
    }

    /** Up to pageSize messages older than startMsgId (all messages stay loaded in memory). */
    public synchronized List<XsyMessage> loadMoreMessages(String startMsgId, int pageSize) {
        int end = messages.size();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(startMsgId)) {
                end = i;
                break;
            }
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    public synchronized XsyMessage getFirstMessage() {
        return messages.isEmpty() ? null : messages.get(0);
    }

    public synchronized XsyMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (XsyMessage m : messages) {
            if (m.unread) n++;
        }
        return n;
    }

    public synchronized void markAllMessagesAsRead() {
        for (XsyMessage m : messages) {
            m.unread = false;
        }
    }

    public synchronized void putMessage(XsyMessage m) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(m.getMsgId())) {
                messages.set(i, m);
                return;
            }
        }
        messages.add(m);
    }

    public synchronized void removeMessage(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                messages.remove(i);
                return;
            }
        }
    }

    public synchronized void clearMessages() {
        messages.clear();
    }

    /** Tells the lists that this conversation changed (event e.g. UPDATE_MESSAGE_UNREAD). */
    public interface Notifier {
        void post(String event, Object value);
    }

    public Notifier getNotifier() {
        return (event, value) -> app.AppContextProvider.getContext().getContentResolver().notifyChange(
                Uri.withAppendedPath(Uri.parse("content://com.obsatro.app.notify.provider/msg/id"), conversationId), null);
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /** A conversation shows in the lists once it holds a message. */
    public synchronized boolean isActive() {
        return !messages.isEmpty();
    }
}
