/*
 * Declares what a chat screen's presenter can be asked to do: send each kind of message (emoji,
 * file, audio, location, link, card, goods) to a receivedTo target, resend a failed message, open
 * or load red packets, mute a conversation, and fill name and avatar views. It extends
 * BasePresenter, so implementations also carry that lifecycle.
 */
package app.im.chat.view;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.pojo.GoodsSend;
import com.fenlatro.app.im.pojo.NameIco;
import com.fenlatro.im.chat.XsyMessage;

import app.base.mvp.BasePresenter;

public interface ChatActions extends BasePresenter {

    void showChat(Chat chat);

    void sendEmoji(int type,String content,String receivedTo,String chatName);

    void sendFileMessage(int type, String filePath,String receivedTo,String chatName);

    void recordAudio(int type, String filepath,String receivedTo);

    void sendLocation(String coordinates,String name,String receivedTo,String chatName);

    void sendLink(int type,String title,String description,String url,String receivedTo);

    void openRedPacket(int type, String id,String receivedTo);

    void sendCard(int type, String param,String receivedTo);

    void sendGoods(String chatType, GoodsSend goods, boolean isFrist);

    void resendMessage(XsyMessage msg,String receivedTo);

    void setMuted(String susbId,boolean closeConvert);

    /**
     * Fills the given TextView and ImageView in place rather than returning a value; the caller
     * supplies the ArrayMap of NameIco keyed by String.
     */
    void loadNameAndAvatar(TextView tvName, ImageView ivAvatar, XsyMessage msg, ArrayMap<String, NameIco> listIco);

    void loadNameIcon(String chatType,TextView tvName,ArrayMap<String,NameIco> mapIco);

    void loadSession();

    /**
     * Writes into tvName for the given account, using the caller's NameIco map.
     */
    void showRevokeName(String account, TextView tvName, ArrayMap<String, NameIco> mapIco);

    void loadRedPacket(XsyMessage message);

    /** The message menu's "download" (ContextMenu result 5): keeps the message's file on the phone. */
    void downloadFile(XsyMessage message);

    /** The message menu's "cloud" (ContextMenu result 6): keeps the message's file on the server. */
    void uploadFile(XsyMessage message);
}
