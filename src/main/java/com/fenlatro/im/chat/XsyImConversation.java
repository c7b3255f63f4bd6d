/*
 * Keeps one conversation's messages in an in-memory list and mirrors each change to ChatDb,
 * writing or deleting the database rows before the list is updated. Reads and writes synchronize
 * on the conversation. Reading methods return copies, so callers can iterate without holding the
 * lock. The unread count is derived from each message's unread flag. Marking messages read
 * notifies content observers of a URI built for this conversation.
 */
package com.fenlatro.im.chat;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.platform.chat.store.ChatDb;

/**
 * One conversation (a peer or a group) and its messages, oldest first, written through to the
 * account's chat database.
 */
public class XsyImConversation {

    public enum EMConversationType {Chat, GroupChat}

    /**
     * getNotifier appends the conversation id to this base URI, so observers can listen to a
     * single conversation.
     */
    public static final Uri MESSAGES = Uri.parse("content://com.obsatro.app.notify.provider/msg/id");

    public final String conversationId;
    public final EMConversationType type;
    public final ChatDb db;
    public boolean top;
    public final List<XsyMessage> messages = new ArrayList<>();

    public XsyImConversation(String conversationId, EMConversationType type, ChatDb db) {
        this.conversationId = conversationId;
        this.type = type;
        this.db = db;
    }

    public String getConversationId() {
        return conversationId;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    public synchronized List<XsyMessage> getAllMessages() {
        // Returns a copy, so later puts and removals do not change a list the caller already
        // holds.
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMessageCount() {
        return messages.size();
    }

    /** Up to pageSize messages older than startMsgId (all messages stay loaded in memory). */
    public synchronized List<XsyMessage> loadMoreMessages(String startMsgId, int pageSize) {
        // If startMsgId is not found, end stays at the list size and the newest pageSize messages
        // are returned.
        int end = messages.size();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(startMsgId)) {
                end = i;
                break;
            }
        }
        // For example, with 10 messages, startMsgId at index 6 and pageSize 4, this returns
        // indices 2 to 5. With pageSize 10 the start is clamped to 0.
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    public synchronized XsyMessage getFirstMessage() {
        return messages.isEmpty() ? null : messages.get(0);
    }

    public synchronized XsyMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized XsyMessage findMessage(String msgId) {
        for (XsyMessage m : messages) {
            if (m.getMsgId().equals(msgId)) {
                return m;
            }
        }
        return null;
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (XsyMessage m : messages) {
            if (m.unread) n++;
        }
        return n;
    }

    /** Marks every message read; when some were unread the lists are told (getNotifier). */
    public void markAllMessagesAsRead() {
        boolean changed = false;
        synchronized (this) {
            for (XsyMessage m : messages) {
                if (m.unread) {
                    m.unread = false;
                    db.saveMessage(conversationId, m);
                    changed = true;
                }
            }
        }
        // The notification is posted after the lock is released, and only if at least one message
        // changed.
        if (changed) {
            getNotifier().post("UPDATE_MESSAGE_UNREAD", false);
        }
    }

    public synchronized void putMessage(XsyMessage m) {
        // The row is saved first. A message whose id is already in the list replaces the old entry
        // in place; any other message is appended at the end.
        db.saveMessage(conversationId, m);
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(m.getMsgId())) {
                messages.set(i, m);
                return;
            }
        }
        messages.add(m);
    }

    public synchronized void removeMessage(String msgId) {
        // The database delete runs even when no message with that id is in the list.
        db.deleteMessage(msgId);
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                messages.remove(i);
                return;
            }
        }
    }

    public synchronized void clearMessages() {
        db.deleteMessages(conversationId);
        messages.clear();
    }

    /** Tells the lists that this conversation changed (event e.g. UPDATE_MESSAGE_UNREAD). */
    public interface Notifier {
        void post(String event, Object value);
    }

    public Notifier getNotifier() {
        // The event and value are not used: every post notifies observers of this conversation's
        // URI.
        return (event, value) -> app.AppContextProvider.getContext().getContentResolver().notifyChange(
                Uri.withAppendedPath(MESSAGES, conversationId), null);
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
        // The pinned state is saved at once by storing the whole conversation.
        db.saveConversation(this);
    }
}
