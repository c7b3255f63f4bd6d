/*
 * Plays a vertically swiped list of short videos that arrives in the launching intent, with
 * liking, following, comments, sharing, rewards and a follow-shot that downloads the current clip
 * and opens a recorder. MyPagerAdapter holds one TXVodPlayer per page. When a page settles, the
 * page transformer copies that page's player and views into vodPlayer, cloudVideoView and
 * pauseImage, and playback control and the call-mute listener act on those fields. User actions
 * call UserVideoViewModel methods and keep the touched views in fields. The LiveData observers
 * then update videoList.get(currentPosition) and those stored views. Paging starts from
 * onPageSelected and ends in the list observer. onCreate must run initViews before
 * scrollToInitialPosition and before observers are registered.
 */
package com.fenlatro.video.app.mainui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.fenlatro.app.base.model.http.bean.PageData;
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
import app.core.base.common.statusbar.StatusBarUtil;
import app.ads.AppConfig;
import app.ads.DensityUtil;
import app.ads.ImageLoader;
import app.util.LogUtils;
import app.ui.ids.DrawableIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.ids.ViewIds;
import core.platform.live.anim.ProgressAnimator;
import app.core.video.common.download.VideoDownloader;
import app.ui.input.CommentFragment;
import app.ui.input.RewardFragment;
import app.ui.input.ShareDialog;
import app.video.showlist.ui.VideoShowItemThird;
import app.video.showlist.util.NumberFormatter;
import app.live.viewmodel2.UserVideoViewModel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The generic argument gives getViewModel() the UserVideoViewModel type, whose LiveData fields
 * observeViewModel subscribes to.
 */
public class MyLikePlayerActivity extends BaseActivity<UserVideoViewModel> {

    /**
     * Used as the log tag for the TXLog and TXCLog messages in this class.
     */
    private static final String TAG = "TCVodPlayerActivity";

    /**
     * onCreate replaces this with the intent's "list" extra, and the same object is passed to
     * MyPagerAdapter. The list observer appends to it or clears it, then calls
     * notifyDataSetChanged.
     */
    public ArrayList<VideoShowList> videoList = new ArrayList<>();

    /**
     * Index of the selected page. Every observer and bus handler reads
     * videoList.get(currentPosition), so it must stay inside the list's bounds.
     */
    public int currentPosition = 0;
    /**
     * Paging cursor. It starts from the intent's "page" extra (0 when absent), is reset to 1 by
     * bus code 100, and is replaced by the last item's topic id when more items are requested. The
     * list observer clears the list only when it equals 1.
     */
    public int page = 1;

    /**
     * Allows one list request at a time. onPageSelected clears it before requesting, and the list
     * observer sets it again only when a non-null page arrives.
     */
    public boolean canLoadMore = true;
    public MyPagerAdapter pagerAdapter;
    public String userId = "0";
    /**
     * Not created here: transformPage takes it from the adapter's PlayerInfoBean for the settled
     * page.
     */
    public TXVodPlayer vodPlayer;
    public TXCloudVideoView cloudVideoView;
    public ImageView pauseImage;
    /**
     * The observers set 1 for liked and 2 for not liked. This is the not-liked starting value.
     */
    public int likeState = 2;
    public ImageView followImage;
    public ImageView likeImage;
    public LinearLayout likeLayout;
    public TextView likeCountText;
    /**
     * startPlayback and pausePlayback set this. While it is true, progress events pause the player
     * again, so a player resumed by a prepared or end event does not keep running.
     */
    public boolean paused = false;
    public MyVerticalViewPager verticalPager;
    public TextView replyCountText;
    public RelativeLayout popLayout;
    public ProgressDialog progressDialog;
    public TXVideoInfoReader videoInfoReader;
    public TextView nameText;
    public TextView nameInfoText;
    public CircleImageView headImage;
    public ImageView giftImage;
    public TextView numberText;

    public TextView backText;
    public String city;
    public String keyword;
    public ImageButton followButton;
    public String sortTime;
    public String sortType;
    /**
     * Page index shown first. It comes from the intent "position" extra and is reset to 0 when
     * observeViewModel finds the list empty.
     */
    public int initialPosition;

