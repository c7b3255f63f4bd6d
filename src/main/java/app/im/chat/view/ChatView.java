/*
 * Callbacks a chat presenter uses to drive the screen: show the friend or group header, notices,
 * single messages and red-packet messages, clear the list and scroll to the bottom.
 */
package app.im.chat.view;

import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.redpacket.RedPacketInfo;
import com.fenlatro.im.chat.XsyMessage;

import app.base.mvp.BaseView;

public interface ChatView extends BaseView<ChatActions> {
    void showFriend(Friends friend);

    void showGroup(ImGroup group);

    void showNotice(String toVal,String content);

    void clearMessages();

    void scrollToBottom();

    void showMessage(XsyMessage msg,boolean isFrist);

    void showRedPacketMessage(XsyMessage message, String receivedTo, RedPacketInfo redPacketInfo);
}
