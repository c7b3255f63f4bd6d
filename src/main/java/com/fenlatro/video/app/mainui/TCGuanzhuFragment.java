/*
 * Shows a vertically paged feed of short videos from followed users, each page backed by a Tencent
 * VOD player, plus a horizontal strip of followed users who are live right now. loadData asks
 * UserVideoViewModel for one page of videos and for the live-user list. LiveData observers then
 * merge the pages into videoList, notify the pager adapter and switch the live-strip panels. When
 * the page changes, the previous player is rewound and paused. The page transformer resumes the
 * player of the page that settles at offset zero and stores it as currentPlayer, which the pause,
 * phone-mute and play-event code all act on. Like, follow and comment taps store the tapped views
 * in fields, so the observers can update them when the server answers.
 */
package com.fenlatro.video.app.mainui;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.lives.model.PlayerInfoBean;
import com.fenlatro.lives.ui.activity.txlive.liveplayer.LivePlayerActivity;
import com.fenlatro.lives.ui.adapter.MyPagerAdapter;
import com.fenlatro.lives.view.gesture.GestureView;
import com.fenlatro.video.app.mainui.bean.FollowUserLiveBean;
import com.fenlatro.video.app.mainui.bean.VideoShowList;
import com.fenlatro.video.app.mainui.ui.MyVerticalViewPager;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.core.base.AccountManager;
import org.greenrobot.eventbus.EventBus;
import app.common.event.BusEvent;
import app.core.base.widget.toast.ToastUtils;
import app.core.base.mvvm.ui.BaseFragment;
import app.ads.AppConfig;
import app.ads.DensityUtil;
import app.util.LogUtils;
import app.live.adapter2.FollowUserAdapter;
import app.live.dialog2.LoadingDialog;
import app.video.showlist.VideoShowItemFirst;
import app.ui.input.CommentFragment;
import app.ui.input.RewardFragment;
import app.ui.input.ShareDialog;
import app.video.showlist.util.NumberFormatter;
import app.live.viewmodel2.UserVideoViewModel;
import app.res.AnimRes;
import app.ui.ids.DrawableIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import core.platform.live.anim.ProgressAnimator;
import app.ui.util.adapter.AdapterHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The public fields are state shared by the view-model observers, the pager callbacks and the
 * player listener. currentPosition must be a valid index into videoList whenever a like, follow or
 * comment result arrives, because those handlers read the item at that index.
 */
public class TCGuanzhuFragment extends BaseFragment<UserVideoViewModel> {

    /**
     * lPop is the expanded live-user panel and lPopLive the collapsed button that opens it.
     * Wherever the shown code makes one of them visible, it hides the other.
     */
    @BindView(7374)
    public LinearLayout lPop;

    @BindView(7375)
    public LinearLayout lPopLive;

    @BindView(8429)
    public RecyclerView rvHorList;

    @BindView(6881)
    public GestureView gView;

    /**
     * This is not bound by ButterKnife; assignViews looks it up by id.
     */
    public LinearLayout noDataLayout;

    @BindView(8937)
    public TextView tvLiveNum;

    @BindView(8321)
    public RecyclerView rlYuGao;

    /**
     * The GestureView callbacks overwrite these offsets. onGestureEnd compares them and then
     * resets both to zero, so each gesture starts clean.
     */
    public float gestureOffsetX;
    public float gestureOffsetY;

    public Animation slideAnimation;
    public SwipeRefreshLayout refreshLayout;
    public MyVerticalViewPager verticalViewPager;
    /**
     * This is the list handed to MyPagerAdapter when it is built. The observers change its
     * contents and then call notifyDataSetChanged.
     */
    public List<VideoShowList> videoList = new ArrayList<>();
    public MyPagerAdapter pagerAdapter;
    /**
     * Index of the page last selected in the pager. It starts at 0 and is updated in
     * onPageSelected before the new page's like state is read.
     */
    public int currentPosition = 0;
    public ImageView coverImage;
    public TXCloudVideoView cloudVideoView;  // 视频播放控件
    public ImageView pauseIcon;  // 暂停播放按钮
    public LoadingDialog loadingHelper;

    public ProgressDialog progressDialog;
    /**
     * Read once by scrollToPendingPage in onCreateView and reset to 0 at the end of initObserver.
     */
    public int pendingPageIndex; // 初始显示的页

    public TextView likeNumView;
    public ImageView likeIcon;
    public LinearLayout likeLayout;
    public TextView replyNumView;
    public ImageView followIcon;
    /**
     * Mirrors is_liked of the item being liked. The code writes 0, 1 or 2 here, and only 1 is
     * treated as already liked.
     */
    public int currentLikeState = 0; // 当前视频的点赞状态

    public AdapterHelper liveAdapter;
    /**
     * 1-based page number. It goes back to 1 on pull-to-refresh, in onResume and for BusEvent 100,
     * and goes up by one for each load-more request.
     */
    public int pageNo = 1;
    public List<FollowUserLiveBean> followLiveList = new ArrayList<>();
    /**
     * Gate for load-more: set false when a next page is requested and true again when the video
     * observer receives a non-null list, so fast swipes cannot send a second request for the same
     * page.
     */
    public boolean hasMore = true;

