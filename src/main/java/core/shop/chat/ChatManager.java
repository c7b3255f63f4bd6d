package core.shop.chat;

import android.text.TextUtils;

import com.fenlatro.im.group.XsyGroupManager;

import java.util.ArrayList;
import java.util.List;

import app.core.im.manager.GroupManagerBase;
import app.core.im.muc.MucRoomModule;
import tigase.jaxmpp.core.client.JaxmppCore;
import tigase.jaxmpp.core.client.xmpp.modules.muc.MucModule;

import com.fenlatro.app.lg4e.entity.Account;

import app.core.base.AccountManager;
import app.platform.chat.store.ConversationStore;
import app.platform.chat.store.MessageStore;
import core.shop.app.im.ImLoginHelper;

/**
 * The in-process chat engine: the signed-in user's conversations and messages, kept in memory.
 * The chat connection is the login ImLoginHelper keeps.
 */
public class ChatManager {

    public static ChatManager instance;

    public final ConversationStore conversationStore = new ConversationStore();
    public final MessageStore messageStore = new MessageStore(conversationStore);
    public String storeOwner;

    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    /** The signed-in account's chat id (Account.innerAccount), or null when signed out. */
    public String getCurrentUserId() {
        Account account = AccountManager.getInstance().getAccount();
        return account != null ? account.innerAccount : null;
    }

    /** The store of the signed-in user: emptied when another account signs in. */
    public synchronized ConversationStore getConversationStore() {
        String owner = getCurrentUserId();
        if (!TextUtils.equals(owner, storeOwner)) {
            storeOwner = owner;
            conversationStore.clearAll();
        }
        return conversationStore;
    }

    public MessageStore getMessageStore() {
        getConversationStore();
        return messageStore;
    }

    public JaxmppCore jaxmpp;
    public XsyGroupManager groupManager;
    public final List<GroupManagerBase.ServiceListener> serviceListeners = new ArrayList<>();

    /** The room side of the engine: the client's MUC modules, kept in process. */
    public synchronized void initialize() {
        if (jaxmpp == null) {
            jaxmpp = new JaxmppCore();
            MucModule muc = new MucModule();
            jaxmpp.modules.put(MucModule.class, muc);
            jaxmpp.modules.put(MucRoomModule.class, new MucRoomModule(muc));
        }
    }

    public JaxmppCore getJaxmpp() {
        return jaxmpp;
    }

    public String getResource() {
        return getCurrentUserId();
    }

    public List<GroupManagerBase.ServiceListener> getServiceListener() {
        return serviceListeners;
    }

    public synchronized XsyGroupManager getGroupManager() {
        if (groupManager == null) {
            groupManager = new XsyGroupManager(this);
        }
        return groupManager;
    }

    public boolean isMultiMode() {
        return false;
    }

    public void checkConnectState(String account, ConnectStateCallback callback) {
        callback.onConnectState(TextUtils.equals(account, ImLoginHelper.getInstance().account) ? 1 : 2);
    }
}
