/*
 * View side of the picture viewer, which receives the local path of a fetched picture.
 */
package com.common.app.im.ui.mvp.pic.vp;

import app.base.mvp.BaseView;

public interface PicView extends BaseView<PicPresenter> {
    void onImageFileReady(String path);
}
