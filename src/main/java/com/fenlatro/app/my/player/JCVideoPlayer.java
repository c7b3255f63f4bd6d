/*
 * Wraps JiaoZi's JzvdStd player and forwards its playing, progress, auto-complete and reset
 * callbacks to one optional PlayStatusListener, each time after the parent's own handling has run.
 * setUp stores the loop flag and passes the url and title to the parent. When loop is true,
 * onStateAutoComplete starts the video again. start and release call straight through to
 * startVideo and reset.
 */
package com.fenlatro.app.my.player;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The banners' video page: JiaoZi's standard player that reports playing, progress, completion and
 * stopping to one listener.
 */
public class JCVideoPlayer extends JzvdStd {

    public interface PlayStatusListener {
        void onProgress(int progress);

        void onPlay();

        void onComplete();

        void stop();
    }

    private PlayStatusListener statusListener;
    private boolean loop;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The video url, its cover, its title, and whether it starts again when it ends. */
    public void setUp(String url, String cover, String title, boolean loop) {
        this.loop = loop;
        setUp(url, title);
    }

    /**
     * Despite its name, this registers the listener and replaces any earlier one; passing null
     * turns the callbacks off.
     */
    public void getPlayStatus(PlayStatusListener listener) {
        statusListener = listener;
    }

    public void start() {
        startVideo();
    }

    public void release() {
        reset();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (statusListener != null) statusListener.onPlay();
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (statusListener != null) statusListener.onProgress(progress);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (statusListener != null) statusListener.onComplete();
        // The restart comes after onComplete, so the listener sees each completion before the next
        // play begins.
        if (loop) startVideo();
    }

    @Override
    public void reset() {
        super.reset();
        // Because release goes through reset, stop fires on release and on any other call to
        // reset.
        if (statusListener != null) statusListener.stop();
    }
}
