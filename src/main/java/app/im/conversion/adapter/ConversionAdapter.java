/*
 * Backs a chat screen's ListView with the messages of one conversation. The constructor finds or
 * creates the conversation on an io thread and may tops up its history. It then posts what code 2
 * to the handler, and the handler runs loadMessages. loadMessages reads all messages off the main
 * thread, then on the main thread stores them as an array, marks them read and notifies the list.
 * getItemViewType maps each message to one of 33 view-type codes, createRow builds the matching
 * row class, and getView recycles rows and binds them with the shared action listener.
 */
package app.im.conversion.adapter;

import androidx.collection.ArrayMap;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.pojo.NameIco;
import com.fenlatro.app.im.pojo.RobotNotice;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.BaseConRow;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConPushAddGroup;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConPushType_1;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConPushType_2;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConPushType_3;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowError;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowFile;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowGoods;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowGoodsLocal;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowGroupAdv;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowImage;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowLocation;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowNotice;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowPush;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowReadPacket;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowText;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowTextShare;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowTransfer;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowVedioCall;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowVideo;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowVoice;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowVoiceCall;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;

import app.core.base.AccountManager;
import app.ads.DensityUtil;
import app.ui.ids.StringRes;
import app.im.chat.view.ChatActions;
import com.app.base.im.ui.fragment.conversion.ChatMessageUtils;
import core.shop.chat.ChatManager;
import app.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import tigase.jaxmpp.core.client.exceptions.JaxmppException;

public class ConversionAdapter extends BaseAdapter {

    /**
     * Created by initNameSource only for group chats; it stays null for one-to-one chats unless
     * assigned elsewhere.
     */
    public ArrayMap<String, NameIco> nameIcoMap;
    /**
     * Created by initNameSource only for one-to-one chats, or supplied through setNameIco;
     * getNameIco reads it without a null check.
     */
    public NameIco nameIco;
    public Chat chat;
    public ConversionFragment fragment;
    public XsyImConversation conversation;
    /**
     * Cleared on the first main-thread delivery in loadMessages, so onConversationLoaded fires
     * once per adapter.
     */
    public boolean firstLoad = true;
    public Activity activity;
    public ConversionLoadListener conversationLoadListener;

    public int minBubbleWidth;
    public int maxBubbleWidth;

    public int getMaxBubbleWidth() {
        return maxBubbleWidth;
    }

    public int getMinBubbleWidth() {
        return minBubbleWidth;
    }

    /**
     * Writes boxed numbers as JSON strings and drops a trailing ".0". For example, Double 3.0
     * becomes "3", Double 2.5 stays "2.5", and Integer 7 becomes "7".
     */
    public static JsonSerializer<Number> NUMBER_SERIALIZER = new JsonSerializer<Number>() {
        @Override
        public JsonElement serialize(Number src, Type typeOfSrc, JsonSerializationContext context) {

            String strValue = String.valueOf(src);

            if (strValue.endsWith(".0")) {
                strValue = strValue.substring(0, strValue.indexOf("."));
            }
            return new JsonPrimitive(strValue);
        }
    };

    /**
     * Shared by all adapters. In this class it is only used to parse robot notice text, where the
     * registered serializers do not take part.
     */
    public static Gson gson;

