package core.shop.chat;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenlatro.app.im.model.entity.ImSetting;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;
import com.fenlatro.im.group.XsyGroupManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.AppContextProvider;
import app.ads.AppConfig;
import app.ads.NotificationHelper;
import app.common.DateUtils;
import app.core.base.AccountManager;
import app.core.im.manager.GroupManagerBase;
import app.core.im.muc.MucRoomModule;
import app.core.im.util.JidUtils;
import app.platform.base.im.events.ConversationCountEvent;
import app.platform.chat.store.ChatDb;
import app.platform.chat.store.ConversationStore;
import app.platform.chat.store.MessageStore;
import app.ui.ids.StringRes;
import app.util.LogUtils;
import module.shared.core.im.AppSession;
import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.JaxmppCore;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xmpp.modules.muc.MucModule;

/**
 * The chat engine: the signed-in account's conversations and messages (kept in its own chat
 * database), its connection to the chat server (AppConfig's chat setting) through the jaxmpp
 * client, the background sender of the messages saved for sending, and the receiving of messages.
 * Login results are broadcast as "chat.connect.state.changed" with the int extra "state" (1
 * connected, 2 refused or unreachable).
 */
public class ChatManager {
    public static final String TAG = "ChatManager";
    public static final String ACTION_CONNECT_STATE = "chat.connect.state.changed";

    public static ChatManager instance;

    public ConversationStore store;
    public String storeOwner;
    public final Gson gson = new Gson();
    public final ExecutorService connector = Executors.newSingleThreadExecutor(ChatManager::daemon);
    public final ExecutorService sender = Executors.newSingleThreadExecutor(ChatManager::daemon);
    /** The account the connection was signed in as. */
    public volatile String connectedAccount;
    /** The conversation open on screen: it gets no notification. */
    public volatile String openConversation;
    public JaxmppCore jaxmpp;
    public XsyGroupManager groupManager;
    public final List<GroupManagerBase.ServiceListener> serviceListeners = new CopyOnWriteArrayList<>();

