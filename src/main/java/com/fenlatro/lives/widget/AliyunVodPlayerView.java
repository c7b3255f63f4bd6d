package com.fenlatro.lives.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Aliyun VOD player view: follows the host activity's lifecycle (no Aliyun player in this build).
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
