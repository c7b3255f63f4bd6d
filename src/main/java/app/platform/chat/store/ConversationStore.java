package app.platform.chat.store;

import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;

import tigase.jaxmpp.core.client.exceptions.JaxmppException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user's conversations, by conversation id (peer account or group id).
 */
public class ConversationStore {

    public final Map<String, XsyImConversation> conversations = new LinkedHashMap<>();

    public synchronized XsyImConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized XsyImConversation createConversation(String id, XsyImConversation.EMConversationType type, boolean createIfMissing) throws JaxmppException {
        XsyImConversation c = conversations.get(id);
        if (c == null && createIfMissing) {
            c = new XsyImConversation(id, type);
            conversations.put(id, c);
        }
        return c;
    }

    /** Stores the message in its conversation, creating the conversation on first use. */
    public void updateMessage(XsyMessage m) {
        XsyImConversation.EMConversationType type = m.getChatType() == XsyMessage.ChatType.GroupChat
                ? XsyImConversation.EMConversationType.GroupChat : XsyImConversation.EMConversationType.Chat;
        XsyImConversation c;
        synchronized (this) {
            c = conversations.get(m.getConversationId());
            if (c == null) {
                c = new XsyImConversation(m.getConversationId(), type);
                conversations.put(m.getConversationId(), c);
            }
        }
        c.putMessage(m);
    }

    /** Active conversations, pinned first, then the most recent message first. */
    public synchronized List<XsyImConversation> getAllConversations() {
        List<XsyImConversation> list = new ArrayList<>();
        for (XsyImConversation c : conversations.values()) {
            if (c.isActive()) list.add(c);
        }
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1)
                : Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        return list;
    }

    public synchronized int getUnreadGroupCount() {
        int n = 0;
        for (XsyImConversation c : conversations.values()) {
            if (c.isGroup()) n += c.getUnreadMsgCount();
        }
        return n;
    }

    public synchronized int getUnreadSingleCount() {
        int n = 0;
        for (XsyImConversation c : conversations.values()) {
            if (!c.isGroup()) n += c.getUnreadMsgCount();
        }
        return n;
    }

    public int getUnreadTotal() {
        return getUnreadGroupCount() + getUnreadSingleCount();
    }

    public synchronized void removeConversation(String id) {
        conversations.remove(id);
    }

    public synchronized void clearAll() {
        conversations.clear();
    }
}
