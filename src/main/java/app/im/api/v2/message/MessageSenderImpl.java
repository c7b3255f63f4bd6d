/*
 * Implements MessageSender by building XsyMessage objects through the chat library's factory
 * methods, tagging custom kinds with a MSG_TYPE attribute plus extra attributes, then passing each
 * to dispatchMessage. dispatchMessage sets the chat type, saves the message through ChatManager's
 * message store and notifies a content URI ending in the message id, so observers of that URI can
 * refresh. dispatchLocalMessage follows the same steps but calls updateMessage instead of
 * saveMessage. chatType 1 means group chat and every other value means one-to-one chat. Image
 * sends compress the file first with the Tiny library and dispatch from the compression callback.
 */
package app.im.api.v2.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.fenlatro.app.im.pojo.GoodsSend;
import com.fenlatro.app.im.pojo.Share2Con;
import com.fenlatro.im.chat.MessageBody;
import com.fenlatro.im.chat.XsyMessage;
import com.zxy.tiny.Tiny;

import com.google.gson.Gson;
import com.zxy.tiny.callback.FileCallback;
import com.zxy.tiny.core.FileCompressEngine;
import app.util.LogUtils;
import app.ads.DensityUtils;
import app.core.base.ads.media.MediaStoreUtil;
import app.AppContextProvider;
import core.shop.chat.ChatManager;
import app.im.api.v2.MessageSender;

import java.io.File;

public class MessageSenderImpl implements MessageSender {

    /**
     * Serializes the goods and share payloads into the MESSAGE_SHARE_DATA attribute as JSON.
     */
    public Gson chatHelper = new Gson();

    /**
     * Uses the application context so no activity is held, and passes a null observer so every
     * registered observer of the URI is notified.
     */
    public final void notifyUriChanged(Uri uri) {
        Context context = AppContextProvider.getContext().getApplicationContext();
        context.getContentResolver().notifyChange(
                uri, null);
    }

    /**
     * Returns null without saving when m is null; otherwise sets the chat type, saves the message,
     * notifies its URI and returns the same object. Example: chatType 1 gives GroupChat, while 0
     * or 2 gives Chat.
     */
    public final XsyMessage dispatchMessage(int chatType, XsyMessage m) {
        if (m == null) {
            LogUtils.debug("hah", "发送的消息是空的");
            return null;
        }
        m.setChatType(toChatType(chatType));

        // The save happens before the notification, so observers that reload on the URI find the
        // message already stored.
        ChatManager.getInstance().getMessageStore().saveMessage(m);

        // Appending the message id as the last path segment gives each message its own
        // notification URI.
        Uri noticeUri = Uri.withAppendedPath(Uri.parse("content://com.obsatro.app.notify.provider/msg/id"), m.getMsgId());
        notifyUriChanged(noticeUri);
        return m;
    }

    /**
     * Updates an existing stored record instead of saving a new one. Unlike dispatchMessage it has
     * no null check, so m must not be null.
     */
    public final XsyMessage dispatchLocalMessage(int chatType, XsyMessage m) {
        if (chatType == 1) {
            m.setChatType(XsyMessage.ChatType.GroupChat);
        } else {
            m.setChatType(XsyMessage.ChatType.Chat);
        }
        ChatManager.getInstance().getMessageStore().updateMessage(m);
        Uri noticeUri = Uri.withAppendedPath(Uri.parse("content://com.obsatro.app.notify.provider/msg/id"), m.getMsgId());
        notifyUriChanged(noticeUri);
        return m;
    }

    /**
     * Only the value 1 selects GroupChat; 0, negative values and any other number select Chat.
     */
    public final XsyMessage.ChatType toChatType(int chatType) {
        if (chatType == 1) {
            return XsyMessage.ChatType.GroupChat;
        }
        return XsyMessage.ChatType.Chat;
    }

    /**
     * Builds an empty custom message that carries only the MSG_TYPE and CUSTOM_MSG_ID attributes
     * plus a blank MessageBody, then saves it and returns it through dispatchMessage.
     */
    public final XsyMessage buildMessage(int chatType, String toChatUsername, String msgId, String msgType) {
        XsyMessage m = XsyMessage.createCustomSendMessage("", toChatUsername);
        m.setAttribute("MSG_TYPE", msgType);
        m.setAttribute("CUSTOM_MSG_ID", msgId);
        m.addBody(new MessageBody());
        return dispatchMessage(chatType, m);
    }

