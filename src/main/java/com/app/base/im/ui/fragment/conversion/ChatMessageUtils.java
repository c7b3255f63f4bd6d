/*
 * Answers yes-or-no questions about a chat message or a chat so the caller can choose how to show
 * it. Most checks pass a fixed type name to is, which compares it with the type string
 * MessageUtils returns. The robot check looks at the sender instead, the call checks read boolean
 * attributes that default to false, and isNotice ORs nine MessageUtils tests. All methods are
 * static and keep no state, so they can be called in any order.
 */
package com.app.base.im.ui.fragment.conversion;

import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.ui.fragment.conversion.MessageUtils;
import com.fenlatro.im.chat.XsyMessage;

/**
 * Picks the row kind of a chat message from its MSG_TYPE attribute.
 */
public class ChatMessageUtils {

    public static boolean is(XsyMessage m, String type) {
        // equals is called on the given name, so a message whose type lookup yields null just
        // gives false; type itself must not be null.
        return type.equals(MessageUtils.msgType(m));
    }

    public static boolean isGroup(Chat chat) {
        return chat.getChatType() == 1;
    }

    public static boolean isSelf(XsyMessage m) {
        return !MessageUtils.isReceived(m);
    }

    /** Notices shown as a centred line (ConRowNotice). */
    public static boolean isNotice(XsyMessage m) {
        return MessageUtils.isGroupInvite(m) || MessageUtils.isGroupInviteConfirm(m) || MessageUtils.isRedPacketNotice(m)
                || MessageUtils.isInviteNotice(m) || MessageUtils.isInvitedNotice(m) || MessageUtils.isRevoke(m)
                || MessageUtils.isSystemNotice(m) || MessageUtils.isTipNotice(m) || MessageUtils.isAddFriendNotice(m);
    }

    /** Messages of the robot account, whose body is a JSON RobotNotice. */
    public static boolean isRobotNotice(XsyMessage m) {
        // The constant comes first, so a message with a null sender gives false instead of
        // throwing.
        return "robot".equals(m.getFrom());
    }

    public static boolean isTextShare(XsyMessage m) {
        return is(m, "MESSAGE_SHARE_TYPE");
    }

    public static boolean isGroupAdv(XsyMessage m) {
        return is(m, "GROUP_ADV");
    }

    public static boolean isGoods(XsyMessage m) {
        return is(m, "MESSAGE_PRODUCT_TYPE");
    }

    public static boolean isGoodsLocal(XsyMessage m) {
        return is(m, "MESSAGE_PRODUCT_TYPE_LOCAL");
    }

    public static boolean isReadPacket(XsyMessage m) {
        return is(m, "READ_PACKET");
    }

    public static boolean isTransfer(XsyMessage m) {
        // Either of the two transfer type names makes this true.
        return is(m, "TRANSFER_BANLANCE") || is(m, "TRANSFER_MONEY_COLLECTION");
    }

    public static boolean isVoiceCall(XsyMessage m) {
        return m.getBooleanAttribute("is_voice_call", false);
    }

    public static boolean isVideoCall(XsyMessage m) {
        return m.getBooleanAttribute("is_video_call", false);
    }

    public static boolean isPush(XsyMessage m) {
        return is(m, "MESSAGE_PUSH_TYPE");
    }
}
