package app.platform.base.im.ui.chat.conversation;

import android.text.TextUtils;

import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.im.chat.XsyMessage;

import com.fenlatro.app.im.ui.fragment.conversion.MessageUtils;

public class ChatUtil {

    /** Remark name, else nickname, else user name. */
    public static String getFriendName(Friends friend) {
        if (!TextUtils.isEmpty(friend.remarkName)) return friend.remarkName;
        if (!TextUtils.isEmpty(friend.nickName)) return friend.nickName;
        return friend.userName;
    }

    /** Only the user's own messages can be revoked (within two minutes, checked by the chat). */
    public static boolean canRevokeMessage(XsyMessage message) {
        return !MessageUtils.isReceived(message);
    }

    /** The robot conversation has no detail page and no input. */
    public static boolean hasChatDetail(Chat chat) {
        return !"robot".equals(chat.getTargetId());
    }
}
