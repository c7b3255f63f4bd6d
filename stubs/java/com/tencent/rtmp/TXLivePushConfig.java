// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLivePushConfig: keeps the settings the pusher
// screen sets.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    public int videoEncodeGop;
    public int homeOrientation = 1;
    public int hardwareAcceleration;
    public boolean enableZoom;
    public boolean touchFocus = true;
    public Bitmap watermark;
    public Bitmap pauseImg;
    public int pauseImgTime;
    public int pauseImgFps;
    public int pauseFlag;
    public int videoResolution;
    public boolean pureAudioPush;
    public boolean audioEarMonitoring;

    public void setVideoEncodeGop(int gop) {
        videoEncodeGop = gop;
    }

    public void setHomeOrientation(int orientation) {
        homeOrientation = orientation;
    }

    public void setHardwareAcceleration(int mode) {
        hardwareAcceleration = mode;
    }

    public void setEnableZoom(boolean enable) {
        enableZoom = enable;
    }

    public void setTouchFocus(boolean enable) {
        touchFocus = enable;
    }

    /**
     * x, y and width are dropped; the SDK uses them to place and scale the watermark.
     */
    public void setWatermark(Bitmap bitmap, float x, float y, float width) {
        watermark = bitmap;
    }

    public void setPauseImg(Bitmap bitmap) {
        pauseImg = bitmap;
    }

    public void setPauseImg(int time, int fps) {
        pauseImgTime = time;
        pauseImgFps = fps;
    }

    public void setPauseFlag(int flag) {
        pauseFlag = flag;
    }

    public void setVideoResolution(int resolution) {
        videoResolution = resolution;
    }

    public void enablePureAudioPush(boolean enable) {
        pureAudioPush = enable;
    }

    public void enableAudioEarMonitoring(boolean enable) {
        audioEarMonitoring = enable;
    }
}