    static {
        final GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Integer.class, NUMBER_SERIALIZER);
        builder.registerTypeAdapter(Long.class, NUMBER_SERIALIZER);
        builder.registerTypeAdapter(Float.class, NUMBER_SERIALIZER);
        builder.registerTypeAdapter(Double.class, NUMBER_SERIALIZER);
        gson = builder.create();
    }

    public NameIco getNameIco() {
        // If either field is empty, both are overwritten from the chat, so a partly filled NameIco
        // is refilled as a pair.
        if (TextUtils.isEmpty(nameIco.ico) || TextUtils.isEmpty(nameIco.name)) {
            nameIco.ico = chat.getIco();
            nameIco.name = chat.getName();
        }
        return nameIco;
    }

    public ArrayMap<String, NameIco> getNameIcoMap() {
        return nameIcoMap;
    }

    /**
     * Null until the first loadMessages delivery, so getCount reports 0 until then. It is replaced
     * by a fresh array on each load, never changed in place.
     */
    public XsyMessage[] messages = null;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter. Messages
     * sent from the io thread by scheduleRefresh are therefore handled on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 2 is the only message handled; it is posted by scheduleRefresh.
                case 2: {
                    loadMessages();
                }
            }
        }
    };

    public MessageActionListener actionListener;

    public ConversionAdapter(ConversionFragment fragment, ChatActions conversationHelper, Chat chat,
                             ConversionLoadListener conversationLoadListener) {
        super();
        // Fields are assigned before the background task is created. That task reads chat,
        // activity and conversationHelper, and initNameSource needs chat.
        this.fragment = fragment;
        this.chat = chat;
        this.conversationHelper = conversationHelper;
        initNameSource();
        activity = this.fragment.getActivity();
        this.conversationLoadListener = conversationLoadListener;

        // subscribeOn(io) runs loadConversation off the main thread; with no observer callbacks,
        // the observeOn call has no effect on the work.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                loadConversation();
                // An empty conversation, other than the one with id "robot", triggers
                // openRedPacket. It passes 1 for group chats and 0 otherwise, plus the encryption
                // notice string.
                if (conversation != null && !"robot".equals(conversation.getConversationId()) && conversation.getAllMessageCount() <= 0) {

                    conversationHelper.openRedPacket(ChatMessageUtils.isGroup(chat) ? 1 : 0, chat.getTargetId(), activity.getString(StringRes.message_jiami));
                }
            }
        }).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe();
        prepareChatDirs(fragment.getActivity());
        // Both bubble bounds are fractions of this width. For a width of 1080, min is (int) 280.8
        // = 280 and max is 540.
        float density = DensityUtil.getScreenWidth(fragment.getActivity());
        minBubbleWidth = (int) (density * 0.26f); // 气泡的最小宽度
        maxBubbleWidth = (int) (density * 0.5f); // 气泡的最大宽度
    }

    @Override
    public int getCount() {
        return messages != null ? messages.length : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end give null rather than throwing; negative positions are not
        // checked.
        return messages != null && position < messages.length ? messages[position] : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Codes come in self/other pairs for most kinds. For example, IMAGE gives 5 when sent by
        // self and 2 otherwise. Every code lies between 0 and 32, inside getViewTypeCount.
        XsyMessage message = (XsyMessage) getItem(position);
        if (ChatMessageUtils.isNotice(message)) {
            return 22;
        }
        if (message.getType() == XsyMessage.Type.TXT) {
            // Robot notices carry a JSON body whose type field picks the layout. If parsing fails
            // or type is null, the message falls through to the ordinary text checks below.
            if (ChatMessageUtils.isRobotNotice(message)) { // 机器人专有文本消息，其中含有type字段，不同type显示不同
                try {
                    String content = message.getBody().getText();
                    RobotNotice robotNotice = gson.fromJson(content, RobotNotice.class);
                    Object type = robotNotice != null ? robotNotice.getType() : null;
                    // Placing default before the last case does not change matching.
                    // "ROBOT_NOTICE_TYPE_2" still gives 26, and any other non-null type gives 25.
                    if (type != null) switch ((String) type) {
                        case "ADD_GROUP":
                        case "ADD_GROUP_FAIL":
                            return 30;
                        case "ROBOT_NOTICE_TYPE_1":
                            return 24;
                        default:
                            return 25;
                        case "ROBOT_NOTICE_TYPE_2":
                            return 26;
                    }
                } catch (JsonSyntaxException jsonException) {
                    jsonException.printStackTrace();

                    LogUtils.debug("logConversionAdapter", Log.getStackTraceString(jsonException));
                }
            }
            // Checks run in this order, so a message matching several predicates gets the first
            // code that applies. Plain text is the fallback, 0 for self and 1 for others.
            if (ChatMessageUtils.isTextShare(message)) {
                return ChatMessageUtils.isSelf(message) ? 17 : 16;
            } else if (ChatMessageUtils.isGroupAdv(message)) {
                return ChatMessageUtils.isSelf(message) ? 32 : 31;
            } else if (ChatMessageUtils.isGoods(message)) {
                return ChatMessageUtils.isSelf(message) ? 28 : 29;
            } else if (ChatMessageUtils.isGoodsLocal(message)) {
                return 27;
            } else if (ChatMessageUtils.isReadPacket(message)) {
                return ChatMessageUtils.isSelf(message) ? 19 : 18;
            } else if (ChatMessageUtils.isTransfer(message)) {
                return ChatMessageUtils.isSelf(message) ? 21 : 20;
            } else if (ChatMessageUtils.isVoiceCall(message)) {
                return ChatMessageUtils.isSelf(message) ? 13 : 12;
            } else if (ChatMessageUtils.isVideoCall(message)) {
                return ChatMessageUtils.isSelf(message) ? 15 : 14;
            } else if (ChatMessageUtils.isPush(message)) {
                return 23;
            } else {
                return ChatMessageUtils.isSelf(message) ? 0 : 1;
            }

        } else if (message.getType() == XsyMessage.Type.IMAGE) {
            return ChatMessageUtils.isSelf(message) ? 5 : 2;
        } else if (message.getType() == XsyMessage.Type.LOCATION) {
            return ChatMessageUtils.isSelf(message) ? 4 : 3;
        } else if (message.getType() == XsyMessage.Type.VOICE) {
            return ChatMessageUtils.isSelf(message) ? 7 : 6;
        } else if (message.getType() == XsyMessage.Type.VIDEO) {
            return ChatMessageUtils.isSelf(message) ? 9 : 8;
        } else if (message.getType() == XsyMessage.Type.FILE) {
            return ChatMessageUtils.isSelf(message) ? 11 : 10;
        }
        // Reached for any other message type. ListView does not recycle negative view types, and
        // createRow maps this to ConRowError.
        return Integer.MIN_VALUE;
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed the largest code returned by getItemViewType (32) so that ListView keeps a
        // separate recycle pool for each code.
        return 33;
    }

    /**
     * The int argument is fed to getItemViewType as a list position. getView passes the position
     * here, so the row class follows the message at that position. Codes not listed fall back to
     * ConRowError.
     */
    public final BaseConRow createRow(XsyMessage message, int type) {
        switch (getItemViewType(type)) {
            case 22:
                return new ConRowNotice(fragment, message, type, this);
            case 30:
                return new ConPushAddGroup(fragment, message, type, this);
            case 24:
                return new ConPushType_1(fragment, message, type, this);
            case 26:
                return new ConPushType_2(fragment, message, type, this);
            case 25:
                return new ConPushType_3(fragment, message, type, this);
            case 31:
            case 32:
                return new ConRowGroupAdv(fragment, message, type, this);
            case 16:
            case 17:
                return new ConRowTextShare(fragment, message, type, this);
            case 0:
            case 1:
                return new ConRowText(fragment, message, type, this);
            case 2:
            case 5:
                return new ConRowImage(fragment, message, type, this);
            case 3:
            case 4:
                return new ConRowLocation(fragment, message, type, this);
            case 8:
            case 9:
                return new ConRowVideo(fragment, message, type, this);
            case 6:
            case 7:
                return new ConRowVoice(fragment, message, type, this);
            case 12:
            case 13:
                return new ConRowVoiceCall(fragment, message, type, this);
            case 14:
            case 15:
                return new ConRowVedioCall(fragment, message, type, this);
            case 18:
            case 19:
                return new ConRowReadPacket(fragment, message, type, this);
            case 20:
            case 21:
                return new ConRowTransfer(fragment, message, type, this);
            case 10:
            case 11:
                return new ConRowFile(fragment, message, type, this);
            case 23:
                return new ConRowPush(fragment, message, type, this);
            case 28:
            case 29:
                return new ConRowGoods(fragment, message, type, this);
            case 27:
                return new ConRowGoodsLocal(fragment, message, type, this);
        }
        return new ConRowError(fragment, message, type, this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // When no account is logged in, a recycled row is returned as is, without binding the
        // message at this position.
        if (!isLoggedIn() && convertView != null) {
            return convertView;
        }
        XsyMessage message = (XsyMessage) getItem(position);
        // A recycled convertView comes from the pool for this position's view type, so it is
        // already the matching BaseConRow subclass and only needs rebinding.
        if (convertView == null) {
            convertView = createRow(message, position);
        }
        ((BaseConRow) convertView).bindMessage(message, position, actionListener);
        return convertView;
    }

    public void setNameIco(NameIco nameIco) {
        this.nameIco = nameIco;
    }

    public final void prepareChatDirs(Context context) {
        String imageDir = context.getFilesDir() + "/chat/image/";
        String audioDir = context.getFilesDir() + "/chat/audio/";
        String videoDir = context.getFilesDir() + "/chat/video";
    }

    public void initNameSource() {
        if (ChatMessageUtils.isGroup(chat)) {
            // Group chats keep names and icons per member in a map; one-to-one chats keep a single
            // NameIco for the peer.
            nameIcoMap = new ArrayMap<>();
        } else {
            nameIco = new NameIco();
        }
    }

    public ChatActions conversationHelper;

    public ChatActions getConversationHelper() {
        return conversationHelper;
    }

    public void loadConversation() {
        // Looks up the conversation by the chat's target id and creates one if it is missing. A
        // JaxmppException is printed and leaves conversation null, which ends the method without a
        // refresh.
        conversation = ChatManager.getInstance().getConversationStore().getConversation(chat.getTargetId());
        if (conversation == null) {
            //不存在的会话则创建一个会话
            XsyImConversation.EMConversationType emConversationType = ChatMessageUtils.isGroup(chat) ? XsyImConversation.EMConversationType.GroupChat : XsyImConversation.EMConversationType.Chat;
            try {
                conversation = ChatManager.getInstance().getConversationStore().createConversation(chat.getTargetId(), emConversationType, true);
            } catch (JaxmppException e) {
                e.printStackTrace();
            }
        }
        if (conversation == null) {
            return;
        }
        // The pinned flag is copied from the chat on every load; only a top value of 1 counts as
        // pinned.
        conversation.setTop(chat.getTop() == 1);
        List<XsyMessage> messgasList = conversation.getAllMessages();
        int messageCount = messgasList != null ? messgasList.size() : 0;
        // Fetches one page of 20 older messages only when fewer than 20 are held and more exist.
        // For example, 5 held of 100 loads 20 before the first held message. With 25 held, nothing
        // is fetched.
        if (messageCount < conversation.getAllMessageCount() && messageCount < 20) {
            String msgId = null;
            // With an empty local list, msgId stays null and is passed as the anchor.
            if (messgasList != null && messgasList.size() > 0) {
                msgId = messgasList.get(0).getMsgId();
            }
            conversation.loadMoreMessages(msgId, 20);
        }
        // Called on the io thread; the refresh runs later on the handler's thread.
        scheduleRefresh();
    }

    public boolean isConversationActive() {
        // Returns true only when a conversation has loaded and it is a group.
        if (conversation == null) return false;
        return conversation.isGroup();
    }

    public boolean isLoggedIn() {
        Account account = AccountManager.getInstance().getAccount();
        // Counts as logged in only when an account exists with a non-empty user name and access
        // token.
        if (account == null || TextUtils.isEmpty(account.userName) || TextUtils.isEmpty(account.accessToken)) {
            return false;
        }
        return true;
    }

    public XsyImConversation getConversation() {
        return conversation;
    }

    public Chat getChat() {
        return chat;
    }

    public void loadEarlierMessages() {
        // The first adapter item is only a check that something is shown. The page anchor comes
        // from the conversation's own first message, and 20 more are requested before it.
        XsyMessage topMessage = (XsyMessage) getItem(0);
        if (topMessage != null) {
            topMessage = conversation.getFirstMessage();
            String msgId = topMessage.getMsgId();
            conversation.loadMoreMessages(msgId, 20);
        }
        // A refresh is scheduled even when nothing was requested, so the list still reloads from
        // the conversation.
        scheduleRefresh();
    }

    /**
     * The lock covers only building and subscribing the chain. The read and the UI update run
     * later on io and main threads, outside it.
     */
    public final synchronized void loadMessages() {
        Observable.create(new ObservableOnSubscribe<List<XsyMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<XsyMessage>> emitter) throws Exception {
                // With no conversation nothing is emitted, so the adapter keeps its previous
                // messages and firstLoad stays true.
                if (conversation == null) {
                    return;
                }
                List<XsyMessage> messages = conversation.getAllMessages();
                if (messages != null) {

                } else {
                    // A null list from the conversation becomes an empty one, so the consumer
                    // never sees null.
                    messages = new ArrayList<>();
                }
                emitter.onNext(messages);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<List<XsyMessage>>() {
            @Override
            public void accept(List<XsyMessage> messages) throws Exception {
                // The listener is told about the conversation once, before the first array is
                // stored and the list redrawn.
                if (firstLoad) {
                    firstLoad = false;
                    conversationLoadListener.onConversationLoaded(conversation);
                }
                // Copying to an array gives getCount and getItem a snapshot that later changes to
                // the conversation's list do not affect.
                ConversionAdapter.this.messages = messages.toArray(new XsyMessage[messages.size()]);
                ConversionAdapter.this.conversation.markAllMessagesAsRead();
                notifyDataSetChanged();
            }
        });
    }

    public void scheduleRefresh() {
        // Calls made before the handler runs collapse into one pending message, so a burst of
        // requests triggers a single loadMessages.
        if (!handler.hasMessages(2)) {
            handler.sendEmptyMessage(2);
        }
    }

    public void setActionListener(MessageActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Passed to every row in bindMessage, so all rows share one handler for clicks and resends.
     */
    public interface MessageActionListener {

        void onMessageClick(XsyMessage message, int position);

        boolean canHandleMessage(XsyMessage message);

        void onAvatarClick(String userName);

        void onNameClick(String userName);

        void onMessageResend(XsyMessage message, int position);
    }

    /**
     * Notified once, from the main thread, when the first message load completes.
     */
    public interface ConversionLoadListener {
        public void onConversationLoaded(XsyImConversation conversation);
    }
}
