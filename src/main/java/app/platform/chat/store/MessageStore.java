package app.platform.chat.store;

import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;

/**
 * Writes messages into the conversation store. With no chat server here, a sent message is
 * delivered at once (Status.SUCCESS); updateMessage keeps the message's status (local notices).
 */
public class MessageStore {

    public final ConversationStore conversations;

    public MessageStore(ConversationStore conversations) {
        this.conversations = conversations;
    }

    public void saveMessage(XsyMessage m) {
        m.setStatus(XsyMessage.Status.SUCCESS);
        conversations.updateMessage(m);
    }

    public void updateMessage(XsyMessage m) {
        conversations.updateMessage(m);
    }

    public void clearMessages(String conversationId, boolean keepConversation) {
        XsyImConversation c = conversations.getConversation(conversationId);
        if (c != null) c.clearMessages();
    }
}
