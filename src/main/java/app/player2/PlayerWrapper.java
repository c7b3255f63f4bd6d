/*
 * Thin facade over a PlayerProxy built from an Android Context: every public method except the
 * static getSdkVersion tests the player field for null and then forwards to one proxy call. Once
 * release has set the field to null, each control and setter call does nothing and each getter
 * returns a fixed fallback: null, 0, -1 for width, false, or PlayerState.Idle. Listeners are not
 * stored here; they go straight to the proxy, so one registered after release is dropped. Nothing
 * in the class recreates the proxy, so a released wrapper cannot be brought back.
 */
package app.player2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import com.alivc.player.AliVcMediaPlayer;
import com.aliyun.vodplayer.core.PlayerProxy;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class PlayerWrapper {

    /**
     * Null after release; because the field is public, outside code can also replace or clear it,
     * and every instance method tests it before each use.
     */
    public PlayerProxy player;

    public PlayerWrapper(Context context) {
        // Each wrapper creates its own proxy and holds it until release.
        player = new PlayerProxy(context);
    }

    public static String getSdkVersion() {
        // Static and needs no instance, so it still answers before construction or after release.
        return AliVcMediaPlayer.F();
    }

    public void setBufferDuration(int bufferDuration) {
        if (player != null) {
            player.G0(bufferDuration);
        }
    }

    /**
     * The executor is passed by reference; nothing in this class starts or shuts it down, so the
     * caller keeps that ownership.
     */
    public void setExecutor(ExecutorService executorService) {
        if (player != null) {
            player.I0(executorService);
        }
    }

    public void setScalingMode(IAliyunVodPlayer.VideoScalingMode mode) {
        if (player != null) {
            player.J0(mode);
        }
    }

    public void setVolume(int volume) {
        if (player != null) {
            player.K0(volume);
        }
    }

    /**
     * Returns null once released, so callers must check before using the bitmap.
     */
    public Bitmap captureFrame() {
        if (player != null) {
            return player.L0();
        }
        return null;
    }

    public void start() {
        if (player != null) {
            player.M0();
        }
    }

    public void pause() {
        if (player != null) {
            player.N0();
        }
    }

    public void resume() {
        if (player != null) {
            player.O0();
        }
    }

    public void setDataSource(String definition) {
        if (player != null) {
            player.L(definition);
        }
    }

    public void prepare() {
        if (player != null) {
            player.M();
        }
    }

    /**
     * Null after release, so callers must check before iterating the map.
     */
    public Map<String, String> getStatistics() {
        if (player != null) {
            return player.P();
        }
        return null;
    }

    /**
     * Falls back to 0 when released, which a caller cannot tell apart from a real position of
     * zero.
     */
    public int getCurrentPosition() {
        if (player != null) {
            return player.Q();
        }
        return 0;
    }

    /**
     * Falls back to 0 after release, same as getCurrentPosition.
     */
    public long getDuration() {
        if (player != null) {
            return player.S();
        }
        return 0;
    }

    public String getCurrentUrl() {
        if (player != null) {
            return player.T();
        }
        return null;
    }

    public long getBufferedPosition() {
        if (player != null) {
            return player.U();
        }
        return 0;
    }

    public MediaInfo getMediaInfo() {
        if (player != null) {
            return player.X();
        }
        return null;
    }

    /**
     * Reports Idle when the proxy is gone, so state checks see a released wrapper like a fresh
     * one.
     */
    public IAliyunVodPlayer.PlayerState getPlayerState() {
        if (player != null) {
            return player.Y();
        }
        return IAliyunVodPlayer.PlayerState.Idle;
    }

    /**
     * Falls back to -1 here while getVideoHeight falls back to 0, so a released wrapper reports
     * width -1 and height 0.
     */
    public int getVideoWidth() {
        if (player != null) {
            return player.c0();
        }
        return -1;
    }

    public int getVideoHeight() {
        if (player != null) {
            return player.d0();
        }
        return 0;
    }

    /**
     * False after release, since there is no proxy left to ask.
     */
    public boolean isPlaying() {
        if (player != null) {
            return player.h0();
        }
        return false;
    }

    public void stop() {
        if (player != null) {
            player.l0();
        }
    }

    /**
     * Three ways to hand the proxy its input follow: an AuthInfoProvider, a VideoInfo2 or an
     * AuthInfo, each sent to a different proxy method.
     */
    public void setAuthInfoSource(AuthInfoProvider authInfoSource) {
        if (player != null) {
            player.m0(authInfoSource);
        }
    }

    public void setVideoInfo(VideoInfo2 videoInfo) {
        if (player != null) {
            player.n0(videoInfo);
        }
    }

    public void setSource(AuthInfo info) {
        if (player != null) {
            player.o0(info);
        }
    }

    /**
     * The field is cleared even when it was already null, so a second call just leaves it null and
     * reaches no proxy; after this, every other instance method becomes a no-op or returns its
     * fallback.
     */
    public void release() {
        if (player != null) {
            player.r0();
        }
        player = null;
    }

    /**
     * Unlike release, leaves the field set, so later calls still reach the same proxy.
     */
    public void reset() {
        if (player != null) {
            player.s0();
        }
    }

    /**
     * Each listener setter from here on passes its callback to the proxy's same-named setter and
     * keeps no reference of its own.
     */
    public void setOnAutoPlayListener(OnAutoPlayListener cb) {
        if (player != null) {
            player.setOnAutoPlayListener(cb);
        }
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener cb) {
        if (player != null) {
            player.setOnBufferingUpdateListener(cb);
        }
    }

    public void setOnChangeQualityListener(OnChangeQualityListener cb) {
        if (player != null) {
            player.setOnChangeQualityListener(cb);
        }
    }

    public void setOnCircleStartListener(OnCircleStartListener cb) {
        if (player != null) {
            player.setOnCircleStartListener(cb);
        }
    }

    public void setOnCompletionListener(OnCompletionListener cb) {
        if (player != null) {
            player.setOnCompletionListener(cb);
        }
    }

    public void setOnErrorListener(OnErrorListener cb) {
        if (player != null) {
            player.setOnErrorListener(cb);
        }
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener cb) {
        if (player != null) {
            player.setOnFirstFrameStartListener(cb);
        }
    }

    public void setOnInfoListener(OnInfoListener cb) {
        if (player != null) {
            player.setOnInfoListener(cb);
        }
    }

    public void setOnLoadingListener(OnLoadingListener cb) {
        if (player != null) {
            player.setOnLoadingListener(cb);
        }
    }

    public void setOnPcmDataListener(OnPcmDataListener cb) {
        if (player != null) {
            player.setOnPcmDataListener(cb);
        }
    }

    public void setOnPreparedListener(OnPreparedListener cb) {
        if (player != null) {
            player.setOnPreparedListener(cb);
        }
    }

    public void setOnRePlayListener(OnRePlayListener cb) {
        if (player != null) {
            player.setOnRePlayListener(cb);
        }
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener cb) {
        if (player != null) {
            player.setOnSeekCompleteListener(cb);
        }
    }

    public void setOnSeekLiveCompletionListener(OnSeekLiveCompletionListener cb) {
        if (player != null) {
            player.setOnSeekLiveCompletionListener(cb);
        }
    }

    /**
     * Uses the proxy's setOnStoppedListner spelling, so callers must call it by that exact name.
     */
    public void setOnStoppedListner(OnStoppedListener cb) {
        if (player != null) {
            player.setOnStoppedListner(cb);
        }
    }

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener cb) {
        if (player != null) {
            player.setOnTimeExpiredErrorListener(cb);
        }
    }

    public void setOnTimeShiftUpdaterListener(OnTimeShiftUpdaterListener cb) {
        if (player != null) {
            player.setOnTimeShiftUpdaterListener(cb);
        }
    }

    public void setOnUrlTimeExpiredListener(OnUrlTimeExpiredListener cb) {
        if (player != null) {
            player.setOnUrlTimeExpiredListener(cb);
        }
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener cb) {
        if (player != null) {
            player.setOnVideoSizeChangedListener(cb);
        }
    }

    public void setSpeed(int rate) {
        if (player != null) {
            player.u0(rate);
        }
    }

    public void setMute(boolean isMute) {
        if (player != null) {
            player.w0(isMute);
        }
    }

    public void setLooping(boolean isLooping) {
        if (player != null) {
            player.y0(isLooping);
        }
    }

    public void setDisplay(SurfaceHolder holder) {
        if (player != null) {
            player.z0(holder);
        }
    }

    /**
     * Position is an int although getDuration returns a long, so no value above Integer.MAX_VALUE
     * can be passed here.
     */
    public void seekTo(int position) {
        if (player != null) {
            player.A0(position);
        }
    }

    public void setMirrorMode(IAliyunVodPlayer.VideoMirrorMode mode) {
        if (player != null) {
            player.E0(mode);
        }
    }

    /**
     * Takes an IntHolder rather than an int; passing IntHolder.DEFAULT hands over the one shared
     * static instance.
     */
    public void setRotation(IntHolder rotation) {
        if (player != null) {
            player.F0(rotation);
        }
    }
}
