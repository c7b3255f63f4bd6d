/*
 * Wraps a single AliVcMediaPlayer and buffers settings until it exists: most setters store their
 * value in a field and push it to the player only when one is present, and initPlayer creates the
 * player, registers callbacks that forward its events to the listener fields, and replays the
 * stored settings. The player is created lazily by the first prepare and dropped by release, after
 * which most calls do nothing until the next prepare. Circle-start and PCM events travel through
 * static adapters that hold the wrapper weakly and stop delivering once it is collected; the other
 * events use anonymous callbacks that hold it strongly.
 */
package app.player.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.AliyunErrorCode;
import com.alivc.player.MediaPlayer;
import com.alivc.player.TBMPlayer;
import com.aliyun.clientinforeport.AlivcEventPublicParam;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import app.util.LogUtils;
import app.media.OnCompletionCallback;
import app.media.OnErrorCallback;
import app.media.OnInfoCallback;
import app.media.OnPcmDataCallback;
import app.media.OnPreparedCallback;
import app.media.OnSeekCompleteCallback;
import app.media.OnStoppedCallback;
import app.media.OnVideoSizeChangeCallback;
import app.media.PlayerStartCallback;
import app.media.RotationMode;
import app.player2.IntHolder;
import app.player2.OnBufferingUpdateListener;
import app.player2.OnCircleStartListener;
import app.player2.OnCompletionListener;
import app.player2.OnErrorListener;
import app.player2.OnInfoListener;
import app.player2.OnPcmDataListener;
import app.player2.OnPreparedListener;
import app.player2.OnSeekCompleteListener;
import app.player2.OnStoppedListener;
import app.player2.OnVideoSizeChangedListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 内部播放器连接类，对播放器再加一层，具体功能由具体播放器类实现。
 *
 * 初始化后注册播放器回调，在内部播放器回调函数中按照实际对外播放器格式回调相应的函数
 */

public class VodPlayer {

    public static final String TAG = "a";
    /**
     * Static, so shared by every instance, and read only inside initPlayer; toggling it affects
     * players created afterwards, not one that already exists.
     */
    public static boolean loggingEnabled = false;
    /**
     * Kept from the constructor solely so initPlayer can build the player later.
     */
    public Context appContext = null;
    /**
     * 直接操作的播放器实例
     */
    public AliVcMediaPlayer player = null;
    /**
     * 媒体类型
     */
    public int mediaType = 1;
    /**
     * 数据源
     */
    public String playUrl = null;
    /**
     * 加密KEY
     */
    public String encryptionKey = null;
    /**
     * 加密值
     */
    public int encryptionValue = 10;
    /**
     * 播放器渲染的窗口
     */
    public Surface surface = null;
    /**
     * 开始播放的位置
     */
    public int startPosition = 0;

    /**
     * 是否开启缓存
     */
    public boolean cacheEnabled = false;

    /**
     * 缓存目录
     */
    public String cacheDirectory = null;

    /**
     * 缓存最大时长
     */
    public int cacheMaxDuration = 0;
    /**
     * 缓存最大大小
     */
    public long cacheMaxSize = 0;

    /**
     * 是否循环播放
     */
    public boolean looping = false;

    /**
     * 打点参数集合
     */
    public AlivcEventPublicParam eventParams = null;

    /**
     * Listeners are plain fields read through the static getters when each event arrives, so
     * replacing one takes effect on the next event without re-registering callbacks. innerRelease
     * clears the first seven but leaves pcmDataListener and circleStartListener set.
     */
    public OnVideoSizeChangedListener videoSizeListener = null;
    public OnSeekCompleteListener seekCompleteListener = null;
    public OnCompletionListener completionListener = null;
    public OnPreparedListener preparedListener = null;
    public OnErrorListener errorListener = null;
    public OnInfoListener infoListener = null;
    public OnStoppedListener stoppedListener = null;
    public OnPcmDataListener pcmDataListener = null;
    public OnCircleStartListener circleStartListener = null;


