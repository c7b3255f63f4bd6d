/*
 * Plays a vertically swipeable list of short videos passed in the launching intent, one page per
 * video, and lets the viewer like, follow, comment on, share, reward, delete or download the shown
 * video into the recording editor. The pager adapter keeps the player info for each page position.
 * The page transformer picks the player of the page that has settled and stores it in
 * mTXVodPlayer, which pause, resume, the call-state listener and the editor launch then act on.
 * Item clicks store the touched views in fields and fire a view-model request, and the observers
 * registered in observeViewModel later write each result into videoList at the current position
 * and into those stored views. onCreate must read videoList and position from the intent before
 * initViews builds the pager, and observeViewModel runs last and scrolls to the starting page.
 */
package com.fenlatro.video.app.mainui.activity;

import androidx.lifecycle.Observer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.lives.model.PlayerInfoBean;
import com.fenlatro.lives.ui.adapter.MyPagerAdapter;
import com.fenlatro.newlivevideo.main.LiveVideoRecordActivity;
import com.fenlatro.video.app.mainui.bean.GiftListbean;
import com.fenlatro.video.app.mainui.bean.VideoShowList;
import com.fenlatro.video.app.mainui.bean.VideosBean;
import com.fenlatro.video.app.mainui.ui.MyVerticalViewPager;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.base.AccountManager;
import org.greenrobot.eventbus.EventBus;
import app.common.event.BusEvent;
import app.ads.AppConfig;
import app.ads.DensityUtil;
import app.ads.ImageLoader;
import app.mall.spec.popup.DeleteConfirmDialog;
import app.core.player.R;
import core.platform.live.anim.ProgressAnimator;
import app.core.video.common.download.VideoDownloader;
import app.video.showlist.ui.VideoShowItemFourth;
import app.ui.input.CommentFragment;
import app.ui.input.RewardFragment;
import app.ui.input.ShareDialog;
import app.video.showlist.util.NumberFormatter;
import app.live.viewmodel2.UserVideoViewModel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

/**
 * Screen bound to UserVideoViewModel through BaseActivity, whose getViewModel() supplies every
 * network request issued below and the LiveData fields observed in observeViewModel.
 */
public class MyPlayerActivity extends BaseActivity<UserVideoViewModel> {

    public CircleImageView headImage; // 头像
    public TextView nameTv;
    public TextView nameInfoTv;
    public ImageView giftImage;
    public TextView numberTv;
    public RelativeLayout popLayout;

    /**
     * Pager holding one page per entry of videoList; the adapter created in initViews fills it.
     */
    public MyVerticalViewPager mVerticalViewPager;   //上下滑动控件
    public ArrayList<VideoShowList> videoList = new ArrayList<>(); // 视频列表
    /**
     * Index into videoList of the page in view, set first from the intent and then on each
     * onPageSelected; comment, like, follow and download code all read videoList.get(position), so
     * it has to be a valid index when they run.
     */
    public int position = -1;   // 当前播放的 position
    /**
     * Copied from position at the end of observeViewModel and read only by scrollToCurrentPage to
     * pick the starting page.
     */
    public int currentPage;  // 初始显示的 position
    /**
     * Mirrors is_liked of the current video; this file writes 0 and 2 on the unlike paths and 1 on
     * the like paths.
     */
    public int likedState = 0;  // 点赞的状态

    /**
     * Player of the settled page, taken from the adapter's player info in transformPage; it stays
     * null until a page has settled and is replaced on every later settle.
     */
    public TXVodPlayer mTXVodPlayer;
    public TXCloudVideoView mTXCloudVideoView;
    /**
     * Set by pausePlayback and cleared by resumePlayback; progress events check it and pause the
     * current player again if it is still running while this is true.
     */
    public boolean mIsPaused = false;
    public ImageView mVideoPauseIcon;

    public TextView mBackTv;
    public ProgressDialog mProgressDialog;
    public TXVideoInfoReader mTXVideoInfoReader;
    /**
     * This button starts the download of the current video and then opens it in the record editor,
     * as its click listener shows.
     */
    public ImageButton mImageFollow;   // 视频下载按钮

    public MyPagerAdapter adapter;

    /**
     * The views from 103 to 107 are handed over by the adapter callbacks when an item is tapped,
     * so the view-model observers can update the row that started each request.
     */
    public TextView replyTv;  // 评论次数
    public TextView likeTv;  // 点赞次数
    public ImageView followImage; // 关注
    public ImageView likeImage; // 点赞
    public LinearLayout likeLayout; // 点赞的背景布局


