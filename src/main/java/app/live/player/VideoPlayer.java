/*
 * Wraps a Tencent TXLivePlayer for live playback. startPlay creates the player on its first call
 * and reuses it after that. Each startPlay resets the render and cache settings, attaches a
 * PlayListener and starts the URL. setCacheMode turns a mode number into cache-time settings on
 * the shared config and player fields, so it relies on startPlay having set both first.
 * PlayListener stops playback when the stream ends or the network drops, and shows incoming stream
 * messages as a toast using the context that startPlay stored.
 */
package app.live.player;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoPlayer {

    public Context context;
    public TXLivePlayConfig config;
    public TXLivePlayer player = null;

    public int renderMode;    // 渲染模式
    public boolean hardwareDecode = true;
    public int renderRotation;
    /**
     * 0 means none of the three cache presets has been applied yet.
     */
    public int cacheMode = 0;
    public int playType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;

    /**
     * Returns early when the mode is unchanged. Values other than 1, 2 or 3 are stored but change
     * no config. Mode 1 fixes auto-adjusted caching at 1.0, mode 2 turns auto-adjust off with both
     * bounds at 5.0, and mode 3 auto-adjusts between 1.0 and 5.0. Each preset pushes the config to
     * the player at once.
     */
    public void setCacheMode(int cacheMode) {
        if (this.cacheMode == cacheMode) {
            return;
        }

        this.cacheMode = cacheMode;
        switch (this.cacheMode) {
            case 1: // 极速
                config.setAutoAdjustCacheTime(true);
                config.setMaxAutoAdjustCacheTime(1.0f);
                config.setMinAutoAdjustCacheTime(1.0f);
                player.setConfig(config);
                break;
            case 2: // 流畅
                config.setAutoAdjustCacheTime(false);
                config.setMaxAutoAdjustCacheTime(5.0f);
                config.setMinAutoAdjustCacheTime(5.0f);
                player.setConfig(config);
                break;
            case 3: // 平滑
                config.setAutoAdjustCacheTime(true);
                config.setMaxAutoAdjustCacheTime(5.0f);
                config.setMinAutoAdjustCacheTime(1.0f);
                player.setConfig(config);
                break;
        }
    }

    public boolean startPlay(Context context, TXCloudVideoView view, String url) {
        this.context = context;
        // The same player instance carries over between calls, so settings below are re-applied on
        // every start.
        if (player == null) {
            player = new TXLivePlayer(context);
        }

        renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
        renderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
        // A fresh config on each start drops cache or message settings left from an earlier
        // session.
        config = new TXLivePlayConfig();
        // Resetting to 0 stops the equal-mode check in setCacheMode from skipping setCacheMode(2)
        // below when the mode was already 2. For example, after start, then stop, then start, it
        // would otherwise return early and leave the new config without the preset.
        cacheMode = 0;
        player.setPlayerView(view);
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        player.setPlayListener(new PlayListener());
        player.enableHardwareDecode(hardwareDecode);
        player.setRenderRotation(renderRotation);
        player.setRenderMode(renderMode);
        setCacheMode(2);
        config.setEnableMessage(true);
        // Pushed again because setCacheMode(2) applied the config before message delivery was
        // enabled on it.
        player.setConfig(config);

        int i = player.startPlay(url, playType);
        // A start result of 0 reports success. Any other code returns false.
        return i == 0;
    }

    /**
     * Does nothing before the first startPlay. The listener is cleared before stopping so no
     * further events reach PlayListener. The player object is kept for reuse.
     */
    public void stopPlay() {
        if (player != null) {
            player.stopRecord();
            player.setPlayListener(null);
            player.stopPlay(true);
        }
    }

    public class PlayListener implements ITXLivePlayListener {
        @Override
        public void onPlayEvent(int event, final Bundle bundle) {
            String msg = "receive event: " + event + ", " + bundle.getString(TXLiveConstants.EVT_MSG);
            switch (event) {
                // 播放结束或网络断连
                case TXLiveConstants.PLAY_EVT_PLAY_END:
                // Both cases end the session through stopPlay, which also detaches this listener.
                case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                    stopPlay();
                    break;
                default:
                    break;
            }
            switch (event) {
                case TXLiveConstants.PLAY_EVT_PLAY_BEGIN: {
                    break;
                }
                case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME: {
                    break;
                }
                case TXLiveConstants.PLAY_EVT_PLAY_LOADING: {
                    break;
                }
                // The payload bytes are decoded as UTF-8. Missing or empty data, or a failed
                // decode, still shows a toast, but with an empty string.
                case TXLiveConstants.PLAY_EVT_GET_MESSAGE: {
                    if (bundle != null) {
                        byte[] data = bundle.getByteArray(TXLiveConstants.EVT_GET_MSG);
                        String message = "";
                        if (data != null && data.length > 0) {
                            try {
                                message = new String(data, "UTF-8");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onNetStatus(Bundle bundle) {

        }
    }
}
