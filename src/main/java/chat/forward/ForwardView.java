package chat.forward;

import com.fenlatro.app.im.pojo.Share2Con;

import app.base.mvp.BasePresenter;

/**
 * 联系人/群 转发Contract层
 */
public interface ForwardView extends BasePresenter{

    /**
     * 发文本消息,转发
     * @param chatType
     * @param id
     * @param text
     */
    void sendTextMessage(int chatType, String id, String text);

    /**
     * 发生图片消息,转发
     * @param chatType
     * @param id
     * @param imageUrl
     */
    void sendImageMessage(int chatType, String id, String imageUrl);


    /**
     * Forwards a share card. chatType and id pick the target conversation, as for text and image
     * messages.
     */
    void sendShareMessage(int chatType, String id, Share2Con share2Con);
}
