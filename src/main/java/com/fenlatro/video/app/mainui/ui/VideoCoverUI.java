/*
 * Abstract screen base for choosing a video cover: each constructor inflates the cover layout into
 * this view and binds the back image, next-step text, cover image, player layout and cover layout
 * by id, exposing them through getters. Subclasses supply the cut listener, output path, input
 * path and edit flag.
 */
package com.fenlatro.video.app.mainui.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlatro.video.sdk.module.cut.VideoPlayLayout;

import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.common.video.edit.listener.cut.OnCutListener;

public abstract class VideoCoverUI extends RelativeLayout {
    /**
     * 完成裁剪的按钮
     */
    public TextView nextStep;
    /**
     * Like the other view fields, set only by initView from the inflated layout.
     */
    public VideoPlayLayout videoPlayLayout;
    public ImageView videoCover;
    public VideoCoverLayout videoCutLayout;
    public ImageView backImg;

    public VideoCoverUI(Context context) {
        super(context);
        initView();
    }

    public VideoCoverUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoCoverUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Final and called from every constructor, so it runs before any subclass field initializers;
     * a second call would attach another copy of the layout to this view.
     */
    public final void initView(){
        inflate(getContext(), LayoutRes.video_cover, this);
        backImg = (ImageView) findViewById(ViewIds.backImg);
        nextStep = (TextView) findViewById(ViewIds.next_step);
        videoCover = (ImageView) findViewById(ViewIds.video_cover);
        videoPlayLayout = (VideoPlayLayout) findViewById(ViewIds.video_play_layout);
        videoCutLayout = (VideoCoverLayout) findViewById(ViewIds.video_cut_layout);
    }

    public ImageView getBackImg() {
        return backImg;
    }

    public TextView getNextStep() {
        return nextStep;
    }

    public VideoCoverLayout getVideoCutLayout() {
        return videoCutLayout;
    }

    public VideoPlayLayout getVideoPlayLayout() {
        return videoPlayLayout;
    }

    public ImageView getVideo_cover() {
        return videoCover;
    }

    /**
     * Subclasses decide how cut results reach the listener.
     */
    public abstract void setOnCutListener(OnCutListener listener);

    public abstract String getVideoOutputPath();

    /**
     * 更新初始视频路径
     */
    public abstract void setVideoPath(String videoPath);

    public abstract void setVideoEditFlag(boolean videoEditFlag);
}
