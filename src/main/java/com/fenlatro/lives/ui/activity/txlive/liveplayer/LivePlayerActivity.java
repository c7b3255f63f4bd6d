/*
 * Plays a live room stream with the TXLivePlayer SDK and overlays a PK score bar, countdown and
 * result images. onCreate reads the room id and builds the play config, then initViews binds the
 * views, adds the room fragment and wires the play toggles. onEnterRoom, onAnchorStatus, the
 * network listener, the toggles and onResume all start playback through startPlay, which validates
 * the shared playUrl field, while stopPlay restores the idle UI. onPlayEvent switches the loading,
 * no-network and PK views as player events arrive. PK state lives in pkState, the two scores and
 * one Handler-posted countdown task.
 */
package com.fenlatro.lives.ui.activity.txlive.liveplayer;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.base.common.statusbar.StatusBarUtil;
import app.common.UriUtils;
import shared.picker.core.MatisseResults;
import app.ads.DensityUtils;
import app.ads.ImageLoader;
import app.util.LogUtils;
import app.ads.NetworkMonitor;
import app.ads.NetworkUtils;
import app.mall.spec.popup.ConfirmDialog;
import app.core.base.widget.toast.ToastUtils;
import core.platform.live.R;
import core.platform.live.anim.ProgressAnimator;
import app.live.room.LiveRoomFragment;

