package com.fenlatro.lives.model;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/** One page of a short-video pager: its player, views and play state. */
public class PlayerInfoBean {
    public TXVodPlayer txVodPlayer;
    public TXCloudVideoView txCloudVideoView;
    public TXCloudVideoView playerView;
    public ImageView thumeImag;
    public ImageView zantingImageView;
    public SeekBar progressBar;
    public String playURL;
    public String video_id;
    public int pos;
    public int reviewstatus;
    public boolean isBegin;
}
