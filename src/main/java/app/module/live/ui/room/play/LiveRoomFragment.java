/*
 * Plays a live room's stream and draws a two-sided PK score bar over it. A TXLivePlayer renders
 * into a video view, and an inner room fragment fills a child container. Playback starts only
 * through startPlay, which validates playUrl with checkPlayUrl (which also picks playType).
 * Playback stops through stopPlay, onPause, network loss and some player events, and restarts from
 * onResume, network changes, the reconnect button, changeStream and onLiveStatusChanged, with
 * isPlaying holding the last result. PK scores feed updateScoreRatio, and one Handler-driven
 * PkCountdownTask runs the PK clock or the result display, chosen by pkStatus. initView must run
 * first, since it creates the player, config and views the rest uses.
 */
package app.module.live.ui.room.play;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.core.base.mvvm.ui.BaseFragment;
import app.ads.DensityUtils;
import app.ads.ImageLoader;
import app.util.LogUtils;
import app.ads.NetworkMonitor;
import app.ads.NetworkUtils;
import app.mall.spec.popup.ConfirmDialog;
import app.core.base.widget.toast.ToastUtils;
import app.ui.ids.DrawableIds;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.ids.ViewIds;

import com.fenlatro.app.my.localalbum.bean.LocalFile;
import com.fenlatro.lives.model.LiverOutBean;
import com.fenlatro.lives.model.PkGiftBean;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LiveRoomFragment extends BaseFragment implements ITXLivePlayListener {

    /**
     * Read from the arguments in getLayoutId; also used as the tag and argument of the inner room
     * fragment.
     */
    public String roomId;  //房间id
    public String bgUrl; //房间背景图
    public ImageView roomBgImage;  //房间背景图
    /**
     * Inner room fragment of the same simple name from another package, created in initView; PK,
     * stream and exit paths call into it, so those paths need initView to have run.
     */
    public app.live.room.LiveRoomFragment liveFragment; //房间fragment
    public RelativeLayout rootLayout;  //根布局
    /**
     * Passed to the player on every startPlay.
     */
    public boolean hardwareDecode = true;  //是否硬解码
    /**
     * Last mode applied by setCacheMode; starting at 0 means the first call with 1, 2 or 3 always
     * applies.
     */
    public int cacheMode = 0;
    /**
     * Set when a play start succeeds, so the first-render event can log the elapsed milliseconds.
     */
    public long startTime = 0;
    /**
     * Set in initView to rotation 0 and render mode 1, then applied on each startPlay.
     */
    public int renderRotation;
    public int renderMode;
    /**
     * Screen width in pixels from getLayoutId; the full width of the PK bar that updateScoreRatio
     * splits.
     */
    public int screenWidth;
    public NetworkMonitor networkMonitor;  //网络监听
    public LinearLayout pkTopLayout;
    public RelativeLayout pkBottomLayout;  //pk底部进度条
    public RelativeLayout pkBodyLayout;
    public TextView mePkNumText;   //pk进度条我方分数
    public TextView otherPkNumText;    //pk进度条其他方分数
    public LinearLayout mePkNumLayout;
    public TextView pkTimeText;    //pk时间
    public ImageView pkDrawImage;
    public ImageView pkEndMeImage;
    public ImageView pkEndOtherImage;
    /**
     * Both scores are reset to zero by onPkEnd, resetPkState and changeStream; updateScoreRatio
     * compares them.
     */
    public BigDecimal mePkScore = new BigDecimal("0"); //我方分数
    public BigDecimal otherPkScore = new BigDecimal("0");  //其他方分数
    public FrameLayout pushFrame;
    public String playUrl;   //播流地址
    /**
     * True only after a start call returned success; onResume uses it to decide whether to
     * restart.
     */
    public boolean isPlaying;  //是否正在播放
    public View noWifiView;
    /**
     * 0 while the PK clock counts down, 1 while onPkEnd's result images are up; PkCountdownTask
     * switches on it and sets it back to 0.
     */
    public int pkStatus = 0;

    /**
     * Uid matched against gift and winner uids to tell our side from the other; kept from the last
     * non-empty meUid passed in.
     */
    public String currentUid;

    public TXLivePlayer player = null;
    public TXLivePlayConfig playConfig;
    public TXCloudVideoView videoView;
    public ImageView loadingImage;
    public TextView tipText;
    public TextView reconnectButton;
    public ImageView noWifiCloseImage;
    /**
     * Set by checkPlayUrl to the RTMP or FLV play type and passed to player.startPlay.
     */
    public int playType = 0;

    /**
     * Stores both values under the keys that getLayoutId reads back, so the fragment survives
     * being recreated from its arguments.
     */
    public static LiveRoomFragment newInstance(String roomId, String bgurl) {
        Bundle arguments = new Bundle();
        arguments.putString("roomId", roomId);
        arguments.putString("bgurl", bgurl);
        LiveRoomFragment fragment = new LiveRoomFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read here rather than in initView because the base class asks for the
        // layout first; screenWidth is also needed before any score update.
        if (getArguments() != null) {
            roomId = getArguments().getString("roomId");
            bgUrl = getArguments().getString("bgurl");
        }
        screenWidth = DensityUtils.getScreenWidth(getHostActivity().getWindowManager());
        return LayoutRes.activity_play;
    }

    /**
     * 根据多远连麦调整布局
     */
    public void adjustLayoutForPk(boolean anchorPkIsVisible, int type) {
        // pushFrame must sit in a ConstraintLayout, or the cast throws; -1 is ConstraintLayout's
        // UNSET and 0 its PARENT_ID.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pushFrame.getLayoutParams();
        // When shown, the frame is pinned to the parent's top and bottom over the visible
        // background; otherwise it lies between the two guidelines and the background is hidden.
        if (anchorPkIsVisible) {
            roomBgImage.setVisibility(View.VISIBLE);
            layoutParams.topToBottom = -1;
            layoutParams.topToTop = 0;
            layoutParams.bottomToTop = -1;
            layoutParams.bottomToBottom = 0;
        } else {
            roomBgImage.setVisibility(View.GONE);
            layoutParams.topToBottom = -1;
            layoutParams.topToTop = ViewIds.guideline_top;
            layoutParams.bottomToTop = -1;
            layoutParams.bottomToBottom = ViewIds.guideline_bottom;
        }
        pushFrame.setLayoutParams(layoutParams);
        // Only type 2 also toggles the PK bar views; note setPkViewsVisible hides them when
        // anchorPkIsVisible is true.
        if (type == 2) {
            setPkViewsVisible(anchorPkIsVisible);
        }
    }

    /**
     * 更新分数比较及进度条长度
     */
    public final void updateScoreRatio() {
        // Equal scores, both zero included, keep the bar at half width.
        BigDecimal scale = new BigDecimal("0.5");
        if (mePkScore.doubleValue() != otherPkScore.doubleValue()) {
            // A zero side gets 0 or the whole width outright, which also avoids the division.
            if (mePkScore.doubleValue() == 0) {
                scale = new BigDecimal(0);
            } else if (otherPkScore.doubleValue() == 0) {
                scale = new BigDecimal(1);
            } else {
                // Our share of the total, rounded half-up to two places: for 30 against 10 that is
                // 30/40 = 0.75, so on a 1080 px screen the bar is 810 px; for 1 against 2 it is
                // 0.33, giving 356 px.
                scale = mePkScore.divide(mePkScore.add(otherPkScore), 2, BigDecimal.ROUND_HALF_UP);
            }
        }

        if (scale.intValue() > 1) {
            ToastUtils.show("比例错误了");
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mePkNumLayout.getLayoutParams();
        // Width is screenWidth times the ratio, truncated to an int.
        layoutParams.width = new BigDecimal(screenWidth).multiply(scale).intValue();
        mePkNumLayout.setLayoutParams(layoutParams);
    }

    /**
     * 更新分数
     */
    public void updateScore(String meUid, String receiveGiftUid, String number) {
        // An empty meUid keeps the earlier currentUid; if it was never set, the comparison is made
        // against the text "null".
        if (!TextUtils.isEmpty(meUid)) {
            currentUid = meUid;
        }
        // receiveGiftUid must not be null. number must parse as a BigDecimal, or the text is set
        // before the parse throws.
        if (receiveGiftUid.equals(currentUid + "")) {
            mePkNumText.setText(number);
            mePkScore = new BigDecimal(number);
        } else {
            otherPkNumText.setText(number);
            otherPkScore = new BigDecimal(number);
        }
        updateScoreRatio();
    }

    @Override
    public void initView(View initLayoutView) {
        // Render settings and the config are set before the player exists; setCacheMode below
        // needs both player and playConfig, so it must stay after the player is created.
        renderMode = 1;
        renderRotation = 0;
        playConfig = new TXLivePlayConfig();

        networkMonitor = new NetworkMonitor(context);
        networkMonitor.start();

        networkMonitor.setListener(new NetworkMonitor.NetworkListener() {
            @Override
            public void onNetworkChanged(boolean isConnected) {
                try {
                    // Runs on every network change, whatever isConnected says. It restarts only
                    // when playUrl passes the same prefix test as checkPlayUrl, and only while the
                    // fragment is resumed: in the background onResume restarts it. Any exception
                    // is logged and ignored.
                    if (!TextUtils.isEmpty(playUrl) && (playUrl.startsWith("http://") || playUrl.startsWith("https://") || playUrl.startsWith("rtmp://") || playUrl.startsWith("/"))) {
                        // Network changes arrive here whether or not the fragment is on screen,
                        // hence the resumed check.
                        if (isResumed()) {
                            stopPlay();
                            isPlaying = startPlay();
                        }
                        noWifiView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetworkLost() {
                try {
                    tipText.setVisibility(View.GONE);
                    noWifiView.setVisibility(View.VISIBLE);
                    stopPlay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rootLayout = (RelativeLayout) initLayoutView.findViewById(ViewIds.root);
        roomBgImage = (ImageView) initLayoutView.findViewById(ViewIds.room_bg);
        // Kept if already present, so a repeated initView reuses the existing player.
        if (player == null) {
            player = new TXLivePlayer(getContext());
        }

        tipText = (TextView) initLayoutView.findViewById(ViewIds.likai);

        videoView = (TXCloudVideoView) initLayoutView.findViewById(ViewIds.video_view);
        videoView.setLogMargin(12, 12, 110, 60);
        videoView.showLog(false);

        loadingImage = (ImageView) initLayoutView.findViewById(ViewIds.loadingImageView);
        isPlaying = false;

        reconnectButton = (TextView) initLayoutView.findViewById(ViewIds.chonglian);
        noWifiCloseImage = (ImageView) initLayoutView.findViewById(ViewIds.no_wifi_close);
        noWifiView = (View) initLayoutView.findViewById(ViewIds.nowifi);
        // Reconnect retries with the current playUrl; if the URL check fails the tip shows "live
        // ended" instead.
        reconnectButton.setOnClickListener((view)->{
            noWifiView.setVisibility(View.GONE);
            isPlaying = startPlay();
        });
        noWifiCloseImage.setOnClickListener((view)->{
            noWifiView.setVisibility(View.GONE);
        });

       // Fixed 5-second cache by default; changes later go through setCacheMode.
       setCacheMode(2);

        // The result is ignored; a refused permission does not block the rest of the setup.
        checkPermissions();


        if (getChildFragmentManager().getFragments() != null) {
            getChildFragmentManager().getFragments().clear();
        }

        if (liveFragment != null) {
            LogUtils.debug("logN", "liveLayerFragment    居然不是空的");
        }

        // A new inner fragment replaces whatever is in the flmain1 container, tagged with roomId;
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        liveFragment = app.live.room.LiveRoomFragment.newInstance(roomId);

        FragmentTransaction trascation_index = getChildFragmentManager().beginTransaction();
        trascation_index.replace(ViewIds.flmain1, liveFragment, roomId);
        trascation_index.commitAllowingStateLoss();


        // Concatenation turns a null bgUrl into the text "null" rather than passing null to the
        // loader.
        ImageLoader.load(context, "" + bgUrl, roomBgImage);

        pkTopLayout = (LinearLayout) initLayoutView.findViewById(ViewIds.pk_top);
        pkBottomLayout = (RelativeLayout) initLayoutView.findViewById(ViewIds.pk_bottom_lin);
        pkBodyLayout = (RelativeLayout) initLayoutView.findViewById(ViewIds.pk_body_lin);
        mePkNumLayout = (LinearLayout) initLayoutView.findViewById(ViewIds.me_pk_num_lin);
        mePkNumText = (TextView) initLayoutView.findViewById(ViewIds.me_pk_num);
        otherPkNumText = (TextView) initLayoutView.findViewById(ViewIds.other_pk_num);
        pkTimeText = (TextView) initLayoutView.findViewById(ViewIds.pk_time);
        pkDrawImage = (ImageView) initLayoutView.findViewById(ViewIds.pingju);
        pkEndMeImage = (ImageView) initLayoutView.findViewById(ViewIds.pk_end_me);
        pkEndOtherImage = (ImageView) initLayoutView.findViewById(ViewIds.pk_end);
        pushFrame = (FrameLayout) initLayoutView.findViewById(ViewIds.frame_layout_push);
    }

    /**
     * 更新礼物，进度条及礼物值
     */
    public void updateGifts(String meUid, List<PkGiftBean> pkGiftBeansList) {
        // Same currentUid rule as updateScore.
        if (!TextUtils.isEmpty(meUid)) {
            currentUid = meUid;
        }
        // Each entry whose uid matches currentUid sets our score; every other entry sets the other
        // side, so with several non-matching entries the last one wins. An empty or null list
        // leaves the scores as they were but still redraws the bar.
        if (pkGiftBeansList != null && pkGiftBeansList.size() > 0) {
            for (int i = 0; i < pkGiftBeansList.size(); i++) {
                if (pkGiftBeansList.get(i).getUid().equals(currentUid + "")) {
                    mePkNumText.setText(pkGiftBeansList.get(i).getGift_value() + "");
                    mePkScore = new BigDecimal(pkGiftBeansList.get(i).getGift_value() + "");
                } else {
                    otherPkNumText.setText(pkGiftBeansList.get(i).getGift_value() + "");
                    otherPkScore = new BigDecimal(pkGiftBeansList.get(i).getGift_value() + "");
                }
            }
        }
        updateScoreRatio();
    }

    /**
     * 播流地址检查
     */
    public final boolean checkPlayUrl(String playUrl) {
        // Rejected URLs are treated as a finished stream: PK state is cleared, the tip says the
        // live has ended and loading is hidden.
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://") && !playUrl.startsWith("/"))) {
            Log.w("LiveRoomFragment", "播放地址不合法" + playUrl);
            resetPkState();
            tipText.setVisibility(View.VISIBLE);
            tipText.setText("直播已结束");
            hideLoading();
            return false;
        }

        // Past this point the tip is hidden even if the type test below fails.
        tipText.setVisibility(View.GONE);
        if (playUrl.startsWith("rtmp://")) {
            playType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        } else {
            if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
                playType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
            } else {
                Log.w("LiveRoomFragment", "播放地址不合法，直播目前仅支持rtmp,flv播放方式!");
                return false;
            }
        }
        return true;
    }

    //6.0以上需要动态申请权限
    public final boolean checkPermissions() {
        // Storage and camera permissions are checked only on Android 6.0 and later, where they are
        // granted at run time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needPermissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(Manifest.permission.CAMERA);
            }
            // Returns false as soon as a request is sent, before the user answers; request code
            // 100 identifies it in the host's result callback.
            if (needPermissions.size() != 0) {
                ActivityCompat.requestPermissions(getHostActivity(), needPermissions.toArray(new String[]{}), 100);
                return false;
            }
        }
        return true;
    }

    /**
     * Forwards the chosen files to the inner fragment; initView must have created it.
     */
    public void sendLocalFiles(List<LocalFile> selectGoodsList) {
        liveFragment.onFilesSelected(selectGoodsList);
    }

    /**
     * 多人连麦私有布局设置
     */
    public final void setPkViewsVisible(boolean isAnchorPkIsShow) {
        // true hides all three PK bar views, false shows them.
        if (isAnchorPkIsShow) {
            pkTopLayout.setVisibility(View.GONE);
            pkBottomLayout.setVisibility(View.GONE);
            pkBodyLayout.setVisibility(View.GONE);
        } else {
            pkTopLayout.setVisibility(View.VISIBLE);
            pkBottomLayout.setVisibility(View.VISIBLE);
            pkBodyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 主播离开或暂停推流时更新播放状态
     */
    public void onLiveStatusChanged(LiverOutBean liverOutBean) {
        // PK state is cleared in both branches before the status is read.
        resetPkState();
        // With broadcasting 0, playUrl is emptied, so later restarts from onResume, network
        // changes or reconnect fail the URL check and show the ended message.
        if (liverOutBean.getBroadcasting() == 0) {
            LogUtils.debug("logN", "主播已离开");
            tipText.setBackground(null);
            tipText.setVisibility(View.VISIBLE);
            tipText.setText("直播已结束");
            hideLoading();
            playUrl = "";
            liveFragment.clearPlayUrl();
        } else {
            // A paused stream still tries to start playing. The pause image is set after the
            // start, whose URL check hides the tip.
            isPlaying = startPlay();
            if (liverOutBean.getStream_status() == 0) {
                tipText.setText("");
                tipText.setBackgroundResource(DrawableRes.pause_publish);
                tipText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 结束pk 显示pk结果
     */
    public void onPkEnd(String liveUid) {
        // Result codes: 1 we won (liveUid is ours), 0 draw (liveUid is numerically zero, e.g.
        // "0"), 2 the other side won. Any liveUid that is not ours must be numeric, or BigDecimal
        // throws.
        int resultCode = 0;
        if (liveUid.equals(currentUid)) {
            resultCode = 1;
        } else if (new BigDecimal(liveUid).intValue() == 0) {
            resultCode = 0;
        } else {
            resultCode = 2;
        }
        // pkStatus 1 switches the countdown task to result mode; with 3 seconds it runs at 0 s, 1
        // s and 2 s counting 3 to 0, then at about 3 s hides the result images and sets pkStatus
        // back to 0.
        pkStatus = 1;
        cancelPkCountdown();
        pkTimeText.setText("PK  结束");
        startPkCountdown(3);
        // Scores are zeroed but the bar and number texts keep their last values until the next
        // update.
        mePkScore = new BigDecimal("0");
        otherPkScore = new BigDecimal("0");
        if (resultCode == 0) {
            pkDrawImage.setImageResource(DrawableIds.pk_end_ping);
            pkDrawImage.setVisibility(View.VISIBLE);
        } else if (resultCode == 1) {
            pkEndMeImage.setVisibility(View.VISIBLE);
            pkEndOtherImage.setVisibility(View.VISIBLE);
            pkEndMeImage.setImageResource(DrawableIds.pk_end_win);
            pkEndOtherImage.setImageResource(DrawableIds.pk_end_lose);
        } else if (resultCode == 2) {
            pkEndMeImage.setVisibility(View.VISIBLE);
            pkEndOtherImage.setVisibility(View.VISIBLE);
            pkEndOtherImage.setImageResource(DrawableIds.pk_end_win);
            pkEndMeImage.setImageResource(DrawableIds.pk_end_lose);
        }
    }

    /**
     * 清空pk状态
     */
    public void resetPkState() {
        // Cancels any pending countdown tick before hiding the PK bar and every result image.
        cancelPkCountdown();
        mePkScore = new BigDecimal("0");
        otherPkScore = new BigDecimal("0");
        pkTopLayout.setVisibility(View.GONE);
        pkBottomLayout.setVisibility(View.GONE);
        pkBodyLayout.setVisibility(View.GONE);
        pkEndMeImage.setVisibility(View.GONE);
        pkEndOtherImage.setVisibility(View.GONE);
        pkDrawImage.setVisibility(View.GONE);
    }

    /**
     * Switches to a new stream URL and clears the PK scores and texts; the player is stopped only
     * if playing, then restarted through the URL check. roomNum is not read.
     */
    public void changeStream(String replaceUrl, String roomNum) {
        pkStatus = 0;
        playUrl = replaceUrl;
        mePkNumText.setText("0");
        otherPkNumText.setText("0");
        mePkScore = new BigDecimal("0");
        otherPkScore = new BigDecimal("0");
        if (isPlaying) {
            stopPlay();
        }
        isPlaying = startPlay();
    }

    /**
     * 设置播放缓存策略：1 自动调整(1秒)，2 固定缓存(5秒)，3 自动调整(1~5秒)
     */
    public void setCacheMode(int mode) {
        // Repeating the current mode is a no-op; modes other than 1, 2 and 3 are stored but change
        // no config.
        if (cacheMode == mode) {
            return;
        }
        cacheMode = mode;
        if (mode == 1) {
            // The config is pushed to the player right away, and startPlay pushes it again on each
            // start.
            playConfig.setAutoAdjustCacheTime(true);
            playConfig.setMaxAutoAdjustCacheTime(1.0F);
            playConfig.setMinAutoAdjustCacheTime(1.0F);
            player.setConfig(playConfig);
        } else if (mode == 2) {
            playConfig.setAutoAdjustCacheTime(false);
            playConfig.setMaxAutoAdjustCacheTime(5.0F);
            playConfig.setMinAutoAdjustCacheTime(5.0F);
            player.setConfig(playConfig);
        } else if (mode == 3) {
            playConfig.setAutoAdjustCacheTime(true);
            playConfig.setMaxAutoAdjustCacheTime(5.0F);
            playConfig.setMinAutoAdjustCacheTime(1.0F);
            player.setConfig(playConfig);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the player directly without stopPlay, so the background and listener stay set;
        // clearing isPlaying makes onResume restart.
        if (player != null) {
            isPlaying = false;
            player.stopPlay(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when not already playing; the URL check inside startPlay decides whether
        // it succeeds.
        if (player != null && !isPlaying) {
            isPlaying = startPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player and video view are released and nulled here, so no play or stop call may run
        // after destruction.
        if (player != null) {
            player.stopPlay(true);
            player = null;
        }

        if (videoView != null) {
            videoView.onDestroy();
            videoView = null;
        }

        playConfig = null;

        Log.d("LiveRoomFragment", "vrender onDestroy");

        // Stopping the monitor ends the network callbacks that would otherwise call stopPlay and
        // startPlay on the released player.
        if (networkMonitor != null) {
            networkMonitor.stop();
        }
    }

    /**
     * 开始播流
     */
    public final boolean startPlay() {
        // Must run first: it sets playType for the start call below and shows the ended message on
        // a bad URL.
        if (!checkPlayUrl(playUrl)) {
            return false;
        }

        LogUtils.debug("LiveRoomFragment", "地址合法" + playUrl);
        rootLayout.setBackgroundColor(0xff000000);
        player.setPlayerView(videoView);
        // The portrait rotation is overridden two lines later by renderRotation, so the last call
        // decides.
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        // Registers this fragment for play events; stopPlay removes it again so no events arrive
        // after a stop.
        player.setPlayListener(this);
        player.enableHardwareDecode(hardwareDecode);
        player.setRenderRotation(renderRotation);
        player.setRenderMode(renderMode);
        playConfig.setEnableMessage(true);
        player.setConfig(playConfig);
        // A non-zero result restores the default background and returns false without showing
        // loading.
        int result = player.startPlay(playUrl, playType);
        if (result != 0) {
            rootLayout.setBackgroundResource(DrawableRes.main_bkg);
            return false;
        }
        Log.w("video render", "timetrack start play");
        // Loading stays visible until the event branches below hide it; startTime is kept for the
        // first-render cost log.
        showLoading();
        startTime = System.currentTimeMillis();
        return true;

    }

    /**
     * 停止播流
     */
    public final void stopPlay() {
        // Safe to call when nothing plays: it resets the background and loading view, skips the
        // player if it is null, and clears isPlaying.
        rootLayout.setBackgroundResource(DrawableRes.main_bkg);
        hideLoading();
        if (player != null) {
            player.stopRecord();
            player.setPlayListener(null);
            player.stopPlay(true);
        }
        isPlaying = false;
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {

        // param is read here, before any null check.
        String playEventLog = "receive event: " + event + ", " + param.getString("EVT_MSG");
        Log.d("logN", playEventLog+"拉流地址"+playUrl);
        // Event 2004 hides the tip and loading and logs the time since startTime.
        if (event == 2004) {
            tipText.setVisibility(View.GONE);
            hideLoading();
            long elapsed = (System.currentTimeMillis() - startTime);
            Log.d("AutoMonitor", "PlayFirstRender,cost=" + elapsed);
        } else if (event == 2006 || event == -2301) {

            stopPlay();
            if (!NetworkUtils.isNetworkAvailable()) {
                tipText.setVisibility(View.GONE);
                noWifiView.setVisibility(View.VISIBLE);
            } else {
                showLoading();
                liveFragment.requestRoomDetail();
            }
        } else if (event == 2007) {
            showLoading();
        } else if (event == 2003) {
            hideLoading();
        } else if (event == 2011) {

            return;
        } else if (event == 2012) {
            // Event 2012 decodes the EVT_GET_MSG bytes as UTF-8 and shows them as a toast; missing
            // or empty data shows an empty toast.
            if (param != null) {
                byte[] data = param.getByteArray("EVT_GET_MSG");
                String msg = "";
                if (data != null && data.length > 0) {
                    try {
                        msg = new String(data, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        } else if (event == 3005) {

            if (!NetworkUtils.isNetworkAvailable()) {
                tipText.setVisibility(View.GONE);
                noWifiView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only Yes acts: it stops playback, calls the inner fragment's head-click and follow hooks
     * when it exists, then finishes the host activity.
     */
    public void showExitDialog() {
        ConfirmDialog dialog = new ConfirmDialog(context, getString(StringRes.sure_exit));
        dialog.setConfirmText(getString(StringRes.ok));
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
                getHostActivity().finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onNetStatus(Bundle bundle) {
    }

    /**
     * The loading image's drawable must be an AnimationDrawable, or both the show and hide casts
     * throw.
     */
    public final void showLoading() {
        if (loadingImage != null) {
            loadingImage.setVisibility(View.VISIBLE);
            ((AnimationDrawable) loadingImage.getDrawable()).start();
        }
    }

    public final void hideLoading() {
        if (loadingImage != null) {
            loadingImage.setVisibility(View.GONE);
            ((AnimationDrawable) loadingImage.getDrawable()).stop();
        }
    }

    /**
     * Created with the no-argument constructor, so countdown ticks run on the looper of the thread
     * that built this fragment.
     */
    public Handler handler = new Handler();
    public PkCountdownTask countdownTask;
    /**
     * Seconds left on the clock; startPkCountdown overwrites this starting value.
     */
    public int pkRemainingSeconds = 10*60;

    /**
     * Cancels any earlier task first so only one tick chain runs, then posts the first tick with
     * no delay.
     */
    public void startPkCountdown(int countdownTime) {
        cancelPkCountdown();
        pkRemainingSeconds = countdownTime;
        countdownTask = new PkCountdownTask();
        handler.postDelayed(countdownTask, 0);
    }

    /**
     * Removes pending ticks and drops the task; the next tick looks up countdownTask, so a new
     * chain is needed to resume.
     */
    public void cancelPkCountdown() {
        if (handler != null && countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
        countdownTask = null;
    }


    public class PkCountdownTask implements Runnable {

        @Override
        public void run() {
            // In clock mode each tick shows mm:ss, e.g. 125 seconds shows "PK  02:05" and 45 shows
            // "PK  00:45", then decrements and reposts every second until 0, where it shows the
            // end text and stops.
            if (pkStatus == 0) {
                if (pkTimeText != null) {
                    int mins = 0;
                    int seconds = pkRemainingSeconds;
                    if (seconds >= 60) {
                        mins = seconds / 60;
                        seconds = seconds % 60;
                    }
                    String minsStr = mins + "";
                    String SecondsStr = seconds + "";
                    if (mins < 10) {
                        minsStr = "0" + minsStr;
                    }

                    if (seconds < 10) {
                        SecondsStr = "0" + SecondsStr;
                    }
                    pkTimeText.setText("PK  " + minsStr + ":" + SecondsStr);
                    if (pkRemainingSeconds > 0) {
                        pkRemainingSeconds--;
                        handler.postDelayed(countdownTask, 1000);
                    } else {
                        pkTimeText.setText("PK  结束");
                    }
                }
            } else if (pkStatus == 1) {
                if (pkRemainingSeconds <= 0) {
                    pkStatus = 0;
                    pkEndMeImage.setVisibility(View.GONE);
                    pkEndOtherImage.setVisibility(View.GONE);
                    pkDrawImage.setVisibility(View.GONE);
                } else {
                    pkRemainingSeconds--;
                    handler.postDelayed(countdownTask, 1000);
                }
            }
        }
    }
}
