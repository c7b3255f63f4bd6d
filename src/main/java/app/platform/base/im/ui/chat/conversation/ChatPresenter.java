/*
 * Connects a chat screen to the message store. showChat looks up the group or friend behind the
 * conversation, and the ChatActions methods forward notices, receipts and goods shares to
 * FriendRepository. It also keeps a message's file on the phone or on the server. loadSession and
 * setMuted set up per-screen state, a content observer and the conversation marked open in
 * ChatManager, which detach undoes. Sender names and avatars arrive asynchronously into recycled
 * row views.
 */
package app.platform.base.im.ui.chat.conversation;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.GoodsSend;
import com.fenlatro.app.im.pojo.NameIco;
import com.fenlatro.app.im.pojo.redpacket.RedPacketInfo;
import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;
import com.fenlatro.app.R;
import com.fenlatro.im.chat.MessageBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.WeakHashMap;

import app.AppContextProvider;
import app.ads.FileUploader;
import app.ads.ImageLoader;
import app.ads.callback.ShareListener;
import app.core.base.ads.media.MediaStoreUtil;
import app.im.chat.view.ChatActions;
import app.im.chat.view.ChatView;
import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The chat screen's presenter: loads the peer or group, and sends the notices the screen asks for
 * through FriendRepository (the message store), and keeps a message's file on the phone or the
 * server for the message menu.
 */
public class ChatPresenter implements ChatActions {
    public ChatView view;
    public Chat chat;
    public String mutedId;
    public ContentObserver sessionObserver;
    public final FriendRepository repository = FriendRepository.getInstance();
    /**
     * Maps each name or avatar view to the sender it was last bound to. Weak keys let discarded
     * row views drop out, and a late lookup writes only into a view still mapped to the same
     * sender.
     */
    private final Map<Object, String> rowSender = new WeakHashMap<>();

