// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLivePusher: a camera pusher without a device. It
// keeps its state and reports the push events (1003 camera open, 1001 connected, 1002 push begin)
// to the listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TXBeautyManager beautyManager = new TXBeautyManager();
    public TXLivePushConfig config = new TXLivePushConfig();
    public ITXLivePushListener pushListener;
    public OnBGMNotify bgmNotify;
    public TXCloudVideoView previewView;
    public String pushUrl;
    public boolean pushing;
    public boolean paused;
    public boolean frontCamera = true;
    public boolean mute;
    public boolean mirror;
    public boolean flashLight;
    public int renderRotation;
    public int videoQuality;
    public int reverb;
    public int voiceChangerType;
    public float micVolume = 1f;
    public float bgmVolume = 1f;
    public float bgmPitch;
    public String bgmPath;
    public boolean bgmPlaying;

    public TXLivePusher(Context context) {
        this.context = context;
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void setPushListener(ITXLivePushListener listener) {
        pushListener = listener;
    }

    public void setBGMNofify(OnBGMNotify notify) {
        bgmNotify = notify;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
        // No camera is opened; only event 1003 is queued for the listener.
        report(1003, "打开摄像头成功");
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewView = null;
    }

    public int startPusher(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        pushUrl = url;
        pushing = true;
        paused = false;
        // Nothing is connected; both events are queued and reach the listener even after
        // stopPusher, since report does not check pushing.
        report(1001, "已经连接推流服务器");
        report(1002, "已经与服务器握手完毕,开始推流");
        return 0;
    }

    public void stopPusher() {
        pushing = false;
        paused = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    /**
     * adjustBitrate and adjustResolution are ignored.
     */
    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        videoQuality = quality;
    }

    /**
     * Sends nothing; returns true whenever pushing is set.
     */
    public boolean sendMessageEx(byte[] message) {
        return pushing;
    }

    public void setMirror(boolean enable) {
        mirror = enable;
    }

    public boolean turnOnFlashLight(boolean enable) {
        flashLight = enable;
        return true;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setMicVolume(float volume) {
        micVolume = volume;
    }

    public boolean setBGMVolume(float volume) {
        bgmVolume = volume;
        return true;
    }

    public void setBGMPitch(float pitch) {
        bgmPitch = pitch;
    }

    public boolean setReverb(int type) {
        reverb = type;
        return true;
    }

    public boolean setVoiceChangerType(int type) {
        voiceChangerType = type;
        return true;
    }

    /**
     * No music plays: onBGMStart is called at once on the caller's thread, and onBGMProgress and
     * onBGMComplete are never called.
     */
    public boolean playBGM(String path) {
        bgmPath = path;
        bgmPlaying = true;
        if (bgmNotify != null) {
            bgmNotify.onBGMStart();
        }
        return true;
    }

    public boolean stopBGM() {
        bgmPlaying = false;
        return true;
    }

    public boolean pauseBGM() {
        bgmPlaying = false;
        return true;
    }

    public boolean resumeBGM() {
        bgmPlaying = bgmPath != null;
        return true;
    }

    /**
     * Answers with a blank frame of the preview size (or 1x1 without a preview).
     */
    public void snapshot(final ITXSnapshotListener listener) {
        int w = previewView != null && previewView.getWidth() > 0 ? previewView.getWidth() : 1;
        int h = previewView != null && previewView.getHeight() > 0 ? previewView.getHeight() : 1;
        final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        handler.post(() -> listener.onSnapshot(bitmap));
    }

    private void report(final int event, String message) {
        final Bundle bundle = new Bundle();
        bundle.putString("EVT_MSG", message);
        handler.post(() -> {
            if (pushListener != null) {
                pushListener.onPushEvent(event, bundle);
            }
        });
    }

    public interface OnBGMNotify {
        void onBGMStart();

        void onBGMProgress(long progress, long duration);

        void onBGMComplete(int err);
    }

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }
}
