/*
 * Fills the cover-picker UI inherited from VideoCoverUI. setVideoPath remembers the path and
 * starts playback in the play layout. It then reads the file's duration and asks the frame strip
 * for one thumbnail per whole second, capped at MAX_FRAMES. pausePlay, resumePlay and release act
 * on the same play layout; release also drops the listener.
 */
package com.fenlatro.video.app.mainui.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;

import app.common.video.edit.listener.cut.OnCutListener;

/** The cover picker: plays the video and lays out one frame per second (at most 10) to pick from. */
public class VideoCover extends VideoCoverUI {
    private static final int MAX_FRAMES = 10;

    private OnCutListener listener;
    private String videoPath;
    private boolean videoEditFlag;

    public VideoCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCutListener(OnCutListener listener) {
        this.listener = listener;
    }

    @Override
    public String getVideoOutputPath() {
        return videoPath;
    }

    @Override
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        if (videoPath == null) {
            return;
        }
        getVideoPlayLayout().setVideoPath(videoPath);
        getVideoPlayLayout().start();
        TXVideoEditConstants.TXVideoInfo info = TXVideoInfoReader.getInstance(getContext()).getVideoFileInfo(videoPath);
        // Missing info gives 0 frames. 7,800 ms gives 7, and 25,000 ms is capped at 10, so frames
        // cover only the first ten seconds.
        int seconds = info == null ? 0 : (int) Math.min(MAX_FRAMES, info.duration / 1000);
        getVideoCutLayout().getVideoCutView().setFrames(videoPath, seconds);
    }

    @Override
    public void setVideoEditFlag(boolean videoEditFlag) {
        this.videoEditFlag = videoEditFlag;
    }

    public void pausePlay() {
        getVideoPlayLayout().pause();
    }

    public void resumePlay() {
        // Restarts only while the player is visible and a path was set.
        if (getVideoPlayLayout().getVisibility() == VISIBLE && videoPath != null) {
            getVideoPlayLayout().start();
        }
    }

    public void release() {
        getVideoPlayLayout().stopPlayback();
        listener = null;
    }
}
