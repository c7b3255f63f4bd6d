package com.fenlatro.lives.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Aliyun VOD player view (a device): follows the host activity's lifecycle and
 * plays nothing.
 */
public class AliyunVodPlayerView extends FrameLayout {
    public boolean resumed;
    public boolean destroyed;

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onActivityResume() {
        resumed = true;
    }

    public void onActivityPause() {
        resumed = false;
    }

    public void onActivityDestroy() {
        destroyed = true;
    }
}