import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.app.my.localalbum.bean.LocalFile;
import com.fenlatro.lives.model.LiverOutBean;
import com.fenlatro.lives.model.PkGiftBean;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LivePlayerActivity extends BaseActivity implements ITXLivePlayListener {

    public final static String TAG = LivePlayerActivity.class.getSimpleName();

    public RelativeLayout rootLayout;
    public ImageView roomBgImage;
    /**
     * Screen width in pixels, read in initViews; updatePkBar treats it as the full width of the PK
     * bar.
     */
    public int screenWidth;

    // 直播流播放地址
    public String playUrl;
    // 视频渲染View
    public TXCloudVideoView videoView;

    /**
     * Current cache preset applied by setCacheMode; it starts at 0, which matches no case, so the
     * first setCacheMode(2) in initViews is never skipped by the equality check.
     */
    public int cacheMode;
    // 加载动画 View
    public ImageView loadingImage;
    // 直播间 ID
    public String roomId;
    // 直播拉流 SDK
    public TXLivePlayer livePlayer = null;
    // 直播拉流参数
    public TXLivePlayConfig playConfig;
    // 播放直播类型，rtmp、flv、mp4 等
    public int playType;
    /**
     * Passed to the player on each startPlay; onCreate sets it to 1.
     */
    public int renderMode;
    /**
     * Set to 0 in onCreate and applied after the fixed setRenderRotation(0) in startPlay, so this
     * value decides the final rotation.
     */
    public int renderRotation;
    // 硬解、软解
    public boolean hardwareDecode = true;

    /**
     * True only after startPlay returned true; stopPlay and onPause clear it, and onResume
     * restarts playback when it is false.
     */
    public boolean isPlaying = false;
    public Button playButton;
    /**
     * Wall-clock time of the last successful startPlay, used by the first-frame event to log how
     * long the first frame took.
     */
    public long playStartTime = 0;
    public ProgressBar progressBar;
    public TextView statusText;
    /**
     * Largest playback progress in milliseconds reported so far; it never decreases, so the
     * progress bar's upper value only grows.
     */
    public long lastProgressMs;
    public TextView reconnectText;
    public ImageView noWifiCloseImage;
    public View noWifiView;
    public NetworkMonitor networkMonitor;
    public LiveRoomFragment liveFragment;
    /**
     * Scores of this viewer's side and the opponent; updatePkBar splits the bar width between
     * them, and every reset replaces both with zero.
     */
    public BigDecimal myScore = new BigDecimal(0);
    public BigDecimal otherScore = new BigDecimal(0);

    public Handler handler = new Handler();
    public String myUid;
    /**
     * 0 while the PK clock runs or nothing is shown, 1 while the result images are shown for the
     * short post-result countdown; PkCountdownTask branches on it.
     */
    public int pkState = 0;
    /**
     * The single pending countdown Runnable; cancelPkTimer removes it from handler and nulls it,
     * so a new countdown does not run beside an old one.
     */
    public PkCountdownTask pkTimerTask;
    /**
     * Seconds left in the current countdown; the default of 600 is drawn by PkCountdownTask as
     * 10:00.
     */
    public int pkRemainingSeconds = 60 * 10;
    public LinearLayout pkTopLayout;
    public RelativeLayout pkBottomLayout;
    public RelativeLayout pkBodyLayout;
    public LinearLayout meNumLayout;
    public TextView meNumText;
    public TextView otherNumText;
    public TextView pkTimeText;
    public ImageView pkDrawImage;
    public ImageView pkEndMeImage;
    public ImageView pkEndOtherImage;
    /**
     * Files picked for the room fragment; request 1000 replaces its contents, request 2000 appends
     * to it, and both hand the whole list to the fragment.
     */
    public List<LocalFile> selectedFiles = new ArrayList<>();

    public final boolean validatePlayUrl(String playUrlString) {
        if (TextUtils.isEmpty(playUrlString)
                || !(playUrlString.startsWith("http://") || playUrlString.startsWith("https://") || playUrlString.startsWith("rtmp://") || playUrlString.startsWith("/"))) {
            Log.w("logN", "播放地址不合法" + playUrlString);
            resetPkState();
            statusText.setVisibility(View.VISIBLE);
            statusText.setText("直播已结束");
            hideLoading();
            return false;
        }
        statusText.setVisibility(View.GONE);
        if (playUrlString.startsWith("rtmp://")) {
            playType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        } else if ((playUrlString.startsWith("http://") || playUrlString.startsWith("https://"))
                && playUrlString.contains(".flv")) {
            playType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        } else {
            Log.w(TAG, "播放地址不合法，直播目前仅支持rtmp,flv播放方式!");
            return false;
        }
        return true;
    }

    /**
     * On Android 6.0 and later, collects the storage and camera permissions not yet granted,
     * requests them together with request code 100 and returns false while any is missing; on
     * older versions it returns true at once.
     */
    public final boolean requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> list = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.CAMERA);
            }
            if (list.size() != 0) {
                androidx.core.app.ActivityCompat.requestPermissions(this, list.toArray(new String[0]), 100);
                return false;
            }
        }
        return true;
    }

    /**
     * The scan button may be absent from the layout, so a missing view is skipped rather than
     * dereferenced.
     */
    public final void setScanButtonEnabled(boolean enabled) {
        Button btn = findViewById(R.id.btnScan);
        if (btn != null) {
            btn.setEnabled(enabled);
        }
    }

    /**
     * true hides the PK top, bottom, body and time views, false shows them; setVideoFullscreen
     * passes its fullscreen flag here, so the PK overlay is hidden in fullscreen.
     */
    public final void setPkLayoutVisible(boolean visible) {
        if (visible) {
            pkTopLayout.setVisibility(View.GONE);
            pkBottomLayout.setVisibility(View.GONE);
            pkBodyLayout.setVisibility(View.GONE);
            pkTimeText.setVisibility(View.GONE);
        } else {
            pkTopLayout.setVisibility(View.VISIBLE);
            pkBottomLayout.setVisibility(View.VISIBLE);
            pkBodyLayout.setVisibility(View.VISIBLE);
            pkTimeText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every status update first clears the PK overlay and timer. A broadcasting value of 0 shows
     * the ended text and empties playUrl both here and in the fragment, so later network callbacks
     * return early and onResume's startPlay fails validation instead of replaying.
     */
    public void onAnchorStatus(LiverOutBean item) {
        resetPkState();
        if (item.getBroadcasting() == 0) {
            LogUtils.debug("logN", "主播已离开");
            statusText.setBackground(null);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText("直播已结束");
            hideLoading();
            playUrl = "";
            liveFragment.clearPlayUrl();
        } else {
            // A paused stream still attempts playback. The pause image is set after the start,
            // whose URL check hides the status text.
            isPlaying = startPlay();
            if (item.getStream_status() == 0) {
                statusText.setText("");
                statusText.setBackgroundResource(R.drawable.pause_publish);
                statusText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The outcome comes from winUid: equal to myUid means this side won, a numeric value of zero
     * means a draw, and any other value means a loss. Example: with myUid "42", winUid "0" gives a
     * draw and "7" gives a loss; a winUid that differs from myUid and is not numeric makes the
     * BigDecimal constructor throw NumberFormatException.
     */
    public void onPkResult(String winUid) {
        int winType;
        if (winUid.equals(myUid)) {
            //赢
            winType = 1;
        } else {
            if (new BigDecimal(winUid).intValue() == 0) {
                //平局
                winType = 0;
            } else {
                winType = 2;
            }
        }

        // State 1 is set before the 3-second countdown starts, so PkCountdownTask counts without
        // drawing a clock and then hides the result images.
        pkState = 1;
        cancelPkTimer();
        pkTimeText.setText("PK  结束");
        startPkCountdown(3);
        // The scores reset here, but the score labels and bar width keep their last values until
        // the next update.
        myScore = new BigDecimal(0);
        otherScore = new BigDecimal(0);
        if (winType == 0) {
            pkDrawImage.setVisibility(View.VISIBLE);
        } else if (winType == 1) {
            pkEndMeImage.setVisibility(View.VISIBLE);
            pkEndOtherImage.setVisibility(View.VISIBLE);
            pkEndMeImage.setImageResource(R.mipmap.pk_end_win);
            pkEndOtherImage.setImageResource(R.mipmap.pk_end_lose);
        } else if (winType == 2) {
            pkEndMeImage.setVisibility(View.VISIBLE);
            pkEndOtherImage.setVisibility(View.VISIBLE);
            pkEndOtherImage.setImageResource(R.mipmap.pk_end_win);
            pkEndMeImage.setImageResource(R.mipmap.pk_end_lose);
        }
    }

    /**
     * Returns the PK overlay to idle: timer removed, scores zeroed, bars and result images hidden.
     * The score labels and pkTimeText keep their text and visibility.
     */
    public void resetPkState() {
        pkState = 0;
        cancelPkTimer();
        myScore = new BigDecimal(0);
        otherScore = new BigDecimal(0);
        pkTopLayout.setVisibility(View.GONE);
        pkBottomLayout.setVisibility(View.GONE);
        pkBodyLayout.setVisibility(View.GONE);
        pkEndMeImage.setVisibility(View.GONE);
        pkEndOtherImage.setVisibility(View.GONE);
        pkDrawImage.setVisibility(View.GONE);
    }

    /**
     * Stores the new URL and zeroes both scores and labels before playing. An active stream is
     * stopped first so the old stream ends before the new one starts; an empty cover URL leaves
     * the previous background in place.
     */
    public void onEnterRoom(String playUrl, String coverUrl) {
        this.pkState = 0;
        this.playUrl = playUrl;
        meNumText.setText("0");
        otherNumText.setText("0");
        myScore = new BigDecimal(0);
        otherScore = new BigDecimal(0);
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageLoader.load(this, coverUrl, this.roomBgImage);
        }
        if (isPlaying) {
            stopPlay();
        }
        isPlaying = startPlay();
    }

    /**
     * Reapplying the current mode returns early. Mode 1 fixes the cache at 1 second with auto
     * adjust on, mode 2 fixes it at 5 seconds with auto adjust off, and mode 3 lets it float
     * between 1 and 5 seconds; other values only update cacheMode. playConfig and livePlayer must
     * already exist.
     */
    public void setCacheMode(int newMode) {
        if (cacheMode == newMode) {
            return;
        }
        cacheMode = newMode;
        switch (newMode) {
            case 1://极速
                playConfig.setAutoAdjustCacheTime(true);
                playConfig.setMaxAutoAdjustCacheTime(1);
                playConfig.setMinAutoAdjustCacheTime(1);
                livePlayer.setConfig(playConfig);
                break;
            case 2://流畅
                playConfig.setAutoAdjustCacheTime(false);
                playConfig.setMaxAutoAdjustCacheTime(5);
                playConfig.setMinAutoAdjustCacheTime(5);
                livePlayer.setConfig(playConfig);
                break;
            case 3://平滑
                playConfig.setAutoAdjustCacheTime(true);
                playConfig.setMaxAutoAdjustCacheTime(5);
                playConfig.setMinAutoAdjustCacheTime(1);
                livePlayer.setConfig(playConfig);
                break;
            default:
                break;
        }
    }

    /**
     * Must run after onCreate has set roomId and playConfig, because the fragment is created with
     * roomId and setCacheMode(2) writes into playConfig.
     */
    public final void initViews() {
        setContentView(R.layout.activity_play);
        screenWidth = DensityUtils.getScreenWidth(getWindowManager());
        // The translucent status bar is skipped on API 22 only.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucent(this);
        }
        // 播放控制 UI
        rootLayout = findViewById(R.id.root);
        roomBgImage = findViewById(R.id.room_bg);

        // Created before setCacheMode below, which calls setConfig on the player.
        if (livePlayer == null) {
            livePlayer = new TXLivePlayer(this);
        }

        // 加载动画 UI
        progressBar = findViewById(R.id.progress_bar);
        statusText = findViewById(R.id.likai);
        videoView = findViewById(R.id.video_view);
        // 操作日志 UI
        videoView.setLogMargin(12, 12, 110, 60);
        videoView.showLog(false);
        loadingImage = findViewById(R.id.loadingImageView);
        isPlaying = false;
        reconnectText = findViewById(R.id.chonglian);
        noWifiCloseImage = findViewById(R.id.no_wifi_close);
        noWifiView = findViewById(R.id.nowifi);
        // Reconnect hides the no-network panel and retries playback with the current playUrl.
        reconnectText.setOnClickListener(view -> {
            noWifiView.setVisibility(View.GONE);
            isPlaying = startPlay();
        });
        noWifiCloseImage.setOnClickListener(view -> noWifiView.setVisibility(View.GONE));
        setCacheMode(2);
        // Tapping the window root toggles playback, using playButton's visibility as the state:
        // visible means stopped. playButton is assigned further down, which is enough because the
        // listener only runs after initViews returns.
        videoView.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playButton.getVisibility() == View.VISIBLE) {
                    playButton.setVisibility(View.GONE);
                    isPlaying = startPlay();
                } else {
                    playButton.setVisibility(View.VISIBLE);
                    stopPlay();
                }
            }
        });

        requestPermissions();
        playButton = findViewById(R.id.btnPlay);
        // Unlike the root tap, this toggle follows isPlaying rather than the button's visibility.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "click playbtn isplay:" + isPlaying + " playtype:" + playType);
                if (isPlaying) {
                    stopPlay();
                } else {
                    isPlaying = startPlay();
                }
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        liveFragment = LiveRoomFragment.newInstance(roomId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.flmain1, liveFragment, "layer");
        // commitAllowingStateLoss lets the fragment be added even if the activity state was
        // already saved.
        transaction.commitAllowingStateLoss();
        pkTopLayout = findViewById(R.id.pk_top);
        pkBottomLayout = findViewById(R.id.pk_bottom_lin);
        pkBodyLayout = findViewById(R.id.pk_body_lin);
        meNumLayout = findViewById(R.id.me_pk_num_lin);
        meNumText = findViewById(R.id.me_pk_num);
        otherNumText = findViewById(R.id.other_pk_num);
        pkTimeText = findViewById(R.id.pk_time);
        pkDrawImage = findViewById(R.id.pingju);
        pkEndMeImage = findViewById(R.id.pk_end_me);
        pkEndOtherImage = findViewById(R.id.pk_end);
    }

    /**
     * Back presses land here. Yes stops playback, lets the fragment run its head-click hook and
     * follow request, then finishes; No only dismisses the dialog.
     */
    public void showExitDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.sure_exit));
        dialog.setConfirmText(getString(R.string.ok));
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void No() {
                dialog.dismiss();
            }

            @Override
            public void Yes() {
                stopPlay();
                if (liveFragment != null) {
                    liveFragment.onHeadClickHook();
                    liveFragment.requestRoomFollow();
                }
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The loading image's drawable must be an AnimationDrawable, since it is cast and started
     * here; a null loadingImage before initViews is skipped.
     */
    public final void showLoading() {
        if (loadingImage != null) {
            loadingImage.setVisibility(View.VISIBLE);
            ((AnimationDrawable) loadingImage.getDrawable()).start();
        }
    }

    /**
     * Returns true only when the URL passes validatePlayUrl and the SDK's startPlay returns 0;
     * callers store the result in isPlaying. A non-zero result puts the play icon and default
     * background back.
     */
    public final boolean startPlay() {
        String url = playUrl;
        if (!validatePlayUrl(url)) {
            return false;
        }
        LogUtils.debug(TAG, "地址合法" + url);
        // 设置播放状态图标
        playButton.setBackgroundResource(R.drawable.play_pause);
        // 页面背景改为黑色
        rootLayout.setBackgroundColor(0xFF000000);

        // 将 TXCloudVideoView 填充给 SDK
        livePlayer.setPlayerView(videoView);
        livePlayer.setRenderRotation(0);
        // 设置播放回调
        livePlayer.setPlayListener(this);
        // 是否进行视频硬解
        livePlayer.enableHardwareDecode(hardwareDecode);
        livePlayer.setRenderRotation(renderRotation);
        livePlayer.setRenderMode(renderMode);
        // Enabling messages lets the player deliver the in-stream messages that onPlayEvent shows
        // for event 2012.
        playConfig.setEnableMessage(true);
        livePlayer.setConfig(playConfig);

        // 开启播放
        int result = livePlayer.startPlay(url, playType);
        if (result != 0) {
            // 恢复按钮状态
            playButton.setBackgroundResource(R.drawable.play_start);
            rootLayout.setBackgroundResource(R.drawable.main_bkg);
            return false;
        } else {
            Log.w("video render", "timetrack start play");
            // 进入 loading 状态
            showLoading();
            // 禁用扫码按钮
            setScanButtonEnabled(false);
            playStartTime = System.currentTimeMillis();
        }
        return true;
    }

    /**
     * Replaces any running countdown with one of time seconds; the zero delay runs the first tick
     * on the next handler turn. Example: startPkCountdown(3) in state 1 counts 3, 2, 1 and hides
     * the result images about three seconds later.
     */
    public void startPkCountdown(int time) {
        cancelPkTimer();
        pkRemainingSeconds = time;
        pkTimerTask = new PkCountdownTask();
        handler.postDelayed(pkTimerTask, 0);
    }

    /**
     * Counterpart of showLoading: it stops the animation so it does not keep running while hidden.
     */
    public final void hideLoading() {
        if (loadingImage != null) {
            loadingImage.setVisibility(View.GONE);
            ((AnimationDrawable) loadingImage.getDrawable()).stop();
        }
    }

    /**
     * Restores the idle UI first. Then, if the player still exists (onDestroy nulls it), it stops
     * recording, detaches this listener so no further events reach onPlayEvent, and stops the
     * stream.
     */
    public final void stopPlay() {
        // 启用扫码按钮
        setScanButtonEnabled(true);
        // 恢复按钮状态
        playButton.setBackgroundResource(R.drawable.play_start);
        // 恢复页面背景
        rootLayout.setBackgroundResource(R.drawable.main_bkg);
        // 恢复 loading 状态
        hideLoading();
        if (livePlayer != null) {
            livePlayer.stopRecord();
            // 停止监听视频播放事件
            livePlayer.setPlayListener(null);
            // 停止播放
            livePlayer.stopPlay(true); // true 代表清除最后一帧画面
        }
        // Cleared even when livePlayer is null, so onResume and the toggles see the stopped state.
        isPlaying = false;
    }

    /**
     * Removes the queued tick, if any, and forgets the task; with no countdown running it only
     * sets the field to null.
     */
    public void cancelPkTimer() {
        if (handler != null && pkTimerTask != null) {
            handler.removeCallbacks(pkTimerTask);
        }
        pkTimerTask = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        selectedFiles.clear();
                        List<LocalFile> cacheList = (List<LocalFile>) data.getSerializableExtra("list");
                        selectedFiles.addAll(cacheList);
                        liveFragment.onFilesSelected(selectedFiles);
                    }
                }
                break;
            case 2000:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        List<Uri> result = MatisseResults.obtainUris(data);
                        for (int i = 0; i < result.size(); i++) {
                            Uri uri = result.get(i);
                            LocalFile info = new LocalFile();
                            info.setOriginalUri(UriUtils.getPath(uri));
                            info.setThumbnailUri(UriUtils.getPath(uri));
                            selectedFiles.add(info);
                        }
                        liveFragment.onFilesSelected(selectedFiles);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取传递过来的直播间 ID
        Intent intent = getIntent();
        roomId = intent.getStringExtra("roomId");
        renderMode = 1;
        renderRotation = 0;
        playConfig = new TXLivePlayConfig();
        // 初始化 View
        initViews();
        networkMonitor = new NetworkMonitor(this);
        networkMonitor.start();
        networkMonitor.setListener(new NetworkMonitor.NetworkListener() {
            @Override
            public void onNetworkChanged(boolean isConnected) {
                try {
                    String urlString = playUrl;
                    if (TextUtils.isEmpty(urlString)||!(urlString.startsWith("http://") || urlString.startsWith("https://") || urlString.startsWith("rtmp://") || urlString.startsWith("/"))) {
                        return;
                    }
                    // Only in the foreground; in the background onResume restarts playback
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        stopPlay();
                        isPlaying = startPlay();
                    }
                    noWifiView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetworkLost() {
                try {
                    statusText.setVisibility(View.GONE);
                    noWifiView.setVisibility(View.VISIBLE);
                    stopPlay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (livePlayer != null) {
            livePlayer.stopPlay(true);
            livePlayer = null;
        }

        if (videoView != null) {
            videoView.onDestroy();
            videoView = null;
        }

        cancelPkTimer();
        playConfig = null;

        Log.d(TAG, "vrender onDestroy");
        if (networkMonitor != null) {
            networkMonitor.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (livePlayer != null) {
            isPlaying = false; // 记录一些变量，为了 SDK 从后台返回后，自动恢复播放
            livePlayer.stopPlay(true);
        }
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        Log.d("logN", "receive event: " + event + ", " + param.getString("EVT_MSG"));

        if (event == 2004) {
            // 隐藏 loading 画面
            statusText.setVisibility(View.GONE);
            hideLoading();
            resetPkState();
            Log.d("AutoMonitor", "PlayFirstRender,cost=" + (System.currentTimeMillis() - playStartTime));
        } else if (event == 2006 || event == -2301) {
            // 停止播放
            stopPlay();
            if (!NetworkUtils.isNetworkAvailable()) {
                statusText.setVisibility(View.GONE);
                noWifiView.setVisibility(View.VISIBLE);
            } else {
                // 进入 loading 状态
                showLoading();
                liveFragment.requestRoomDetail();
            }
        } else if (event == 2007) {
            // loading 画面显示
            showLoading();
        } else if (event == 2003) {
            // loading 画面隐藏
            hideLoading();
        } else if (event == 2009 || event == 2011) {
            // 不处理
        } else if (event == 2012) {
            // 显示流中附带的消息
            if (param != null) {
                byte[] msgData = param.getByteArray("EVT_GET_MSG");
                String msg;
                // Missing or empty payloads and decoding failures all toast an empty string.
                if (msgData != null && msgData.length > 0) {
                    try {
                        msg = new String(msgData, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg = "";
                    }
                } else {
                    msg = "";
                }
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } else if (event == 2005) {
            int playProgress = param.getInt("EVT_PLAY_PROGRESS_MS");
            // Keeps the maximum: a report of 4500 after 6000 leaves lastProgressMs at 6000, and
            // the animator then receives 4 and 6 seconds by integer division.
            lastProgressMs = playProgress > lastProgressMs ? playProgress : lastProgressMs;
            new ProgressAnimator().animate(progressBar, playProgress / 1000, lastProgressMs / 1000, 2);
        } else if (event == 3005) {
            boolean isConnected = NetworkUtils.isNetworkAvailable();
            if (!isConnected) {
                statusText.setVisibility(View.GONE);
                noWifiView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (livePlayer != null && !isPlaying) {
            isPlaying = startPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * In fullscreen the push frame's top and bottom are pinned to the parent (0) with the opposing
     * constraints cleared (-1), and the room background shows; otherwise the frame sits between
     * the two guidelines and the background hides. For liveType 2 the PK views are hidden in
     * fullscreen and shown otherwise.
     */
    public void setVideoFullscreen(boolean fullscreen, int liveType) {
        final FrameLayout mTXCVodVideoViewNew = findViewById(R.id.frame_layout_push);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mTXCVodVideoViewNew.getLayoutParams();
        if (fullscreen) {
            roomBgImage.setVisibility(View.VISIBLE);
            params.topToBottom = -1;
            params.topToTop = 0;
            params.bottomToTop = -1;
            params.bottomToBottom = 0;
        } else {
            roomBgImage.setVisibility(View.GONE);
            params.topToBottom = -1;
            params.topToTop = R.id.guideline_top;
            params.bottomToTop = -1;
            params.bottomToBottom = R.id.guideline_bottom;
        }
        mTXCVodVideoViewNew.setLayoutParams(params);
        if (liveType == 2) {
            setPkLayoutVisible(fullscreen);
        }
    }

    /**
     * Each tick runs on the handler's thread and reposts itself one second later through the
     * pkTimerTask field. In state 0 it draws the remaining time as mm:ss, e.g. 605 seconds gives m
     * 10, s 5 and "PK  10:05"; in state 1 it draws nothing and, at zero, returns to state 0 and
     * hides the result images.
     */
    public class PkCountdownTask implements Runnable {
        @Override
        public void run() {
            if (pkState == 0) {
                if (pkTimeText != null) {
                    int m = 0;
                    int s = pkRemainingSeconds;
                    // Below 60 seconds m stays 0 and s holds the full count, so 45 gives "00:45".
                    if (s >= 60) {
                        m = pkRemainingSeconds / 60;
                        s = pkRemainingSeconds % 60;
                    }
                    String mString = "";
                    if (m < 10) {
                        mString = "0" + m;
                    } else {
                        mString = "" + m;
                    }
                    String sString = "";
                    if (s < 10) {
                        sString = "0" + s;
                    } else {
                        sString = "" + s;
                    }
                    pkTimeText.setText("PK  " + mString + ":" + sString);
                    // At zero the formatted 00:00 is overwritten by the end label in the same
                    // tick, and no further tick is posted.
                    if (pkRemainingSeconds > 0) {
                        pkRemainingSeconds--;
                        handler.postDelayed(pkTimerTask, 1000);
                    } else {
                        pkTimeText.setText("PK  结束");
                    }
                }
            } else if (pkState == 1) {
                if (pkRemainingSeconds <= 0) {
                    pkState = 0;
                    pkEndMeImage.setVisibility(View.GONE);
                    pkEndOtherImage.setVisibility(View.GONE);
                    pkDrawImage.setVisibility(View.GONE);
                    return;
                }
                pkRemainingSeconds--;
                handler.postDelayed(pkTimerTask, 1000);
            }
        }
    }

    /**
     * Sets this side's bar width to screenWidth times its share of the total, rounded half up to
     * two decimals. Equal scores give 0.5, a zero own score gives 0, a zero opponent score gives
     * 1. Example: 30 against 10 gives 30/40 = 0.75, so on a 1080-pixel screen the bar is 810
     * pixels wide.
     */
    public final void updatePkBar() {
        BigDecimal bf = new BigDecimal("0.5");
        if (myScore.doubleValue() == otherScore.doubleValue()) {
            bf = new BigDecimal("0.5");
        } else if (myScore.doubleValue() == 0) {
            bf = new BigDecimal(0);
        } else if (otherScore.doubleValue() == 0) {
            bf = new BigDecimal(1);
        } else {
            bf = myScore.divide(myScore.add(otherScore), 2, BigDecimal.ROUND_HALF_UP);
        }
        // intValue truncates, so only a share of 2 or more triggers the toast.
        if (bf.intValue() > 1) {
            ToastUtils.show("比例错误了");
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) meNumLayout.getLayoutParams();
        params.width = new BigDecimal(screenWidth).multiply(bf).intValue();
        meNumLayout.setLayoutParams(params);
    }

    public void onPkScoreUpdate(String uid, String winerUid, String score) {
        if (!TextUtils.isEmpty(uid)) {
            //刷新clients的时候顺带刷新myuid
            myUid = uid;
        }
        // The score goes to this side when winerUid matches myUid and to the opponent otherwise;
        // score must parse as a BigDecimal, and a null myUid compares as the text "null".
        if (winerUid.equals("" + myUid)) {
            meNumText.setText(score);
            myScore = new BigDecimal(score);
        } else {
            otherNumText.setText(score);
            otherScore = new BigDecimal(score);
        }
        updatePkBar();
    }

    //在线PK模式中每一次刷新都要触发
    public void onPkGiftUpdate(String uid, List<PkGiftBean> clients) {
        if (!TextUtils.isEmpty(uid)) {
            //刷新clients的时候顺带刷新myuid
            myUid = uid;
        }
        // Each client whose uid matches myUid sets this side's score; every other client
        // overwrites the opponent score, so with more than two clients the last non-matching one
        // wins. A null or empty list keeps both scores and redraws the bar with them.
        if (clients != null && clients.size() > 0) {
            for (int i = 0; i < clients.size(); i++) {
                if (clients.get(i).getUid().equals("" + myUid)) {
                    meNumText.setText("" + clients.get(i).getGift_value());
                    myScore = new BigDecimal("" + clients.get(i).getGift_value());
                } else {
                    otherNumText.setText("" + clients.get(i).getGift_value());
                    otherScore = new BigDecimal("" + clients.get(i).getGift_value());
                }
            }
        }
        updatePkBar();
    }
}
