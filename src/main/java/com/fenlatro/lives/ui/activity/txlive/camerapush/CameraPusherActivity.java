/*
 * Runs an anchor's live broadcast: it fetches the room and push address through LiveRoomViewModel,
 * pushes the camera with TXLivePusher to an RTMP URL, and hosts a LiveRoomAnchorFragment that
 * draws the room UI on top. SettingsPanel, MoreSettings and MoreDialog report changes back through
 * listener methods that edit mPushConfig or the pusher; most config changes are applied at once
 * only while pushing, and otherwise wait for the next startRTMPPush. The push is started from the
 * network callback or togglePush. It is stopped on network loss, on fatal push events, from the
 * end-of-live dialog and in onDestroy. An empty mPushUrl marks a room that is not loaded yet or
 * whose live has ended. The activity also drives the PK overlay: it plays the opponent stream,
 * runs a one-second countdown, shows the score bar and shows the result images.
 */
package com.fenlatro.lives.ui.activity.txlive.camerapush;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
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
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.beauty.model.BeautyInfo;
import com.fenlatro.beauty.view.BeautyPanel;
import com.fenlatro.lives.model.ChuChuangBean;
import com.fenlatro.lives.model.LiveEndInfoBean;
import com.fenlatro.lives.model.TangguoCoinBean;
import com.fenlatro.lives.model.TuiLiuBean;
import com.fenlatro.lives.view.gesture.GestureView;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.common.event.BusEvent;
import app.ads.DensityUtils;
import app.common.UriUtils;
import app.ads.ImageLoader;
import app.util.LogUtils;
import app.ads.NetworkMonitor;
import app.mall.spec.popup.ConfirmDialog;
import app.core.base.widget.toast.ToastUtils;
import app.ui.input.ShareDialog;
import main.app.lives.R;
import app.live.player.VideoPlayer;
import app.live.player.ui.LiveRoomAnchorFragment;
import main.app.lives.ui.activity.txlive.push.MoreDialog;
import main.app.lives.ui.activity.txlive.push.MoreSettings;
import main.app.lives.ui.activity.txlive.push.SettingsPanel;
import app.socket.WebSocketManager;
import app.live.viewmodel.LiveRoomViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CameraPusherActivity extends BaseActivity<LiveRoomViewModel> implements ITXLivePushListener, SettingsPanel.OnSettingChangeListener, MoreSettings.OnMoreChangeListener, MoreDialog.Listener, TXLivePusher.OnBGMNotify {
    public static final String TAG = CameraPusherActivity.class.getSimpleName();

    /**
     * Passed to mPushConfig.setVideoResolution in startRTMPPush, and setPushScene rewrites it for
     * each quality level. startRTMPPush reads it before it calls setPushScene, so a value written
     * there takes effect on the following start.
     */
    public int mVideoQuality = 30;
    public int mBgmLoopCount;
    /**
     * Registered with TelephonyManager in initTelephonyAndSettingsListeners and removed with
     * LISTEN_NONE in unregisterPhoneAndSettingsListeners; the same object must be passed both
     * times.
     */
    public PhoneStateListener mPhoneListener = null;

    public TXCloudVideoView mCaptureView;
    public View finishView;
    public TextView timeView, fansView, giftView;
    public GestureView gestureView;
    public TXCloudVideoView mPKVideoView;

    //pk
    public RelativeLayout pkBodyLayout, pkBottomLayout;
    public LinearLayout pkTopLayout, me_pk_num_lin, other_pk_num_lin,
            chongxinLin, duifangquxiaoLin;
    public ImageView pingju_img, pk_end_me, pk_end;
    public TextView me_pk_num, other_pk_num, pk_time, zailai, lianxianzhong, pk_cancle, pk_out, pk_new;

    public TXLivePusher mTXLivePusher;
    public TXLivePushConfig mPushConfig;
    /**
     * True only between a successful startRTMPPush and stopRTMPPush. The network callback and
     * togglePush read it to decide whether to start, and onResume only resumes the pusher when it
     * is set.
     */
    public boolean mPushing;
    public TextView mNetErrorView;
    public Bitmap mWatermark;
    /**
     * Filled from pushStreamInfo, and may hold extra parts after "###". It is empty before the
     * room loads and after the end dialog or onDestroy clear it, which keeps network callbacks
     * from restarting the push and lets onBackPressed finish without asking.
     */
    public String mPushUrl;
    public TuiLiuBean roomInfo;

    public SettingsPanel mSettingsPanel;
    public MoreSettings mMoreSettings;
    public BeautyPanel mBeautyPanel;
    public MoreDialog mMoreDialog;
    public ConfirmDialog unpaidDialog;

    public SettingsObserver mSettingsObserver;
    /**
     * A NetworkMonitor started in onCreate. Its listener starts the push on a network change and
     * stops it when the network is lost.
     */
    public NetworkMonitor orientationHelper;
    public LiveRoomAnchorFragment liveToUserFragment;
    /**
     * Read from the "mFrontCamera" extra, which defaults to true; when false, startRTMPPush
     * switches the camera once after starting the preview.
     */
    public boolean frontCamera;
    public BeautyInfo beautyInfo;
    /**
     * Hold the latest scroll deltas reported by GestureView, not start coordinates; onGestureEnd
     * compares the two to pick a direction.
     */
    public float touchStartX;
    public float touchStartY;
    /**
     * Plays the opponent's stream into mPKVideoView while a PK runs; the end dialog stops it too.
     */
    public VideoPlayer shareHelper = new VideoPlayer();

    // 0: PK running, 1: PK finished and the result is shown
    public int pkState = 0;
    public Handler handler = new Handler();
    /**
     * Kept as BigDecimal so updatePkScore can divide with fixed two-digit rounding; showPkResult
     * and resetPkViews set both back to zero.
     */
    public BigDecimal myPkScore = new BigDecimal("0");
    /**
     * Screen width in pixels, multiplied by the score ratio to size me_pk_num_lin.
     */
    public int screenWidth;
    public BigDecimal otherPkScore = new BigDecimal("0");
    public PkCountdownTask countdownTask;
    /**
     * Seconds left in the current countdown phase. startCountdown overwrites it and
     * PkCountdownTask lowers it by one per tick.
     */
    public int pkSecondsLeft = 600;

    public String bgmPath;
    public boolean bgmLoop;

    /**
     * onBackPressed routes here whenever a push URL is set, so leaving a live room always asks
     * first.
     */
    public void confirmExit() {
        showStopPushDialog();
    }

    // Counts down the PK time while a PK runs, or the time the result stays visible after it ends
    public class PkCountdownTask implements Runnable {
        public PkCountdownTask() {
        }

        /**
         * Each run handles one tick and reposts itself on handler after 1000 ms until the phase
         * ends. In the PK phase the seconds are split into zero-padded minutes and seconds: 75
         * shows "PK  01:15" and 600 shows "PK  10:00". At zero the end text is shown and nothing
         * is reposted. If pk_time is null the task stops without reposting.
         */
        @Override
        public void run() {
            int minuteInt = 0;
            if (pkState == 0) {
                if (pk_time != null) {
                    int secondsInt = pkSecondsLeft;
                    if (secondsInt >= 60) {
                        minuteInt = secondsInt / 60;
                        secondsInt %= 60;
                    }
                    String minute = minuteInt < 10 ? "0" + minuteInt : "" + minuteInt;
                    String seconds = secondsInt < 10 ? "0" + secondsInt : "" + secondsInt;
                    pk_time.setText("PK  " + minute + ":" + seconds);
                    if (pkSecondsLeft > 0) {
                        pkSecondsLeft--;
                        handler.postDelayed(countdownTask, 1000L);
                    } else {
                        pk_time.setText("PK  结束");
                    }
                }
            } else if (pkState == 1) {
                // The result phase shows no time. With startCountdown(3) the runs see 3, 2 and 1
                // and repost; the fourth run sees 0, hides the three result images and returns
                // pkState to 0, so the result stays about three seconds.
                if (pkSecondsLeft <= 0) {
                    pkState = 0;
                    pk_end_me.setVisibility(View.GONE);
                    pk_end.setVisibility(View.GONE);
                    pingju_img.setVisibility(View.GONE);
                    return;
                }
                pkSecondsLeft--;
                handler.postDelayed(countdownTask, 1000L);
            }
        }
    }

    /**
     * Removes a pending tick before dropping the task, so no repost from an old task outlives it.
     * It is called before every new countdown and on result, reset and destroy.
     */
    public void cancelCountdown() {
        if (handler != null && countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
        countdownTask = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frontCamera = getIntent().getBooleanExtra("mFrontCamera", true);
        String data = getIntent().getStringExtra("beautyInfo");
        // Gson returns null for a missing extra, and that null BeautyInfo is then handed to
        // mBeautyPanel at the end of onCreate.
        beautyInfo = new Gson().fromJson(data, BeautyInfo.class);
        Log.d("zzz", "美颜" + data);
        //去掉标题 全屏
        requestWindowFeature(1);
        getWindow().addFlags(128);
        //去掉信息栏
        getWindow().addFlags(1024);
        screenWidth = DensityUtils.getScreenWidth(getWindowManager());
        setContentView(R.layout.activity_camera_pusher);
        // The order matters. initSDK must run before initTelephonyAndSettingsListeners, which
        // gives the pusher to PhoneCallListener, and before initView, which hands the pusher's
        // beauty manager to the panel. initPlay creates mSettingsPanel and mMoreSettings, which
        // startRTMPPush and the settings callbacks read. initViewModel adds the fragment before
        // loadPushStream's answer can reach the observers that call into it.
        checkPublishPermission();
        initSDK();
        initTelephonyAndSettingsListeners();
        initView();
        initPlay();
        initViewModel();
        viewModel.loadPushStream();
        orientationHelper = new NetworkMonitor(this);
        orientationHelper.start();
        // On any network change the push is started if it is not running and a URL is known, and
        // the fragment's socket is reconnected first; the isConnected flag plays no part in that
        // check. Exceptions are printed and swallowed, so a failed restart leaves the activity
        // running with mPushing false.
        orientationHelper.setListener(new NetworkMonitor.NetworkListener() {
            @Override
            public void onNetworkChanged(boolean isConnected) {
                try {
                    if (!mPushing && !TextUtils.isEmpty(mPushUrl)) {
                        if (liveToUserFragment != null) {
                            liveToUserFragment.reconnectSocket();
                        }
                        mPushing = startRTMPPush();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetworkLost() {
                try {
                    stopRTMPPush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mBeautyPanel.setBeautyInfo(beautyInfo);
    }

    @Override
    public void onDestroy() {
        // mPushUrl is cleared first so any late network callback finds no URL and cannot restart
        // the push. The countdown is cancelled so no tick touches views after destruction.
        super.onDestroy();
        if (roomInfo != null) {
            WebSocketManager.getInstance().unsubscribeMessage(roomInfo.getRoom_id());
        }
        mPushUrl = "";
        if (orientationHelper != null) {
            orientationHelper.stop();
        }
        stopRTMPPush();
        cancelCountdown();
        if (mCaptureView != null) {
            mCaptureView.onDestroy();
        }
        unregisterPhoneAndSettingsListeners();
    }

    /**
     * On API 23 and later it collects whichever of the four permissions are not granted and
     * requests them together with request code 100. It returns false when a request was made, and
     * true when everything is granted or the device is older.
     */
    public final boolean checkPublishPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),
                        100);
                return false;
            }
        }
        return true;
    }

    public final void initSDK() {
        // Creates the single pusher and config used for the whole activity. Later methods edit
        // mPushConfig and reapply it with setConfig.
        mTXLivePusher = new TXLivePusher(this);
        mPushConfig = new TXLivePushConfig();

        mPushConfig.setVideoEncodeGop(5); // GOP 为5秒
        mTXLivePusher.setConfig(mPushConfig);
    }

    public final void initTelephonyAndSettingsListeners() {
        // The listener receives the pusher, so initSDK must already have run.
        mPhoneListener = new PhoneCallListener(mTXLivePusher);
        TelephonyManager tm = (TelephonyManager) this.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        // The observer uses a main-looper handler, so its onChange runs on the UI thread, where it
        // touches the pusher and the settings objects.
        mSettingsObserver = new SettingsObserver(new Handler(Looper.getMainLooper()));
        mSettingsObserver.register();
    }

    public final void unregisterPhoneAndSettingsListeners() {
        TelephonyManager tm =
                (TelephonyManager) this.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // LISTEN_NONE removes the call-state subscription for the listener object registered
        // earlier.
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);

        mSettingsObserver.unregister();
    }

    public final void initView() {
        finishView = findViewById(R.id.finsh_view);
        mCaptureView = findViewById(R.id.pusher_tx_cloud_view);
        mPKVideoView = findViewById(R.id.video_view_pk);
        mBeautyPanel = findViewById(R.id.pusher_beauty_pannel);
        mNetErrorView = findViewById(R.id.pusher_tv_net_error_warning);
        gestureView = findViewById(R.id.gView);
        timeView = findViewById(R.id.tvTime);
        fansView = findViewById(R.id.tvFenSi);
        giftView = findViewById(R.id.tvDaShangNum);

        pkTopLayout = findViewById(R.id.pk_top);
        pkBottomLayout = findViewById(R.id.pk_bottom_lin);
        pkBodyLayout = findViewById(R.id.pk_body_lin);
        me_pk_num_lin = findViewById(R.id.me_pk_num_lin);
        other_pk_num_lin = findViewById(R.id.other_pk_num_lin);
        me_pk_num = findViewById(R.id.me_pk_num);
        other_pk_num = findViewById(R.id.other_pk_num);
        zailai = findViewById(R.id.zailai);
        pk_time = findViewById(R.id.pk_time);
        pingju_img = findViewById(R.id.pingju);
        pk_end_me = findViewById(R.id.pk_end_me);
        pk_end = findViewById(R.id.pk_end);
        chongxinLin = findViewById(R.id.chongxin_lin);
        pk_out = findViewById(R.id.pk_out);
        pk_new = findViewById(R.id.pk_new);
        lianxianzhong = findViewById(R.id.lianxianzhong);
        duifangquxiaoLin = findViewById(R.id.duifangquxiao);
        pk_cancle = findViewById(R.id.pk_cancle);
        // The close icon finishes at once, without the stop-live confirmation that the back key
        // uses.
        findViewById(R.id.ivClose).setOnClickListener(v -> finish());

        // Created once and shown by startRTMPPush when startPusher returns -5; confirming it
        // leaves the activity and the negative button does nothing.
        unpaidDialog = new ConfirmDialog(this, "您的账号已欠费");
        unpaidDialog.create();
        unpaidDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void Yes() {
                unpaidDialog.dismiss();
                finish();
            }

            @Override
            public void No() {

            }
        });
        mBeautyPanel.setOnBeautyListener(new BeautyPanel.OnBeautyListener() {
            @Override
            public boolean onClose() {
                mBeautyPanel.setVisibility(View.GONE);
                return true;
            }
        });
        // The panel drives the pusher's beauty manager directly, which requires initSDK to have
        // run.
        mBeautyPanel.setBeautyManager(mTXLivePusher.getBeautyManager());
        // Every gesture hides the beauty panel; scroll callbacks only record deltas, and
        // onGestureEnd decides what the gesture meant.
        gestureView.setOnGestureListener(new GestureView.OnGestureListener() {
            @Override
            public void onDoubleTap() {
                Log.v("dfsfsdfsfsfsf", "Double");
                mBeautyPanel.setVisibility(View.GONE);
            }

            @Override
            public void onSingleTap() {
                Log.v("dfsfsdfsfsfsf", "Single");
                mBeautyPanel.setVisibility(View.GONE);
            }

            @Override
            public void onVerticalScroll(float first_x, float x) {
                touchStartY = x - first_x;
                mBeautyPanel.setVisibility(View.GONE);
            }

            @Override
            public void onVerticalSwipe(float first_x, float x) {
                touchStartY = x - first_x;
                mBeautyPanel.setVisibility(View.GONE);
            }

            @Override
            public void onHorizontalScroll(float first_y, float y) {
                touchStartX = y - first_y;
                mBeautyPanel.setVisibility(View.GONE);
            }

            // Horizontal wins when the absolute X delta is larger than the Y delta. A horizontal
            // move under 100 px is ignored and returns before the deltas are reset. For example,
            // dx = 150 and dy = 20 shows the fragment's bottom area, and dx = -150 hides it.
            // Vertical moves are only logged.
            @Override
            public void onGestureEnd() {
                mBeautyPanel.setVisibility(View.GONE);
                if (Math.abs(touchStartX) > Math.abs(touchStartY)) {
                    LogUtils.debug("logN", touchStartX + "横向滑动");
                    if (Math.abs(touchStartX) < 100) return;
                    if (touchStartX > 0) {
                        liveToUserFragment.setBottomVisibility(View.VISIBLE);
                    } else {
                        liveToUserFragment.setBottomVisibility(View.GONE);
                    }
                } else if (Math.abs(touchStartX) < Math.abs(touchStartY)) {
                    LogUtils.debug("logN", touchStartY + "纵向滑动");
                }

                touchStartY = 0;
                touchStartX = 0;
            }
        });

        //=====================   pk相关   =====================
        pk_out.setOnClickListener(v -> {
            // Leaving a PK: the fragment submits an empty reason, then the push view returns to
            // full layout and, with type 2, the PK views hide.
            liveToUserFragment.submitEmptyReason();
            switchPkLayout(true, 2);
        });
        pk_new.setOnClickListener(v -> {
            // Swaps the visible PK footer from chongxinLin to duifangquxiaoLin, hides
            // lianxianzhong and clears the fragment's PK status.
            chongxinLin.setVisibility(View.GONE);
            duifangquxiaoLin.setVisibility(View.VISIBLE);
            lianxianzhong.setVisibility(View.GONE);
            liveToUserFragment.clearPkStatus();
        });

        // 取消匹配
        pk_cancle.setOnClickListener(v -> switchPkLayout(true, 2));

        // zailai is only visible after showPkResult; it asks the fragment to request a new PK with
        // the same partner.
        zailai.setOnClickListener(v -> liveToUserFragment.requestPkWithPartner());
    }

    public final void initViewModel() {
        // The fragment is created before the observers below, because they call straight into it.
        // commitAllowingStateLoss lets the add go through even if instance state was already
        // saved.
        liveToUserFragment = new LiveRoomAnchorFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.flmain, liveToUserFragment, "liveToUser");
        ft.commitAllowingStateLoss();
        getViewModel().observe(getViewModel().pushStreamInfo, new Observer<TuiLiuBean>() {
            @Override
            public void onChanged(TuiLiuBean data) {
                // A null room means it does not exist or is banned; a toast is shown and the
                // activity closes before any push is tried.
                if (data == null) {
                    ToastUtils.show("直播间不存在或已禁播");
                    finish();
                    return;
                }
                roomInfo = data;
                // The URL may carry several parts separated by "###"; startRTMPPush keeps only the
                // first.
                mPushUrl = roomInfo.getPush();
                liveToUserFragment.bindRoomInfo(roomInfo);
                liveToUserFragment.showTargetHeat(roomInfo.getLook_number(), roomInfo.getOnline_num());
                liveToUserFragment.sendInRoomRequest("inroom");
                viewModel.loadCandyCoins();
                // Loads the owner's info, which reaches the zhuboInfo observer below and is passed
                // to the fragment's top product view.
                viewModel.loadZhuboInfo(roomInfo.getRoom_owner_uid());
                if (TextUtils.isEmpty(mPushUrl)) {
                    // With an empty URL the push never starts, because both startRTMPPush and the
                    // network callback require one.
                    Toast.makeText(CameraPusherActivity.this, "获取推流地址失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

        getViewModel().observe(getViewModel().liveEndInfo, new Observer<LiveEndInfoBean>() {
            @Override
            public void onChanged(LiveEndInfoBean data) {
                // Fills the end screen after loadLiveEnd, which only the stop-live dialog
                // requests.
                timeView.setText(data.getTime_length());
                fansView.setText("" + data.getFollow_number());
                giftView.setText(data.getGift_money());
                finishView.setVisibility(View.VISIBLE);
            }
        });

        getViewModel().observe(getViewModel().zhuboInfo, new Observer<ChuChuangBean>() {
            @Override
            public void onChanged(ChuChuangBean data) {
                liveToUserFragment.showTopProduct(data);
            }
        });
        getViewModel().observe(getViewModel().candyCoinList, new Observer<List<TangguoCoinBean>>() {
            @Override
            public void onChanged(List<TangguoCoinBean> data) {
                liveToUserFragment.setTangGuoCoins(data);
            }
        });

        getViewModel().observe(getViewModel().shareText, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                // An empty share text triggers a new request; a non-empty value is not used here.
                if (TextUtils.isEmpty(data)) {
                    viewModel.loadShareText();
                }
            }
        });
    }

    public void switchCamera(View view) {
        mTXLivePusher.switchCamera();
    }

    /**
     * Each helper is created once behind a null check. The panels report changes back through this
     * activity's listener methods, and startRTMPPush reads their stored choices.
     */
    public final void initPlay() {
        if (mSettingsPanel == null) {
            mSettingsPanel = new SettingsPanel();
            mSettingsPanel.init(this);
            mSettingsPanel.setOnSettingChangeListener(this);
        }

        if (mMoreSettings == null) {
            mMoreSettings = new MoreSettings();
            mMoreSettings.init(this);
            mMoreSettings.setMoreChangeListener(this);
        }

        if (mMoreDialog == null) {
            mMoreDialog = new MoreDialog();
            mMoreDialog.init(CameraPusherActivity.this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateVideoRotation();
    }

    /**
     * Maps the display rotation to a home orientation: ROTATION_0 gives 1, ROTATION_90 gives 0,
     * ROTATION_180 gives 3, ROTATION_270 gives 2, and anything else gives 1. Render rotation is
     * reset to 0. While pushing, the config is reapplied and the preview restarted unless
     * MoreSettings marks the push paused. Otherwise the new value waits in mPushConfig for the
     * next setConfig.
     */
    public final void updateVideoRotation() {
        int orientation;
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                orientation = 1;
                break;
            case Surface.ROTATION_90:
                orientation = 0;
                break;
            case Surface.ROTATION_180:
                orientation = 3;
                break;
            case Surface.ROTATION_270:
                orientation = 2;
                break;
            default:
                orientation = 1;
                break;
        }
        mTXLivePusher.setRenderRotation(0);
        mPushConfig.setHomeOrientation(orientation);
        if (mTXLivePusher.isPushing()) {
            mTXLivePusher.setConfig(mPushConfig);
            if (!mMoreSettings.isPushPaused()) {
                mTXLivePusher.stopCameraPreview(true);
                mTXLivePusher.startCameraPreview(mCaptureView);
            }
        }
    }

    public void toggleBeauty() {
        if (mBeautyPanel.isShown())
            mBeautyPanel.setVisibility(View.GONE);
        else mBeautyPanel.setVisibility(View.VISIBLE);
    }

    // Follows the system auto-rotate setting
    public class SettingsObserver extends ContentObserver {
        public ContentResolver mResolver;

        public SettingsObserver(Handler handler) {
            super(handler);
            mResolver = getContentResolver();
        }

        public void register() {
            // Watches only the auto-rotate setting's own URI; false means changes to descendant
            // URIs are not reported.
            Uri rotateUri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
            mResolver.registerContentObserver(rotateUri, false, this);
        }

        public void unregister() {
            mResolver.unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (mMoreSettings.shouldUpdateOrientation(CameraPusherActivity.this)) {
                mMoreSettings.enableOrientation();
                updateVideoRotation();
            } else {
                mMoreSettings.disableOrientation();
                mPushConfig.setHomeOrientation(1);
                mTXLivePusher.setRenderRotation(0);
                if (mTXLivePusher.isPushing())
                    mTXLivePusher.setConfig(mPushConfig);
            }
        }
    }

    // Pauses the push during a phone call
    public static class PhoneCallListener extends PhoneStateListener {

        /**
         * A weak reference, so a listener registered with the system telephony service does not
         * keep the pusher reachable after the activity is gone.
         */
        public WeakReference<TXLivePusher> mPusher;

        public PhoneCallListener(TXLivePusher pusher) {
            mPusher = new WeakReference<>(pusher);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXLivePusher pusher = mPusher.get();
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (pusher != null) {
                        pusher.pausePusher();
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (pusher != null) {
                        pusher.resumePusher();
                    }
                    break;
            }
        }
    }

    /**
     * Example: quality 3 calls setVideoQuality(3, adjustQuality, false) and sets mVideoQuality to
     * 2. Unknown levels change nothing on the pusher. Afterwards mPushConfig is replaced by the
     * pusher's own config, so later edits start from what setVideoQuality wrote. Hardware
     * acceleration is forced on when the panel asks for it but is never switched off here. The
     * method needs both the pusher and mSettingsPanel to exist.
     */
    public void setPushScene(int quality, boolean adjustQuality) {
        Log.i(TAG, "setPushScene: type = " + quality + " enableAdjustBitrate = " + adjustQuality);
        switch (quality) {
            case 1:
                if (mTXLivePusher != null) {
                    mTXLivePusher.setVideoQuality(1, adjustQuality, false);
                    mVideoQuality = 0;
                }
                break;
            case 2:
                if (mTXLivePusher != null) {
                    mTXLivePusher.setVideoQuality(2, adjustQuality, false);
                    mVideoQuality = 1;
                }
                break;
            case 3:
                if (mTXLivePusher != null) {
                    mTXLivePusher.setVideoQuality(3, adjustQuality, false);
                    mVideoQuality = 2;
                }
                break;
            case 4:
                if (mTXLivePusher != null) {
                    mTXLivePusher.setVideoQuality(4, adjustQuality, false);
                    mVideoQuality = 1;
                }
                break;
            case 5:
                if (mTXLivePusher != null) {
                    mTXLivePusher.setVideoQuality(5, adjustQuality, false);
                    mVideoQuality = 6;
                }
                break;
            case 6:
                if (mTXLivePusher != null) {
                    mTXLivePusher.setVideoQuality(6, adjustQuality, false);
                    mVideoQuality = 0;
                }
                break;
            case 7:
                if (mTXLivePusher != null) {
                    mTXLivePusher.setVideoQuality(7, adjustQuality, false);
                    mVideoQuality = 30;
                }
                break;
            default:
                break;
        }
        mPushConfig = mTXLivePusher.getConfig();
        boolean hwacc = mSettingsPanel.isHardwareAcceleration();
        if (hwacc) {
            mPushConfig.setHardwareAcceleration(1);
            mTXLivePusher.setConfig(mPushConfig);
        }
    }

    @Override
    public void onAdjustBitrateChange(boolean enable) {
        // The enable flag is not used; the scene and bitrate choice are read back from the panel.
        setPushScene(mSettingsPanel.getPushScene(), mSettingsPanel.isAdjustBitrate());
    }

    @Override
    public void onPrivateModeChange(boolean enable) {
        // Only acts while pushing: private mode pauses the pusher and resumes it when turned off,
        // and the beauty panel's motion templates follow the same flag.
        if (mTXLivePusher.isPushing()) {
            mBeautyPanel.setMotionTmplEnable(enable);
            if (enable) {
                mTXLivePusher.pausePusher();
            } else {
                mTXLivePusher.resumePusher();
            }
        }
    }

    @Override
    public void onDebugInfoChange(boolean enable) {
        mCaptureView.showLog(enable);
    }

    @Override
    public void onSendMessage(String msg) {
        if (mTXLivePusher != null) {
            // The message is encoded with the platform's default charset.
            mTXLivePusher.sendMessageEx(msg.getBytes());
        }
    }

    @Override
    public void onHardwareAccelerationChange(boolean enable) {
        // The new value is stored in mPushConfig and applied at once only while pushing; otherwise
        // the setConfig in startRTMPPush picks it up.
        if (enable) {
            mPushConfig.setHardwareAcceleration(1);
        } else {
            mPushConfig.setHardwareAcceleration(0);
        }
        if (mTXLivePusher.isPushing()) {
            mTXLivePusher.setConfig(mPushConfig);
        }
    }

    @Override
    public void onQualityChange(int quality) {
        setPushScene(quality, mSettingsPanel.isAdjustBitrate());
    }

    @Override
    public void onMirrorChange(boolean mirror) {
        mTXLivePusher.setMirror(mirror);
    }

    @Override
    public void onFlashLightChange(boolean enable) {
        mTXLivePusher.turnOnFlashLight(enable);
    }

    @Override
    public void onLandscapeChange(boolean enable) {
        // Enabling uses home orientation 1 with render rotation 0, and disabling uses 0 with
        // render rotation 90. Both are applied only while pushing; startRTMPPush makes its own
        // choice from MoreSettings.isPortrait.
        int rotation = 0;
        if (enable) {
            mPushConfig.setHomeOrientation(1);
        } else {
            mPushConfig.setHomeOrientation(0);
            rotation = 90;
        }
        if (mTXLivePusher.isPushing()) {
            mTXLivePusher.setConfig(mPushConfig);
            mTXLivePusher.setRenderRotation(rotation);
        }
    }

    @Override
    public void onZoomChange(boolean zoom) {
        // Zoom only takes effect on a fresh push, so a running push is stopped and started again.
        // startRTMPPush sets mPushing itself on success; on failure it stays false from
        // stopRTMPPush.
        mPushConfig.setEnableZoom(zoom);
        if (mTXLivePusher.isPushing()) {
            Toast.makeText(this, "当前正在推流，启动或关闭缩放需要重新推流", Toast.LENGTH_SHORT).show();
            stopRTMPPush();
            startRTMPPush();
        }
    }

    @Override
    public void onEvent(Object data) {
        // 10011: pause pushing when another activity comes to the front
        if (data instanceof BusEvent && 10011 == ((BusEvent) data).code) {
            // The event is ignored while this activity is on top, so only another screen coming to
            // the front pauses the push.
            if (DensityUtils.getTopActivityName(this)
                    .equals(CameraPusherActivity.class.getName())) {
                return;
            }
            pausePushing();
        }
    }

    @Override
    public void onTouchFocusChange(boolean enable) {
        // Like zoom, touch focus needs a restart, so a running push is stopped and started again
        // with the stored setting.
        mPushConfig.setTouchFocus(enable);
        if (mTXLivePusher.isPushing()) {
            Toast.makeText(this, "当前正在推流，启动或关闭对焦需要重新推流", Toast.LENGTH_SHORT).show();
            stopRTMPPush();
            startRTMPPush();
        }
    }

    @Override
    public void onWatermarkChange(boolean enable) {
        if (enable) {
            // Applied at once only while pushing; startRTMPPush sets the watermark again from
            // MoreSettings.isWatermarkOn.
            mPushConfig.setWatermark(mWatermark, 0.02f, 0.05f, 0.2f);
        } else {
            mPushConfig.setWatermark(null, 0.0f, 0.0f, 0.0f);
        }
        if (mTXLivePusher.isPushing()) {
            mTXLivePusher.setConfig(mPushConfig);
        }
    }

    @Override
    public void onMuteChange(boolean enable) {
        mTXLivePusher.setMute(enable);
    }

    @Override
    public void onEarMonitoringChange(boolean enable) {
        if (mTXLivePusher != null) {
            // Edits the config object the pusher returns and hands it back with setConfig.
            mTXLivePusher.getConfig().enableAudioEarMonitoring(enable);
            mTXLivePusher.setConfig(mTXLivePusher.getConfig());
        }
    }

    @Override
    public void onMicVolumeChange(float value) {
        if (mTXLivePusher != null) {
            mTXLivePusher.setMicVolume(value);
        }
    }

    @Override
    public void onBGMVolumeChange(float value) {
        if (mTXLivePusher != null) {
            mTXLivePusher.setBGMVolume(value);
        }
    }

    @Override
    public void onBGMPitchChange(float value) {
        if (mTXLivePusher != null) {
            mTXLivePusher.setBGMPitch(value);
        }
    }

    @Override
    public void onReverbChange(int type) {
        if (mTXLivePusher != null) {
            mTXLivePusher.setReverb(type);
        }
    }

    @Override
    public void onVoiceChangerChange(int type) {
        if (mTXLivePusher != null) {
            mTXLivePusher.setVoiceChangerType(type);
        }
    }

    /**
     * The path, count and loop flag are stored for onBGMComplete. Any current track is stopped
     * first. With loop set, playBGM runs on AsyncTask's shared executor; otherwise it runs on the
     * calling thread.
     */
    @Override
    public void onBGMPlay(final String bgmPath, int loopCount, boolean loop) {
        // 播放背景音乐
        this.bgmPath = bgmPath;
        this.mBgmLoopCount = loopCount;
        this.bgmLoop = loop;
        if (mTXLivePusher != null) {
            mTXLivePusher.stopBGM();
            if (loop) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        mTXLivePusher.playBGM(bgmPath);
                    }
                });

            } else {
                mTXLivePusher.playBGM(bgmPath);
            }
        }
    }

    @Override
    public void onBGMResume() {
        if (mTXLivePusher != null) {
            mTXLivePusher.resumeBGM();
        }
    }

    @Override
    public void onBGMPause() {
        if (mTXLivePusher != null) {
            mTXLivePusher.pauseBGM();
        }
    }

    @Override
    public void onBGMStop() {
        // 停止播放BGM
        bgmPath = null;
        mBgmLoopCount = 0;
        bgmLoop = false;
        if (mTXLivePusher != null) {
            mTXLivePusher.stopBGM();
        }
    }

    @Override
    public void onBGMStart() {

    }

    @Override
    public void onBGMProgress(long progress, long duration) {

    }

    /**
     * Runs on the UI thread. Each completion stops the track and lowers the count, replaying while
     * it is not zero. Example: a count of 3 plays three times — the first from onBGMPlay, then
     * completions drop it to 2 and 1 with a replay each, and the third completion reaches 0. A
     * starting count of 0 or less never reaches zero by decrementing, so the track replays on
     * every completion.
     */
    @Override
    public void onBGMComplete(int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTXLivePusher.stopBGM();
                mBgmLoopCount--;
                if (mBgmLoopCount != 0) {
                    if (bgmLoop) {
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                mTXLivePusher.playBGM(bgmPath);
                            }
                        });
                    } else {
                        mTXLivePusher.playBGM(bgmPath);
                    }
                }
            }
        });
    }

    @Override
    public void onSnapshot() {
        if (mTXLivePusher != null) {
            mTXLivePusher.snapshot(new TXLivePusher.ITXSnapshotListener() {
                @Override
                public void onSnapshot(Bitmap bmp) {
                    if (mTXLivePusher.isPushing()) {
                        if (bmp != null) {
                            saveBitmapToFile(bmp);
                        } else {
                            Toast.makeText(CameraPusherActivity.this, "截图失败", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CameraPusherActivity.this, "截图失败，请先发起推流", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Writes on a background thread to a random UUID-named PNG in the app's own external files
     * directory, and returns quietly if that directory is unavailable. The quality argument has no
     * effect on PNG. Success is judged by a non-empty file; the toast and share chooser are posted
     * back to the UI thread.
     */
    public final void saveBitmapToFile(final Bitmap bitmap) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                String UUID = java.util.UUID.randomUUID().toString();
                File sdcardDir = getExternalFilesDir(null);
                if (sdcardDir == null) {
                    Log.e(TAG, "sdcardDir is null");
                    return;
                }
                String bitmapPath = sdcardDir + File.separator + UUID + ".png";
                final File file = new File(bitmapPath);
                FileOutputStream out = null;
                try {
                    file.getParentFile().mkdirs();
                    if (!file.exists())
                        file.createNewFile();
                    out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (file.exists() && file.length() > 0) {
                    CameraPusherActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CameraPusherActivity.this, "截图成功", Toast.LENGTH_SHORT).show();
                            Intent share_intent = new Intent();
                            share_intent.setAction(Intent.ACTION_SEND);
                            Uri imageUri = UriUtils.getUriForFile(CameraPusherActivity.this, file);
                            // The read grant lets the receiving app open the content URI returned
                            // by UriUtils.getUriForFile.
                            share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share_intent.setType("image/*");
                            share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                            startActivity(Intent.createChooser(share_intent, "图片分享"));
                        }
                    });
                } else {
                    CameraPusherActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CameraPusherActivity.this, "截图失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

    }

    /**
     * Shows the network warning for 5 seconds. It returns early while the warning is visible, so a
     * burst of events does not stack timers or extend the display.
     */
    public final void showToast() {
        if (mNetErrorView.isShown())
            return;
        mNetErrorView.setVisibility(View.VISIBLE);

        mNetErrorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNetErrorView.setVisibility(View.GONE);
            }
        }, 5000);
    }

    /**
     * Needs roomInfo, so it can only run after pushStreamInfo has delivered a room.
     */
    public void createCandy(String uid, double price, int number, String diamond, int id) {
        viewModel.createCandy(roomInfo.getRoom_id(), uid, price, number, id, diamond);
    }

    /**
     * A close while the PK loading background is already hidden does nothing, so repeated closes
     * do not reset the fragment again. Closing drops the side constraints (-1 is
     * ConstraintLayout's UNSET) and pins top and bottom to the parent (id 0). Opening makes the
     * push frame end at guideline_v between guideline_top and guideline_bottom, leaving room for
     * the PK video. Type 2 also shows or hides the PK overlay.
     */
    public void switchPkLayout(boolean isClose, int type) {
        if (findViewById(R.id.loading_background_pk).getVisibility() == View.GONE && isClose) {
            return;
        }
        FrameLayout layout = findViewById(R.id.frame_layout_push);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
        if (isClose) {
            findViewById(R.id.loading_background_pk).setVisibility(View.GONE);
            int height = params.topToTop;
            params.rightToLeft = -1;
            params.topToTop = 0;
            params.leftToRight = -1;
            params.bottomToBottom = 0;
            liveToUserFragment.resetPkState();
        } else {
            findViewById(R.id.loading_background_pk).setVisibility(View.VISIBLE);
            params.rightToLeft = R.id.guideline_v;
            params.topToTop = R.id.guideline_top;
            params.leftToRight = -1;
            params.bottomToBottom = R.id.guideline_bottom;
        }
        layout.setLayoutParams(params);
        if (type == 2) {
            hidePkViews(isClose);
        }
    }

    /**
     * True hides the PK containers and timer and false shows them; either way the zailai button is
     * hidden and the timer text is reset.
     */
    public final void hidePkViews(boolean isHind) {
        zailai.setVisibility(View.GONE);
        if (isHind) {
            pkTopLayout.setVisibility(View.GONE);
            pkBottomLayout.setVisibility(View.GONE);
            pkBodyLayout.setVisibility(View.GONE);
            pk_time.setVisibility(View.GONE);
        } else {
            pkTopLayout.setVisibility(View.VISIBLE);
            pkBottomLayout.setVisibility(View.VISIBLE);
            pkBodyLayout.setVisibility(View.VISIBLE);
            pk_time.setVisibility(View.VISIBLE);
        }
        pk_time.setText("PK  " + "04：30");
    }

    /**
     * Puts the PK phase back to running and shows lianxianzhong, but starts no countdown;
     * startCountdown must be called separately.
     */
    public void startPkPlay(String url) {
        pkState = 0;
        lianxianzhong.setVisibility(View.VISIBLE);
        duifangquxiaoLin.setVisibility(View.GONE);
        chongxinLin.setVisibility(View.GONE);
        shareHelper.startPlay(this, mPKVideoView, url);
    }

    public void stopPkPlay() {
        pk_time.setVisibility(View.GONE);
        shareHelper.stopPlay();
    }

    // result: 0 draw, 1 this side won, 2 the other side won
    public void showPkResult(int result) {
        // pkState must be 1 before startCountdown so the ticks take the result branch; the running
        // PK countdown is cancelled first. A result other than 0, 1 or 2 shows no image.
        pkState = 1;
        cancelCountdown();
        pk_time.setText("PK  结束");
        startCountdown(3);
        myPkScore = new BigDecimal("0");
        otherPkScore = new BigDecimal("0");
        lianxianzhong.setVisibility(View.VISIBLE);
        chongxinLin.setVisibility(View.GONE);
        if (result == 0) {
            pingju_img.setVisibility(View.VISIBLE);
        } else if (result == 1) {
            pk_end_me.setVisibility(View.VISIBLE);
            pk_end.setVisibility(View.VISIBLE);
            pk_end_me.setImageResource(R.mipmap.pk_end_win);
            pk_end.setImageResource(R.mipmap.pk_end_lose);
        } else if (result == 2) {
            pk_end_me.setVisibility(View.VISIBLE);
            pk_end.setVisibility(View.VISIBLE);
            pk_end.setImageResource(R.mipmap.pk_end_win);
            pk_end_me.setImageResource(R.mipmap.pk_end_lose);
        }
        zailai.setVisibility(View.VISIBLE);
    }

    /**
     * Stops any countdown and hides the whole PK overlay, including result images, leaving only
     * chongxinLin visible.
     */
    public void resetPkViews() {
        pkState = 0;
        cancelCountdown();
        myPkScore = new BigDecimal("0");
        otherPkScore = new BigDecimal("0");
        lianxianzhong.setVisibility(View.GONE);
        chongxinLin.setVisibility(View.VISIBLE);
        duifangquxiaoLin.setVisibility(View.GONE);
        pkTopLayout.setVisibility(View.GONE);
        pkBottomLayout.setVisibility(View.GONE);
        pkBodyLayout.setVisibility(View.GONE);
        pk_end_me.setVisibility(View.GONE);
        pk_end.setVisibility(View.GONE);
        pingju_img.setVisibility(View.GONE);
    }

    /**
     * A uid equal to the room owner's sets this side's score, "0" resets both sides, and any other
     * uid sets the opponent's. The ratio is 0.5 for equal scores, 0 when this side has 0, and 1
     * when the opponent has 0; otherwise it is mine / (mine + other), rounded half-up to two
     * places. Example: 30 against 10 gives 0.75, so on a 1080 px screen the bar is 810 px. The
     * score must parse as a BigDecimal and roomInfo must be loaded.
     */
    public void updatePkScore(String uid, String score) {
        if (uid.equals(roomInfo.getRoom_owner_uid() + "")) {
            me_pk_num.setText(score);
            myPkScore = new BigDecimal(score);
        } else if (uid.equals("0")) {
            me_pk_num.setText(score);
            other_pk_num.setText(score);
            myPkScore = new BigDecimal("0");
            otherPkScore = new BigDecimal("0");
        } else {
            other_pk_num.setText(score);
            otherPkScore = new BigDecimal(score);
        }
        BigDecimal bigDecimal = new BigDecimal("0.5");
        if (myPkScore.doubleValue() != otherPkScore.doubleValue()) {
            if (myPkScore.doubleValue() == 0) {
                bigDecimal = new BigDecimal(0);
            } else if (otherPkScore.doubleValue() == 0) {
                bigDecimal = new BigDecimal(1);
            } else {
                bigDecimal = myPkScore.divide(myPkScore.add(otherPkScore), 2, BigDecimal.ROUND_HALF_UP);
            }
        }
        if (bigDecimal.intValue() > 1) {
            ToastUtils.show("比例错误了");
        }
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) me_pk_num_lin.getLayoutParams();
        param.width = new BigDecimal(screenWidth).multiply(bigDecimal).intValue();
        me_pk_num_lin.setLayoutParams(param);
    }

    public void showShareDialog() {
        // Sharing is offered only once the room has loaded.
        if (roomInfo != null) {
            ShareDialog shareDialog = ShareDialog.newInstance("" + roomInfo.getRoom_id(), "live_video_rooms");
            shareDialog.setListener(null);
            shareDialog.show(getSupportFragmentManager(), "ShareBottom");
        }
    }

    public void showStopPushDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this, "观众正在赶来的路上哦\n确认关闭直播么？");
        dialog.setConfirmText(getString(R.string.ok));
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void No() {
                dialog.dismiss();
            }

            @Override
            public void Yes() {
                // Ends the live: the push stops if running, PK playback stops and the room cover
                // is shown. mPushUrl is cleared before the monitor is restarted, so its callbacks
                // cannot start a new push. Preview and listeners are torn down, and loadLiveEnd's
                // answer fills the end screen through the liveEndInfo observer.
                if (mPushing) {
                    stopRTMPPush();
                }
                shareHelper.stopPlay();
                ImageView liveBody = findViewById(R.id.live_body);
                ImageLoader.load(CameraPusherActivity.this, roomInfo.getRoom_cover_photo(), liveBody);
                mPushUrl = "";
                if (orientationHelper != null) {
                    orientationHelper.stop();
                }
                if (mCaptureView != null) {
                    mCaptureView.onPause();
                    mCaptureView.onDestroy();
                }
                if (orientationHelper != null) {
                    orientationHelper.start();
                }
                unregisterPhoneAndSettingsListeners();
                getViewModel().loadLiveEnd();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Starts when not pushing and stores the result; stopRTMPPush clears mPushing itself.
     */
    public void togglePush() {
        if (!mPushing) {
            mPushing = startRTMPPush();
        } else {
            stopRTMPPush();
        }
    }

    public final boolean startRTMPPush() {
        String rtmpUrl = mPushUrl;
        String[] pushArray;
        String rtmpPushUrl;
        if (!TextUtils.isEmpty(rtmpUrl) && (pushArray = rtmpUrl.split("###")).length > 0) {
            rtmpPushUrl = pushArray[0];
        } else {
            rtmpPushUrl = "";
        }

        if (TextUtils.isEmpty(rtmpPushUrl) || !rtmpPushUrl.trim().toLowerCase().startsWith("rtmp://")) {
            Toast.makeText(getApplicationContext(), "推流地址不合法，目前支持rtmp推流!", Toast.LENGTH_SHORT).show();
            Bundle bundle = new Bundle();
            bundle.putString("EVT_MSG", "检查地址合法性");
            return false;
        }
        mCaptureView.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putString("EVT_MSG", "检查地址合法性");

        // Listeners are attached on every start because stopRTMPPush detaches the push listener.
        mTXLivePusher.setPushListener(this);
        mTXLivePusher.setBGMNofify(this);

        // Decoded at the drawable's own density so the pause image is not rescaled.
        Bitmap bitmap = decodeResource(getResources(), R.drawable.pause_publish);
        mPushConfig.setPauseImg(bitmap); // 参数是一个Bitmap对象

        mPushConfig.setPauseImg(300, 5);
        mPushConfig.setPauseFlag(2);
        mPushConfig.setPauseFlag(1);
        mPushConfig.setVideoResolution(mVideoQuality);
        // May follow the display rotation, but the portrait or landscape choice just below then
        // overwrites home orientation and render rotation.
        if (mMoreSettings.shouldUpdateOrientation(this)) {
            updateVideoRotation();
        }
        Log.i(TAG, "startRTMPPush: mPushMore = " + mMoreSettings.toString());
        mTXLivePusher.setMute(mMoreSettings.isMuted());
        int renderRotation;
        if (mMoreSettings.isPortrait()) {
            mPushConfig.setHomeOrientation(1);
            renderRotation = 0;
        } else {
            mPushConfig.setHomeOrientation(0);
            renderRotation = 90;
        }
        mTXLivePusher.setRenderRotation(renderRotation);
        mTXLivePusher.setMirror(mMoreSettings.isMirror());
        mCaptureView.showLog(mMoreSettings.isShowLog());
        if (mMoreSettings.isWatermarkOn()) {
            mPushConfig.setWatermark(mWatermark, 0.02f, 0.05f, 0.2f);
        } else {
            mPushConfig.setWatermark(null, 0.0f, 0.0f, 0.0f);
        }
        mPushConfig.setTouchFocus(mMoreSettings.isTouchFocus());
        mPushConfig.setEnableZoom(mMoreSettings.isZoomEnabled());

        mPushConfig.enablePureAudioPush(mMoreSettings.isPureAudio());
        mPushConfig.enableAudioEarMonitoring(mSettingsPanel.isEarMonitoring());
        mPushConfig.enableAudioEarMonitoring(mSettingsPanel.isEarMonitoring());
        mPushConfig.enablePureAudioPush(mMoreSettings.isPureAudio());
        // All stored options are applied in one setConfig. setPushScene then sets the quality and
        // reads the config back from the pusher.
        mTXLivePusher.setConfig(mPushConfig);

        setPushScene(mSettingsPanel.getPushScene(), mSettingsPanel.isAdjustBitrate());
        // The preview must run before the camera switch and before startPusher; the camera
        // switches only when frontCamera is false.
        mTXLivePusher.startCameraPreview(mCaptureView);
        if (!frontCamera) {
            mTXLivePusher.switchCamera();
        }
        // -5: push refused, show the arrears dialog
        if (mTXLivePusher.startPusher(rtmpPushUrl.trim()) == -5) {
            unpaidDialog.show();
            return false;
        }
        // 设置混响
        mTXLivePusher.setReverb(mSettingsPanel.getReverbType());
        // 设置变声
        mTXLivePusher.setVoiceChangerType(mSettingsPanel.getVoiceChangerType());

        mPushing = true;
        return true;
    }

    public final void stopRTMPPush() {
        // Stops BGM, preview and push and detaches the push listener, then hides the capture view.
        // The pause image is cleared and mPushing reset so that the network callback or togglePush
        // can start again. It needs initSDK to have run, since nothing is null-checked.
        mTXLivePusher.stopBGM();
        mTXLivePusher.stopCameraPreview(true);
        mTXLivePusher.setPushListener(null);
        mTXLivePusher.stopPusher();
        mCaptureView.setVisibility(View.GONE);
        mPushConfig.setPauseImg(null);
        mPushing = false;
    }

    /**
     * The capture view is always paused and the pusher muted; the pusher and BGM are paused only
     * while pushing. onResume restores the mute state from MoreSettings and resumes both.
     */
    public void pausePushing() {
        if (mCaptureView != null) {
            mCaptureView.onPause();
        }
        setPusherMute(true);
        if (mPushing) {
            if (mTXLivePusher != null) {
                mTXLivePusher.pausePusher();
                mTXLivePusher.pauseBGM();
            }
        }
    }

    public void setPusherMute(boolean mute) {
        mTXLivePusher.setMute(mute);
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        String msg = "receive event: " + event + ", " + param.getString("EVT_MSG");
        Log.d(TAG, msg);

        // Keeps the push paused when MoreSettings marks it paused.
        if (event == 1002 && mMoreSettings.isPushPaused()) {
            mTXLivePusher.pausePusher();
        }
        if (event < 0) {
            Toast.makeText(getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
        }
        // -1307, -1313, -1301, -1302: errors that stop the push
        if (event != -1307 && event != -1313 && event != -1301 && event != -1302) {
            if (event == 1103) {
                // Shows the event message, switches hardware acceleration off and reapplies the
                // config.
                Toast.makeText(getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
                mPushConfig.setHardwareAcceleration(0);
                mTXLivePusher.setConfig(mPushConfig);
            } else if (event == 1005) {
                Log.d(TAG, "change resolution to " + param.getInt("EVT_PARAM2") + ", bitrate to" + param.getInt("EVT_PARAM1"));
            } else if (event == 1006) {
                Log.d(TAG, "change bitrate to" + param.getInt("EVT_PARAM1"));
            } else if (event == 1101) {
                // This event shows the network warning through showToast.
                showToast();
            } else if (event != 1008 && event == 1003) {
                // Reapplies the flashlight state stored in MoreSettings.
                mTXLivePusher.turnOnFlashLight(mMoreSettings.isFlashLightOn());
            }
        } else {
            stopRTMPPush();
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
        getNetStatusString(status);
        Log.d(TAG, "Current status, CPU:" + status.getString("CPU_USAGE") +
                ", RES:" + status.getInt("VIDEO_WIDTH") + "*" + status.getInt("VIDEO_HEIGHT") +
                ", SPD:" + status.getInt("NET_SPEED") + "Kbps" +
                ", FPS:" + status.getInt("VIDEO_FPS") +
                ", ARA:" + status.getInt("AUDIO_BITRATE") + "Kbps" +
                ", VRA:" + status.getInt("VIDEO_BITRATE") + "Kbps");
    }

    public final String getNetStatusString(Bundle status) {
        // Builds twelve left-aligned, fixed-width fields over four lines of 3, 4, 3 and 2 entries;
        // missing int keys read as 0 from the Bundle.
        String str = String.format("%-14s %-14s %-12s\n%-8s %-8s %-8s %-8s\n%-14s %-14s %-12s\n%-14s %-14s",
                "CPU:" + status.getString("CPU_USAGE"),
                "RES:" + status.getInt("VIDEO_WIDTH") + "*" + status.getInt("VIDEO_HEIGHT"),
                "SPD:" + status.getInt("NET_SPEED") + "Kbps",
                "JIT:" + status.getInt("NET_JITTER"),
                "FPS:" + status.getInt("VIDEO_FPS"),
                "GOP:" + status.getInt("VIDEO_GOP") + "s",
                "ARA:" + status.getInt("AUDIO_BITRATE") + "Kbps",
                "QUE:" + status.getInt("AUDIO_CACHE") + "|" + status.getInt("VIDEO_CACHE"),
                "DRP:" + status.getInt("AUDIO_DROP") + "|" + status.getInt("VIDEO_DROP"),
                "VRA:" + status.getInt("VIDEO_BITRATE") + "Kbps",
                "SVR:" + status.getString("SERVER_IP"),
                "AUDIO:" + status.getString("AUDIO_PLAY_INFO")
        );
        return str;
    }

    @Override
    public void onBackPressed() {
        // With no URL (room not loaded or live already ended) back finishes at once; otherwise the
        // stop-live confirmation runs.
        if (TextUtils.isEmpty(mPushUrl)) {
            finish();
            return;
        }
        confirmExit();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Restores the capture view and the mute state that pausePushing forced on. While pushing,
        // the push resumes unless MoreSettings marks it paused, and BGM is resumed in either case.
        super.onResume();
        if (mCaptureView != null) {
            mCaptureView.onResume();
        }
        liveToUserFragment.hideInputArea();
        setPusherMute(mMoreSettings.isMuted());
        if (mPushing && mTXLivePusher != null) {
            if (!mMoreSettings.isPushPaused())
                mTXLivePusher.resumePusher();
            mTXLivePusher.resumeBGM();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses only when DensityUtils.isAppForeground reports false; the BusEvent 10011 path
        // covers another screen of the app coming to the front.
        if (!DensityUtils.isAppForeground(this)) {
            pausePushing();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        }
    }

    /**
     * Opening the raw resource fills value with the drawable's density, and setting
     * inTargetDensity to it stops BitmapFactory from scaling to the screen density. If opening
     * fails, the density stays at its default.
     */
    public final Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        try {
            resources.openRawResource(id, value).close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }

    /**
     * Cancels any running countdown, sets the seconds and posts a fresh task with no delay, so the
     * first tick renders at once. It runs on handler, created with the activity on the UI thread.
     */
    public void startCountdown(int time) {
        cancelCountdown();
        pkSecondsLeft = time;
        countdownTask = new PkCountdownTask();
        handler.postDelayed(countdownTask, 0);
    }
}
