// Stand-in for the Aliyun VOD player SDK's com.aliyun.vodplayer.core.PlayerProxy: a device stand-in
// that accepts the calls (the SDK's obfuscated member names, as the app's PlayerWrapper calls
// them), keeps the player state and reports its events as a player would: prepare resolves the
// source (a URL, or the play-auth / MTS / local flow of PlayRequestFlow) and reports prepared or
// error; playing runs on the main looper's clock to completion; a seek reports its end; stop
// reports stopped. Nothing is decoded or rendered.
package com.aliyun.vodplayer.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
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
import app.player.PlayInfoChooser;
import com.alivc.player.AliyunErrorCode;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import player.flow.PlayRequestFlow;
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

/**
 * Imitates the player with no media: a state field moves from Idle to Prepared, then Started or
 * Paused, then Completed, or to Stopped or Error, and events go to listeners kept in a map under
 * their interface's simple name. A source is either a URL set by L or a request flow set by m0, n0
 * or o0, which clear the URL. M reports prepared at once for a URL; for a flow it waits for the
 * flow's result and takes the URL, the duration in milliseconds and the size from the chosen
 * PlayInfo. Prepared, first frame, seek, stop and error are posted to the main looper, so a test
 * sees them only after idling it. While Started, the position comes from SystemClock.uptimeMillis,
 * and completion is a delayed task timed to what is left of the duration.
 */
public class PlayerProxy {
    private final Map<String, Object> listeners = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private final Context context;
    private IAliyunVodPlayer.PlayerState state = IAliyunVodPlayer.PlayerState.Idle;
    private PlayRequestFlow flow;
    private String url;
    private int position;
    private int duration;
    private int width;
    private int height;
    private long startedAt;
    public boolean mute;
    public boolean looping;
    public int volume;

    public PlayerProxy(Context context) {
        this.context = context;
    }

    public void G0(int bufferDuration) { }
    public void I0(ExecutorService executorService) { }
    public void J0(IAliyunVodPlayer.VideoScalingMode mode) { }
    public void K0(int volume) { this.volume = volume; }
    public Bitmap L0() { return null; }

    /** start: plays from the current position; the first start reports the first frame. */
    public void M0() {
        if (state != IAliyunVodPlayer.PlayerState.Prepared && state != IAliyunVodPlayer.PlayerState.Paused
                && state != IAliyunVodPlayer.PlayerState.Completed) {
            return;
        }
        if (state == IAliyunVodPlayer.PlayerState.Prepared) {
            OnFirstFrameStartListener first = listener("OnFirstFrameStartListener");
            if (first != null) {
                handler.post(first::onFirstFrameStart);
            }
        }
        if (state == IAliyunVodPlayer.PlayerState.Completed) {
            position = 0;
        }
        play();
    }

    public void N0() {
        if (state == IAliyunVodPlayer.PlayerState.Started) {
            position = Q();
            handler.removeCallbacks(completion);
            state = IAliyunVodPlayer.PlayerState.Paused;
        }
    }

    public void O0() {
        if (state == IAliyunVodPlayer.PlayerState.Paused) {
            play();
        }
    }

    public void L(String url) {
        this.url = url;
        flow = null;
    }

    /** prepare: a URL source is ready at once; a flow source is resolved first (its request, then a stream). */
    public void M() {
        if (flow == null) {
            if (url == null) {
                fail(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(context));
            } else {
                prepared();
            }
            return;
        }
        flow.setOnFlowResultListener(new PlayRequestFlow.FlowResultListener() {
            @Override
            public void onSuccess(String requestId) {
                PlayInfoChooser chooser = flow.getPlayInfoChooser();
                PlayInfo info = chooser == null ? null : chooser.choosePlayInfo(chooser.getDefaultQuality(), false);
                if (info == null) {
                    fail(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(context));
                    return;
                }
                url = info.getURL();
                duration = info.getDuration() * 1000;
                width = info.getWidth();
                height = info.getHeight();
                prepared();
            }

            @Override
            public void onError(int code, String msg, String requestId) {
                fail(code, msg);
            }
        });
        flow.prepare();
    }

