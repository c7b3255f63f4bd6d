package app.platform.chat.store;

import android.content.Context;
import android.net.Uri;

import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;

import tigase.jaxmpp.core.client.exceptions.JaxmppException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.AppContextProvider;

/**
 * One account's conversations, by conversation id (peer account or group id), read from its chat
 * database on first use and written through to it. Every stored message is announced on
 * content://com.obsatro.app.notify.provider/msg/id/<msgId> (the lists, the open chat and the
 * background sender watch it).
 */
public class ConversationStore {

    public final ChatDb db;
    public Map<String, XsyImConversation> conversations;

    public ConversationStore(ChatDb db) {
        this.db = db;
    }

    public synchronized Map<String, XsyImConversation> loaded() {
        if (conversations == null) {
            conversations = db.load();
        }
        return conversations;
    }

    public synchronized XsyImConversation getConversation(String id) {
        return loaded().get(id);
    }

    public synchronized XsyImConversation createConversation(String id, XsyImConversation.EMConversationType type, boolean createIfMissing) throws JaxmppException {
        XsyImConversation c = loaded().get(id);
        if (c == null && createIfMissing) {
            c = new XsyImConversation(id, type, db);
            db.saveConversation(c);
            conversations.put(id, c);
        }
        return c;
    }

    /** Stores the message in its conversation, creating the conversation on first use. */
    public void updateMessage(XsyMessage m) {
        XsyImConversation.EMConversationType type = m.getChatType() == XsyMessage.ChatType.GroupChat
                ? XsyImConversation.EMConversationType.GroupChat : XsyImConversation.EMConversationType.Chat;
        XsyImConversation c;
        try {
            c = createConversation(m.getConversationId(), type, true);
        } catch (JaxmppException impossible) {
            throw new IllegalStateException(impossible);
        }
        c.putMessage(m);
        Context context = AppContextProvider.getContext();
        if (context != null) {
            context.getContentResolver().notifyChange(Uri.withAppendedPath(XsyImConversation.MESSAGES, m.getMsgId()), null);
        }
    }

    /** The stored message with this id, in whichever conversation holds it. */
    public synchronized XsyMessage findMessage(String msgId) {
        for (XsyImConversation c : loaded().values()) {
            XsyMessage m = c.findMessage(msgId);
            if (m != null) return m;
        }
        return null;
    }

    /** Conversations holding a message, pinned first, then the most recent message first. */
    public synchronized List<XsyImConversation> getAllConversations() {
        List<XsyImConversation> list = new ArrayList<>();
        for (XsyImConversation c : loaded().values()) {
            if (c.getAllMessageCount() > 0) list.add(c);
        }
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1)
                : Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        return list;
    }

    public synchronized int getUnreadGroupCount() {
        int n = 0;
        for (XsyImConversation c : loaded().values()) {
            if (c.isGroup()) n += c.getUnreadMsgCount();
        }
        return n;
    }

    public synchronized int getUnreadSingleCount() {
        int n = 0;
        for (XsyImConversation c : loaded().values()) {
            if (!c.isGroup()) n += c.getUnreadMsgCount();
        }
        return n;
    }

    public int getUnreadTotal() {
        return getUnreadGroupCount() + getUnreadSingleCount();
    }

    public synchronized void removeConversation(String id) {
        loaded().remove(id);
        db.deleteConversation(id);
    }

    /** Drops the conversations read so far; they are read again from the database on next use. */
    public synchronized void clearAll() {
        conversations = null;
    }
}
