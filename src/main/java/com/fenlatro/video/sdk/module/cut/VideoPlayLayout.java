package com.fenlatro.video.sdk.module.cut;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** Plays the video being cut (platform VideoView). */
public class VideoPlayLayout extends VideoView {

    public VideoPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
