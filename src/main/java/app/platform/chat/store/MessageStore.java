package app.platform.chat.store;

import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;

/**
 * Writes messages into the conversation store: saveMessage queues a message for sending (the
 * background sender picks it up in Status.CREATE), updateMessage keeps one that is never sent
 * (local notices and goods cards).
 */
public class MessageStore {

    public final ConversationStore conversations;

    public MessageStore(ConversationStore conversations) {
        this.conversations = conversations;
    }

    public void saveMessage(XsyMessage m) {
        m.local = false;
        m.setStatus(XsyMessage.Status.CREATE);
        conversations.updateMessage(m);
    }

    public void updateMessage(XsyMessage m) {
        m.local = true;
        conversations.updateMessage(m);
    }

    public void clearMessages(String conversationId, boolean keepConversation) {
        XsyImConversation c = conversations.getConversation(conversationId);
        if (c != null) c.clearMessages();
    }
}
