// Stand-in for Tencent LiteAV's com.tencent.rtmp.ui.TXCloudVideoView: the frame a player or pusher
// renders into; here a plain FrameLayout that keeps its lifecycle state.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public boolean paused;
    public boolean destroyed;
    public boolean logShown;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        destroyed = true;
    }

    public void showLog(boolean show) {
        logShown = show;
    }

    public void setLogMargin(float left, float right, float top, float bottom) {
    }

    public void removeVideoView() {
        removeAllViews();
    }
}