    /**
     * True from pull-to-refresh until the next non-null video list arrives, or until loadData
     * finds no logged-in account.
     */
    public boolean refreshing = false;

    /**
     * Counts as logged in only when an account exists and its userName is non-empty. loadData
     * sends no request otherwise.
     */
    @Override
    public boolean isLogined() {
        Account account = AccountManager.getInstance().getAccount();
        if (account != null && !TextUtils.isEmpty(account.userName))
        {
            return true;
        }
        return false;
    }

    /**
     * assignViews must run first: it binds the views and creates verticalViewPager and
     * pagerAdapter, which scrollToPendingPage and the observers use. initObserver ends by
     * requesting the first page.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragment_new_live_guanzhu, container, false);
        assignViews(rootView);
        scrollToPendingPage();
        initPhoneListener();
        initObserver();

        return rootView;
    }

    /**
     * Registers one observer for each view-model result and then requests page pageNo. The like,
     * follow and comment observers all act on videoList.get(currentPosition).
     */
    public final void initObserver() {

        /***
         * 获取关注人的视频
         */
        getViewModel().observe(getViewModel().videoListData, new androidx.lifecycle.Observer<PageData<VideoShowList>>() {
            @Override
            public void onChanged(PageData<VideoShowList> listPageData) {

                // The spinner is stopped before the null check, so a result with no data still
                // ends the pull-to-refresh animation.
                List<VideoShowList> listTem = listPageData.getData();
                refreshLayout.setRefreshing(false);

                if (listTem != null) {

                    hideLoadingDialog();

                    // The first page, or any page during a refresh, replaces the list instead of
                    // appending. For example, with 10 videos shown, page 2 with 10 more gives 20,
                    // while a refreshed page 1 with 10 gives 10.
                    if (pageNo == 1 || refreshing) {
                        // 刷新数据
                        videoList.clear();
                    }

                    // An empty page on page 1 leaves the already cleared list empty and shows the
                    // no-data layout. On a later page it only shows a "no more data" toast.
                    if(listTem.size()>0)
                    {
                        noDataLayout.setVisibility(View.GONE);

                        videoList.addAll(listTem);
                        pagerAdapter.notifyDataSetChanged();
                    } else {
                        // 加载到头
                        try {
                            pagerAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            LogUtils.debug("logN", e.toString());
                        }

                        if (pageNo > 1) {
                            ToastUtils.show("没有更多数据了！");
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    // After a refresh the list starts again at index 0, so the first page's player
                    // is resumed and made current, and the phone listener is pointed at it.
                    if (refreshing) {
                        // 重新开始播放第一条
                        lPop.setVisibility(View.GONE);
                        PlayerInfoBean firstPlayer = pagerAdapter.findPlayerInfo(0);
                        if (firstPlayer != null) {
                            firstPlayer.txVodPlayer.resume();
                            currentPlayer = firstPlayer.txVodPlayer;
                            updatePhoneListenerPlayer();
                        }
                        refreshing = false;
                    }

                    // The collapsed live button appears only when the expanded panel is hidden and
                    // at least one followed user is live.
                    if(lPop.getVisibility()!=View.VISIBLE&&followLiveList.size()>0)
                    {
                        lPopLive.setVisibility(View.VISIBLE);
                    }

                    // Reopens the load-more gate that onPageSelected closed.
                    hasMore = true;
                }

            }
        });


        /***
         * 获取正在直播的用户
         */
        getViewModel().observe(getViewModel().followUserListData, new androidx.lifecycle.Observer<List<FollowUserLiveBean>>() {
            @Override
            public void onChanged(List<FollowUserLiveBean> mFollowUserLiveBeans) {

                // When a non-null list arrives while nothing was live before, the expanded panel
                // opens. The checks below then close both panels again if the new list is empty.
                // For example, going from 0 to 3 live users shows lPop and the text "3 个直播".
                if(mFollowUserLiveBeans!=null&&mFollowUserLiveBeans.size()>=0) {

                    if(followLiveList.size()==0)
                    {
                        lPop.setVisibility(View.VISIBLE);
                        lPopLive.setVisibility(View.GONE);
                    }
                }

                // The field is never reassigned; its contents are replaced in place and
                // liveAdapter is notified afterwards. A null result leaves the list empty.
                followLiveList.clear();
                if(mFollowUserLiveBeans!=null)
                {
                    followLiveList.addAll(mFollowUserLiveBeans);
                }

                if(followLiveList.size()==0)
                {
                    lPopLive.setVisibility(View.GONE);
                    lPop.setVisibility(View.GONE);
                }

                tvLiveNum.setText(followLiveList.size() + " 个直播");
                liveAdapter.notifyDataSetChanged();

            }
        });

        // 点赞
        getViewModel().observe(getViewModel().likeData, new androidx.lifecycle.Observer<Object>() {
            // A null result is ignored. likeIcon and likeLayout are set only by a like tap, so a
            // result with no preceding tap is also dropped. The layout that was disabled at tap
            // time is enabled again, and the count goes up by one: 99 likes becomes 100, shown
            // through NumberFormatter. BusEvent 102 is then posted.
            @Override
            public void onChanged(Object result) {
                if (result == null) {
                    return;
                }

                if(likeIcon==null||likeLayout==null) return;
                likeLayout.setEnabled(true);
                likeIcon.setBackgroundResource(DrawableIds.ic_like);
                VideoShowList item = videoList.get(currentPosition);
                item.setIs_liked(1);
                currentLikeState = 1;
                item.setLike_number(item.getLikeNumber() + 1);
                Log.d("logNetworkResponse", "个数" + NumberFormatter.format(item.getLikeNumber()));
                likeNumView.setText(NumberFormatter.format(item.getLikeNumber()));
                EventBus.getDefault().post(new BusEvent(102));

            }
        });

        // 取消点赞
        getViewModel().observe(getViewModel().unlikeData, new androidx.lifecycle.Observer<Object>() {
            // Mirror of the like observer: marks the current item as not liked (0), lowers its
            // count by one and shows the unliked icon.
            @Override
            public void onChanged(Object result) {
                if (result == null) {
                    return;
                }
                if(likeIcon==null||likeLayout==null) return;
                likeLayout.setEnabled(true);
                VideoShowList item = videoList.get(currentPosition);
                item.setIs_liked(0);
                currentLikeState = 0;
                item.setLike_number(item.getLikeNumber() - 1);
                likeIcon.setBackgroundResource(DrawableIds.ic_unlike);
                Log.d("logNetworkResponse", "个数" + NumberFormatter.format(item.getLikeNumber()));
                likeNumView.setText(NumberFormatter.format(item.getLikeNumber()));
                EventBus.getDefault().post(new BusEvent(102));

            }
        });


        // 关注
        getViewModel().observe(getViewModel().followResultData, new androidx.lifecycle.Observer<Object>() {
            // The result is only used as a success signal. The new state is derived by flipping
            // the current item's is_follow: 1 becomes 0, and the add-follow icon shows again;
            // anything else becomes 1, and the icon is hidden. AppConfig stores the new state
            // under the username, and BusEvent 100 carries the user id and the new flag. succeed()
            // reloads page 1 for that same code.
            @Override
            public void onChanged(Object result) {
                if (result == null || followIcon == null) {
                    return;
                }

                VideoShowList item = videoList.get(currentPosition);
                if (item.getIs_follow() == 1) {
                    // 已经关注，执行取关操作
                    followIcon.setBackgroundResource(DrawableIds.ic_add_follow);
                    AppConfig.setLiveFocus(item.getUsername(), 0);
                    item.setIs_follow(0);
                    followIcon.setVisibility(View.VISIBLE);
                } else {
                    // 关注成功
                    followIcon.setVisibility(View.GONE);
                    followIcon.setBackgroundResource(DrawableIds.ic_add_follow_on);
                    AppConfig.setLiveFocus(item.getUsername(), 1);
                    item.setIs_follow(1);
                }

                EventBus.getDefault().post(new BusEvent(100, item.getUser_id(), item.getIs_follow()));
            }
        });

        // 点赞状态切换
        getViewModel().observe(getViewModel().likeToggleData, new androidx.lifecycle.Observer<Object>() {
            // Flips the like state of the current item without reading the result. An item at 1
            // goes to 2 and its count drops by one, for example 5 to 4. Any other state goes to 1
            // and the count rises by one.
            @Override
            public void onChanged(Object result) {
                if (likeIcon == null || likeLayout == null) {
                    return;
                }

                likeLayout.setEnabled(true);

                VideoShowList item = videoList.get(currentPosition);
                if (item.getIs_liked() == 1) {
                    item.setIs_liked(2);
                    currentLikeState = 2;
                    item.setLike_number(item.getLikeNumber() - 1);
                } else {
                    item.setIs_liked(1);
                    currentLikeState = 1;
                    item.setLike_number(item.getLikeNumber() + 1);
                }

                Log.d("logNetworkResponse", "个数" + NumberFormatter.format(item.getLikeNumber()));
                likeNumView.setText(NumberFormatter.format(item.getLikeNumber()));
                EventBus.getDefault().post(new BusEvent(102));
            }
        });

        // pageNo is 1 when the view is first created, so this fetches the first page together with
        // the live-user list.
        loadData(pageNo);

        // onCreateView already scrolled to pendingPageIndex before this call, so resetting it here
        // only affects later scrolls.
        pendingPageIndex = 0;
    }


    //点赞的爱心动画
    public final void danmuShowAnimator(final View view, final ViewGroup container) {
        AnimatorSet animatorSet = new AnimatorSet();
        Random random = new Random();
        float rx = DensityUtil.dp2px(getContext(), random.nextInt(40));

        AnimatorSet animatorPress = new AnimatorSet();
        ObjectAnimator animatorPressScaleX = ObjectAnimator.ofFloat(view, ImageView.SCALE_X, 1f, 0.8f);
        ObjectAnimator animatorPressScaleY = ObjectAnimator.ofFloat(view, ImageView.SCALE_Y, 1f, 0.8f);
        animatorPress.play(animatorPressScaleX).with(animatorPressScaleY);
        animatorPress.setDuration(100);

        ObjectAnimator animatorT = ObjectAnimator.ofFloat(view, ImageView.ALPHA, 1.0f, 0.3f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, ImageView.TRANSLATION_Y, 0f, -2f * rx);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, 2f * (rx - DensityUtil.dp2px(getContext(), 20f)));
        ObjectAnimator animatorRX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1.4f);
        ObjectAnimator animatorRY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1.4f);
        animatorSet.play(animatorT)
                .with(animatorX)
                .with(animatorY)
                .with(animatorRX)
                .with(animatorRY);

        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                container.removeView(view);
            }
        });
        animatorSet.setDuration(600);
        animatorSet.setStartDelay(100);


        animatorPress.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet.start();
            }
        });
        animatorPress.start();
    }


    // 双击点赞的爱心动画
    public final void showLove(float x, float y) {
        View rootView = getView();
        if (rootView instanceof ConstraintLayout) {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            int heartWidth = DensityUtil.dp2px(getHostActivity(), 120f);
            int heartHeight = DensityUtil.dp2px(getHostActivity(), 120f);
            View headView = new View(getHostActivity());
            headView.setBackgroundResource(DrawableIds.ic_heart);

            //设置爱心头像宽高和位置
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(heartWidth, heartHeight);
            layoutParams.leftToLeft = 0;
            layoutParams.topToTop = 0;
            //这里的偏移量，我们全部以ConstraintLayout左上角为原点
            layoutParams.leftMargin = (int) x - heartWidth / 2;
            layoutParams.topMargin = (int) y - heartHeight;
            headView.setLayoutParams(layoutParams);

            //随机让爱心头像旋转一定的角度
            headView.setRotation(System.currentTimeMillis() % 40 - 20);

            //添加到布局
            constraintLayout.addView(headView);

            //执行动画
            danmuShowAnimator(headView, constraintLayout);
        }

    }

    /**
     * Called in onCreateView after assignViews has set the adapter.
     */
    public final void scrollToPendingPage() {
        verticalViewPager.setCurrentItem(pendingPageIndex);
    }

    /**
     * Wires the two pager hooks that drive playback. onPageSelected pauses the outgoing player and
     * may request the next page. The transformer resumes the incoming player once its page
     * settles.
     */
    private void initPlayerOnPageSelected(final View rootView) {
        verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                TXLog.i("TCVodPlayerActivity", "mVerticalViewPager,zgzl onPageScrolled position = " + position + " positionOffset = " + v + ", positionOffsetPixels " + i1);
                // Pull-to-refresh is enabled only while the pager rests on the first page.
                // onPageSelected disables it for any later page.
                if (position == 0 && currentPosition == 0) {
                    refreshLayout.setEnabled(true);
                }
            }

            @Override
            public void onPageSelected(int position) {
                TXLog.i("TCVodPlayerActivity", "mVerticalViewPager, zgzl onPageSelected position = " + position);

                if (position > 0) {
                    refreshLayout.setEnabled(false);
                }

                // 滑动到底部自动加载更多
                if(currentPosition<position)
                {
                    // Load-more fires only on a forward move, using the position before the
                    // update. For example, with 10 videos, moving from page 8 to 9 gives 8 + 2 ≥
                    // 10, so pageNo goes up and the next page is requested. hasMore blocks a
                    // repeat until the data arrives.
                    if (videoList.size()>0&&currentPosition + 2 >= videoList.size()&&hasMore) {
                        // 加载更多
                        pageNo++;
                        hasMore = false;
                        lPop.setVisibility(View.GONE);
                        loadData(pageNo);
                    }
                }

                currentPosition = position;
                // position must be inside videoList here; the item's like state becomes the
                // current one.
                currentLikeState = videoList.get(position).getIs_liked();


                TXLog.i("TCVodPlayerActivity", "滑动后，让之前的播放器暂停，mTXVodPlayer = " + currentPlayer);
                // The outgoing player is rewound to 0 before pausing, so returning to that page
                // starts the video over. The incoming player is resumed later by the page
                // transformer, not here.
                if (currentPlayer != null) {
                    // 暂停之前的播放器
                    currentPlayer.seek(0);
                    currentPlayer.pause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // transformPage is called for every attached page during scrolling. Only the page at
        // offset exactly 0.0, which is fully settled, has its video view, pause icon and cover
        // cached, and its player resumed and made current. This can happen on every layout pass,
        // so resume may be called repeatedly on the same player.
        verticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {

            @Override
            public void transformPage(View page, float pisition) {
                TXLog.i("TCVodPlayerActivity", "mVerticalViewPager,zgzl  transformPage pisition = " + pisition + " mCurrentPosition" + currentPosition);
                // 只有滑到页面中间的item才播放
                if (pisition == 0.0) {
                    ViewGroup viewGroup = (ViewGroup) page;
                    cloudVideoView=(TXCloudVideoView) viewGroup.findViewById(ViewIds.player_cloud_view);
                    pauseIcon = (ImageView) viewGroup.findViewById(ViewIds.zantingImageView);
                    coverImage = (ImageView) viewGroup.findViewById(ViewIds.player_iv_cover);
                    if(pauseIcon!=null)
                    {
                        pauseIcon.setVisibility(View.GONE);
                    }

                    PlayerInfoBean firstPlayer = pagerAdapter.findPlayerInfo(currentPosition);
                    if (firstPlayer != null) {
                        firstPlayer.txVodPlayer.resume();
                        currentPlayer = firstPlayer.txVodPlayer;
                        updatePhoneListenerPlayer();
                    }
                }
            }
        });
    }

    /**
     * onDestroyView nulls playListener, so it is restored from defaultPlayListener before the
     * adapter is built; a recreated view would otherwise get a null listener. defaultPlayListener
     * holds the original instance because its initializer runs after playListener's.
     */
    private void initViewPagerAndAdapter() {
        if (playListener == null) {
            playListener = defaultPlayListener;
        }
        pagerAdapter = new MyPagerAdapter(getContext(), videoList, playListener);
        pagerAdapter.setListener(new MyPagerAdapter.PagerActionListener() {
            @Override
            public void onLongPress(VideoShowList videoShowItem) {

            }

            @Override
            public void onDeleteClick(VideoShowList videoShowItem) {

            }

            @Override
            public void onLaudTouch(MotionEvent e, VideoShowList item, LinearLayout layout, ImageView icon, TextView numText) {
                // A double tap always shows the heart but sends a like request (collectVideo with
                // 1) only when the item is not already liked. It stores the tapped views so the
                // like observer can update them, and disables the layout until the result arrives.
                Log.e("zgzl", "oneClick: 双击");
                showLove(e.getX(), e.getY());

                if(item!=null) {
                    if(item.getIs_liked()!=1) {
                        likeLayout = layout;
                        likeIcon = icon;
                        likeNumView = numText;
                        likeLayout.setEnabled(false);
                        currentLikeState = item.getIs_liked();
                        if (currentLikeState != 1) {
                            likeIcon.setBackgroundResource(DrawableIds.ic_like);//点赞
                            getViewModel().collectVideo(item.getTopic_id() + "", 1);
                        }
                    }
                }
            }

            @Override
            public void onTouchRelease(VideoShowList item, ImageView pauseIcon) {
                Log.e("zgzl", "oneClick: 点击");
                TCGuanzhuFragment.this.pauseIcon = pauseIcon;

                if (currentPlayer == null) {
                    return;
                }

                if (currentPlayer.isPlaying()) {
                    // 暂停播放
                    //TXVodPlayer 暂停
                    pause();

                } else {
                    // 重新开始播放
                    resume();
                }
            }

            // Stores the tapped icon for the follow observer. It sends "0" to unfollow when
            // is_follow is 1 and "1" otherwise; the observer then flips the flag locally.
            @Override
            public void onFollowClick(VideoShowList videoShow, ImageView followIcon) {

                TCGuanzhuFragment.this.followIcon = followIcon;
                if (videoShow.getIs_follow() == 1) {
                    // 已经关注，执行取关操作
                    getViewModel().followUser(videoShow.getUid() + "", "0");
                } else {
                    getViewModel().followUser(videoShow.getUid() + "", "1");
                }
            }

            // Opens the comment sheet for the video's topic id. The count callback writes to the
            // item at currentPosition, which assumes the page does not change while the sheet is
            // open.
            @Override
            public void onCommentClick(VideoShowList videoShow, TextView replyNum) {
                if (videoShow == null) {
                    return;
                }
                TCGuanzhuFragment.this.replyNumView = replyNum; // 单独赋值评论数View
                CommentFragment commentFragment = CommentFragment.newInstance(videoShow.getTopic_id());
                commentFragment.show(TCGuanzhuFragment.this.getFragmentManager(), "comment");

                // 评论数变化的回调处理
                commentFragment.setReplyCallback(new CommentFragment.OnCommentCountListener() {
                    @Override
                    public void onCountChanged(long count) {
                        VideoShowList item = videoList.get(currentPosition);
                        item.setReply_number(count);
                        replyNumView.setText(NumberFormatter.format(item.getReply_number()));
                    }
                });
            }

            // Opens the share sheet with the topic id as a string and the type "short_video", then
            // passes it a VideoShowItemFirst wrapping the item.
            @Override
            public void onShareClick(VideoShowList videoShowItem) {
                if (videoShowItem == null) {
                    return;
                }
                ShareDialog shareDialog = ShareDialog.newInstance(videoShowItem.getTopic_id() + "", "short_video");
                shareDialog.setListener(null);
                shareDialog.show(getFragmentManager(), "ShareBottom");
                shareDialog.setCallback(new VideoShowItemFirst(videoShowItem));
            }

            // Disables the like layout until the view model answers and sets the icon at once. An
            // item at state 1 sends collectVideo(topic, 2) to unlike; any other state sends
            // collectVideo(topic, 1). For example, a liked video shows ic_unlike right away, and
            // the count changes only when the result arrives.
            @Override
            public void onLaudClick(VideoShowList videoShowItem, LinearLayout layout, ImageView likeIcon, TextView likeNumView) {
                if (videoShowItem == null) {
                    return;
                }
                likeLayout = layout;
                TCGuanzhuFragment.this.likeIcon = likeIcon;
                TCGuanzhuFragment.this.likeNumView = likeNumView;
                likeLayout.setEnabled(false);
                VideoShowList item = videoShowItem;
                currentLikeState = item.getIs_liked();

                if (currentLikeState == 1) {
                    // 取消点赞
                    // 已经点赞，执行取消操作
                    TCGuanzhuFragment.this.likeIcon.setBackgroundResource(DrawableIds.ic_unlike);
                    getViewModel().collectVideo(item.getTopic_id() + "", 2);

                } else {
                    // 点赞
                    TCGuanzhuFragment.this.likeIcon.setBackgroundResource(DrawableIds.ic_like);
                    getViewModel().collectVideo(item.getTopic_id() + "", 1);
                }
            }

            // Opens the reward sheet for the video's topic id.
            @Override
            public void onLiveShareClick(VideoShowList videoShowItem) {
                if (videoShowItem == null) {
                    return;
                }
                RewardFragment rewardFragment = RewardFragment.newInstance(videoShowItem.getTopic_id());
                rewardFragment.show(getFragmentManager(), "dashang");
            }
        });

        // The adapter is set last, after its listener is in place.
        verticalViewPager.setAdapter(pagerAdapter);
    }

    /**
     * Each step is null-checked because setUserVisibleHint can call this before onCreateView has
     * assigned the views, or after onDestroyView has cleared them.
     */
    public void resume() {
        if (cloudVideoView != null) {
            cloudVideoView.onResume();
        }
        if (pauseIcon != null) {
            pauseIcon.setVisibility(View.GONE);
        }
        if (currentPlayer != null) {
            currentPlayer.resume();
        }

    }

    /**
     * Builds a spinner-style progress dialog that neither a back press nor a touch outside can
     * dismiss.
     */
    private void initViews() {
        progressDialog = new ProgressDialog(getHostActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public final void assignViews(View rootView) {
        ButterKnife.bind(this, rootView);
        // 进行子View初始化
        cloudVideoView = (TXCloudVideoView) rootView.findViewById(ViewIds.player_cloud_view);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(ViewIds.swipeRefreshLayout);
        noDataLayout = (LinearLayout) rootView.findViewById(ViewIds.lNoData);
        /***
         * 在线直播
         */
        liveAdapter = new AdapterHelper();
        liveAdapter.register(FollowUserLiveBean.class, new FollowUserAdapter(new FollowUserAdapter.OnFollowItemClickListener() {
            @Override
            public void onItemClick(FollowUserLiveBean item, int position) {
                // Opens the live player for the tapped user, passing the room id as a string extra
                // named "roomId".
                Intent intent = new Intent(getHostActivity(), LivePlayerActivity.class);
                intent.putExtra("roomId", "" + item.getRoom_id());
                startActivity(intent);
            }
        }));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHorList.setLayoutManager(linearLayoutManager);
        liveAdapter.setItems(followLiveList);
        rvHorList.setAdapter(liveAdapter);

        // Tapping the collapsed button slides the expanded panel in and hides the button.
        lPopLive.setOnClickListener(v -> {
            // 列表动画
            slideAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.friendcircleeditpop_in);
            lPop.startAnimation(slideAnimation);
            lPop.setVisibility(View.VISIBLE);
            lPopLive.setVisibility(View.GONE);
        });

        gView.setOnGestureListener(new GestureView.OnGestureListener() {

            @Override
            public void onSingleTap() {

            }

            @Override
            public void onDoubleTap() {

            }

            // Vertical drag distance: positive means the finger moved down.
            @Override
            public void onVerticalScroll(float downY, float moveY) {
                gestureOffsetY = moveY - downY;
            }

            @Override
            public void onVerticalSwipe(float moveX, float upX) {
                gestureOffsetY = upX - moveX;

            }

            @Override
            public void onHorizontalScroll(float moveX, float upX) {
                gestureOffsetX = upX - moveX;
            }


            // The larger absolute offset decides the direction, and a tie does nothing. Only an
            // upward vertical gesture acts: it slides the panel out and shows the collapsed
            // button. For example, X = 10 and Y = −120 collapses the panel. Horizontal and
            // downward gestures only log.
            @Override
            public void onGestureEnd() {
                if (Math.abs(gestureOffsetX) > Math.abs(gestureOffsetY)) {
                    int result = gestureOffsetX > 0 ? 1 : (gestureOffsetX == 0 ? 0 : -1);
                } else if (Math.abs(gestureOffsetX) < Math.abs(gestureOffsetY)) {
                    if (gestureOffsetY > 0) {
                        Log.v("dfsfsdfsfsfsf", "向下");
                        // 向下
                    } else {
                        // 向上
                        // 列表动画
                        slideAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.friendcircleeditpop_out);
                        lPop.startAnimation(slideAnimation);
                        lPop.setVisibility(View.GONE);
                        lPopLive.setVisibility(View.VISIBLE);
                        Log.v("dfsfsdfsfsfsf", "向上");
                    }
                }
                gestureOffsetY = 0;
                gestureOffsetX = 0;
            }

        });

        // 下拉刷新：暂停当前播放器并重新加载第一页
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                TXLog.i("TCVodPlayerActivity", "滑动后，让之前的播放器暂停，mTXVodPlayer = " + currentPlayer);
                if (currentPlayer != null) {
                    currentPlayer.seek(0);
                    currentPlayer.pause();
                }
                if (pagerAdapter.getPlayerInfos().size() > 0) {
                    pagerAdapter.getPlayerInfos().clear();
                }
                refreshing = true;
                pageNo = 1;
                loadData(pageNo);
            }
        });

        initViews();

        // An offscreen limit of 2 keeps two pages on each side attached, so their players exist
        // before they are scrolled to.
        verticalViewPager = (MyVerticalViewPager) rootView.findViewById(ViewIds.vertical_view_pager);
        verticalViewPager.setOffscreenPageLimit(2);

        initPlayerOnPageSelected(rootView);
        initViewPagerAndAdapter();
    }

    /**
     * When logged in, this shows the loading dialog and requests both the video page (channel
     * "v_sh") and the followed live users. When logged out, it only stops the refresh spinner and
     * clears refreshing, so the next list is not taken as a refresh.
     */
    public final void loadData(int pageNo) {

        if (isLogined()) {
            showLoadingDialog();
            getViewModel().loadVideoList("v_sh", "", pageNo, "");
            getViewModel().loadFollowUsers();
        } else if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshing = false;
        }

    }

    /**
     * Releases the video view and every adapter player, stops the current player and clears its
     * last frame, then unregisters the phone listener with LISTEN_NONE. playListener is nulled
     * here and restored from defaultPlayListener when the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (cloudVideoView != null) {
            cloudVideoView.onDestroy();
            cloudVideoView = null;
        }

        if (pauseIcon != null) {
            pauseIcon = null;
        }

        if(playListener!=null)
        {
            playListener = null;
        }
        if(pagerAdapter!=null) {

            pagerAdapter.releaseAllPlayers();
        }
        stop(true);
        currentPlayer = null;

        if(null!=phoneStateListener) {
            TelephonyManager teleManger = (TelephonyManager) getHostActivity()
                    .getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            teleManger.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }

    }

    /**
     * The player of the page that last settled at offset zero. pause(), resume(), stop(), the
     * phone-mute listener and the play-event checks all use this field.
     */
    public TXVodPlayer currentPlayer;

    /**
     * Leaving the screen pauses playback through the same path as a single tap, so the pause icon
     * shows.
     */
    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    /**
     * Pauses the video view and the player and shows the pause icon, each only if present.
     */
    public void  pause()
    {
        if(cloudVideoView!=null) {
            cloudVideoView.onPause();
        }

        if(pauseIcon!=null) {
            pauseIcon.setVisibility(View.VISIBLE);
        }
        if(currentPlayer!=null) {
            currentPlayer.pause();
        }

    }

    /**
     * Called by the play listener for event 2006; it resumes currentPlayer rather than the player
     * that sent the event.
     */
    public final void resumePlayer() {
        if (currentPlayer != null) {
            currentPlayer.resume();
        }
    }

    /**
     * Every resume reloads page 1. Because pageNo is reset, the observer clears the list and
     * replaces it instead of appending.
     */
    @Override
    public void onResume() {
        super.onResume();

        long ms = System.currentTimeMillis();
        long sec=ms/1000;
        pageNo = 1;
        if(pauseIcon!=null)
        {
            pauseIcon.setVisibility(View.GONE);
        }

        loadData(pageNo);
    }

    /***
     * 停止视频播放
     */
    public void stop (boolean clearLastFrame) {
        if (currentPlayer != null) {
            currentPlayer.stopPlay(clearLastFrame);
        }
    }

    /**
     * Creates the dialog on first use, and does not show it again while it is already showing.
     */
    public void showLoadingDialog() {
        if (loadingHelper == null) {
            loadingHelper = new LoadingDialog(getHostActivity());
        } else if (loadingHelper.isShowing()) {
            return;
        }
        loadingHelper.show();
    }

    /**
     * hide() keeps the instance, so showLoadingDialog can reuse it.
     */
    public void hideLoadingDialog() {
        if (loadingHelper != null) {
            loadingHelper.hide();
        }
    }

    /**
     * Only a BusEvent with code 100, the code the follow observer posts, reloads page 1; anything
     * else is ignored.
     */
    @Override
    public void succeed(Object result) {
        super.succeed(result);

        if (result == null || !(result instanceof BusEvent)) {
            return;
        }
        BusEvent event = (BusEvent) result;
        if (event.code == 100) {
            pageNo = 1;
            loadData(1);
        }

    }

    /**
     * Records visibility for the play listener, then resumes or pauses playback.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleToUser = true;
            resume();
        } else {
            visibleToUser = false;
            onPause();
        }
    }

    /**
     * Starts true. The play listener pauses a player that starts or reports progress while this is
     * false.
     */
    public boolean visibleToUser = true;

    /**
     * 播放器的回调 listener
     */
    public ITXVodPlayListener playListener = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
            // Event 2009 sets render mode 1 in either branch.
            if (event == 2009) {
                if (param.getInt("EVT_PARAM1") > param.getInt("EVT_PARAM2")) {
                    txVodPlayer.setRenderMode(1);
                } else {
                    txVodPlayer.setRenderMode(1);
                }
            } else if (event == 2006) {
                resumePlayer();
            } else if (event == 2003) {
                // 开始播放
                PlayerInfoBean playerInfo = pagerAdapter.findPlayerByPlayer(txVodPlayer);
                if(playerInfo!=null)
                {
                    playerInfo.isBegin = true;
                    if(currentPlayer == txVodPlayer)
                    {
                        if(!visibleToUser) {
                            currentPlayer.pause();
                            return;
                        }

                        // 只有当前播放的视频才去请求
                        viewModel.loadTopicGoods(playerInfo.video_id);
                    }
                }
            } else if (event == 2013) {
                // Event 2013 resumes the player only when it is the current one, so preloaded
                // neighbours stay paused.
                if(currentPlayer == txVodPlayer)
                {
                    currentPlayer.resume();
                }
            } else if (event != 2004) {
                if (event == 2005) {
                    if(!visibleToUser && currentPlayer != null) {
                        currentPlayer.pause();
                        return;
                    }

                    if (coverImage != null) {
                        coverImage.setVisibility(View.GONE);
                    }

                    if (pauseIcon != null && !visibleToUser) {
                        pauseIcon.setVisibility(View.GONE);
                    }
                    int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                    int duration = param.getInt("EVT_PLAY_DURATION_MS");

                    // Integer division truncates: a duration of 60999 ms gives 60 s. The progress
                    // bar animates from progress/1000, so 12500 ms gives 12, and it is left alone
                    // while the user is seeking.
                    long durationSec = duration / 1000;
                    PlayerInfoBean bean = pagerAdapter.updatePlayerTime(txVodPlayer, durationSec);

                    if (bean != null&&bean.progressBar!=null) {

                        if(!pagerAdapter.isSeekingNow())
                        {
                            // 更新进度条
                            new ProgressAnimator().animate(bean.progressBar,progress/1000,durationSec, 1);
                        }
                    }
                }
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

        }
    };

    /**
     * Holds the original listener so initViewPagerAndAdapter can restore it after onDestroyView
     * nulls playListener. This works only because it is declared after playListener; declared
     * before, it would capture null.
     */
    private final ITXVodPlayListener defaultPlayListener = playListener;

    /**
     * 电话状态监听
     */
    public PhoneStateListener phoneStateListener = null;

    /**
     * Mutes the held player while a call rings or is active, and unmutes it when the line is idle
     * again. The WeakReference does not keep a player alive, so player may be null after
     * collection, or before any page has settled.
     */
    public static class PhoneCallMuteListener extends PhoneStateListener {
        public WeakReference<TXVodPlayer> playerRef;

        public PhoneCallMuteListener(TXVodPlayer player) {
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            TXVodPlayer player = playerRef.get();
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (null != player) {
                        player.setMute(true);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    if (null != player) {
                        player.setMute(true);
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (null != player) {
                        player.setMute(false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 添加电话监听，实现来电时静音
     */
    public final void initPhoneListener() {
        if (null == phoneStateListener) {
            // The listener holds the player that is current when it is created, and it is created
            // only once. It is pointed at the new player whenever currentPlayer is set on page change.
            phoneStateListener = new PhoneCallMuteListener(currentPlayer);
        }
        TelephonyManager teleManger = (TelephonyManager) getHostActivity()
                .getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        teleManger.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Does nothing once onDestroyView has set phoneStateListener to null, because the instanceof
     * check fails on null.
     */
    private void updatePhoneListenerPlayer() {
        if (phoneStateListener instanceof PhoneCallMuteListener) {
            ((PhoneCallMuteListener) phoneStateListener).playerRef = new WeakReference<>(currentPlayer);
        }
    }

}
