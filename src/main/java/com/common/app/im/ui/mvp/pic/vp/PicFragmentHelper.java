/*
 * Backs the picture viewer. Each request downloads the URL through Glide on an io thread and
 * delivers the file on the main thread. saveImage then adds the file to the media store and shows
 * a message, while loadImageFile and loadExtraFile hand the view the file's path. Failures are
 * only logged, and detach clears the view so that late results are dropped.
 */
package com.common.app.im.ui.mvp.pic.vp;

import com.bumptech.glide.Glide;

import java.io.File;

import app.AppContextProvider;
import app.core.base.ads.media.MediaStoreUtil;
import app.util.LogUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Fetches the shown picture into Glide's cache on a worker thread. */
public class PicFragmentHelper implements PicPresenter {
    public PicView view;

    public PicFragmentHelper(PicView view) {
        this.view = view;
        view.setPresenter(this);
    }

    public final Observable<File> download(String url) {
        // submit().get() blocks until the file is ready, which is why the callable runs on
        // Schedulers.io().
        return Observable.fromCallable(() -> Glide.with(AppContextProvider.getContext()).downloadOnly().load(url).submit().get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void saveImage(String url, String name) {
        download(url).subscribe(file -> {
            MediaStoreUtil.insertImage(name, file.getAbsolutePath());
            if (view != null) view.showMsg(com.fenlatro.app.R.string.saved_to_phone);
        }, e -> LogUtils.warn("PicFragmentHelper", String.valueOf(e)));
    }

    @Override
    public void loadImageFile(String url) {
        download(url).subscribe(file -> {
            if (view != null) view.onImageFileReady(file.getAbsolutePath());
        }, e -> LogUtils.warn("PicFragmentHelper", String.valueOf(e)));
    }

    @Override
    public void loadExtraFile(String url) {
        loadImageFile(url);
    }

    @Override
    public void detach() {
        view = null;
    }
}
