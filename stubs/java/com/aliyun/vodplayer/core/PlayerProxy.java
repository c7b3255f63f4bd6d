// Stand-in for the Aliyun VOD player SDK's com.aliyun.vodplayer.core.PlayerProxy (not on Maven
// Central): a device stand-in that accepts the calls (the SDK's obfuscated member names, as the app's
// PlayerWrapper calls them) and keeps the player state; nothing is decoded or rendered.
package com.aliyun.vodplayer.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.player2.AuthInfo;
import app.player2.AuthInfoProvider;
import app.player2.IntHolder;
import app.player2.MediaInfo;
import app.player2.VideoInfo2;
import app.player2.OnAutoPlayListener;
import app.player2.OnBufferingUpdateListener;
import app.player2.OnChangeQualityListener;
import app.player2.OnCircleStartListener;
import app.player2.OnCompletionListener;
import app.player2.OnErrorListener;
import app.player2.OnFirstFrameStartListener;
import app.player2.OnInfoListener;
import app.player2.OnLoadingListener;
import app.player2.OnPcmDataListener;
import app.player2.OnPreparedListener;
import app.player2.OnRePlayListener;
import app.player2.OnSeekCompleteListener;
import app.player2.OnSeekLiveCompletionListener;
import app.player2.OnStoppedListener;
import app.player2.OnTimeExpiredErrorListener;
import app.player2.OnTimeShiftUpdaterListener;
import app.player2.OnUrlTimeExpiredListener;
import app.player2.OnVideoSizeChangedListener;

public class PlayerProxy {
    private final Map<String, Object> listeners = new HashMap<>();
    private IAliyunVodPlayer.PlayerState state = IAliyunVodPlayer.PlayerState.Idle;
    private String url;
    private int position;
    public boolean mute;
    public boolean looping;
    public int volume;

    public PlayerProxy(Context context) {
    }

    public void G0(int bufferDuration) { }
    public void I0(ExecutorService executorService) { }
    public void J0(IAliyunVodPlayer.VideoScalingMode mode) { }
    public void K0(int volume) { this.volume = volume; }
    public Bitmap L0() { return null; }
    public void M0() { state = IAliyunVodPlayer.PlayerState.Started; }
    public void N0() { state = IAliyunVodPlayer.PlayerState.Paused; }
    public void O0() { state = IAliyunVodPlayer.PlayerState.Started; }
    public void L(String url) { this.url = url; }
    public void M() { state = IAliyunVodPlayer.PlayerState.Prepared; }
    public Map<String, String> P() { return new HashMap<>(); }
    public int Q() { return position; }
    public long S() { return 0; }
    public String T() { return url; }
    public long U() { return position; }
    public MediaInfo X() { return null; }
    public IAliyunVodPlayer.PlayerState Y() { return state; }
    public int c0() { return 0; }
    public int d0() { return 0; }
    public boolean h0() { return state == IAliyunVodPlayer.PlayerState.Started; }
    public void l0() { state = IAliyunVodPlayer.PlayerState.Stopped; }
    public void m0(AuthInfoProvider provider) { }
    public void n0(VideoInfo2 videoInfo) { }
    public void o0(AuthInfo info) { }
    public void r0() { state = IAliyunVodPlayer.PlayerState.Idle; }
    public void s0() { state = IAliyunVodPlayer.PlayerState.Idle; position = 0; }
    public void u0(int rate) { }
    public void w0(boolean mute) { this.mute = mute; }
    public void y0(boolean looping) { this.looping = looping; }
    public void z0(SurfaceHolder holder) { }
    public void A0(int position) { this.position = position; }
    public void E0(IAliyunVodPlayer.VideoMirrorMode mode) { }
    public void F0(IntHolder rotation) { }

    public void setOnAutoPlayListener(OnAutoPlayListener listener) {
        listeners.put("OnAutoPlayListener", listener);
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        listeners.put("OnBufferingUpdateListener", listener);
    }

    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        listeners.put("OnChangeQualityListener", listener);
    }

    public void setOnCircleStartListener(OnCircleStartListener listener) {
        listeners.put("OnCircleStartListener", listener);
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        listeners.put("OnCompletionListener", listener);
    }

    public void setOnErrorListener(OnErrorListener listener) {
        listeners.put("OnErrorListener", listener);
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        listeners.put("OnFirstFrameStartListener", listener);
    }

    public void setOnInfoListener(OnInfoListener listener) {
        listeners.put("OnInfoListener", listener);
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        listeners.put("OnLoadingListener", listener);
    }

    public void setOnPcmDataListener(OnPcmDataListener listener) {
        listeners.put("OnPcmDataListener", listener);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        listeners.put("OnPreparedListener", listener);
    }

    public void setOnRePlayListener(OnRePlayListener listener) {
        listeners.put("OnRePlayListener", listener);
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        listeners.put("OnSeekCompleteListener", listener);
    }

    public void setOnSeekLiveCompletionListener(OnSeekLiveCompletionListener listener) {
        listeners.put("OnSeekLiveCompletionListener", listener);
    }

    public void setOnStoppedListner(OnStoppedListener listener) {
        listeners.put("OnStoppedListener", listener);
    }

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        listeners.put("OnTimeExpiredErrorListener", listener);
    }

    public void setOnTimeShiftUpdaterListener(OnTimeShiftUpdaterListener listener) {
        listeners.put("OnTimeShiftUpdaterListener", listener);
    }

    public void setOnUrlTimeExpiredListener(OnUrlTimeExpiredListener listener) {
        listeners.put("OnUrlTimeExpiredListener", listener);
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        listeners.put("OnVideoSizeChangedListener", listener);
    }
}
