/*
 * Rebuilds a caller-owned list of a conversation's image messages and then tells the view to show
 * it. The constructor registers this loader as the view's presenter, and loadPicList refills the
 * list passed in. detach drops the view, so later loads fill the list but skip the callback.
 */
package com.common.app.im.ui.mvp.pic;

import com.fenlatro.app.im.model.entity.ImPic;
import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;

import java.util.ArrayList;

import core.shop.chat.ChatManager;

/** Fills the screen's list with the pictures of a conversation, oldest first. */
public class PicListLoader implements PicVpPresenter {
    public final ArrayList<ImPic> pics;
    public PicVpView view;

    public PicListLoader(ArrayList<ImPic> pics, PicVpView view) {
        this.pics = pics;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadPicList(String chatId) {
        // The list is cleared first, so an unknown chat id leaves the view with an empty list
        // rather than the last conversation's pictures.
        pics.clear();
        XsyImConversation c = ChatManager.getInstance().getConversationStore().getConversation(chatId);
        if (c == null) {
            if (view != null) view.showPictures();
            return;
        }
        for (XsyMessage m : c.getAllMessages()) {
            if (m.getType() == XsyMessage.Type.IMAGE && m.getBody() != null) {
                ImPic pic = new ImPic();
                pic.chatId = chatId;
                pic.path = m.getBody().getFileUrl();
                pics.add(pic);
            }
        }
        if (view != null) view.showPictures();
    }

    @Override
    public void detach() {
        view = null;
    }
}