    /**
     * Sent to the player at the start of every innerPrepare, so a change applies from the next
     * prepare onward.
     */
    public String referer;


    /**
     * Passed along with the URL in innerPrepare; like referer it only takes effect on the next
     * prepare.
     */
    public String header;

    /**
     * Stored so initPlayer can replay it through setMirrorMode when the player is created.
     */
    public IAliyunVodPlayer.VideoMirrorMode mirrorMode = IAliyunVodPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_NONE;

    /**
     * Replayed through setRotation in initPlayer; the mapping there turns any unmatched value into
     * ROTATION_0.
     */
    public IntHolder rotationSetting = IntHolder.DEFAULT;

    /**
     * Collects options given before the player exists; initPlayer hands the whole map over. Once a
     * player exists, setOptions forwards directly and nothing more is recorded here.
     */
    public Map<String, Object> options = new HashMap<>();

    /**
     * Held as an ordinal rather than an enum; setScalingMode maps it back, and any ordinal other
     * than scale-to-fit becomes fit-with-cropping.
     */
    public int scalingMode = MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT.ordinal();

    /**
     * These static getters are what the anonymous callbacks in initPlayer use to fetch the current
     * listener at event time.
     */
    public static OnVideoSizeChangedListener getVideoSizeListener(VodPlayer instance) {
        return instance.videoSizeListener;
    }

    public static OnSeekCompleteListener getSeekCompleteListener(VodPlayer instance) {
        return instance.seekCompleteListener;
    }

    public static OnCompletionListener getCompletionListener(VodPlayer instance) {
        return instance.completionListener;
    }

    public static OnPreparedListener getPreparedListener(VodPlayer instance) {
        return instance.preparedListener;
    }

    public static OnErrorListener getErrorListener(VodPlayer instance) {
        return instance.errorListener;
    }

    public static OnInfoListener getInfoListener(VodPlayer instance) {
        return instance.infoListener;
    }

    public static OnStoppedListener getStoppedListener(VodPlayer instance) {
        return instance.stoppedListener;
    }

    /**
     * Entry points for the weak adapters, which cannot call instance members through the reference
     * without first resolving it.
     */
    public static void dispatchPcmData(VodPlayer instance, byte[] data, int size) {
        instance.notifyPcmData(data, size);
    }

    public static void dispatchCircleStart(VodPlayer instance) {
        instance.notifyCircleStart();
    }

    public static void disableLogging() {
        loggingEnabled = false;
    }