    /**
     * Binds views and wires the pager's listener, transformer, adapter and action callbacks.
     * scrollToInitialPosition and observeViewModel use verticalPager, pagerAdapter and
     * progressDialog, which are assigned here, so this must run first.
     */
    public final void initViews() {
        cloudVideoView = findViewById(ViewIds.player_cloud_view);
        headImage = findViewById(ViewIds.headImage);
        ImageView backImageView = findViewById(ViewIds.backImag);
        backImageView.setOnClickListener(v -> finish());
        nameText = findViewById(ViewIds.tv_name);
        nameInfoText = findViewById(ViewIds.tv_name_info);
        giftImage = findViewById(ViewIds.giftImag);
        numberText = findViewById(ViewIds.numberTv);
        popLayout = findViewById(ViewIds.rl_pop);
        backText = findViewById(ViewIds.player_tv_back);
        pauseImage = findViewById(ViewIds.zantingImageView);
        // On API 22 the status bar is left as is. On every other level it is made translucent and
        // the top bar is padded by the status bar height so its content sits below it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucent(this);
            findViewById(ViewIds.top_rel).setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        followButton = findViewById(ViewIds.imgBtn_follow_shot);
        // Follow-shot button: it sends the user to login first, and fetches the video info reader
        // before downloading because downloadAndPlayVideo reads the file's fps and sample rate
        // through it.
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ensureLoggedIn()) {
                    return;
                }
                if (videoInfoReader == null) {
                    videoInfoReader = TXVideoInfoReader.getInstance();
                }
                downloadAndPlayVideo();
            }
        });

        // A spinner dialog that cannot be cancelled. It stays up during the download until a
        // success or failure callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        verticalPager = findViewById(ViewIds.vertical_view_pager);
        // Keeps two pages on each side of the current one attached, so neighbouring pages and
        // their players stay in place while swiping.
        verticalPager.setOffscreenPageLimit(2);
        verticalPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TXLog.i(TAG, "mVerticalViewPager, onPageScrolled position = " + position
                        + " positionOffset = " + positionOffset + ", positionOffsetPixels " + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                TXLog.i(TAG, "mVerticalViewPager, onPageSelected position = " + position);
                currentPosition = position;
                // Requests more items once the selected index is within two of the end. With 10
                // items, selecting position 8 gives 8 + 2 >= 10 and triggers a load, while
                // position 7 gives 9 and does not.
                if (videoList.size() > 0 && (currentPosition + 2 >= videoList.size()
                ) && canLoadMore) {
                    //以最后一条的话题id作为下一页的起点
                    if (videoList.size() > 1) {
                        // With a single item the cursor keeps its previous value.
                        page = videoList.get(videoList.size() - 1).getTopic_id();
                    }
                    canLoadMore = false;
                    requestVideoList(page);
                }
                likeState = videoList.get(position).getIs_liked();
                TXLog.i(TAG, "滑动后，让之前的播放器暂停，" +
                        "mTXVodPlayer = " + vodPlayer);
                //滑动后，让之前的播放器暂停。
                if (vodPlayer != null) {
                    // vodPlayer still holds the player transformPage last chose, normally the page
                    // being left. It is rewound as well as paused, so going back to that page
                    // starts it from the beginning.
                    vodPlayer.seek(0);
                    vodPlayer.pause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Used for playback switching, not visual effects. transformPage runs for every page on
        // every scroll frame, and the early return limits the work to the page that sits exactly
        // at position 0.
        verticalPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                TXLog.i(TAG, "mVerticalViewPager, transformPage pisition = " + position + " mCurrentPosition" + currentPosition);
                if (position != 0) {
                    return;
                }
                ViewGroup parent = (ViewGroup) page;
                // Re-points the shared view fields at the settled page's own views, so
                // startPlayback and pausePlayback act on that page.
                cloudVideoView = parent.findViewById(ViewIds.player_cloud_view);
                pauseImage = parent.findViewById(ViewIds.zantingImageView);
                if (pauseImage != null) {
                    pauseImage.setVisibility(View.GONE);
                }

                // Looks the player up by currentPosition rather than by the page view, so it
                // relies on onPageSelected having already updated currentPosition.
                PlayerInfoBean playerInfoBean = pagerAdapter.findPlayerInfo(currentPosition);
                if (playerInfoBean != null) {
                    playerInfoBean.txVodPlayer.resume();
                    vodPlayer = playerInfoBean.txVodPlayer;
                    // registerPhoneListener built the listener with whatever vodPlayer held at
                    // that moment. Swapping its weak reference makes a phone call mute the player
                    // that is now showing.
                    if (phoneStateListener instanceof PhoneCallMuteListener) {
                        ((PhoneCallMuteListener) phoneStateListener).playerRef = new WeakReference<>(vodPlayer);
                    }
                }
            }
        });

        // playListener receives events from all of the adapter's players. Its handlers tell them
        // apart by the player argument.
        pagerAdapter = new MyPagerAdapter(this, videoList, playListener);
        pagerAdapter.setListener(new MyPagerAdapter.PagerActionListener() {
            @Override
            public void onLaudTouch(MotionEvent event, VideoShowList lawyerInfo, LinearLayout likeLyout, ImageView whiteHeartImage, TextView replayTextView) {
                Log.e("zgzl", "oneClick: 双击");
                showHeartAnimationAt(event.getX(), event.getY());
                if (lawyerInfo == null || lawyerInfo.getIs_liked() == 1) {
                    return;
                }
                likeLayout = likeLyout;
                likeImage = whiteHeartImage;
                likeCountText = replayTextView;
                likeLayout.setEnabled(false);
                likeState = lawyerInfo.getIs_liked();
                if (likeState != 1) {
                    likeImage.setBackgroundResource(DrawableIds.ic_like);
                    getViewModel().collectVideo("" + lawyerInfo.getTopic_id(), 1);
                }
            }

            @Override
            public void onTouchRelease(VideoShowList lawyerInfo, ImageView pauseImage) {
                Log.e("zgzl", "oneClick: 点击");
                MyLikePlayerActivity.this.pauseImage = pauseImage;
                if (vodPlayer.isPlaying()) {
                    pausePlayback();
                } else {
                    startPlayback();
                }
            }

            @Override
            public void onFollowClick(VideoShowList lawyerInfo, ImageView followImage) {
                MyLikePlayerActivity.this.followImage = followImage;
                if (lawyerInfo.getIs_follow() == 1) {
                    getViewModel().followUser("" + lawyerInfo.getUid(), "0");
                } else {
                    getViewModel().followUser("" + lawyerInfo.getUid(), "1");
                }
            }

            @Override
            public void onCommentClick(VideoShowList lawyerInfo, TextView replyText) {
                if (lawyerInfo != null) {
                    replyCountText = replyText;
                    CommentFragment commentFragment = CommentFragment.newInstance(lawyerInfo.getTopic_id());
                    commentFragment.show(getSupportFragmentManager(), "comment");
                    // The callback reads currentPosition when it fires, so it writes the new reply
                    // count into whichever item is selected at that time.
                    commentFragment.setReplyCallback(replayNumber -> {
                        VideoShowList videoShowList = videoList.get(currentPosition);
                        videoShowList.setReply_number(replayNumber);
                        replyCountText.setText(NumberFormatter.format(videoShowList.getReply_number()));
                    });
                }
            }

            @Override
            public void onDeleteClick(VideoShowList lawyerInfo) {
            }

            @Override
            public void onShareClick(VideoShowList lawyerInfo) {
                if (lawyerInfo != null) {
                    // The share dialog is keyed by the topic id with type "short_video", and a
                    // VideoShowItemThird built from the item is its callback.
                    ShareDialog shareDialog = ShareDialog.newInstance("" + lawyerInfo.getTopic_id(), "short_video");
                    shareDialog.setListener(null);
                    shareDialog.show(getSupportFragmentManager(), "ShareBottom");
                    shareDialog.setCallback(new VideoShowItemThird(lawyerInfo));
                }
            }

            @Override
            public void onLongPress(VideoShowList lawyerInfo) {

            }

            @Override
            public void onLaudClick(VideoShowList lawyerInfo, LinearLayout likeLyout, ImageView imageView, TextView laudText) {
                if (lawyerInfo != null) {
                    likeLayout = likeLyout;
                    likeImage = imageView;
                    likeCountText = laudText;
                    likeLayout.setEnabled(false);
                    likeState = lawyerInfo.getIs_liked();
                    if (likeState == 1) {
                        likeImage.setBackgroundResource(DrawableIds.ic_unlike);
                        getViewModel().collectVideo("" + lawyerInfo.getTopic_id(), 2);
                    } else {
                        likeImage.setBackgroundResource(DrawableIds.ic_like);
                        getViewModel().collectVideo("" + lawyerInfo.getTopic_id(), 1);
                    }
                }
            }

            @Override
            public void onLiveShareClick(VideoShowList lawyerInfo) {
                if (lawyerInfo != null) {
                    RewardFragment commentFragment = RewardFragment.newInstance(lawyerInfo.getTopic_id());
                    commentFragment.show(getSupportFragmentManager(), "dashang");
                }
            }
        });
        // The adapter is attached only after its listener is set, so the first pages it builds
        // already have their action callbacks.
        verticalPager.setAdapter(pagerAdapter);

    }

    /**
     * Registers the result observers. Each handler writes into videoList.get(currentPosition) and
     * into the views the last user action stored, and returns early when those views are still
     * null. At the end it requests a first page only when videoList is null or empty.
     */
    public final void observeViewModel() {

        getViewModel().observe(getViewModel().videoListData, new androidx.lifecycle.Observer<PageData<VideoShowList>>() {
            @Override
            public void onChanged(PageData<VideoShowList> vipProductBeanPageData) {
                Log.e("zgzl", "onChanged: TCVodPlayerFragment");
                if (vipProductBeanPageData != null) {
                    List<VideoShowList> data = vipProductBeanPageData.getData();
                    // A page cursor of 1 means a refresh (bus code 100), so the old items are
                    // dropped. Any other cursor appends, for example after topic id 57 was sent as
                    // the cursor.
                    if (page == 1 && videoList.size() > 0) {
                        videoList.clear();
                    }
                    videoList.addAll(data);
                    pagerAdapter.notifyDataSetChanged();

                    // Loading is re-enabled only here. A null result leaves canLoadMore false, and
                    // onPageSelected then requests no further pages.
                    canLoadMore = true;
                }
            }
        });
        // Applies a confirmed like: it marks the current item liked (1), adds one to its count and
        // re-enables the like layout.
        getViewModel().observe(getViewModel().detailData, new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(Object integerBaseResult) {
                if (integerBaseResult == null || likeImage == null || likeLayout == null) {
                    return;
                }
                likeLayout.setEnabled(true);
                likeImage.setBackgroundResource(DrawableIds.ic_like);
                VideoShowList videoShowList = videoList.get(currentPosition);
                videoShowList.setIs_liked(1);
                likeState = 1;
                videoShowList.setLike_number(videoShowList.getLikeNumber() + 1);
                likeCountText.setText(NumberFormatter.format(videoShowList.getLikeNumber()));
            }
        });
        // Applies a confirmed unlike: it marks the current item not liked (2), subtracts one and
        // shows the unlike icon.
        getViewModel().observe(getViewModel().pageData, new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(Object bbbbbbb) {
                if (bbbbbbb == null || likeImage == null || likeLayout == null) {
                    return;
                }
                likeLayout.setEnabled(true);
                VideoShowList videoShowList = videoList.get(currentPosition);
                videoShowList.setIs_liked(2);
                likeState = 2;
                videoShowList.setLike_number(videoShowList.getLikeNumber() - 1);
                likeImage.setBackgroundResource(DrawableIds.ic_unlike);
                likeCountText.setText(NumberFormatter.format(videoShowList.getLikeNumber()));
            }
        });

        // Flips the current item's follow state. Going from 1 to 0 shows the add-follow icon
        // again. Otherwise the follow image is hidden. Both branches record the new state under
        // the username in AppConfig.
        getViewModel().observe(getViewModel().followResultData, new androidx.lifecycle.Observer<Object>() {

            @Override
            public void onChanged(Object object) {
                if (object == null || followImage == null) {
                    return;
                }
                VideoShowList videoShowList = videoList.get(currentPosition);
                if (videoShowList.getIs_follow() == 1) {
                    followImage.setBackgroundResource(DrawableIds.ic_add_follow);
                    videoShowList.setIs_follow(0);
                    followImage.setVisibility(View.VISIBLE);
                    AppConfig.setLiveFocus(videoShowList.getUsername(), 0);
                } else {
                    followImage.setVisibility(View.GONE);
                    followImage.setBackgroundResource(DrawableIds.ic_add_follow_on);
                    videoShowList.setIs_follow(1);
                    AppConfig.setLiveFocus(videoShowList.getUsername(), 1);
                }
            }
        });

        // Handles the collectVideo result without checking its value. The decision is based on the
        // current item's is_liked: a liked item with 12 likes becomes 2 with 11, and anything else
        // becomes 1 with one more. It then posts BusEvent code 102 to other subscribers.
        getViewModel().observe(getViewModel().collectData, new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(Object cccccccc) {
                if (likeImage == null || likeLayout == null) {
                    return;
                }
                likeLayout.setEnabled(true);
                VideoShowList videoShowList = videoList.get(currentPosition);
                if (videoShowList.getIs_liked() == 1) {
                    videoShowList.setIs_liked(2);
                    likeState = 2;
                    videoShowList.setLike_number(videoShowList.getLikeNumber() - 1);
                } else {
                    videoShowList.setIs_liked(1);
                    likeState = 1;
                    videoShowList.setLike_number(videoShowList.getLikeNumber() + 1);
                }
                Log.d("logNetworkResponse", "个数" + NumberFormatter.format(videoShowList.getLikeNumber()));
                likeCountText.setText(NumberFormatter.format(videoShowList.getLikeNumber()));
                EventBus.getDefault().post(new BusEvent(102));
            }
        });

        if (videoList == null || videoList.size() == 0) {
            requestVideoList(page);
            initialPosition = 0;
        }


    }

    /**
     * 双击点赞执行动画
     */
    public final void showHeartAnimationAt(float x, float y) {
        View constraintLayout = findViewById(ViewIds.constraintLayout);
        // The view must be a ConstraintLayout because the heart's layout params are
        // ConstraintLayout params. Otherwise no heart is shown.
        if (!(constraintLayout instanceof ConstraintLayout)) {
            return;
        }

        int heightDp = 120;
        int widthDp = 120;
        int height = DensityUtil.dp2px(this, heightDp);
        int width = DensityUtil.dp2px(this, widthDp);

        View imageView = new View(this);
        imageView.setBackgroundResource(DrawableIds.ic_heart);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        // 以父布局(id 0)作为约束锚点
        params.leftToLeft = 0;
        params.topToTop = 0;

        params.leftMargin = (int) x - width / 2;
        params.topMargin = (int) y - height;

        imageView.setLayoutParams(params);

        // The current time modulo 40, minus 20, gives a tilt from -20 to 19 degrees. A remainder
        // of 7 gives -13 degrees.
        imageView.setRotation(System.currentTimeMillis() % 40 - 20);

        ViewGroup viewGroup = (ConstraintLayout) constraintLayout;
        viewGroup.addView(imageView);

        animateHeartView(imageView, viewGroup);
    }

    /**
     * 双击点赞爱心
     */
    public final void animateHeartView(View imageView, ViewGroup viewGroup) {
        final float distance = 40f;
        final AnimatorSet hidenAnimatorSet = new AnimatorSet();
        final AnimatorSet showAnimatorSet = new AnimatorSet();
        // Picks a random drift size from 0 to 39 dp. The horizontal shift is (size - 20dp) * 2,
        // which is -40dp to +38dp, and the vertical shift is -2 * size, which goes up to 78dp
        // upward. A size of 30 moves the heart 20dp right and 60dp up.
        int xlength = (new Random()).nextInt((int) distance);
        float height = DensityUtil.dp2px(this, xlength);

        //第一步缩放动画
        showAnimatorSet.play(ObjectAnimator.ofFloat(imageView, View.SCALE_X, 1f, 0.8f))
                .with(ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1f, 0.8f));
        showAnimatorSet.setDuration(100);

        //第二步透明向右上移动
        float marginLeft = (height - DensityUtil.dp2px(this, 20f)) * 2;
        float marginTop = height * -2;
        hidenAnimatorSet.play(ObjectAnimator.ofFloat(imageView, View.ALPHA, 1f, 0.3f))
                .with(ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, 0, marginLeft))
                .with(ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, 0, marginTop))
                .with(ObjectAnimator.ofFloat(imageView, View.SCALE_X, 0.8f, 1.4f))
                .with(ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 0.8f, 1.4f));
        hidenAnimatorSet.setInterpolator(new AccelerateInterpolator());
        hidenAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes each heart view when its animation ends, so repeated double-taps do not
                // leave views behind in the layout.
                viewGroup.removeView(imageView);
            }
        });
        hidenAnimatorSet.setDuration(600);
        hidenAnimatorSet.setStartDelay(100);

        showAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hidenAnimatorSet.start();
            }
        });
        showAnimatorSet.start();
    }

    @Override
    public boolean isLoggedIn() {
        Account account = AccountManager.getInstance().getAccount();
        return account != null && !TextUtils.isEmpty(account.userName);
    }

    /**
     * When the user is not logged in, it opens the login fragment in an empty-content activity and
     * returns false, so callers stop.
     */
    public final boolean ensureLoggedIn() {

        if (!isLoggedIn()) {
            //未登录
            ActivityRouter.startEmptyContentActivity(this, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
            return false;
        } else {
            return true;
        }

    }

    /**
     * The page parameter shadows the field. When city and keyword are both empty it loads the
     * "v_like" list for the intent's user_id. Otherwise it runs a search with keyword, city and
     * the sort extras. Results come back through the videoListData observer.
     */
    public final void requestVideoList(int page) {
        userId = getIntent().getStringExtra("user_id");
        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(keyword)) {
            getViewModel().loadVideoList("v_like", userId, page, "");
        } else {
            getViewModel().searchVideos("", userId, page, keyword, city, sortType, sortTime);
        }
    }

    /**
     * 来电监听
     */
    public PhoneStateListener phoneStateListener = null;

    /**
     * Creates the listener only once, so calling this again registers the same instance for
     * call-state changes. onDestroy unregisters it with LISTEN_NONE.
     */
    public final void registerPhoneListener() {
        // 来电静音处理
        if (phoneStateListener == null) {
            // The listener is created once and keeps a weak reference to whichever player
            // vodPlayer holds at this call. transformPage updates it when a page change
            // replaces vodPlayer.
            phoneStateListener = new PhoneCallMuteListener(vodPlayer);
        }
        TelephonyManager tm = ((TelephonyManager) getApplication().getSystemService(Context.TELEPHONY_SERVICE));
        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_my_player);
        // This is null when the extra is absent, which the check below handles.
        videoList = getIntent().getParcelableArrayListExtra("list");
        currentPosition = getIntent().getIntExtra("position", 0);
        city = getIntent().getStringExtra("city");
        keyword = getIntent().getStringExtra("keyword");
        sortTime = getIntent().getStringExtra("sortTime");
        sortType = getIntent().getStringExtra("sortType");
        page = getIntent().getIntExtra("page", 0);
        initialPosition = currentPosition;
        LogUtils.debug("logN", page + " " + city + " " + currentPosition + " ");
        if (videoList == null || videoList.size() < 1) {
            return;
        }
        initViews();
        scrollToInitialPosition();
        registerPhoneListener();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        observeViewModel();
    }

    /**
     * Uses verticalPager and its adapter, so it must run after initViews.
     */
    public final void scrollToInitialPosition() {
        verticalPager.setCurrentItem(initialPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        startPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    /**
     * Clears paused first, so progress events stop pausing the player again. Each call is
     * null-checked because the fields are unset before the first page settles or after an early
     * return from onCreate.
     */
    public void startPlayback() {
        paused = false;
        if (cloudVideoView != null) {
            cloudVideoView.onResume();
        }
        if (pauseImage != null) {
            pauseImage.setVisibility(View.GONE);
        }
        if (vodPlayer != null) {
            vodPlayer.resume();
        }
    }

    /**
     * Sets paused so later progress events keep the player paused, and shows the pause image of
     * the page last bound.
     */
    public void pausePlayback() {
        paused = true;
        if (cloudVideoView != null) {
            cloudVideoView.onPause();
        }
        if (pauseImage != null) {
            pauseImage.setVisibility(View.VISIBLE);
        }
        if (vodPlayer != null) {
            vodPlayer.pause();
        }
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event != null) {
            if (event instanceof BusEvent) {
                BusEvent busEvent = (BusEvent) event;
                int code = busEvent.code;
                if (code == 100) {
                    page = 1;
                    requestVideoList(1);
                } else if (code == 101) {
                    VideoShowList videoShowList = videoList.get(currentPosition);
                    videoShowList.setReply_number(videoShowList.getReply_number() + 1);
                    replyCountText.setText(NumberFormatter.format(videoShowList.getReply_number()));
                } else if (code == 1011) {
                    VideoShowList videoShowList = videoList.get(currentPosition);
                    videoShowList.setReply_number(videoShowList.getReply_number() - 1);
                    replyCountText.setText(NumberFormatter.format(videoShowList.getReply_number()));
                }
            } else if (event instanceof GiftListbean) {
                GiftListbean t1 = (GiftListbean) event;
                Log.e("lcn", "succeed: " + t1.toString());
                Account account = AccountManager.getInstance().getAccount();
                if (account != null) {
                    // The sender line shows the logged-in account's name and avatar, or the fixed
                    // fallback text when there is no account.
                    nameText.setText(account.getName());
                    ImageLoader.load(this, account.getIco(), headImage);
                } else {
                    nameText.setText("发送");
                }
                nameInfoText.setText("打赏给主播" + t1.getName());
                ImageLoader.load(this, t1.getImage(), giftImage);
                numberText.setText(t1.getNumber());
                // The alpha is set to 0 before the banner becomes visible, so it fades in over 4
                // s. It then fades out over another 4 s and is hidden.
                popLayout.setAlpha(0f);
                popLayout.setVisibility(View.VISIBLE);
                //透明度动画效果
                popLayout.animate().alpha(1f).setDuration(4000).
                        setListener(new AnimatorListenerAdapter() {
                            //监听动画播完
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                //然后重新动画搞回去
                                popLayout.animate().alpha(0f).setDuration(4000).
                                        setListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                //控件消失
                                                popLayout.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        });


            }
        }
    }


    /**
     * The target file is the "TXUGC" folder in the app's external files directory, named by
     * VideoDownloader.getFileName from the first video's URL. An existing file skips the download
     * and goes straight to the editor. Otherwise the download runs with progress shown in the
     * dialog.
     */
    public final void downloadAndPlayVideo() {

        final VideoShowList currentData = videoList.get(currentPosition);
        progressDialog.show();
        File dir = new File(getExternalFilesDir(null), "TXUGC");

        File f = new File(dir, VideoDownloader.getFileName(((VideosBean) currentData.getVideos().get(0)).getVideo()));
        if (f.exists()) {
            progressDialog.dismiss();
            TXVideoEditConstants.TXVideoInfo info = videoInfoReader.getVideoFileInfo(f.getAbsolutePath());
            openRecordEditor(f.getAbsolutePath(), (int) info.fps, info.audioSampleRate);
            return;
        }
        progressDialog.setMessage(getResources().getString(StringRes.tc_vod_player_activity_download_video_is_downloading));
        VideoDownloader.getInstance(this).download(((VideosBean) currentData.getVideos().get(0)).getVideo(), "TXUGC", new VideoDownloader.DownloadCallback() {

            @Override
            public void onDownloadFailed() {
                // Each download callback does its work inside runOnUiThread, so the dialog, toast
                // and activity start happen on the main thread whatever thread calls back.
                MyLikePlayerActivity.this
                        .runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                        Toast.makeText(MyLikePlayerActivity.this,
                                                        getResources().getString(StringRes.tc_vod_player_activity_download_video_download_failed),
                                                        Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                });
            }

            @Override
            public void onProgress(final int progress) {
                TXCLog.i(TAG, "downloadVideo, progress = " + progress);
                MyLikePlayerActivity.this
                        .runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // The message is the downloading string followed by the
                                        // percentage, such as the string plus "45%".
                                        progressDialog.setMessage(
                                                getResources().getString(StringRes.tc_vod_player_activity_download_video_is_downloading)
                                                        + progress + "%");
                                    }
                                });
            }

            @Override
            public void onDownloadSuccess(final String path) {
                MyLikePlayerActivity.this
                        .runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                        TXVideoEditConstants.TXVideoInfo info = videoInfoReader.getVideoFileInfo(path);
                                        openRecordEditor(path, (int) info.fps, info.audioSampleRate);
                                    }
                                });
            }
        });
    }

    /**
     * Normalises the recorder settings. An fps of 0 or less becomes 20. A sample rate of 8000,
     * 16000, 32000 or 44100 is kept, and any other rate, such as 22050, becomes 48000. It then
     * opens LiveVideoRecordActivity with type 5, the file path, and the duration of the current
     * vodPlayer.
     */
    public final void openRecordEditor(String videoPath, int fps, int audioSampleRate) {
        if (fps <= 0) {
            fps = 20;
        }
        switch (audioSampleRate) {
            case 8000:
                break;
            case 16000:
                break;
            case 32000:
                break;
            case 44100:
                break;
            default:
                audioSampleRate = 48000;
                break;
        }

        Intent intent = new Intent(this, LiveVideoRecordActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("key_video_editer_path", videoPath);
        intent.putExtra("duration", vodPlayer.getDuration());
        intent.putExtra("audio_sample_rate", audioSampleRate);
        intent.putExtra("record_config_fps", fps);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cloudVideoView != null) {
            cloudVideoView.onDestroy();
            cloudVideoView = null;
        }

        if (pauseImage != null) {
            pauseImage = null;
        }

        if (playListener != null) {
            playListener = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter.releaseAllPlayers();
        }
        stopPlayer(true);
        vodPlayer = null;

        if (phoneStateListener != null) {
            TelephonyManager tm =
                    ((TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
    }

    /**
     * Passes clearLastState through to stopPlay. onDestroy passes true.
     */
    public void stopPlayer(boolean clearLastState) {
        if (vodPlayer != null) {
            vodPlayer.stopPlay(clearLastState);
        }
    }

    /**
     * One listener is shared by all page players. The player argument tells which page an event
     * comes from, and comparing it with vodPlayer limits some actions to the page on screen.
     */
    public ITXVodPlayListener playListener = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
            if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
                int width = param.getInt(TXLiveConstants.EVT_PARAM1);
                int height = param.getInt(TXLiveConstants.EVT_PARAM2);
                if (width > height) {
                    player.setRenderRotation(1);
                } else {
                    player.setRenderRotation(1);
                }
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                // When playback ends, resumePlayer acts on vodPlayer, the page on screen, not on
                // the player argument.
                resumePlayer();
            } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                // Marks the page whose player delivered its first I-frame as started.
                PlayerInfoBean playerInfoBean = pagerAdapter.findPlayerByPlayer(player);
                if (playerInfoBean != null) {
                    playerInfoBean.isBegin = true;
                }
            } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
                // Only the page on screen resumes when prepared. Neighbouring pages that are
                // preloading stay prepared but do not play.
                if (vodPlayer == player) {
                    TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                    vodPlayer.resume();
                }
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                PlayerInfoBean playerInfoBean = pagerAdapter.findPlayerByPlayer(player);
                // Loads the topic goods for the video id of the page whose player began playing.
                viewModel.loadTopicGoods(playerInfoBean.video_id);
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                // While paused is set, a progress event pauses the player again and skips the
                // progress update.
                if (paused && vodPlayer != null) {
                    vodPlayer.pause();
                    return;
                }
                final int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                final int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                // Milliseconds become whole seconds by integer division. A progress of 12,345 ms
                // with a duration of 30,900 ms gives 12 and 30. The bar is animated only while the
                // adapter reports no seek in progress.
                long second = duration / 1000;

                PlayerInfoBean playerInfoBean = pagerAdapter.updatePlayerTime(player, second);
                if (playerInfoBean != null && playerInfoBean.progressBar != null) {
                    if (!pagerAdapter.isSeekingNow()) {
                        ProgressAnimator animator = new ProgressAnimator();
                        animator.animate(playerInfoBean.progressBar, progress / 1000, second, 1);
                    }
                }
            } else if (event < 0) {
                // Negative events are only logged, and only for the player on screen.
                if (vodPlayer == player) {
                    TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                }
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer player, Bundle status) {

        }
    };


    /**
     * Resumes the current page's player. Play-end events call this.
     */
    public final void resumePlayer() {
        if (vodPlayer != null) {
            vodPlayer.resume();
        }
    }

    /**
     * A static class, so it holds no reference to the activity, and a weak reference, so it does
     * not keep a released player alive. Ringing and off-hook mute the player, idle unmutes it, and
     * other states are ignored.
     */
    public static class PhoneCallMuteListener extends PhoneStateListener {
        /**
         * Public so that transformPage can point it at the newly settled player.
         */
        public WeakReference<TXVodPlayer> playerRef;

        public PhoneCallMuteListener(TXVodPlayer player) {
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXVodPlayer player = playerRef.get();
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    //空闲，恢复声音
                    if (player != null) {
                        player.setMute(false);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING: //等待接电话
                case TelephonyManager.CALL_STATE_OFFHOOK: //接听电话
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
            }
        }
    }
}