    @Override
    public void sendTextMessage(int chatType, String toId, final String content) {
        // Empty or null content is dropped silently, with nothing saved or notified.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        XsyMessage message = XsyMessage.createTxtSendMessage(content, toId);
        dispatchMessage(chatType, message);
    }

    /**
     * Returns without waiting for the result; the message is built and dispatched inside the Tiny
     * callback, so it may be stored after this method has returned.
     */
    @Override
    public void sendImageMessage(int chatType, final String toChatUser, final String filePath, boolean isCompress) {
        File file = new File(filePath);
        // A missing path or a directory only logs a warning, and nothing is sent.
        if (file.exists() && file.isFile()) {
            try {
                final Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // ARGB_8888 keeps full colour with alpha in the compressed output.
                options.config = Bitmap.Config.ARGB_8888;
                FileCompressEngine task = Tiny.getInstance().source(filePath).asFile();
                task.withOptions(options);
                task.compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {

                        // When compression fails, the original file is sent instead, so the image
                        // still goes out.
                        if (!isSuccess) {
                            outfile = filePath;
                        }


                        MediaStoreUtil.insertImage(toChatUser, outfile);

                        // Width and height are read from the file actually sent and stored as
                        // strings; for example, a 1080 by 1920 output gives imageWidth "1080" and
                        // imageHeight "1920".
                        BitmapFactory.Options bounds = DensityUtils.getImageBounds(outfile);
                        XsyMessage message = XsyMessage.createImageSendMessage(outfile, true, toChatUser);
                        message.setAttribute("imageWidth", ""+bounds.outWidth);

                        message.setAttribute("imageHeight", ""+ bounds.outHeight);

                        // Goes through the static helper because the anonymous callback must reach
                        // the outer instance.
                        sendMessage(MessageSenderImpl.this, chatType, message);
                    }
                });
            }  catch (Exception e) {
                // Setup failures are only logged, and the caller receives no signal.
                LogUtils.debug("hah", Log.getStackTraceString(e));
            }
        } else {
            LogUtils.warn("hah", "这里为啥报错了啊");
        }
    }

    /**
     * Static bridge that calls dispatchMessage on the instance s and returns its result, including
     * null for a null message.
     */
    public static XsyMessage sendMessage(MessageSenderImpl s, int chatType, XsyMessage m) {
        return s.dispatchMessage(chatType, m);
    }

    @Override
    public void sendVideoMessage(int chatType, String toId, final String videoPath, final int videoLength) {
        File file = new File(videoPath);
        // Missing files and directories are skipped without logging.
        if (file.exists() && file.isFile()) {
            XsyMessage videoMessage = XsyMessage.createVideoSendMessage(videoPath, videoLength, toId);
            dispatchMessage(chatType, videoMessage);
        }
    }

    @Override
    public void sendLocationMessage(int chatType, String toId, float latitude, float longitude, final String locationAddress) {
        // Latitude, longitude and address pass straight through without validation.
        XsyMessage locationMessage = XsyMessage.createLocationSendMessage(latitude, longitude, locationAddress, toId);
        dispatchMessage(chatType, locationMessage);
    }

    @Override
    public void sendFileMessage(int chatType, String toId, final String filePath) {
        // An empty path returns before any File is built; a missing file or a directory is then
        // also skipped silently.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            XsyMessage xsyMessage = XsyMessage.createFileSendMessage(filePath, toId);
            dispatchMessage(chatType, xsyMessage);
        }
    }

    @Override
    public void sendCompressedImage(int chatType, String toChatUser,
                                         final String filepath,final  String origPath, int imageSize) {
        // The existence check uses filepath, while compression reads origPath; filepath is handed
        // unchanged to the message.
        File file = new File(filepath);
        if (file.exists() && file.isFile()) {
            try {
                final Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                options.config = Bitmap.Config.ARGB_8888;
                FileCompressEngine task = Tiny.getInstance().source(origPath).asFile();
                task.withOptions(options);
                task.compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {

                        // Falls back to origPath when compression fails.
                        if (!isSuccess) {
                            outfile = origPath;
                        }
                        MediaStoreUtil.insertImage(toChatUser, outfile);

                        // The message carries filepath, the compressed or original output and
                        // imageSize together.
                        XsyMessage message = XsyMessage.createCompressedImageSendMessage(filepath, outfile, imageSize,  toChatUser);
                        sendMessage(MessageSenderImpl.this, chatType, message);
                    }
                });
            }  catch (Exception e) {
                LogUtils.error("hah", Log.getStackTraceString(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses msgId as the message text and puts groupId and owerId in attributes. The chatType is
     * fixed at 1, so this is always stored as a group chat message.
     */
    @Override
    public void sendGroupInviteConfirm(String friendId, String groupId, String owerId, String msgId) {
        XsyMessage m = XsyMessage.createTxtSendMessage(msgId, friendId);
        m.setAttribute("MSG_TYPE", "GROUP_INVITE_NEED_CONFIRM");
        m.setAttribute("GROUP_INVITE_ID", groupId);
        m.setAttribute("GROUP_INVITE_OWNER", owerId);
        dispatchMessage(1, m);
    }

    @Override
    public void sendGroupInviteAction(int chatType, String toId, String groupId) {
        // The third argument becomes the message text; the only attribute added is MSG_TYPE.
        XsyMessage m = XsyMessage.createTxtSendMessage(groupId, toId);
        m.setAttribute("MSG_TYPE", "GROUP_INVITE_ACTION");
        dispatchMessage(chatType, m);
    }

    @Override
    public void sendTransferBalance(int chatType, String toId, String value,
                                     String balanceTag, String msgId) {
        // The amount string is the text, and balanceTag and msgId travel as TRANSFER_BANLANCE_TAG
        // and CUSTOM_MSG_ID.
        XsyMessage m = XsyMessage.createTxtSendMessage(value, toId);
        m.setAttribute("MSG_TYPE", "TRANSFER_BANLANCE");
        m.setAttribute("TRANSFER_BANLANCE_TAG", balanceTag);
        m.setAttribute("CUSTOM_MSG_ID", msgId);
        dispatchMessage(chatType, m);
    }

    /**
     * Here msgId comes before balanceTag in the parameters, the reverse of sendTransferBalance,
     * though both end up in the same attributes.
     */
    @Override
    public void sendTransferReject(int chatType, String toId, String value,
                                    String msgId, String balanceTag) {
        XsyMessage m = XsyMessage.createTxtSendMessage(value, toId);
        m.setAttribute("MSG_TYPE", "TRANSFER_MONEY_COLLECTION_REJECT");
        m.setAttribute("TRANSFER_BANLANCE_TAG", balanceTag);
        m.setAttribute("CUSTOM_MSG_ID", msgId);
        dispatchMessage(chatType, m);
    }

    @Override
    public void sendCreateGroup(int chatType, String toId, String groupId) {
        // The group id is the message text.
        XsyMessage m = XsyMessage.createTxtSendMessage(groupId, toId);
        m.setAttribute("MSG_TYPE", "CREATE_GROUP");
        dispatchMessage(chatType, m);
    }

    @Override
    public void sendGroupNameChange(int chatType, String toId, final String remarkname) {
        XsyMessage m = XsyMessage.createTxtSendMessage(remarkname, toId);
        m.setAttribute("MSG_TYPE", "GROUP_NAME_CHANGE");
        dispatchMessage(chatType, m);
    }

    @Override
    public void sendCallMessage(final String toId, final String content,
                                      final boolean isVideo, final String msgType) {

        XsyMessage m = XsyMessage.createTxtSendMessage(content, toId);
        // Exactly one of is_video_call or is_voice_call is set to true, chosen by isVideo.
        m.setAttribute(isVideo? "is_video_call" : "is_voice_call", true);
        m.setAttribute("MSG_TYPE", msgType);
        // The room value is "1024" joined with toId; for example, toId "abc" gives "1024abc".
        m.setAttribute("MESSAGE_CALL_ROOM", "1024"+toId);
        // Calls are always dispatched as one-to-one chat.
        dispatchMessage(0, m);
    }

    @Override
    public void sendReadPacketAck(int chatType, String toId, String txt, String packId) {
        XsyMessage m = XsyMessage.createTxtSendMessage(txt, toId);
        m.setAttribute("MSG_TYPE", "READ_PACKET_ACTION");
        m.setAttribute("CUSTOM_MSG_ID", packId);
        dispatchMessage(chatType, m);
    }

    @Override
    public void sendFocusMessage(int chatType, String toId, String txt) {
        XsyMessage m = XsyMessage.createTxtSendMessage(txt, toId);
        m.setAttribute("MSG_TYPE", "MESSAGE_FOCUS_TYPE");
        dispatchMessage(chatType, m);
    }

    /**
     * goods must not be null. The returned Observable emits the message that was already stored,
     * so the store work happens before anyone subscribes.
     */
    @Override
    public io.reactivex.Observable<XsyMessage> sendGoodsShare(String toId, GoodsSend goods, boolean isLocal) {
        XsyMessage m = XsyMessage.createTxtSendMessage(goods.goodTitle, toId);
        if (isLocal) {
            m.setAttribute("MSG_TYPE", "MESSAGE_PRODUCT_TYPE_LOCAL");
        } else {
            m.setAttribute("MSG_TYPE", "MESSAGE_PRODUCT_TYPE");
        }

        // The whole goods object travels as a single JSON string attribute, while only its title
        // is the text.
        m.setAttribute("MESSAGE_SHARE_DATA",chatHelper.toJson(goods));
        // Local goods messages are written with updateMessage and remote ones with saveMessage;
        // both use one-to-one chat.
        if (isLocal) {
            dispatchLocalMessage(0, m);
        } else {
            dispatchMessage(0, m);
        }
        return io.reactivex.Observable.just(m);
    }

    @Override
    public void sendRelationChange(int chatType, String toId) {
        // Carries only MSG_TYPE and an empty custom message id.
        buildMessage(chatType, toId, "", "MESSAGE_RELATION_CHANGE");
    }

    @Override
    public void sendGroupUserRefresh(String userId, String toId) {
        // toId serves as both the recipient and REFERSH_GROUP_ID, and the message is dispatched
        // with chatType 1.
        XsyMessage m = XsyMessage.createCustomSendMessage("=========", toId);
        m.setAttribute("MSG_TYPE", "REFERSH_GROUP_USER");
        m.setAttribute("REFERSH_GROUP_ID", toId);
        m.setAttribute("REFERSH_USER_ID", userId);
        m.addBody(new MessageBody());
        dispatchMessage(1, m);
    }

    /**
     * Saves an empty custom message whose CUSTOM_MSG_ID is locMsgId, and returns it so the caller
     * can use the stored message.
     */
    @Override
    public XsyMessage buildRevokeMessage(int chatType, String toWho, String actionContent, String locMsgId) {
        return buildMessage(chatType, toWho, locMsgId, "REVOKE_ACTION");
    }

    @Override
    public void sendTransferCollection(int chatType, String toId, String value,
                                        String balanceTag, String msgId) {
        // Uses the same attribute layout as sendTransferBalance, but with the
        // TRANSFER_MONEY_COLLECTION type.
        XsyMessage m = XsyMessage.createTxtSendMessage(value, toId);
        m.setAttribute("MSG_TYPE", "TRANSFER_MONEY_COLLECTION");
        m.setAttribute("TRANSFER_BANLANCE_TAG", balanceTag);
        m.setAttribute("CUSTOM_MSG_ID", msgId);
        dispatchMessage(chatType, m);
    }

    @Override
    public void sendReadPacketBack(int chatType, String toId, String txt,
                                        String packId, String fromId) {
        XsyMessage m = XsyMessage.createTxtSendMessage(txt, toId);
        m.setAttribute("MSG_TYPE", "READ_PACKET_BACK");
        m.setAttribute("CUSTOM_MSG_ID", packId);
        // fromId travels in MESSAGE_PACK_FROM alongside packId.
        m.setAttribute("MESSAGE_PACK_FROM", fromId);
        dispatchMessage(chatType, m);
    }

    @Override
    public void sendLocalNotice(int chatType, String toId, String content) {
        XsyMessage m = XsyMessage.createTxtSendMessage(content, toId);
        m.setAttribute("MSG_TYPE", "MESSAGE_lcoal_NOTCIE");
        // Written through dispatchLocalMessage, so it updates the store instead of adding a new
        // saved message.
        dispatchLocalMessage(chatType, m);
    }

    @Override
    public void sendReadPacketReceipt(int chatType, String toId, String txt, String ackId) {
        XsyMessage m = XsyMessage.createTxtSendMessage(txt, toId);
        // Shares the READ_PACKET_BACK type with sendReadPacketBack but carries no
        // MESSAGE_PACK_FROM attribute.
        m.setAttribute("MSG_TYPE", "READ_PACKET_BACK");
        m.setAttribute("CUSTOM_MSG_ID", ackId);
        dispatchMessage(chatType, m);
    }

    @Override
    public void sendShareMessage(int chatType, String toId, Share2Con shareData) {
        // shareData must not be null; its mDigst is the visible text, and the whole object is
        // serialized into MESSAGE_SHARE_DATA.
        XsyMessage m = XsyMessage.createTxtSendMessage(shareData.mDigst, toId);
        m.setAttribute("MSG_TYPE", "MESSAGE_SHARE_TYPE");
        m.setAttribute("MESSAGE_SHARE_DATA",chatHelper.toJson(shareData));
        dispatchMessage(chatType, m);
    }
}