    public static void enableLogging() {
        loggingEnabled = true;
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public VodPlayer(Context context) {
        // 返回值未使用
        AliyunErrorCode.ALIVC_SUCCESS.getCode();
        // Only records the context; no player is created until prepare or initPlayer runs.
        appContext = context;
        AliVcMediaPlayer.N(context);
    }

    /**
     * 准备播放
     */
    public void prepare() {
        innerPrepare();
    }

    public void release() {
        this.innerRelease();
    }

    /**
     * 设置从什么位置开始播放
     *
     * @param msec 位置
     */
    public void setStartPosition(int msec) {
        // Consumed by the next innerPrepare, which resets it to 0 afterwards, so it affects
        // exactly one prepare.
        startPosition = msec;
    }

    public void setHeader(String header) {
        LogUtils.debug(TAG, "header = " + header);
        this.header = header;
    }


    /**
     * 设置循环播放。
     *
     * @param loop true-播放完成后，自动重复播放。 false-播放完成后停止播放。
     */
    public void setLooping(boolean loop) {
        // Stored before the null check so initPlayer can replay it; with a live player it also
        // applies at once.
        this.looping = loop;
        if (player != null) {
            player.Z(loop);
        }
    }

    /**
     * 跳转视频
     *
     * @param msec 位置
     */
    public void seekTo(int msec) {
        innerSeekTo(msec);
    }

    /**
     * 设置数据源
     *
     * @param playInfo      PlayerInfo对象，包含URL
     * @param decryptPrefix 用于计算密钥的参数
     */
    public void setDataSource(PlayInfo playInfo, String decryptPrefix) {
        // Only stores the URL and key material; the player receives them at the next prepare.
        playUrl = playInfo.getURL();
        if (playInfo.isEncryption()) {
            // For encrypted sources, the results of TBMPlayer.h and TBMPlayer.d, computed from
            // decryptPrefix and the PlayInfo's rand, become the key and value handed to the
            // player.
            String rand = playInfo.getRand();
            encryptionKey = TBMPlayer.h(decryptPrefix, rand, playInfo.getPlainText());
            encryptionValue = TBMPlayer.d(decryptPrefix, rand, "");
        } else {
            // Unencrypted sources reset both fields to their initial values, null and 10, so
            // nothing carries over from an earlier encrypted source.
            encryptionKey = null;
            encryptionValue = 10;
        }
    }

    /**
     * 设置音频类型
     */
    public void setAudioType(int audioType) {
        // Not stored: a value set while no player exists is dropped, and initPlayer does not
        // replay it.
        if (player == null) {
            return;
        }
        player.e0(audioType);
    }

    /**
     * 设置播放速度
     *
     * @param speed 播放速度
     */
    public void setPlaybackSpeed(float speed) {
        // Like the audio type, speed is not stored, so it must be set after the player exists.
        if (player != null) {
            player.g0(speed);
        }
    }

    /**
     * 设置缓存配置
     *
     * @param enabled      是否开启缓存
     * @param cacheDir     视频缓存本地保存目录
     * @param maxDuration  缓存的最大时长
     * @param maxSizeMBs   最大视频缓存大小
     */
    public void setCacheConfig(boolean enabled, String cacheDir, int maxDuration, long maxSizeMBs) {

        // initPlayer replays the stored values only when cacheEnabled is true, so a disabled
        // setting saved here sends nothing.
        if (player == null) {
            //播放器还未初始化，先保存设置，等初始化时候再设置
            cacheEnabled = enabled;
            cacheDirectory = cacheDir;
            cacheMaxDuration = maxDuration;
            cacheMaxSize = maxSizeMBs;
        } else {
            //实际设置给播放器
            player.h0(enabled, cacheDir, maxDuration, maxSizeMBs);
        }
    }

    /**
     * 设置打点统计通用参数
     *
     * @param eventParams 打点参数
     */
    public void setEventParams(AlivcEventPublicParam eventParams) {
        this.eventParams = eventParams;
        // initPlayer passes this field to the player unconditionally, even when it is still null.
        if (null != player) {
            player.j0(eventParams);
        }
    }

    /**
     * 设置Referer
     */
    public void setReferer(String referer) {
        this.referer = referer;
    }

    /**
     * 设置镜像模式
     *
     * @param mode {@link com.aliyun.vodplayer.media.IAliyunVodPlayer}
     */
    public void setMirrorMode(IAliyunVodPlayer.VideoMirrorMode mode) {
        mirrorMode = mode;
        if (null != player) {
            MediaPlayer.VideoMirrorMode temp;
            // The two enums are matched by ordinal position, not by name; the wrapper mode whose
            // ordinal equals a player mode's ordinal is sent as that mode, and any other ordinal
            // falls back to none.
            if (mode.ordinal() == MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_NONE.ordinal()) {
                temp = MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_NONE;
            } else if (mode.ordinal() == MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_HORIZONTAL.ordinal()) {
                temp = MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_HORIZONTAL;
            } else if (mode.ordinal() == MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_VERTICAL.ordinal()) {
                temp = MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_VERTICAL;
            } else {
                //不设置镜像
                temp = MediaPlayer.VideoMirrorMode.VIDEO_MIRROR_MODE_NONE;
            }
            player.l0(temp);
        }
    }

    /**
     * 设置旋转方向
     *
     * @param rotationAngle 旋转设置
     */
    public void setRotation(IntHolder rotationAngle) {
        this.rotationSetting = rotationAngle;
        if (null != player) {
            RotationMode rotationMode;
            // Matched on the integer value: a holder whose value equals a RotationMode's value
            // selects that mode, and any other value is sent as ROTATION_0.
            if (rotationAngle.getValue() == RotationMode.ROTATION_0.getValue()) {
                rotationMode = RotationMode.ROTATION_0;
            } else if (rotationAngle.getValue() == RotationMode.ROTATION_90.getValue()) {
                rotationMode = RotationMode.ROTATION_90;
            } else if (rotationAngle.getValue() == RotationMode.ROTATION_180.getValue()) {
                rotationMode = RotationMode.ROTATION_180;
            } else if (rotationAngle.getValue() == RotationMode.ROTATION_270.getValue()) {
                rotationMode = RotationMode.ROTATION_270;
            } else {
                //不设置旋转
                rotationMode = RotationMode.ROTATION_0;
            }
            player.m0(rotationMode);
        }
    }

    /**
     * 设置用来播放视频的Surface
     *
     * @param surface Surface of View
     */
    public void setVideoSurface(Surface surface) {
        // Stored before the null check because initPlayer constructs the player with this surface.
        this.surface = surface;
        if (player == null) {
            return;
        }
        LogUtils.debug(TAG, "setVideoSurface surface = " + surface);
        player.v0(surface);
    }

    /**
     * 设置选项数据
     *
     * @param options 参数
     */
    public void setOptions(Map<String, Object> options) {
        // Before the player exists, entries merge into the stored map, and a repeated key keeps
        // the latest value; afterwards the map goes straight to the player and is not recorded.
        if (null != player) {
            player.r0(options);
        } else {
            this.options.putAll(options);
        }
    }

    /**
     * 设置SurfaceView显示模式
     *
     * @param scalingMode MediaPlayer.VideoScalingMode的序号
     */
    public void setScalingMode(int scalingMode) {
        if (null == player) {
            this.scalingMode = scalingMode;
            return;
        }
        MediaPlayer.VideoScalingMode mode;
        // Only the exact scale-to-fit ordinal selects that mode; for example, an ordinal of 5 is
        // sent as fit-with-cropping.
        if (scalingMode == MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT.ordinal()) {
            mode = MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT;
        } else {
            mode = MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING;
        }
        player.t0(mode);
    }

    /**
     * 设置音量
     *
     * @param volume 音量
     */
    public void setVolume(float volume) {
        if (null != player) {
            // Scaled to an int percentage and truncated: 0.555 becomes 55, and getVolume then
            // reports 0.55, so fractions below a hundredth are lost.
            player.w0((int) (volume * 100));
        }
    }

    /**
     * 对渲染画面进行截图
     *
     * @return 返回截图
     */
    public Bitmap snapshot() {
        // Unlike the other accessors, this has no null check, so it needs a player created by
        // prepare or initPlayer.
        return player.x0();
    }

    /**
     * 开始播放
     */
    public void play() {
        innerPlay();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        innerPause();
    }

    /**
     * 停止播放
     */
    public void stop() {
        innerStop();
    }

    /**
     * 刷新播放器
     */
    public void flush() {
        if (player == null) {
            return;
        }
        player.q0();
    }

    /**
     * 获取当前播放位置
     *
     * @return 返回当前播放的位置
     */
    public int getCurrentPosition() {
        // Position, duration and buffered position all report 0 while no player exists.
        if (player == null) {
            return 0;
        }
        int currentPosition = player.w();
        return currentPosition;
    }

    /**
     * 获取当前视频的时长
     *
     * @return 返回当前视频的时长
     */
    public int getDuration() {
        if (player == null) {
            return 0;
        }
        int duration = player.x();
        return duration;
    }

    /**
     * 获取当前缓存的缓冲位置
     *
     * @return 返回当前缓冲的位置
     */
    public int getBufferedPosition() {
        if (player == null) {
            return 0;
        }
        return player.y();
    }

    /**
     * 获取浮点型参数值
     *
     * @param key          key值
     * @param defaultValue 如获取失败，返回的默认值
     * @return 播放器未初始化时返回0
     */
    public double getDoubleOption(int key, double defaultValue) {
        // Without a player this returns 0, not defaultValue; defaultValue only reaches the player
        // call.
        if (null != player) {
            return player.C(key, defaultValue);
        }
        return 0;
    }

    /**
     * 获取长整型参数值
     *
     * @param key          key值
     * @param defaultValue 如获取失败，返回的默认值
     * @return 播放器未初始化时返回0
     */
    public long getLongOption(int key, long defaultValue) {
        if (null != player) {
            return player.D(key, defaultValue);
        }
        return 0;
    }


    /**
     * 获取音量
     *
     * @return 音量大小
     */
    public float getVolume() {
        if (player == null) {
            return 0;
        }
        // Undoes the ×100 applied in setVolume: a stored 55 reads back as 0.55.
        return player.J() / (float) 100;

    }

    /**
     * 初始化播放器
     */
    public final void initPlayer() {
        LogUtils.debug(TAG, "initAlivcMediaPlayer surface = " + surface);
        // The player is built with whatever surface was set so far; a later setVideoSurface hands
        // it over separately.
        player = new AliVcMediaPlayer(appContext, surface);
        player.j0(eventParams);
        player.u0(new OnVideoSizeChangeCallback() {

            @Override
            public void onVideoSizeChange(int width, int height) {
                // Each callback re-reads the listener through its getter and null-checks it,
                // because innerRelease or a setter may have replaced it since registration.
                if (getVideoSizeListener(VodPlayer.this) != null) {
                    getVideoSizeListener(VodPlayer.this).onVideoSizeChanged(width, height);
                }

            }
        });
        player.n0(new OnSeekCompleteCallback() {

            @Override
            public void onSeekComplete() {
                if (getSeekCompleteListener(VodPlayer.this) != null) {
                    getSeekCompleteListener(VodPlayer.this).onSeekComplete();
                }

            }
        });
        player.b0(new OnCompletionCallback() {

            @Override
            public void onCompletion() {
                if (getCompletionListener(VodPlayer.this) != null) {
                    getCompletionListener(VodPlayer.this).onCompletion();
                }

            }
        });
        player.i0(new OnPreparedCallback() {

            @Override
            public void onPrepared() {
                LogUtils.info("dbg0115", "AVM prepared =====");
                if (getPreparedListener(VodPlayer.this) != null) {
                    getPreparedListener(VodPlayer.this).onPrepared();
                }

            }
        });
        player.c0(new OnErrorCallback() {

            @Override
            public void onError(int what, String extra) {
                if (getErrorListener(VodPlayer.this) != null) {
                    getErrorListener(VodPlayer.this).onError(what, what, extra);
                }

            }
        });
        player.d0(new OnInfoCallback() {

            @Override
            public void onInfo(int what, int extra) {
                if (getInfoListener(VodPlayer.this) != null) {
                    getInfoListener(VodPlayer.this).onInfo(what, extra);
                }
            }
        });

        player.o0(new OnStoppedCallback() {

            @Override
            public void onStopped() {
                if (getStoppedListener(VodPlayer.this) != null) {
                    getStoppedListener(VodPlayer.this).onStopped();
                }
            }
        });


        // These two events use static adapters with a weak reference rather than anonymous
        // classes, so the player's callback does not keep the wrapper alive.
        player.a0(new CircleStartAdapter(this));

        player.f0(new PcmDataAdapter(this));

        //之前设置了外部log开关，这里设置给播放器
        if (loggingEnabled) {
            player.v();
        } else {
            player.t();
        }
        // With player now set, each setter below takes its forwarding branch and pushes the stored
        // value: the options map first, then cache, looping, mirror, rotation and scaling.
        this.setOptions(options);
        // Cache settings are replayed only when enabled, so the player keeps its own defaults
        // otherwise.
        if (cacheEnabled) {
            player.h0(cacheEnabled, cacheDirectory, cacheMaxDuration, cacheMaxSize);
        }

        //循环播放
        setLooping(looping);

        //镜像、旋转、缩放模式
        setMirrorMode(mirrorMode);
        setRotation(rotationSetting);
        setScalingMode(scalingMode);

    }

    /**
     * Drops the event silently once the wrapper has been collected; otherwise it reaches
     * circleStartListener through notifyCircleStart.
     */
    public static class CircleStartAdapter implements PlayerStartCallback {

        public WeakReference<VodPlayer> playerRef;

        public CircleStartAdapter(VodPlayer player) {
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void onCircleStart() {
            VodPlayer player = playerRef.get();
            if (player != null) {
                dispatchCircleStart(player);
            }
        }
    }

    /**
     * Same weak forwarding as CircleStartAdapter, delivering PCM buffers to pcmDataListener.
     */
    public static class PcmDataAdapter implements OnPcmDataCallback {

        public WeakReference<VodPlayer> playerRef;

        public PcmDataAdapter(VodPlayer player) {
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void onPcmData(byte[] data, int size) {
            VodPlayer player = playerRef.get();
            if (player != null) {
                dispatchPcmData(player, data, size);
            }
        }
    }

    /**
     * 内部释放播放器控制
     */
    public final void innerRelease() {
        // Listeners are cleared before the null check, so release detaches them even when no
        // player was ever created; stored settings stay, so a later prepare rebuilds the player
        // with them.
        videoSizeListener = null;
        seekCompleteListener = null;
        completionListener = null;
        preparedListener = null;
        errorListener = null;
        infoListener = null;
        stoppedListener = null;
        if (player == null) {
            return;
        }
        LogUtils.warn(TAG, "innerDestroy start");
        player.s();
        // Clearing the reference turns later playback calls into no-ops until innerPrepare creates
        // a new player.
        player = null;
        LogUtils.warn(TAG, "innerDestroy end");
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
    }

    public void setOnCircleStartListener(OnCircleStartListener l) {
        circleStartListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        errorListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        this.infoListener = l;
    }

    public void setOnPcmDataListener(OnPcmDataListener l) {
        pcmDataListener = l;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        seekCompleteListener = l;
    }

    public void setOnStoppedListener(OnStoppedListener l) {
        stoppedListener = l;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        this.videoSizeListener = l;
    }

    public final void innerPause() {
        if (player == null) {
            return;
        }
        LogUtils.debug(TAG, "innerPause");
        player.R();
    }

    public final void innerPlay() {
        if (player == null) {
            return;
        }
        LogUtils.debug(TAG, "innerPlay");
        if (player.P()) {
            player.X();
        } else {
            player.T();
        }
    }

    public final void innerPrepare() {

        // The first prepare, or the first after release, creates the player and replays the stored
        // settings before the source is opened.
        if (player == null) {
            initPlayer();
        }
        // 不在日志中输出密钥
        LogUtils.debug(TAG, "innerPrepare， key set = " + (encryptionKey != null));
        // The referer must be set before the open call so it applies to this source.
        player.k0(referer);
        // Opens the stored URL with the start position, media type, key material and header
        // recorded by the setters.
        player.V(playUrl, startPosition, mediaType, encryptionKey, encryptionValue, header);
        // Reset so a later prepare starts from 0 unless setStartPosition is called again.
        startPosition = 0;
    }


    public void innerSeekTo(int msec) {
        if (player == null) {
            return;
        }
        LogUtils.debug(TAG, "innerSeekTo " + msec);
        player.Y(msec);
    }

    public final void innerStop() {
        if (player == null) {
            return;
        }
        LogUtils.debug(TAG, "innerStop");
        player.z0();
    }

    public final void notifyCircleStart() {

        // Reached only through CircleStartAdapter; with no listener set, the event is dropped.
        if (circleStartListener != null) {
            circleStartListener.onCircleStart();
        }
    }

    public final void notifyPcmData(byte[] data, int size) {
        if (pcmDataListener != null) {
            pcmDataListener.onPcmData(data, size);
        }
    }
}
