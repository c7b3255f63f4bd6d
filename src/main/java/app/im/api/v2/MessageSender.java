/*
 * Declares how chat messages of each kind are sent to a user or a group: text, media, files,
 * location, group notices, transfers, red-packet notices, calls, shares and relation updates. Most
 * methods take an int chatType and a target id and return nothing. MessageSenderImpl maps chatType
 * 1 to group chat and any other value to one-to-one chat. sendGoodsShare returns the built message
 * wrapped in an Observable, and buildRevokeMessage returns it directly.
 */
package app.im.api.v2;

import com.fenlatro.app.im.pojo.GoodsSend;
import com.fenlatro.app.im.pojo.Share2Con;
import com.fenlatro.im.chat.XsyMessage;

import io.reactivex.Observable;

public interface MessageSender {

    void sendTextMessage(int chatType, String toId, final String content);

    void sendImageMessage(int chatType, String toId, final String origPath, boolean isCompress);

    void sendFileMessage(int chatType, String toId, final String filePath);

    void sendVideoMessage(int chatType, String toId, final String videoPath, final int videoLength);

    void sendLocationMessage(int chatType, String toId, float latitude, float longitude, final String locationAddress);

    void sendCompressedImage(int chatType, String toId, final String filepath, final String origPath, int imageSize);

    /**
     * Takes no chatType, and MessageSenderImpl always dispatches it as group chat.
     */
    void sendGroupInviteConfirm(String toId, String inviteId, String inviteOwner, String groupIds);

    void sendGroupInviteAction(int chatType, String toId, String stateFlag);

    void sendTransferBalance(int chatType, String toId, final String value, final String tag,
                             final String msgId);

    void sendTransferReject(int chatType, String toId, final String value, final String msgId,
                            final String tag);

    void sendTransferCollection(int chatType, String toId, final String value, final String tag,
                                final String msgId);

    void sendReadPacketAck(int chatType, String toId, final String redPacketId,
                           final String tag);

    void sendGroupNameChange(int chatType, String toId, final String groupName);

    void sendCreateGroup(int chatType, String toId, final String groupId);

    /**
     * Takes no chatType, and MessageSenderImpl always sends calls as one-to-one chat.
     */
    void sendCallMessage(final String toId, final String content,
                         boolean isVedioCall, final String msgType);

    void sendFocusMessage(int chatType, String toId, String tag);

    /**
     * In MessageSenderImpl, isLocal chooses between updating the local store and saving the
     * message as new.
     */
    Observable<XsyMessage> sendGoodsShare(String toId, GoodsSend good, boolean isLocal);

    void sendRelationChange(int chatType, String toId);

    /**
     * Takes no chatType, and MessageSenderImpl always dispatches it as group chat.
     */
    void sendGroupUserRefresh(String userId, String groupId);

    /**
     * Returns the message it builds, so callers can use it after it has been stored.
     */
    XsyMessage buildRevokeMessage(int chatType, String toId, final String tag,
                                  final String msgId);

    void sendReadPacketBack(int chatType, String toId, String content,
                            String redPacketId, String pidAck);

    void sendReadPacketReceipt(int chatType, String toId, String content,
                               String receiptId);

    void sendLocalNotice(int chatType, String toId, final String content);

    void sendShareMessage(int chatType, String toId, Share2Con shareCon);
}
