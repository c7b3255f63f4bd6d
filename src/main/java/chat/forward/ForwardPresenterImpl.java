/*
 * Hands each send request unchanged to the FriendRepository singleton. The constructor attaches
 * itself to the given ForwardPresenter, and detach drops that reference.
 */
package chat.forward;

import com.fenlatro.app.im.pojo.Share2Con;

import client.core.app.im.repository.FriendRepository;

/**
 * 联系人/群 转发逻辑层
 */
public class ForwardPresenterImpl implements ForwardView{

    public ForwardPresenter view;
    public FriendRepository imManager;

    public ForwardPresenterImpl(ForwardPresenter view) {
        this.view = view;
        view.attach(this);
        imManager = FriendRepository.getInstance();
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
        // Sends keep working after detach because they use only imManager.
        view = null;
    }

    @Override
    public void sendTextMessage(int chatType, String id, String text) {
        imManager.sendTextMessage(chatType, id, text);
    }

    @Override
    public void sendImageMessage(int chatType, String id, String imageUrl) {
        // The fourth argument is always true for forwarded images.
        imManager.sendImageMessage(chatType, id, imageUrl, true);
    }

    @Override
    public void sendShareMessage(int chatType, String id, Share2Con share2Con) {
        imManager.sendShareMessage(chatType, id, share2Con);
    }
}
