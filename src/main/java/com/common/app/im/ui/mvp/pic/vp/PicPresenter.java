package com.common.app.im.ui.mvp.pic.vp;

import app.base.mvp.BasePresenter;

/** The picture viewer: save the picture, or fetch it as a file (to look for a QR code in it). */
public interface PicPresenter extends BasePresenter {
    void saveImage(String url, String name);

    void loadImageFile(String url);

    void loadExtraFile(String url);
}
