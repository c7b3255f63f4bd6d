/*
 * Shows a vertical feed of short videos that snaps one item per page and plays the item that
 * settles on screen. The view model loads pages into videoList, and the adapter is notified after
 * each change; pull-to-refresh restarts at page 1 and load-more asks for the next page. Like,
 * follow, share, reward and comment actions are gated by a login check. The action handlers record
 * the tapped index in position, and the result observers read it later to update that item.
 * Playback is paused or resumed by the visibleToUser and paused flags, which the lifecycle
 * callbacks and setUserVisibleHint keep in step.
 */
package com.fenlatro.video.app.mainui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Service;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.video.app.mainui.adapter.VideoPlayAdapter;
import com.fenlatro.video.app.mainui.bean.VideoShowList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.base.AccountManager;
import org.greenrobot.eventbus.EventBus;
import app.common.event.BusEvent;
import app.core.base.mvvm.ui.BaseFragment;
import app.ads.DensityUtil;
import app.util.LogUtils;
import app.core.base.widget.toast.ToastUtils;
import app.live.dialog2.LoadingDialog;
import app.ui.ids.DrawableIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import e.shared.video.main.listener.CallStateListener;
import e.shared.video.main.listener.PagerScrollListener;
import app.live.player2.VodPlayerHolder;
import app.video.showlist.VideoShowItemSecond;
import app.ui.input.CommentFragment;
import app.ui.input.RewardFragment;
import app.ui.input.ShareDialog;
import app.live.viewmodel2.UserVideoViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideoPlayerMainFragment extends BaseFragment<UserVideoViewModel> {
    @BindView(9252)
    public RecyclerView videoMainList;
    @BindView(8629)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(7372)
    public LinearLayout lNoData;

    /**
     * Holds the items the adapter shows, as handed over in initView. A page-1 result clears it and
     * later pages append to it, and the adapter is notified after each change.
     */
    public List<VideoShowList> videoList = new ArrayList<>();
    public VideoPlayAdapter adapter;

    /**
     * The 1-based page number of the last request. A value of 1 means the next result replaces the
     * list instead of being appended to it.
     */
    public int page = 1;
    /**
     * The index of the item the last user action targeted. The follow, like and comment result
     * callbacks read it when their results arrive, so a newer tap overwrites the target of any
     * request still pending.
     */
    public int position;

    @Override
    public boolean isLogined() {
        Account account = AccountManager.getInstance().getAccount();
        // Counts as logged in only with an account whose userName is non-empty.
        return account != null && !TextUtils.isEmpty(account.userName);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_player_main, container, false);
        // Views must be bound before initView uses them, and observePresenter runs last because it
        // sends the first page request.
        ButterKnife.bind(VideoPlayerMainFragment.this, view);
        initView(view);
        listenPhoneState(); //监听打电话和来电话的状态
        observePresenter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the player held by VodPlayerHolder so playback does not outlive this view.
        VodPlayerHolder.getPlayer().stopPlay(true);
        TelephonyManager tm = (TelephonyManager) getHostActivity().getApplicationContext()
                .getSystemService(Service.TELEPHONY_SERVICE);
        // Stops the call-state listening that listenPhoneState registered when the view was
        // created.
        tm.listen(CallStateListener.getInstance(), PhoneStateListener.LISTEN_NONE);
        if (loadingDialog != null) {
            loadingDialog.hide();
            loadingDialog = null;
        }
    }

    /**
     * Opens the login screen when nobody is logged in and returns false, so every caller skips its
     * action.
     */
    public final boolean requireLogin() {
        final boolean isLogined = isLogined();
        if (!isLogined) {
            ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
        }
        return isLogined;
    }

    public final void observePresenter() {
        getViewModel().observe(getViewModel().videoListData, new Observer<PageData<VideoShowList>>() {
            @Override
            public void onChanged(PageData<VideoShowList> pageData) {
                // Ends both the refresh and the load-more indicators on every result, whichever
                // one started the request.
                mRefreshLayout.finishRefresh(true);
                mRefreshLayout.finishLoadMore(true);
                List<VideoShowList> videoListData = pageData.getData();
                dismissLoading();
                // A null data list leaves the shown list and the no-data view unchanged.
                if (null == videoListData) {
                    return;
                }
                if (page == 1) {
                    if (videoList.size() > 0) {
                        videoList.clear();
                    }
                }
                // The insert range starts at the old size. With 10 items shown and page 2
                // returning 10, items 10 to 19 are reported as inserted.
                int currentSize = videoList.size();
                if (videoListData.size() > 0) {
                    lNoData.setVisibility(View.GONE);
                    videoList.addAll(videoListData);
                    if (page == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemRangeInserted(currentSize, videoListData.size());
                    }
                    // Autoplay runs once after each first load or refresh. post lets the
                    // RecyclerView lay out the new items before play(0) runs, and play(0) runs
                    // only if the page is still visible and not paused.
                    if (firstLoad) {
                        firstLoad = false;
                        videoMainList.post(new Runnable() {
                            @Override
                            public void run() {
                                // 刚进界面，如果仍在前台，则播放第一个视频，如果已经不在前台，则不
                                if (visibleToUser & !paused) {
                                    adapter.play(0);
                                }
                            }
                        });
                    }
                } else {
                    // An empty later page only shows a toast and keeps the list. An empty first
                    // page shows the no-data view instead.
                    if (page > 1) {
                        ToastUtils.show("没有更多数据了！");
                    } else {
                        lNoData.setVisibility(View.VISIBLE);
                    }
                }
                if (visibleToUser & !paused) {
                    VodPlayerHolder.getPlayer().resume();
                }
            }
        });

        // 关注回调
        getViewModel().observe(getViewModel().followResultData, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                if (null != data) {
                    // 请求成功，通知更新关注状态
                    VideoShowList bean = videoList.get(position);
                    if (bean.getIs_follow() == 1) {
                        EventBus.getDefault().post(new BusEvent(100, bean.getUsername(), 0));
                    } else {
                        EventBus.getDefault().post(new BusEvent(100, bean.getUsername(), 1));
                    }
                }
            }
        });

        getViewModel().observe(getViewModel().collectData, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                // Flips the like state locally on any result. For example, is_liked 0 with 5 likes
                // becomes is_liked 1 with 6 likes, and the reverse takes the count back to 5.
                VideoShowList bean = videoList.get(position);
                if (bean.getIs_liked() == 1) {
                    bean.setIs_liked(0);
                    bean.setLike_number(bean.getLikeNumber() - 1);
                } else {
                    bean.setIs_liked(1);
                    bean.setLike_number(bean.getLikeNumber() + 1);
                }
                // 发通知
                EventBus.getDefault().post(new BusEvent(102));
            }
        });

        // Sends the first request, which is for page 1 unless page was changed earlier.
        requestVideoList(page);
    }

    public final void listenPhoneState() {
        TelephonyManager tm = (TelephonyManager) getHostActivity().getApplication()
                .getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(CallStateListener.getInstance(), PhoneStateListener.LISTEN_CALL_STATE);
    }

    public final void initView(View rootView) {
        lNoData = (LinearLayout) rootView.findViewById(ViewIds.lNoData);
        adapter = new VideoPlayAdapter(context);
        adapter.setVideoList(videoList);
        // A vertical list with a PagerSnapHelper settles on one full-screen item per swipe, and
        // PagerScrollListener reports the index of the settled page.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        videoMainList.setLayoutManager(manager);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(videoMainList);
        videoMainList.addOnScrollListener(new PagerScrollListener(snapHelper, new PagerScrollListener.OnPageListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int index) {

            }

            @Override
            public void onPageSelected(int index) {
                // Plays only while the page is both visible and not paused, so a swipe in the
                // background starts nothing.
                if (visibleToUser & !paused) {
                    adapter.play(index);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int index, int direction) {
            }
        }));
        videoMainList.setAdapter(adapter);
        adapter.setActionListener(new VideoPlayAdapter.ActionListener() {
            @Override
            public void onReviewLongClick(VideoShowList item) {

            }

            @Override
            public void onDeleteClick(VideoShowList item) {

            }

            @Override
            public void onPauseToggle(VideoShowList item, ImageView reward) {
            }

            @Override
            public void onLikeTouch(MotionEvent motionEvent, VideoShowList item, LinearLayout item_layout, ImageView item_image, TextView item_text) {
                Log.e("zgzl", "oneClick: 双击");
                // A double-tap shows the heart whenever the user is logged in, but it sends a like
                // request only for an item not yet liked, so it never unlikes.
                if (VideoPlayerMainFragment.this.requireLogin()) {
                    showHeartAt(motionEvent.getX(), motionEvent.getY());
                    // 双击喜欢
                    if (item != null) {
                        // 未收藏时才添加，避免重复收藏
                        if (item.getIs_liked() != 1) {
                            // indexOf finds the tapped item, so the collectData observer later
                            // updates the right entry.
                            VideoPlayerMainFragment.this.position = videoList.indexOf(item);
                            getViewModel().collectVideo(item.getTopic_id() + "", 1);
                        }
                    }
                }
            }

            @Override
            public void onFollowClick(int position) {
                if (VideoPlayerMainFragment.this.requireLogin()) {
                    VideoPlayerMainFragment.this.position = position;
                    VideoShowList bean = videoList.get(position);
                    // Sends "0" when the item's user is already followed and "1" otherwise, so
                    // each tap toggles the follow state.
                    if (bean.getIs_follow() == 1) {
                        getViewModel().followUser(bean.getUid() + "", "0");
                    } else {
                        getViewModel().followUser(bean.getUid() + "", "1");
                    }
                }
            }

            @Override
            public void onShareClick(int position) {
                if (VideoPlayerMainFragment.this.requireLogin()) {
                    VideoPlayerMainFragment.this.position = position;
                    VideoShowList bean = videoList.get(position);
                    if (null != bean) {
                        ShareDialog dialog = ShareDialog.newInstance(bean.getTopic_id() + "", "short_video");
                        dialog.setListener(null);
                        dialog.show(getFragmentManager(), "ShareBottom");
                        // The callback receives the item wrapped as a VideoShowItemSecond.
                        dialog.setCallback(new VideoShowItemSecond(bean));
                    }
                }
            }

            @Override
            public void onPlayStart(String str) {
                viewModel.loadTopicGoods(str);
            }

            @Override
            public void progress() {
                // Pauses the shared player if playback reports progress while the page is hidden.
                if (!visibleToUser) {
                    // 进度
                    VodPlayerHolder.getPlayer().pause();
                }
            }

            @Override
            public void onLikeClick(int position) {
                if (VideoPlayerMainFragment.this.requireLogin()) {
                    VideoPlayerMainFragment.this.position = position;
                    VideoShowList bean = videoList.get(position);
                    // Sends type 2 for an item already liked and type 1 otherwise, so this button
                    // toggles the like.
                    if (bean.getIs_liked() == 1) {
                        getViewModel().collectVideo(videoList.get(position).getTopic_id() + "", 2);
                    } else {
                        getViewModel().collectVideo(videoList.get(position).getTopic_id() + "", 1);
                    }
                }
            }

            @Override
            public void onShareLinearClick(int position) {
                if (VideoPlayerMainFragment.this.requireLogin()) {
                    VideoPlayerMainFragment.this.position = position;
                    VideoShowList bean = videoList.get(position);
                    if (null != bean) {
                        RewardFragment.newInstance(bean.getTopic_id()).show(getFragmentManager(), "dashang");
                    }
                }
            }

            @Override
            public void onCommentClick(int position) {
                VideoPlayerMainFragment.this.position = position;
                VideoShowList bean = videoList.get(position);
                if (null != bean) {
                    // 评论
                    CommentFragment commentFragment = CommentFragment.newInstance(bean.getTopic_id());
                    commentFragment.show(getFragmentManager(), "comment");

                    commentFragment.setReplyCallback(new CommentFragment.OnCommentCountListener() {
                        @Override
                        public void onCountChanged(long replyCount) {
                            // Updates whichever index position holds when the count changes, then
                            // rebinds every row.
                            videoList.get(VideoPlayerMainFragment.this.position).setReply_number(replyCount);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page number before requesting it.
                page++;
                requestVideoList(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1 and sets firstLoad again, so the first video of the new
                // list autoplays.
                firstLoad = true;
                page =1;
                requestVideoList(page);
            }
        });
    }

    public final void requestVideoList(int pageNo) {
        // Shows the loading dialog on every request; the list observer hides it when a result
        // arrives.
        showLoading();
        getViewModel().loadVideoList("", "", pageNo, "");
    }

    public final void showHeartAt(float x, float y) {
        View rootView = getView();
        // Draws the heart only when the root view is a ConstraintLayout; otherwise nothing
        // appears.
        if (rootView instanceof ConstraintLayout) {
            int width = DensityUtil.dp2px(getHostActivity(), 120);
            int height = DensityUtil.dp2px(getHostActivity(), 120);
            View view = new View(getHostActivity());
            view.setBackgroundResource(DrawableIds.ic_heart);

            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(width, height);
            lp.leftToLeft = 0;
            lp.topToTop = 0;
            // Centers the heart horizontally on the touch point and puts its bottom edge at it.
            // With a 360px heart and a touch at (300, 900), the margins are 120 and 540.
            lp.leftMargin = (int) x - (width / 2);
            lp.topMargin = (int) y - height;
            view.setLayoutParams(lp);
            // The tilt is taken from the clock: millis % 40 minus 20 gives an angle from -20 to 19
            // degrees.
            view.setRotation(System.currentTimeMillis() % 40 - 20);

            ConstraintLayout group = (ConstraintLayout) rootView;
            group.addView(view);
            playHeartAnimation(view, group);
        }
    }
    public final void playHeartAnimation(View target, ViewGroup parent) {
        AnimatorSet animatorSet = new AnimatorSet();
        Random random = new Random();
        // distance is the dp size of a random whole number from 0 to 39. The heart drifts up by
        // twice that amount, and sideways by twice (distance minus 20dp), which ranges from -40dp
        // to +38dp.
        float distance = DensityUtil.dp2px(getContext(), random.nextInt(40));
        AnimatorSet preAnimatorSet = new AnimatorSet();
        preAnimatorSet.play(ObjectAnimator.ofFloat(target, View.SCALE_X, 1f, 0.8f)).with(ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, 0.8f));
        preAnimatorSet.setDuration(100);

        animatorSet.play(ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0.3f))
                .with(ObjectAnimator.ofFloat(target, View.TRANSLATION_X, 0f, (distance - DensityUtil.dp2px(getContext(), 20)) * 2))
                .with(ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0f, -distance * 2))
                .with(ObjectAnimator.ofFloat(target, View.SCALE_X, 0.8f, 1.4f))
                .with(ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.8f, 1.4f));
        animatorSet.setInterpolator(new AccelerateInterpolator());

        // The heart view is removed from its parent once the animation ends, so repeated taps do
        // not leave views behind.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(target);
            }
        });
        animatorSet.setDuration(600);
        // The main set starts after the 100ms shrink ends, waits another 100ms, and then runs for
        // 600ms.
        animatorSet.setStartDelay(100);
        preAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet.start();
            }
        });
        preAnimatorSet.start();
    }

    /**
     * Set when autoplay of the first item is due after a first load or refresh, and cleared once
     * it is scheduled.
     */
    public boolean firstLoad = true;

    /**
     * Both flags must allow playback (visibleToUser true and paused false) before anything plays
     * or resumes.
     */
    public boolean visibleToUser = true;
    public boolean paused = false; // 页面暂停

    @Override
    public void onPause() {
        super.onPause();
        // Marks the page as paused, tells the adapter, and pauses the shared player.
        paused = true;
        if (null != adapter) {
            adapter.setPaused(paused);//暂停播放
        }
        VodPlayerHolder.getPlayer().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Resumes only while the page is visible, so a resume while hidden leaves the video
        // paused.
        if (visibleToUser) {
            VodPlayerHolder.getPlayer().resume();

            if (null != adapter) {
                adapter.setPaused(paused);//取消暂停
                adapter.hidePauseIcon(); //隐藏暂停图标
            }
        }
    }

    // Fragment可见性变化时调用
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("DYFragment-fbx===", "setUserVisibleHint" + isVisibleToUser);
        // Routes visibility changes through onResume and onPause, so the playback flags and player
        // follow the visibility of the tab as well as the lifecycle.
        if (isVisibleToUser) {
            visibleToUser = true;
            onResume();
        } else {        //不可见的fragment,暂停播放
            visibleToUser = false;
            onPause();
        }
    }

    @Override
    public void succeed(Object res) {
        super.succeed(res);
        if (res != null) {
            if (res instanceof BusEvent) {
                BusEvent event = (BusEvent) res;
                // Code 19 disables the refresh layout and the list, and code 20 enables them
                // again.
                if (event.code == 19) {
                    mRefreshLayout.setEnabled(false);
                    videoMainList.setEnabled(false);
                } else if (event.code == 20) {
                    mRefreshLayout.setEnabled(true);
                    videoMainList.setEnabled(true);
                } else if (event.code == 100) {
                    LogUtils.debug("logN", event.value + "   这是啥通知  TCVod" + event.data);
                    // Code 100 sets the follow value on every item whose username equals
                    // event.data, so all of that user's videos change together.
                    for (int i = 0; i < videoList.size(); i++) {
                        if (videoList.get(i).getUsername().equals(event.data)) {
                            videoList.get(i).setIs_follow(event.value);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    // loading dialog
    public LoadingDialog loadingDialog;
    /**
     * Creates the dialog lazily and does nothing if it is already showing.
     */
    public void showLoading() {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(getHostActivity());
        } else {
            if (loadingDialog.isShowing()) return;
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Hides the dialog but keeps it, so showLoading can reuse it.
        if (loadingDialog != null) loadingDialog.hide();
    }
}
