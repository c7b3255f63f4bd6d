/*
 * Shows a live stream in a small draggable overlay window above other apps and ties the overlay's
 * controls to one live player. startFloatPlay creates the player on first use and replaces any
 * attached overlay with a fresh controller view. It adds that view through the window manager,
 * then binds the video view and starts the stream. The controller's callbacks pause, resume, move
 * or close the overlay. release stops playback, removes the overlay and clears the shared
 * instance, so the next getInstance call builds a new object and the next start builds a new
 * player.
 */
package app.live.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.fenlatro.superplay.bean.TCVideoQuality;
import com.fenlatro.superplay.controller.TCControllerFloat;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.core.base.AccountManager;
import app.ads.DensityUtil;
import app.ads.ImageLoader;
import app.core.player.PlayerConfig;
import app.core.player.callback.FloatControllerCallback;

public class FloatLivePlayer implements ITXLivePlayListener {
    /**
     * Lazily created shared instance; release sets it back to null.
     */
    private static FloatLivePlayer sInstance;
    private TXLivePlayer player;
    private TXLivePlayConfig playConfig;
    /**
     * Passed unchanged to startPlay as the stream type; nothing in this class changes it from 0.
     */
    private int playType = 0;
    //弹出的窗口
    private WindowManager windowManager;
    //悬浮view 布局参数
    private WindowManager.LayoutParams layoutParams;

    /**
     * Context from the latest startFloatPlay call, used for the window service, sizing, image
     * loading and the toasts in onPlayEvent.
     */
    private Context context;
    private TCControllerFloat floatView;

    /**
     * Creates the instance on the first call and again after each release; the null check is not
     * synchronized.
     */
    public static FloatLivePlayer getInstance() {
        if (sInstance == null) {
            sInstance = new FloatLivePlayer();
        }
        return sInstance;
    }