    // 监听手机来电的状态
    public static class CallStateListener extends PhoneStateListener {
        /**
         * Held weakly so the listener registered with TelephonyManager does not keep a player
         * reachable on its own; transformPage replaces this reference whenever the current player
         * changes.
         */
        public WeakReference<TXVodPlayer> mPlayer;
        public CallStateListener(TXVodPlayer player) {
            mPlayer = new WeakReference<TXVodPlayer>(player);
        }
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXVodPlayer player = mPlayer.get();
            // Ringing and off-hook mute the player and idle unmutes it; when the reference is
            // empty, as when the listener was built before any page had a player, every call state
            // is ignored.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (player != null) {
                        player.setMute(false);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Created once in listenPhoneState and unregistered in onDestroy with LISTEN_NONE.
     */
    public PhoneStateListener phoneListener = null;


    /**
     * 加载数据和更新数据 执行方法
     */
    @Override
    public void onEvent(Object event) {
        // Bus codes 101 and 1011 adjust the reply count of the current video by one each way, and
        // a GiftListbean shows the reward popup; any other event is only passed to the base class.
        super.onEvent(event);
        if (event != null) {
            if (event instanceof BusEvent) {
                BusEvent busEvent = (BusEvent) event;
                switch (busEvent.code) {
                    // Code 100 is accepted and ignored.
                    case 100:
                        break;

                    case 101:  // 评论的事件通知
                        // Example: a reply count of 9 becomes 10 and is shown in the reply view
                        // stored by the last onCommentClick, formatted by NumberFormatter.
                        VideoShowList data = videoList.get(position);
                        data.setReply_number(data.getReply_number() + 1);
                        replyTv.setText(NumberFormatter.format(data.getReply_number()));
                        break;

                    case 1011:  // 评论的事件通知
                        VideoShowList data1 = videoList.get(position);
                        data1.setReply_number(data1.getReply_number() - 1);
                        replyTv.setText(NumberFormatter.format(data1.getReply_number()));
                        break;
                }

            } else if(event instanceof GiftListbean){
                GiftListbean giftDataBean = (GiftListbean)event;
                Log.e("lcn", "succeed: "+ giftDataBean.toString());

                // The popup shows the logged-in account's name and avatar as the sender, or a
                // fixed label with no avatar when there is no account.
                Account userInfo = AccountManager.getInstance().getAccount();
                if(userInfo != null){
                    nameTv.setText(userInfo.getName());
                    ImageLoader.load(MyPlayerActivity.this, userInfo.getIco(),headImage);
                }else{
                    nameTv.setText("发送");
                }
                nameInfoTv.setText("打赏给主播"+giftDataBean.getName());
                ImageLoader.load(MyPlayerActivity.this,giftDataBean.getImage(),giftImage);

                numberTv.setText(giftDataBean.getNumber());
                // Alpha is set to 0 before the popup is made visible so it does not flash at full
                // opacity; it fades in over 4000 ms, the end listener fades it out over another
                // 4000 ms, and only then is it set to GONE, about eight seconds in total.
                popLayout.setAlpha(0f);
                popLayout.setVisibility(View.VISIBLE);
                popLayout.animate()
                        .alpha(1f)
                        .setDuration(4000)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                popLayout.animate()
                                        .alpha(0f)
                                        .setDuration(4000)
                                        .setListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                popLayout.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        });

            }
        }
    }

    /**
     * 初始化界面和数据
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: views and the adapter must exist before the phone listener and the
        // observers, because observeViewModel uses the adapter and scrolls the pager.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_player);
            getIntent().getStringExtra("user_id");
            // The intent list replaces the empty field list, and position defaults to -1 when the
            // extra is missing.
            videoList = getIntent().getParcelableArrayListExtra("videoList");
            position = getIntent().getIntExtra("position", -1);
            // A missing or empty list closes the screen before any view, listener or observer is
            // set up.
            if (null == videoList || videoList.size() < 1) {
                finish();
                return;
            }
            initViews();
            listenPhoneState();
            // 延时 500 毫秒后再绑定数据
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Registered last because it ends by refreshing the adapter and scrolling to the start
            // page.
            observeViewModel();
    }


    // 启动视频播放
    @Override
    public void onResume() {
        // Clears the paused flag, hides the pause icon and resumes the current player, if there is
        // one.
        super.onResume();
        resumePlayback();

    }

    // 停止视频播放
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the player and shows the pause icon, so returning shows the
        // video paused until onResume clears it.
        pausePlayback();
    }

    /**
     * The flag is set before the player is paused so progress events that arrive later keep the
     * player stopped; each view and player is null-checked because this can run before a page has
     * settled.
     */
    public void pausePlayback() {
        mIsPaused = true;
        if (null != mTXCloudVideoView) {
            mTXCloudVideoView.onPause();
        }
        if (null != mVideoPauseIcon) {
            mVideoPauseIcon.setVisibility(View.VISIBLE);
        }
        if (null != mTXVodPlayer) {
            mTXVodPlayer.pause();
        }
    }

    /**
     * Resumes only the player; unlike resumePlayback it leaves the paused flag and the pause icon
     * alone, and the play-end event uses it to restart playback.
     */
    public final void resumePlayer() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    /**
     * Reverse of pausePlayback: clears the flag, resumes the video view, hides the pause icon and
     * resumes the player.
     */
    public void resumePlayback() {
        mIsPaused = false;

        if (null != mTXCloudVideoView) {
            mTXCloudVideoView.onResume();
        }
        if (null != mVideoPauseIcon) {
            mVideoPauseIcon.setVisibility(View.GONE);
        }
        if (null != mTXVodPlayer) {
            mTXVodPlayer.resume();
        }
    }

    // 关闭视频播放
    public void stopPlayer(boolean clearLastState) {
        // The flag is passed through to TXVodPlayer.stopPlay unchanged; onDestroy passes true.
        if(mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastState);
        }
    }


    // 退出界面时，释放控件的内存
    @Override
    public void onDestroy() {
        // Teardown releases the video view, drops the listener field, releases every page player
        // through the adapter, stops the current player and finally unregisters the call-state
        // listener.
        super.onDestroy();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        if (mVideoPauseIcon != null) {
            mVideoPauseIcon = null;
        }
        if (playListener != null) {
            playListener = null;
        }
        if (adapter != null) {
            // The adapter owns the page players, so they are released here and not one by one.
            adapter.releaseAllPlayers();
        }
        stopPlayer(true);
        mTXVodPlayer = null;
        if (phoneListener != null) {
            // Uses the application context, like listenPhoneState, so the listener is removed from
            // the same TelephonyManager it was registered with.
            TelephonyManager telephonyManager = ((TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            phoneListener = null;
        }
    }

    // 初始化所有控件
    public final void initViews() {
        // 播放画面
        mTXCloudVideoView = findViewById(R.id.player_cloud_view);
        // The video view and pause icon found here belong to the activity layout; transformPage
        // later replaces them with the ones inside the settled page.
        headImage = findViewById(R.id.headImage);

        // The back image closes the screen.
        findViewById(R.id.backImag).setOnClickListener((v)->finish());

        nameTv = findViewById(R.id.tv_name);
        nameInfoTv = findViewById(R.id.tv_name_info);
        giftImage = findViewById(R.id.giftImag);
        numberTv = findViewById(R.id.numberTv);
        popLayout = findViewById(R.id.rl_pop);

        // 暂停时显示的图片
        mVideoPauseIcon = findViewById(R.id.zantingImageView);

        mBackTv = findViewById(R.id.player_tv_back);
        mBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // 视频下载按钮
        mImageFollow = findViewById(R.id.imgBtn_follow_shot);
        // Downloading requires a login; the info reader is created on first use because
        // downloadAndPlayVideo reads fps and sample rate from it in both of its paths.
        mImageFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!checkLoginAndRoute()){
                    return;
                }
                if (mTXVideoInfoReader == null) {
                    mTXVideoInfoReader = TXVideoInfoReader.getInstance();
                }
                downloadAndPlayVideo();
            }
        });

        // 点击视频下载 弹出框
        mProgressDialog = new ProgressDialog(this);
        // The spinner cannot be cancelled by back or outside touch, so it stays until the download
        // callbacks or the cached-file path dismiss it.
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        // 上下滑动控件
        mVerticalViewPager = findViewById(R.id.vertical_view_pager);
        // Keeps two pages on each side attached, so their players stay alive in the adapter while
        // the user swipes back and forth.
        mVerticalViewPager.setOffscreenPageLimit(2);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TXLog.i("TCVodPlayerActivity", "mVerticalViewPager, onPageScrolled position = " + position + " positionOffset = " + positionOffset + ", positionOffsetPixels " + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Selection only records the new index and like state and stops the old player;
                // the new page's player is started in transformPage once the page settles.
                TXLog.i("TCVodPlayerActivity", "mVerticalViewPager, onPageSelected position = " + position);

                /**
                 * 获取滑动后播放的视频的 position
                 */
                MyPlayerActivity.this.position = position;
                VideoShowList data = videoList.get(position);
                likedState = data.getIs_liked();   // 获取点赞的状态

                TXLog.i("TCVodPlayerActivity", "滑动后，让之前的播放器暂停，mTXVodPlayer = "+mTXVodPlayer);
                if (null != mTXVodPlayer) {
                    // The previous player is rewound to the start and paused, so swiping back to
                    // it plays from the beginning.
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 设置ViewPager滑动效果
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                TXLog.i("TCVodPlayerActivity", "mVerticalViewPager, transformPage pisition = " + position + " mCurrentPosition" + MyPlayerActivity.this.position);
                // transformPage runs for every attached page with its offset; offset 0 marks the
                // page that fills the screen, whose video view, pause icon and player become the
                // current ones. The player lookup uses the activity position set in
                // onPageSelected, not the page argument.
                if (position == 0) {
                    ViewGroup viewGroup = (ViewGroup) page;
                    mTXCloudVideoView = viewGroup.findViewById(R.id.player_cloud_view);
                    mVideoPauseIcon = viewGroup.findViewById(R.id.zantingImageView);
                    if (mVideoPauseIcon != null) {
                        mVideoPauseIcon.setVisibility(View.GONE);
                    }
                    // Returns null when the adapter has no player for that index yet, and then the
                    // current player is left unchanged.
                    PlayerInfoBean playerInfoBean = adapter.findPlayerInfo(MyPlayerActivity.this.position);
                    if (playerInfoBean != null) {
                        TXVodPlayer player = playerInfoBean.txVodPlayer;
                        // The player is resumed before it is stored, so the settled page starts
                        // playing without a tap.
                        player.resume();
                        mTXVodPlayer = playerInfoBean.txVodPlayer;
                        // Repoints the registered call listener at the new player so calls mute
                        // the video that is actually playing.
                        if (phoneListener instanceof CallStateListener) {
                            ((CallStateListener) phoneListener).mPlayer = new WeakReference<TXVodPlayer>(mTXVodPlayer);
                        }
                    }

                }
            }
        });

        // Every page player reports to the same playListener; the field is initialised with the
        // instance, before onCreate runs, so it is set when passed here.
        adapter = new MyPagerAdapter(this, videoList, playListener);
        adapter.setListener(new MyPagerAdapter.PagerActionListener() {
            @Override
            public void onLongPress(VideoShowList data) {

            }

            @Override
            public void onTouchRelease(VideoShowList data, ImageView pauseImage) {
                Log.e("zgzl", "oneClick: 点击");
                // The tapped page's pause icon becomes the one pausePlayback and resumePlayback
                // show and hide.
                mVideoPauseIcon = pauseImage;
                // A single tap toggles between paused and playing, judged by the player's own
                // state, not by mIsPaused.
                if (mTXVodPlayer.isPlaying()) {
                    pausePlayback();
                } else {
                    resumePlayback();
                }
            }

            @Override
            public void onFollowClick(VideoShowList data, ImageView followImage) {
                // 关注
                MyPlayerActivity.this.followImage = followImage;
                // The request asks for the opposite of the current state: is_follow 1 sends "0"
                // and any other value sends "1"; the follow observer flips the stored state when
                // the result arrives.
                if (data.getIs_follow() == 1) {
                    getViewModel().followUser(data.getUid() + "", "0");
                } else {
                    getViewModel().followUser(data.getUid() + "", "1");
                }
            }

            @Override
            public void onCommentClick(VideoShowList data, TextView replyTv2) {
                // 评论
                if (data != null) {
                    replyTv = replyTv2;
                    // The comment sheet reports new totals through the callback, which overwrites
                    // the reply count of the video at the current position and shows it in the
                    // captured view.
                    CommentFragment commentFragment = CommentFragment.newInstance(data.getTopic_id());
                    commentFragment.show(getSupportFragmentManager(), "comment");
                    commentFragment.setReplyCallback(new CommentFragment.OnCommentCountListener() {

                        @Override
                        public void onCountChanged(long count) {
                            VideoShowList data = videoList.get(position);
                            data.setReply_number(count);
                            replyTv.setText(NumberFormatter.format(data.getReply_number()));
                        }
                    });
                }
            }

            @Override
            public void onShareClick(VideoShowList data) {
                // 分享
                if (data != null) {
                    // Shares the topic id as a string with the type "short_video"; the callback
                    // object is built from the shared item.
                    ShareDialog shareDialog = ShareDialog.newInstance(data.getTopic_id() + "", "short_video");
                    shareDialog.setListener(null);
                    shareDialog.show(getSupportFragmentManager(), "ShareBottom");
                    shareDialog.setCallback(new VideoShowItemFourth(data));
                }
            }

            @Override
            public void onLaudClick(VideoShowList data, LinearLayout laudLayout, ImageView laudImag, TextView laudCound) {
                // 点赞
                if (data != null) {
                    likeLayout = laudLayout;
                    likeImage = laudImag;
                    likeTv = laudCound;
                    // The like row is disabled until a view-model observer enables it again, so a
                    // second tap cannot send another request while one is pending.
                    likeLayout.setEnabled(false);
                    likedState = data.getIs_liked();
                    // A liked video (1) sends action 2 and shows the unliked icon at once; any
                    // other state sends action 1 and shows the liked icon, before the server
                    // answers.
                    if (likedState == 1) {
                        likeImage.setBackgroundResource(R.mipmap.ic_unlike);
                        getViewModel().collectVideo(data.getTopic_id()+"",  2);
                    } else {
                        likeImage.setBackgroundResource(R.mipmap.ic_like);
                        getViewModel().collectVideo(data.getTopic_id()+"", 1);
                    }
                }
            }

            @Override
            public void onLiveShareClick(VideoShowList data) {
                // 打赏
                if (data != null) {
                    // Opens the reward sheet for this topic; a gift sent from it reaches onEvent
                    // as a GiftListbean.
                    RewardFragment fragment = RewardFragment.newInstance(data.getTopic_id());
                    fragment.show(getSupportFragmentManager(), "dashang");
                }
            }

            @Override
            public void onDeleteClick(VideoShowList data) {
                // Asks for confirmation before anything is sent for this topic.
                showDeleteDialog(data.getTopic_id());
            }

            @Override
            public void onLaudTouch(MotionEvent e, VideoShowList videoShowListData, LinearLayout laudLayout, ImageView laudImag, TextView laudCound) {
                Log.e("zgzl", "oneClick: 双击");
                // 点赞
                showHeartAt(e.getX(), e.getY());
                if (videoShowListData == null || videoShowListData.getIs_liked() == 1) {
                    return;
                }
                likeLayout = laudLayout;
                likeImage = laudImag;
                likeTv = laudCound;
                likeLayout.setEnabled(false);
                likedState = videoShowListData.getIs_liked();
                // Always true here, since the liked case returned above.
                if (likedState != 1) {
                    likeImage.setBackgroundResource(R.mipmap.ic_like);
                    getViewModel().collectVideo( videoShowListData.getTopic_id()+"", 1);
                }
            }
        });
        // Attaching the adapter creates the first pages, which transformPage then binds.
        mVerticalViewPager.setAdapter(adapter);
    }

    public final void showDeleteDialog(int topic_id) {
        // Cancel only dismisses; confirm dismisses and then sends the topic id as a string to
        // loadVideoDetail.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_dele_zuopin, null);
        DeleteConfirmDialog dialog = new DeleteConfirmDialog(this, inflate, "");
        dialog.show();
        TextView deleteTv = inflate.findViewById(R.id.deleteTv);
        TextView cancleTv = inflate.findViewById(R.id.tv_cancle);
        cancleTv.setOnClickListener(v -> dialog.dismiss());
        deleteTv.setOnClickListener(v -> {
            dialog.dismiss();
            getViewModel().loadVideoDetail(topic_id+"");
        });
    }

    /**
     * Returns true when logged in; otherwise opens the login fragment by its class name and
     * returns false, so callers stop.
     */
    public final boolean checkLoginAndRoute() {
        if (!isLoggedIn()) {
            ActivityRouter.startEmptyContentActivity(MyPlayerActivity.this, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
            return false;
        }
        return true;
    }
    /**
     * 登录判断
     *
     * @return 是否已登录
     */
    @Override
    public boolean isLoggedIn() {
        // Logged in means an account exists and its userName is not empty.
        Account account = AccountManager.getInstance().getAccount();
        if (account != null && !TextUtils.isEmpty(account.userName)) {
            return true;
        } else {
            return false;
        }
    }

    // 播放器
    public ITXVodPlayListener playListener = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer player,int event, Bundle param) {

            // Picks the render rotation from the new frame size; a frame wider than tall, say 1280
            // by 720, gets rotation 1, and anything else, including a square frame, gets portrait.
            if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
                int width = param.getInt(TXLiveConstants.EVT_PARAM1);
                int height = param.getInt(TXLiveConstants.EVT_PARAM2);
                if (width > height) {
                    player.setRenderRotation(1);
                } else {
                    player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                }
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                // At the end of a video this resumes the current player, not necessarily the one
                // that reported the event.
                resumePlayer();
            } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                // The first key frame marks the reporting player as started and loads the goods
                // for its video; events from players the adapter does not know are dropped.
                PlayerInfoBean playerInfoBean = adapter.findPlayerByPlayer(player);
                if (playerInfoBean == null) {
                    return;
                }
                // 发送带货
                playerInfoBean.isBegin = true;
                getViewModel().loadTopicGoods(playerInfoBean.video_id);
            } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {   // 2013
                // Only the current player is resumed when prepared; the other preloaded pages stay
                // prepared but paused.
                if (mTXVodPlayer == player) {
                    TXLog.i("TCVodPlayerActivity", "onPlayEvent, event prepared, player = " + player);
                    mTXVodPlayer.resume();
                }
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {

            }else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                // A progress tick while the screen is paused pauses the current player again and
                // skips the progress update.
                if (mIsPaused && null != mTXVodPlayer) {
                    mTXVodPlayer.pause();
                    return;
                }
                // Both values come in milliseconds and are cut to whole seconds by integer
                // division; for example 12500 ms played of 30000 ms animates the bar to 12 of 30.
                int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                int playTime = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);

                // The adapter records the duration for this player and returns its info, or null
                // if it does not know the player.
                PlayerInfoBean playerInfoBean = adapter.updatePlayerTime(player, playTime / 1000);

                if (null != playerInfoBean) {
                    if(null != playerInfoBean.progressBar) {
                        // Skipped while the user is seeking, so the animation does not move the
                        // bar under the user's finger.
                        if (!adapter.isSeekingNow()) {
                            new ProgressAnimator().animate(playerInfoBean.progressBar, progress / 1000, playTime / 1000, 1);
                        }
                    }
                }

            } else if (event < 0) {  // 出错事件
                // Error events, which carry negative codes, are only logged for the current
                // player.
                if (mTXVodPlayer == player) {
                    TXLog.i("TCVodPlayerActivity", "onPlayEvent, event prepared, player = " + player);
                }
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer player, Bundle status) {

        }

    };

    public final void downloadAndPlayVideo() {
        // 显示进度
        VideoShowList videoShowList = videoList.get(position);
        // Only the first entry of the video's getVideos list is used, both for the cached file
        // name and for the download URL.
        mProgressDialog.show();
        // Downloads go to a "TXUGC" folder in the app's external files directory, under the name
        // VideoDownloader derives from the URL; if that file exists the download is skipped and
        // the editor opens at once.
        File downloadDir = new File(getExternalFilesDir(null), "TXUGC");
        File videoFile = new File(downloadDir, VideoDownloader.getFileName(((VideosBean) videoShowList.getVideos().get(0)).getVideo()));
        if (videoFile.exists()) {
            mProgressDialog.dismiss();
            // fps and audio sample rate are read from the local file and passed on;
            // openRecordEditor fills in defaults for unusable values.
            TXVideoEditConstants.TXVideoInfo videoInfo = mTXVideoInfoReader.getVideoFileInfo(videoFile.getAbsolutePath());
            openRecordEditor(videoFile.getAbsolutePath(), (int) videoInfo.fps, videoInfo.audioSampleRate);
            return;
        }
        mProgressDialog.setMessage(getResources().getString(R.string.tc_vod_player_activity_download_video_is_downloading));
        // Every callback posts its work to the UI thread through runOnUiThread before touching the
        // dialog or showing a toast.
        VideoDownloader.getInstance(this).download(((VideosBean) videoShowList.getVideos().get(0)).getVideo(), "TXUGC", new VideoDownloader.DownloadCallback() {
            @Override
            public void onDownloadFailed() {
                MyPlayerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.dismiss();
                        Toast.makeText(MyPlayerActivity.this,
                                getResources().getString(R.string.tc_vod_player_activity_download_video_download_failed),
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(final int progress) {
                TXCLog.i("TCVodPlayerActivity", "downloadVideo, progress = " + progress);
                MyPlayerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a progress of 45 shows the downloading text followed by "45%".
                        mProgressDialog.setMessage(getResources().getString(R.string.tc_vod_player_activity_download_video_is_downloading)
                                + progress + "%");
                    }
                });
            }

            @Override
            public void onDownloadSuccess(final String path) {
                MyPlayerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.dismiss();
                        // On success the same path goes through the info reader and then into the
                        // editor, just like a cached file.
                        TXVideoEditConstants.TXVideoInfo videoInfo = mTXVideoInfoReader.getVideoFileInfo(path);
                        openRecordEditor(path, (int) videoInfo.fps, videoInfo.audioSampleRate);
                    }
                });
            }
        });
    }

    /**
     * 显示双击喜欢的动画
     *
     * @param x1
     * @param y1
     */
    public final void showHeartAt(float x1, float y1) {
        // Does nothing unless the view with id constraintLayout is a ConstraintLayout, since the
        // heart is placed through ConstraintLayout params.
        View parent = findViewById(R.id.constraintLayout);
        if (parent instanceof ConstraintLayout) {
            int size = DensityUtil.dp2px(this, 120);
            int sizeHead = DensityUtil.dp2px(this, 120);
            final View root = new View(this);
            root.setBackgroundResource(R.mipmap.ic_heart);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(size, sizeHead);
            layoutParams.leftToLeft = 0;
            layoutParams.topToTop = 0;
            // The heart is centred on the tap horizontally and its bottom edge sits at the tap;
            // for example, a 360 px heart tapped at (500, 800) gets margins left 320 and top 440.
            layoutParams.leftMargin = (int) x1 - size / 2;
            layoutParams.topMargin = (int) y1 - sizeHead;
            root.setLayoutParams(layoutParams);
            // The tilt is the current milliseconds mod 40 minus 20, so from -20 to 19 degrees; a
            // time ending in 1007 gives 7 - 20 = -13.
            root.setRotation((System.currentTimeMillis() % 40) - 20);
            ConstraintLayout viewGroup = (ConstraintLayout) parent;
            viewGroup.addView(root);
            floatAndFade(root, viewGroup);
        }
    }

    /*******
     * 喜欢的点赞效果
     * @param targetView
     * @param parent
     */
    public final void floatAndFade(final View targetView, final ViewGroup parent) {
        // Runs in two stages: a 100 ms shrink to 0.8 scale, then a fade set that drifts the heart,
        // grows it to 1.4 and removes it from the parent when it ends.
        final AnimatorSet animatorSetScale = new AnimatorSet();

        final AnimatorSet animatorSetFadeOut = new AnimatorSet();
        // rand is 0 to 39 dp; the upward move is about 2 × rand dp and the sideways move about 2 ×
        // (rand − 20) dp, so at density 3 a rand of 30 gives topX 90, random 30, translationX 60
        // and translationY −180 pixels.
        int rand = (int) (new Random().nextInt(40));
        float topX = DensityUtil.dp2px(this, rand);
        float random = topX - DensityUtil.dp2px(this, 20);
        animatorSetScale.play(ObjectAnimator.ofFloat(targetView, "scaleX", 1.0f, 0.8f))
                .with(ObjectAnimator.ofFloat(targetView, "scaleY", 1.0f, 0.8f));
        animatorSetScale.setDuration(100);
        animatorSetFadeOut.play(ObjectAnimator.ofFloat(targetView, "alpha", 1.0f, 0.3f))
                .with(ObjectAnimator.ofFloat(targetView, "translationX", 0f, 2 * random))
                .with(ObjectAnimator.ofFloat(targetView, "translationY", 0f, 2 * -topX))
                .with(ObjectAnimator.ofFloat(targetView, "scaleX", 0.8f, 1.4f))
                .with(ObjectAnimator.ofFloat(targetView, "scaleY", 0.8f, 1.4f));
        animatorSetFadeOut.setInterpolator(new AccelerateInterpolator());
        animatorSetFadeOut.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                parent.removeView(targetView);
            }

        });
        animatorSetFadeOut.setDuration(600);
        animatorSetFadeOut.setStartDelay(100);


        animatorSetScale.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // The fade set starts only after the shrink ends and then waits its own 100 ms
                // delay, so a heart lasts about 800 ms before it is removed.
                animatorSetFadeOut.start();
            }
        });
        animatorSetScale.start();
    }


    /*****
     * 打开视频编辑器
     * @param path
     * @param fps
     * @param audioSampleRate
     */
    public final void openRecordEditor(String path, int fps, int audioSampleRate) {
        // An fps of zero or less, as when the reader could not tell, falls back to 20.
        if (fps <= 0) {
            fps = 20;
        }

        int audioRate = 44100;
        // The sample rate is snapped to 8000, 16000, 32000 or 44100 when it matches one exactly,
        // and any other value becomes 48000, so 22050 becomes 48000; the starting 44100 is always
        // overwritten.
        if (audioSampleRate == 8000) {
            audioRate = 8000;
        } else if (audioSampleRate == 16000) {
            audioRate = 16000;
        } else if (audioSampleRate == 32000) {
            audioRate = 32000;
        } else if (audioSampleRate == 44100) {
            audioRate = 44100;
        } else {
            audioRate = 48000;
        }
        Intent intent = new Intent(this, LiveVideoRecordActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("key_video_editer_path", path);
        // The duration is read from the current player, not from the downloaded file.
        intent.putExtra("duration", mTXVodPlayer.getDuration());
        intent.putExtra("audio_sample_rate", audioRate);
        intent.putExtra("record_config_fps", fps);
        startActivity(intent);
    }

    public final void listenPhoneState() {
        if (phoneListener == null) {
            // Created only once; it is built with whatever player is current at that time, which
            // may be null before any page has settled, and transformPage replaces that reference
            // later.
            phoneListener = new CallStateListener(mTXVodPlayer);
        }

        // Registers for call-state changes through the application's TelephonyManager, the same
        // one onDestroy unregisters from.
        TelephonyManager telephonyManager = ((TelephonyManager) getApplication().getSystemService(Context.TELEPHONY_SERVICE));
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public final void scrollToCurrentPage() {
        // Moves the pager to the start index saved in currentPage.
        mVerticalViewPager.setCurrentItem(currentPage);
    }

    public final void observeViewModel() {
        /**
         * 点赞
         */
        getViewModel().observe(getViewModel().detailData, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                // Result of detailData: marks the current video liked and adds one to its count;
                // nothing happens unless a like row was stored by an earlier tap.
                if (data != null && likeImage != null && likeLayout != null) {
                    likeLayout.setEnabled(true);
                    likeImage.setBackgroundResource(R.mipmap.ic_like);
                    VideoShowList data1 = videoList.get(position);
                    data1.setIs_liked(1);
                    likedState = 1;
                    data1.setLike_number(data1.getLikeNumber() + 1);
                    likeTv.setText(NumberFormatter.format(data1.getLikeNumber()));

                }
            }

        });

        /**
         * 取消点赞
         */
        getViewModel().observe(getViewModel().pageData, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                // Result of pageData: marks the current video not liked (0) and takes one from its
                // count, then enables the row again.
                if (data != null && likeImage != null && likeLayout != null) {
                    likeLayout.setEnabled(true);
                    VideoShowList data1 = videoList.get(position);
                    data1.setIs_liked(0);
                    likedState = 0;
                    data1.setLike_number(data1.getLikeNumber() - 1);
                    likeImage.setBackgroundResource(R.mipmap.ic_unlike);
                    likeTv.setText(NumberFormatter.format(data1.getLikeNumber()));
                }

            }
        });

        /**
         * 关注
         */
        getViewModel().observe(getViewModel().followResultData, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                // Flips the stored follow state of the current video: unfollowing shows the add
                // button again, following hides it, and both write the new state to AppConfig
                // under the video's username.
                if (data != null && followImage != null) {
                    VideoShowList data1 = videoList.get(position);
                    if (data1.getIs_follow() == 1) {
                        followImage.setBackgroundResource(R.mipmap.ic_add_follow);
                        data1.setIs_follow(0);
                        AppConfig.setLiveFocus(data1.getUsername(), 0);
                        followImage.setVisibility(View.VISIBLE);
                    } else {
                        followImage.setVisibility(View.GONE);
                        followImage.setBackgroundResource(R.mipmap.ic_add_follow_on);
                        AppConfig.setLiveFocus(data1.getUsername(), 1);
                        data1.setIs_follow(1);
                    }
                }

            }
        });

        /**
         * 点赞 / 取消点赞
         */
        getViewModel().observe(getViewModel().collectData, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                // The like or unlike result flips the current video without checking the response:
                // liked (1) becomes 2 with one fewer like, any other state becomes 1 with one
                // more; for example 10 likes while liked becomes 9. The row is enabled again and
                // bus event 102 is posted.
                if (likeImage != null && likeLayout != null) {
                    likeLayout.setEnabled(true);
                    VideoShowList data1 = videoList.get(position);
                    if (data1.getIs_liked() == 1) {
                        data1.setIs_liked(2);
                        likedState = 2;
                        data1.setLike_number(data1.getLikeNumber() - 1);
                    } else {
                        data1.setIs_liked(1);
                        likedState = 1;
                        data1.setLike_number(data1.getLikeNumber() + 1);
                    }
                    Log.d("logNetworkResponse", "个数" + NumberFormatter.format(data1.getLikeNumber()));
                    likeTv.setText(NumberFormatter.format(data1.getLikeNumber()));
                    EventBus.getDefault().post(new BusEvent(102));
                }

            }
        });
        // After the observers are in place, the adapter is refreshed, likedState is taken from the
        // starting video, and the pager jumps to that video's page.
        adapter.notifyDataSetChanged();
        likedState = videoList.get(position).getIs_liked();
        currentPage = position;
        scrollToCurrentPage();
    }
}
