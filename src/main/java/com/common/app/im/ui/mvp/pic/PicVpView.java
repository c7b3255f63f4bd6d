package com.common.app.im.ui.mvp.pic;

import app.base.mvp.BaseView;

public interface PicVpView extends BaseView<PicVpPresenter> {
    /** The loaded pictures are in the screen's list. */
    void showPictures();
}