    public ChatPresenter(ChatView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void showChat(Chat chat) {
        this.chat = chat;
        // Type 1 is looked up as a group, and any other type as a friend, except the target id
        // "robot", which gets no lookup.
        if (chat.getChatType() == 1) {
            repository.getGroupInfo(chat.getTargetId(), new DataCallback<ImGroup>() {
                @Override
                public void onResult(ImGroup group) {
                    if (view != null) view.showGroup(group);
                }

                @Override
                public void onError(Throwable e) {
                    // On a failed group lookup, showNotice receives the target id as both of its
                    // arguments.
                    if (view != null) view.showNotice(chat.getTargetId(), chat.getTargetId());
                }
            });
        } else if (!"robot".equals(chat.getTargetId())) {
            repository.getFriendInfo(chat.getTargetId(), new DataCallback<Friends>() {
                @Override
                public void onResult(Friends friend) {
                    if (view != null) view.showFriend(friend);
                }
            });
        }
    }

    /** Revokes the message msgId of the conversation toId (REVOKE_ACTION) and drops it locally. */
    @Override
    public void sendEmoji(int type, String toId, String msgId, String code) {
        // The repository call comes first, then the local copy is removed; a conversation missing
        // from the store skips the removal.
        repository.buildRevokeMessage(type, toId, code, msgId);
        XsyImConversation c = ChatManager.getInstance().getConversationStore().getConversation(toId);
        if (c != null) c.removeMessage(msgId);
        if (view != null) view.scrollToBottom();
    }

    /** Receipt of a one-to-one red packet. */
    @Override
    public void sendFileMessage(int type, String toId, String text, String packetId) {
        repository.sendReadPacketReceipt(type, toId, text, packetId);
    }

    /** Local notice (not sent) in the conversation toId. */
    @Override
    public void recordAudio(int type, String toId, String text) {
        repository.sendLocalNotice(type, toId, text);
        if (view != null) view.scrollToBottom();
    }

    /** A member joined the group groupId on inviterId's invitation. */
    @Override
    public void sendLocation(String groupId, String inviterId, String inviteName, String text) {
        repository.sendGroupInviteConfirm(groupId, groupId, inviterId, text);
    }

    /** Receipt of a group red packet sent by fromId. */
    @Override
    public void sendLink(int type, String toId, String text, String packetId, String fromId) {
        repository.sendReadPacketBack(type, toId, text, packetId, fromId);
    }

    /** First open of an empty conversation: the local notice text. */
    @Override
    public void openRedPacket(int type, String id, String text) {
        repository.sendLocalNotice(type, id, text);
    }

    /** A member joined the group toId. */
    @Override
    public void sendCard(int type, String toId, String text) {
        repository.sendGroupInviteAction(type, toId, text);
    }

    @Override
    public void sendGoods(String toId, GoodsSend goods, boolean isLocal) {
        repository.sendGoodsShare(toId, goods, isLocal);
    }

    @Override
    public void resendMessage(XsyMessage msg, String receivedTo) {
        // Resending here means resetting the status to CREATE and saving the message again in the
        // message store.
        msg.setStatus(XsyMessage.Status.CREATE);
        ChatManager.getInstance().getMessageStore().saveMessage(msg);
        if (view != null) view.scrollToBottom();
    }

    /** The open conversation: its notifications are not shown while it is on screen. */
    @Override
    public void setMuted(String id, boolean isGroup) {
        mutedId = id;
        // ChatManager.openConversation is a single global field, so only one conversation counts
        // as open at a time.
        ChatManager.getInstance().openConversation = id;
    }

    /** Reads the conversation and keeps the screen's list in step with every stored message. */
    @Override
    public void loadSession() {
        // Needs showChat first; before that there is no target, and nothing happens.
        if (chat == null) return;
        XsyImConversation c = ChatManager.getInstance().getConversationStore().getConversation(chat.getTargetId());
        if (c != null) c.markAllMessagesAsRead();
        if (view != null) view.scrollToBottom();
        // The observer is registered once per presenter, however often loadSession runs.
        if (sessionObserver == null) {
            // The main-looper handler makes onChange run on the UI thread, where the view may be
            // touched.
            sessionObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange) {
                    if (view != null) view.scrollToBottom();
                }
            };
            // With notifyForDescendants true, any URI under MESSAGES triggers the observer, so a
            // change in any conversation scrolls this screen.
            AppContextProvider.getContext().getContentResolver().registerContentObserver(XsyImConversation.MESSAGES, true, sessionObserver);
        }
    }

    @Override
    public void loadNameAndAvatar(TextView tvName, ImageView ivAvatar, XsyMessage msg, ArrayMap<String, NameIco> listIco) {
        // Recording the sender first overwrites whatever sender these recycled views showed
        // before.
        if (tvName != null) rowSender.put(tvName, msg.getFrom());
        if (ivAvatar != null) rowSender.put(ivAvatar, msg.getFrom());
        // A cached name and icon are used at once; otherwise the raw sender id shows until the
        // lookup answers.
        NameIco ico = listIco.get(msg.getFrom());
        if (ico != null) {
            if (tvName != null) tvName.setText(ico.name);
            if (ivAvatar != null) ImageLoader.loadAvatar(ivAvatar.getContext(), ico.ico, ivAvatar);
            return;
        }
        if (tvName != null) tvName.setText(msg.getFrom());
        repository.getFriendInfo(msg.getFrom(), new DataCallback<Friends>() {
            @Override
            public void onResult(Friends friend) {
                NameIco n = new NameIco();
                n.name = ChatUtil.getFriendName(friend);
                n.ico = friend.avatar;
                listIco.put(msg.getFrom(), n);
                // Example: a row bound to user A is recycled for B before A's lookup returns. The
                // map now says B, so A's name is only cached, not shown.
                if (tvName != null && TextUtils.equals(msg.getFrom(), rowSender.get(tvName))) tvName.setText(n.name);
                if (ivAvatar != null && TextUtils.equals(msg.getFrom(), rowSender.get(ivAvatar))) ImageLoader.loadAvatar(ivAvatar.getContext(), n.ico, ivAvatar);
            }
        });
    }

    @Override
    public void loadNameIcon(String account, TextView tvName, ArrayMap<String, NameIco> mapIco) {
        NameIco ico = mapIco.get(account);
        if (ico != null) {
            tvName.setText(ico.name);
        } else {
            showRevokeName(account, tvName, mapIco);
        }
    }

    /** Fills the name of account into tvName (if its tag still names account) and caches it. */
    @Override
    public void showRevokeName(String account, TextView tvName, ArrayMap<String, NameIco> mapIco) {
        repository.getFriendInfo(account, new DataCallback<Friends>() {
            @Override
            public void onResult(Friends friend) {
                NameIco n = new NameIco();
                n.name = ChatUtil.getFriendName(friend);
                n.ico = friend.avatar;
                mapIco.put(account, n);
                // An untagged view always takes the name; a tag is compared through
                // String.valueOf, so it must print as the account id to match.
                if (tvName.getTag() == null || TextUtils.equals(account, String.valueOf(tvName.getTag()))) {
                    tvName.setText(n.name);
                }
            }
        });
    }

    /** Reads the red packet of a message and lets the screen open it. */
    @Override
    public void loadRedPacket(XsyMessage message) {
        // The packet id comes from the CUSTOM_MSG_ID attribute, and is empty when the message has
        // none.
        String packetId = message.getStringAttribute("CUSTOM_MSG_ID", "");
        repository.getRedPacketInfo(packetId, new DataCallback<RedPacketInfo>() {
            @Override
            public void onResult(RedPacketInfo info) {
                if (view != null) view.showRedPacketMessage(message, packetId, info);
            }
        });
    }

    /**
     * The message's own file where it is on the phone, else the file at its remote URL fetched into
     * the app's chat folder (the local URL then names it); a picture also goes into the gallery.
     */
    @Override
    public void downloadFile(XsyMessage message) {
        MessageBody body = message.getBody();
        // keptFile may download, so it runs on an IO thread, and the store update and messages
        // happen back on the main thread. Any failure, such as a missing URL or an HTTP error,
        // shows file_not_kept.
        Observable.fromCallable(() -> keptFile(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    body.localUrl = path;
                    ChatManager.getInstance().getConversationStore().updateMessage(message);
                    if (message.getType() == XsyMessage.Type.IMAGE) {
                        MediaStoreUtil.insertImage(message.getMsgId(), path);
                    }
                    if (view != null) view.showMsg(R.string.saved_to_phone);
                }, e -> {
                    if (view != null) view.showMsg(R.string.file_not_kept);
                });
    }

    public static String keptFile(MessageBody body) throws IOException {
        if (body.getLocalUrl() != null && new File(body.getLocalUrl()).isFile()) {
            return body.getLocalUrl();
        }
        if (TextUtils.isEmpty(body.getRemoteUrl())) {
            throw new IOException("no file");
        }
        File dir = new File(AppContextProvider.getContext().getFilesDir(), "chat");
        dir.mkdirs();
        // The download keeps the file name of the old local path if there was one, e.g. /old/x.jpg
        // becomes chat/x.jpg. Otherwise the name comes from the current time, and an existing file
        // of the same name is overwritten.
        File file = new File(dir, body.getLocalUrl() != null ? new File(body.getLocalUrl()).getName() : "file_" + System.currentTimeMillis());
        // A new OkHttpClient, without the app's token header, fetches the URL synchronously.
        // Try-with-resources closes the response and the output stream.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(body.getRemoteUrl()).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // A non-2xx code or a missing body fails with the code in the message, e.g. "HTTP
                // 404".
                throw new IOException("HTTP " + response.code());
            }
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(response.body().bytes());
            }
        }
        return file.getPath();
    }

    /** Uploads the message's file (FileUploader); its remote URL is then where the server keeps it. */
    @Override
    public void uploadFile(XsyMessage message) {
        MessageBody body = message.getBody();
        // Only a message whose local file exists can be uploaded; otherwise the screen is told the
        // file was not kept, and nothing is sent.
        if (body == null || body.getLocalUrl() == null || !new File(body.getLocalUrl()).isFile()) {
            if (view != null) view.showMsg(R.string.file_not_kept);
            return;
        }
        FileUploader.upload(AppContextProvider.getContext(), "chat", body.getLocalUrl(), new ShareListener() {
            @Override
            public void onResult(String url) {
                // An empty URL from FileUploader is treated as a failed upload, and the message is
                // left unchanged.
                if (TextUtils.isEmpty(url)) {
                    if (view != null) view.showMsg(R.string.file_not_kept);
                    return;
                }
                body.remoteUrl = url;
                ChatManager.getInstance().getConversationStore().updateMessage(message);
                if (view != null) view.showMsg(R.string.saved_to_cloud);
            }
        });
    }

    @Override
    public void detach() {
        // Clearing the view first makes pending callbacks skip the screen.
        view = null;
        if (sessionObserver != null) {
            AppContextProvider.getContext().getContentResolver().unregisterContentObserver(sessionObserver);
        }
        // Cleared only if it still names this screen's id, so a chat opened since then keeps its
        // muting.
        if (mutedId != null && mutedId.equals(ChatManager.getInstance().openConversation)) {
            ChatManager.getInstance().openConversation = null;
        }
    }
}