    public Map<String, String> P() { return new HashMap<>(); }

    public int Q() {
        if (state != IAliyunVodPlayer.PlayerState.Started) {
            return position;
        }
        // Example: started from 2000 of 5000 and running for 1200 ms gives 3200; running for 4000
        // ms stays capped at 5000.
        return (int) Math.min(duration, position + SystemClock.uptimeMillis() - startedAt);
    }

    public long S() { return duration; }
    public String T() { return url; }
    public long U() { return duration; }
    public MediaInfo X() { return flow == null ? null : flow.getRequest(); }
    public IAliyunVodPlayer.PlayerState Y() { return state; }
    public int c0() { return width; }
    public int d0() { return height; }
    public boolean h0() { return state == IAliyunVodPlayer.PlayerState.Started; }

    public void l0() {
        handler.removeCallbacks(completion);
        position = 0;
        state = IAliyunVodPlayer.PlayerState.Stopped;
        OnStoppedListener stopped = listener("OnStoppedListener");
        if (stopped != null) {
            handler.post(stopped::onStopped);
        }
    }

    public void m0(AuthInfoProvider provider) { source(PlayRequestFlow.createLiveFlow(context, provider)); }
    public void n0(VideoInfo2 videoInfo) { source(PlayRequestFlow.createVodFlow(context, videoInfo)); }
    public void o0(AuthInfo info) { source(PlayRequestFlow.createDownloadFlow(context, info)); }

    public void r0() {
        s0();
        if (flow != null) {
            flow.cancel();
        }
    }

    public void s0() {
        handler.removeCallbacks(completion);
        state = IAliyunVodPlayer.PlayerState.Idle;
        position = 0;
    }

    public void u0(int rate) { }
    public void w0(boolean mute) { this.mute = mute; }
    public void y0(boolean looping) { this.looping = looping; }
    public void z0(SurfaceHolder holder) { }

    /** seekTo: moves the position (at most to the end) and reports the seek's completion. */
    public void A0(int position) {
        boolean playing = state == IAliyunVodPlayer.PlayerState.Started;
        handler.removeCallbacks(completion);
        this.position = Math.max(0, Math.min(position, duration));
        if (playing) {
            play();
        }
        OnSeekCompleteListener seek = listener("OnSeekCompleteListener");
        if (seek != null) {
            handler.post(seek::onSeekComplete);
        }
    }

    public void E0(IAliyunVodPlayer.VideoMirrorMode mode) { }
    public void F0(IntHolder rotation) { }

    private void source(PlayRequestFlow flow) {
        this.flow = flow;
        url = null;
        state = IAliyunVodPlayer.PlayerState.Idle;
    }

    private void play() {
        state = IAliyunVodPlayer.PlayerState.Started;
        startedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(completion);
        // Only a flow's PlayInfo sets duration, so a URL source alone leaves it at 0 and
        // completion is posted with no delay, where the SDK's player would play the stream to its
        // end.
        handler.postDelayed(completion, Math.max(0, duration - position));
    }

    private void complete() {
        position = duration;
        state = IAliyunVodPlayer.PlayerState.Completed;
        OnCompletionListener done = listener("OnCompletionListener");
        if (done != null) {
            done.onCompletion();
        }
        if (looping && state == IAliyunVodPlayer.PlayerState.Completed) {
            position = 0;
            OnCircleStartListener circle = listener("OnCircleStartListener");
            if (circle != null) {
                circle.onCircleStart();
            }
            play();
        }
    }

    private void prepared() {
        position = 0;
        state = IAliyunVodPlayer.PlayerState.Prepared;
        OnPreparedListener ready = listener("OnPreparedListener");
        if (ready != null) {
            handler.post(ready::onPrepared);
        }
    }

    private void fail(int code, String message) {
        state = IAliyunVodPlayer.PlayerState.Error;
        OnErrorListener error = listener("OnErrorListener");
        if (error != null) {
            handler.post(() -> error.onError(code, 0, message));
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T listener(String name) {
        return (T) listeners.get(name);
    }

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