    public void startFloatPlay(Context context, String url, String imgUrl, String playName) {
        try{
            this.context = context;
            initPlayer(context);
            // Only one overlay is kept. A view still attached from an earlier call is removed
            // before a new controller replaces the field; otherwise the old view would stay on
            // screen with no reference left to remove it.
            if (windowManager != null && floatView != null && floatView.getParent() != null) {
                windowManager.removeView(floatView);
            }
            floatView = new TCControllerFloat(this.context);
            floatView.setCallback(new FloatControllerCallback() {
                @Override
                public void onFloatClose(int close) {
                    release();
                }

                @Override
                public void onResumeLive() {
                    if (player != null) {
                        player.resumeLive();
                    }
                }

                @Override
                public void onPositionChanged(int x, int y) {
                    // Drag updates move the existing window in place by writing the new offsets
                    // into the shared layout params and reapplying them.
                    layoutParams.x = x;
                    layoutParams.y = y;
                    windowManager.updateViewLayout(floatView, layoutParams);
                }

                @Override
                public void onCloseAll(int close) {
                    // Finishes every activity held in the account manager's list before releasing
                    // the overlay, so the app's screens close along with the stream.
                    if (AccountManager.activityList != null && AccountManager.activityList.size() > 0) {
                        for (int i = 0; i < AccountManager.activityList.size(); i++) {
                            AccountManager.activityList.get(i).finish();
                        }
                    }
                    release();
                }

                @Override
                public void onPause() {
                    if (player != null) {
                        player.pause();
                    }
                }

                @Override
                public void onResume() {
                    if (player != null) {
                        player.resume();
                    }
                }

                //其余的我们不需要考虑
                @Override
                public void onQualityChanged(TCVideoQuality quality) {

                }

                @Override
                public void onScale(float scale) {

                }

                @Override
                public void onSwitch(boolean isPlaying) {

                }

                @Override
                public void onTap() {

                }

                @Override
                public void onLock(boolean isLocked) {

                }

                @Override
                public void onShow(boolean isShow) {

                }

                @Override
                public void onMode(int playMode) {

                }
            });
            windowManager = (WindowManager) this.context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

            //新建悬浮球布局参数
            layoutParams = new WindowManager.LayoutParams();
            // Android 8.0 and later accept only TYPE_APPLICATION_OVERLAY for windows drawn over
            // other apps; older releases use TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }

            // Not focusable keeps key input with the app underneath, and not touch modal lets
            // touches outside the small window pass through to whatever is behind it.
            layoutParams.flags =
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.format = PixelFormat.TRANSLUCENT;//背景透明
            //调整悬浮窗显示的停靠位置为左侧置顶
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

            // 以屏幕左上角为原点，设置x、y初始值，相对于gravity
            layoutParams.x = getScreenWidth(this.context) - DensityUtil.dp2px(this.context, 130f);
            layoutParams.y = getScreenHeight(this.context) - DensityUtil.dp2px(this.context, 252f);
            //设置悬浮窗口长宽数据
            layoutParams.width = DensityUtil.dp2px(this.context, 110f);
            layoutParams.height = DensityUtil.dp2px(this.context, 180f);

            try {
                // Adding the overlay can throw, for example without permission to draw over other
                // apps; then a toast is shown and playback is never started.
                windowManager.addView(floatView, layoutParams);
            } catch (Exception e) {
                Toast.makeText(this.context, "悬浮播放失败", Toast.LENGTH_SHORT).show();
                return;
            }
            TXCloudVideoView floatVideoView = floatView.getFloatVideoView();
            ImageLoader.load(this.context, imgUrl, floatView.getIv_bg());
            // The player is only bound to a view when the controller provides one; startPlay runs
            // either way.
            if (floatVideoView != null) {
                player.setPlayerView(floatVideoView);
            }
            player.startPlay(url, playType);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 视频参数配置
     */
    private void initPlayer(Context ctx) {
        // An existing player is reused, so render mode and hardware decoding are read from
        // PlayerConfig only when a player is created: on the first start after construction or
        // after release.
        if (player != null) {
            return;
        }
        player = new TXLivePlayer(ctx);

        PlayerConfig mPlayerConfig = PlayerConfig.getInstance();

        playConfig = new TXLivePlayConfig();
        player.setConfig(playConfig);

        player.setRenderMode(mPlayerConfig.renderMode);
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        // Registers this object for both play events and network status callbacks.
        player.setPlayListener(this);
        player.enableHardwareDecode(mPlayerConfig.hardwareDecode);
    }

    /**
     * Tears down in order: stop the stream, destroy the video view, then remove the window. Each
     * step is null-checked, so a repeated call only clears the instance again.
     */
    public void release() {
        if (player != null) {
            player.stopPlay(true); // true 代表清除最后一帧画面
            player = null;
        }
        if (floatView != null) {
            if (floatView.getFloatVideoView() != null) {
                floatView.getFloatVideoView().onDestroy();
            }
        }
        playConfig = null;
        // The window and view references are cleared only when both exist, since removal needs
        // both.
        if (windowManager != null && floatView != null) {
            // 移除悬浮窗口
            windowManager.removeView(floatView);
            windowManager = null;
            floatView = null;
        }
        // Dropping the shared instance makes the next getInstance call start from a fresh object.
        sInstance = null;
    }

    @Override
    public void onPlayEvent(int i, Bundle bundle) {
        // Every event except progress ticks is written to the log with its numeric code and
        // message.
        if (i != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            TXCLog.d("TxLiveUtils", "TXLivePlayer onPlayEvent event: " + i + ", " + bundle.getString(TXLiveConstants.EVT_MSG));
        }
        switch (i) {
            // A disconnect shows a fixed retry hint; the end of the stream shows the message
            // carried in the event bundle.
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                if (i == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                    Toast.makeText(context, "网络不给力,点击重试", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, bundle.getString(TXLiveConstants.EVT_MSG), Toast.LENGTH_SHORT).show();
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                int progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);

                break;
            // Quality switch results only produce a toast; nothing in this class starts a switch.
            case TXLiveConstants.PLAY_EVT_STREAM_SWITCH_SUCC:

                Toast.makeText(context, "清晰度切换成功", Toast.LENGTH_SHORT).show();
                break;
            case TXLiveConstants.PLAY_ERR_STREAM_SWITCH_FAIL:

                Toast.makeText(context, "清晰度切换失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Width in pixels from the display metrics of the given context's resources.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }
}