    /** The background sender: picks up each message announced on .../msg/id/<msgId>. */
    public final ContentObserver outbox = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            if (uri != null) {
                pickUp(uri.getLastPathSegment());
            }
        }
    };

    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public ChatManager() {
        initialize();
        Context context = AppContextProvider.getContext();
        if (context != null) {
            context.getContentResolver().registerContentObserver(XsyImConversation.MESSAGES, true, outbox);
        }
    }

    public static Thread daemon(Runnable r) {
        Thread t = new Thread(r, TAG);
        t.setDaemon(true);
        return t;
    }

    /** The signed-in account's chat id (Account.innerAccount), or null when signed out. */
    public String getCurrentUserId() {
        Account account = AccountManager.getInstance().getAccount();
        return account != null ? account.innerAccount : null;
    }

    /** The store of the signed-in account (each account has its own database). */
    public synchronized ConversationStore getConversationStore() {
        String owner = getCurrentUserId();
        if (store == null || !TextUtils.equals(owner, storeOwner)) {
            storeOwner = owner;
            store = new ConversationStore(new ChatDb(AppContextProvider.getContext(), owner));
        }
        return store;
    }

    public MessageStore getMessageStore() {
        return new MessageStore(getConversationStore());
    }

    /** The client, its MUC modules and the handler of what the server sends. */
    public synchronized void initialize() {
        if (jaxmpp == null) {
            jaxmpp = new JaxmppCore();
            MucModule muc = new MucModule(jaxmpp);
            jaxmpp.modules.put(MucModule.class, muc);
            jaxmpp.modules.put(MucRoomModule.class, new MucRoomModule(jaxmpp, muc));
            jaxmpp.handler = new JaxmppCore.StanzaHandler() {
                @Override
                public void onStanza(JsonObject stanza) {
                    if (stanza.has("payload")) {
                        receive(stanza);
                    }
                }

                @Override
                public void onDisconnected() {
                    for (GroupManagerBase.ServiceListener l : serviceListeners) {
                        l.onServiceDisconnected();
                    }
                }
            };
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

    /**
     * Signs the account in to the chat server with its password hash (nothing to do when it is
     * connected already), joins its rooms and broadcasts the state.
     */
    public void login(String account, String passwordHash) {
        connector.execute(() -> {
            if (jaxmpp.isConnected() && TextUtils.equals(account, connectedAccount)) {
                broadcastState(1);
                return;
            }
            try {
                JsonObject answer = jaxmpp.login(AppConfig.getChatUrl(),
                        BareJID.bareJIDInstance(JidUtils.toUserJid(account)), passwordHash, account);
                connectedAccount = account;
                XsyGroupManager groups = getGroupManager();
                for (GroupManagerBase.ServiceListener l : serviceListeners) {
                    l.onServiceConnected();
                }
                groups.joinRooms(gson.fromJson(answer.get("rooms"), new TypeToken<List<String>>() {}.getType()));
                broadcastState(1);
            } catch (JaxmppException e) {
                LogUtils.debug(TAG, "chat login of " + account + " failed: " + e.getMessage());
                broadcastState(2);
            }
        });
    }

    /** Ends the connection unless it belongs to account (the account now bound to the app). */
    public void bind(String account) {
        getConversationStore();
        connector.execute(() -> {
            if (connectedAccount != null && !TextUtils.equals(account, connectedAccount)) {
                jaxmpp.disconnect();
                connectedAccount = null;
            }
        });
    }

    public void checkConnectState(String account, ConnectStateCallback callback) {
        callback.onConnectState(jaxmpp.isConnected() && TextUtils.equals(account, connectedAccount) ? 1 : 2);
    }

    public void broadcastState(int state) {
        Context context = AppContextProvider.getContext();
        if (context != null) {
            // any thread may send it; the receivers get it on the main thread
            context.sendBroadcast(new Intent(ACTION_CONNECT_STATE).putExtra("state", state).setPackage(context.getPackageName()));
        }
    }

    /** Sends a message of the user's that waits in Status.CREATE (not a local one). */
    public void pickUp(String msgId) {
        ConversationStore messages = getConversationStore();
        XsyMessage m = messages.findMessage(msgId);
        if (m == null || m.local || m.getStatus() != XsyMessage.Status.CREATE
                || !TextUtils.equals(m.getFrom(), getCurrentUserId())) {
            return;
        }
        m.setStatus(XsyMessage.Status.INPROGRESS);
        sender.execute(() -> deliver(messages, m));
    }

    /** Hands the message to the server for its peer or room; SUCCESS when the server took it, else FAIL. */
    public void deliver(ConversationStore messages, XsyMessage m) {
        boolean group = m.getChatType() == XsyMessage.ChatType.GroupChat;
        JsonObject stanza = new JsonObject();
        stanza.addProperty("op", "message");
        stanza.addProperty("to", group ? JidUtils.toRoomJid(m.getTo()) : JidUtils.toUserJid(m.getTo()));
        stanza.addProperty("type", group ? "groupchat" : "chat");
        stanza.add("payload", gson.toJsonTree(m));
        try {
            jaxmpp.send(stanza);
            m.setStatus(XsyMessage.Status.SUCCESS);
        } catch (JaxmppException e) {
            LogUtils.debug(TAG, "message " + m.getMsgId() + " not sent: " + e.getMessage());
            m.setStatus(XsyMessage.Status.FAIL);
        }
        if (messages.findMessage(m.getMsgId()) != null) {
            messages.updateMessage(m);
        }
    }

    /**
     * An incoming message: stored unread in its conversation (a revoke first removes the message it
     * names), the counts posted and the notification shown as the settings allow.
     */
    public void receive(JsonObject stanza) {
        XsyMessage m = gson.fromJson(stanza.get("payload"), XsyMessage.class);
        boolean group = "groupchat".equals(stanza.get("type").getAsString());
        m.from = JidUtils.toGroupId(stanza.get("from").getAsString());
        m.to = JidUtils.toGroupId(stanza.get("to").getAsString());
        m.setChatType(group ? XsyMessage.ChatType.GroupChat : XsyMessage.ChatType.Chat);
        m.setStatus(XsyMessage.Status.SUCCESS);
        m.unread = true;
        m.local = false;
        ConversationStore messages = getConversationStore();
        if ("REVOKE_ACTION".equals(m.getStringAttribute("MSG_TYPE", ""))) {
            XsyImConversation c = messages.getConversation(m.getConversationId());
            if (c != null) {
                c.removeMessage(m.getStringAttribute("CUSTOM_MSG_ID", ""));
            }
        }
        messages.updateMessage(m);
        EventBus.getDefault().post(isMultiMode()
                ? new ConversationCountEvent(messages.getUnreadGroupCount(), messages.getUnreadSingleCount())
                : new ConversationCountEvent(messages.getUnreadTotal(), 0));
        showNotification(m);
    }

    public void showNotification(XsyMessage m) {
        ImSetting settings = AppSession.getInstance().getNotifySettings();
        if (!settings.isNoticeEnabled() || settings.isMuted(m.getConversationId())
                || TextUtils.equals(openConversation, m.getConversationId()) || DateUtils.isInTimeWindow()) {
            return;
        }
        Context context = AppContextProvider.getContext();
        String text = m.getBody() != null && !TextUtils.isEmpty(m.getBody().getText())
                ? m.getBody().getText() : context.getString(StringRes.chat_middle_tb);
        NotificationHelper.getInstance().showNotification(context, context.getString(StringRes.app_name), text, text, true);
    }
}
