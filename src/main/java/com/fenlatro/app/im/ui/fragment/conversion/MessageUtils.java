/*
 * Classifies chat messages for display by comparing the MSG_TYPE string attribute with fixed type
 * names, and tells received messages from sent ones by comparing the sender with the current user.
 * Red packet receipts in a group are hidden unless the user sent the receipt or sent the packet it
 * answers.
 */
package com.fenlatro.app.im.ui.fragment.conversion;

import android.text.TextUtils;

import com.fenlatro.im.chat.XsyMessage;

import app.AppContextProvider;
import core.shop.chat.ChatManager;

/**
 * Reads a chat message's kind from its MSG_TYPE attribute and its direction from the sender.
 */
public class MessageUtils {

    public static String msgType(XsyMessage m) {
        // A missing attribute reads as "", which matches none of the type names below.
        return m.getStringAttribute("MSG_TYPE", "");
    }

    public static String getString(int resId) {
        // Uses the application context, so callers do not need an activity.
        return AppContextProvider.getContext().getString(resId);
    }

    public static boolean isReceived(XsyMessage m) {
        // TextUtils.equals handles null, so a message with no sender counts as received whenever
        // the current user id is not null.
        return !TextUtils.equals(m.getFrom(), ChatManager.getInstance().getCurrentUserId());
    }

    public static boolean isGroupInvite(XsyMessage m) {
        return "GROUP_INVITE_NEED_CONFIRM".equals(msgType(m));
    }

    public static boolean isGroupInviteConfirm(XsyMessage m) {
        return "GROUP_INVITE_ACTION".equals(msgType(m));
    }

    public static boolean isRedPacketNotice(XsyMessage m) {
        return "READ_PACKET_ACTION".equals(msgType(m)) || "READ_PACKET_BACK".equals(msgType(m));
    }

    /** A red packet receipt in a group that concerns neither the user nor the packet's sender. */
    public static boolean isHiddenRedPacketNotice(XsyMessage m) {
        // For example, user A in a group sees a receipt sent by B for a packet sent by C. A is
        // neither, so the receipt is hidden from A, while C would see it.
        return "READ_PACKET_BACK".equals(msgType(m)) && m.getChatType() == XsyMessage.ChatType.GroupChat
                && !isRelatedUser(m, ChatManager.getInstance().getCurrentUserId());
    }

    /** Whether user sent the message or is the sender of the packet it answers. */
    public static boolean isRelatedUser(XsyMessage m, String user) {
        return TextUtils.equals(m.getFrom(), user) || TextUtils.equals(m.getStringAttribute("MESSAGE_PACK_FROM", ""), user);
    }

    public static boolean isInviteNotice(XsyMessage m) {
        return "CREATE_GROUP".equals(msgType(m));
    }

    public static boolean isInvitedNotice(XsyMessage m) {
        return "GROUP_NAME_CHANGE".equals(msgType(m));
    }

    public static boolean isRevoke(XsyMessage m) {
        return "REVOKE_ACTION".equals(msgType(m));
    }

    public static boolean isSystemNotice(XsyMessage m) {
        return "MESSAGE_lcoal_NOTCIE".equals(msgType(m));
    }

    public static boolean isTipNotice(XsyMessage m) {
        return "TRANSFER_MONEY_COLLECTION_REJECT".equals(msgType(m));
    }

    public static boolean isAddFriendNotice(XsyMessage m) {
        return "MESSAGE_FOCUS_TYPE".equals(msgType(m)) || "MESSAGE_RELATION_CHANGE".equals(msgType(m));
    }
}
