/*
 * Contract the picture list screen uses to ask for a conversation's pictures by chat id.
 */
package com.common.app.im.ui.mvp.pic;

import app.base.mvp.BasePresenter;

public interface PicVpPresenter extends BasePresenter {
    void loadPicList(String chatId);
}
