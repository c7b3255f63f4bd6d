/*
 * Shows a vertical feed of short videos in a RecyclerView and drives one shared Tencent VOD player
 * across its pages. onBindViewHolder fills each page from videoList and records that page's cover,
 * seek bar, video view and pause icon in playerInfos under its position. play(position) then
 * resets the page at currentPosition and points the player returned by VodPlayerHolder at the new
 * page's view. vodListener reads currentPosition and playerInfos to hide the cover, animate the
 * seek bar and store each video's duration back into its list item. User actions such as follow,
 * like, comment, share, delete and pause are forwarded to a static ActionListener. A position must
 * be bound before play is called for it, because play reads its playerInfos entry without a null
 * check.
 */
package com.fenlatro.video.app.mainui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.my.view.CircularImage;
import com.fenlatro.lives.model.PlayerInfoBean;
import com.fenlatro.video.app.mainui.UserActivity;
import com.fenlatro.video.app.mainui.bean.VideoShowList;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.core.base.AccountManager;
import org.greenrobot.eventbus.EventBus;
import app.common.event.BusEvent;
import app.ads.ImageLoader;
import app.util.LogUtils;
import app.common.media.util.TimeFormatter;
import app.shared.shortvideo.common.text.TextTruncator;
import app.video.showlist.util.NumberFormatter;
import app.live.player2.DoubleTapListener;
import app.live.player2.VodPlayerHolder;
import app.shared.video.R;
import core.platform.live.anim.ProgressAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import pl.droidsonroids.gif.GifImageView;

public class VideoPlayAdapter extends RecyclerView.Adapter<VideoPlayAdapter.ViewHolder> {


    /**
     * Static, so one listener is shared by every adapter instance and every holder;
     * setActionListener and setListener both overwrite it, and each callback site checks it for
     * null first.
     */
    public static ActionListener listener;
    public Context context;
    /**
     * Static drag flag. It is set only when a drag starts on a video of at least 30 stored seconds
     * and cleared when that drag ends. While it is true, vodListener stops animating the seek bar
     * so the thumb is not moved under the finger.
     */
    public static boolean isTrackingTouch;

    /**
     * setVideoList stores the caller's list reference; holders index into it by their bound
     * position at click time, and getItemCount treats null as an empty feed.
     */
    public List<VideoShowList> videoList = new ArrayList<>();
    /**
     * Keyed by adapter position and filled in onBindViewHolder; rebinding a position replaces its
     * entry, so lookups reach the views of whichever holder last showed that position.
     */
    public Map<Integer, PlayerInfoBean> playerInfos = new TreeMap<>();
    /**
     * Read by vodListener on every progress event; while true, each tick pauses the player again.
     */
    public boolean paused = false;
    /**
     * -1 until the first play call; stopPlayback and hidePauseIcon use it to find the page that is
     * currently playing.
     */
    public int currentPosition = -1;


    public VideoPlayAdapter(Context context) {
        this.context = context;
    }

    public void setVideoList(List<VideoShowList> videoList) {
        this.videoList = videoList;
    }

    /**
     * The player's listener is detached first and reattached only once a URL is found, so no
     * events are handled while the player view is switched. When the item has no videos, the
     * player stays attached to the new view with no listener and nothing plays.
     */
    public void play(int position) {
        // Compares against the number of bound entries, not the list size; e.g. with entries 0..2
        // bound, play(3) returns without touching the current page.
        if (playerInfos == null || position >= playerInfos.size()) {
            return;
        }
        // stopPlayback resets the page at currentPosition, so it must run before currentPosition
        // is reassigned on the next line.
        stopPlayback(position);
        currentPosition = position;
        // 配置播放器
        VodPlayerHolder.getPlayer().setVodListener(null);
        PlayerInfoBean playerInfo = playerInfos.get(position);
        // The cover stays up until the player reports the event that vodListener handles by hiding
        // it, so the previous frame never shows between pages.
        playerInfo.thumeImag.setVisibility(View.VISIBLE);
        playerInfo.zantingImageView.setVisibility(View.GONE);
        VodPlayerHolder.getPlayer().setPlayerView(playerInfo.txCloudVideoView);
        // 设置视频数据源
        if (videoList.get(position).getVideos() != null && videoList.get(position).getVideos().size() > 0) {
            // Always plays the first entry of getVideos(). When getVideos() is null or empty, the
            // listener stays detached and nothing starts.
            String url = videoList.get(position).getVideos().get(0).getVideo();
            VodPlayerHolder.getPlayer().setVodListener(vodListener);
            VodPlayerHolder.getPlayer().startPlay(url);
        }

    }

    /**
     * Puts the last played page back to its idle look (cover shown, seek bar at 0), stops the
     * player and detaches the video view. While currentPosition is -1, as before the first play,
     * it returns at once.
     */
    public final void stopPlayback(int position) {
        // 获取前一页播放信息
        if (playerInfos == null || currentPosition >= playerInfos.size() || currentPosition < 0) {
            return;
        }
        PlayerInfoBean lastPlayerInfo = playerInfos.get(currentPosition);
        lastPlayerInfo.thumeImag.setVisibility(View.VISIBLE);
        lastPlayerInfo.progressBar.setProgress(0);
        VodPlayerHolder.getPlayer().stopPlay(true);
        lastPlayerInfo.txCloudVideoView.removeVideoView();

    }

    /**
     * Has no direct effect on the player; vodListener applies it on the next progress event.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only so the layout params of the item root are honoured.
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_pager_2, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final VideoShowList video = videoList.get(i);
        String view_num = video.getView_num();
        // A missing view count is displayed as "1" rather than left blank.
        if (view_num == null) {
            view_num = "1";
        }
        PlayerInfoBean playerInfoBean = new PlayerInfoBean();
        playerInfoBean.thumeImag = ((ViewHolder) viewHolder).playerIvCover;
        playerInfoBean.progressBar = ((ViewHolder) viewHolder).progressBar;
        playerInfoBean.txCloudVideoView = ((ViewHolder) viewHolder).playerCloudView;
        playerInfoBean.zantingImageView = ((ViewHolder) viewHolder).zantingImageView;
        playerInfos.put(i, playerInfoBean);
        int broadcasting = video.getBroadcasting(); //是否正在直播，0不是，1是
        ((ViewHolder) viewHolder).tv_playcount.setText(view_num);
        if (broadcasting == 1) {
            ((ViewHolder) viewHolder).iv_isliving.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) viewHolder).iv_isliving.setVisibility(View.GONE);
        }
        ((ViewHolder) viewHolder).position = i;
        ((ViewHolder) viewHolder).progressBar.setClickable(true);
        ((ViewHolder) viewHolder).progressBar.setEnabled(true);
        ((ViewHolder) viewHolder).progressBar.setFocusable(true);
        // The cover comes from the first video entry only; with no entries the ImageView keeps
        // whatever image the recycled holder had.
        if (video.getVideos() != null && video.getVideos().size() > 0) {
            String img = video.getVideos().get(0).getImg();
            ImageLoader.load(context, img, ((ViewHolder) viewHolder).playerIvCover);
        }
        String status = video.getStatus();
        // Hides the right-hand column for any non-null status other than "1"; e.g. "0" or "" hide
        // it, while "1" or a null status show it.
        if (status != null && (TextUtils.isEmpty(status) || !("1".equals(status)))) {
            ((ViewHolder) viewHolder).linear_rightitem.setVisibility(View.GONE);
        } else {
            ((ViewHolder) viewHolder).linear_rightitem.setVisibility(View.VISIBLE);
        }

        // Avatar and publisher name share one handler that opens the live room when broadcasting
        // is 1 and the user page otherwise.
        ImageLoader.loadAvatar(context, video.getAvatar(), ((ViewHolder) viewHolder).playerCivAvatar);
        ((ViewHolder) viewHolder).playerCivAvatar.setOnClickListener(v -> openRoomOrUser(video, broadcasting));
        ((ViewHolder) viewHolder).playerTvPublisherName.setOnClickListener(v -> openRoomOrUser(video, broadcasting));

        // 显示是否关注
        if (video.getIs_owner() == 1) {
            ((ViewHolder) viewHolder).ivAdd.setVisibility(View.INVISIBLE);
        } else {
            ((ViewHolder) viewHolder).ivAdd.setVisibility(View.VISIBLE);
        }
        // 隐藏删除按钮
        ((ViewHolder) viewHolder).delImg.setVisibility(View.GONE);

        // This block runs after the is_owner check and sets ivAdd visibility again. The follow
        // state decides the final visibility, but the owner never sees the button.
        if (video.getIs_follow() == 1) {
            ((ViewHolder) viewHolder).ivAdd.setVisibility(View.INVISIBLE);
            ((ViewHolder) viewHolder).ivAdd.setBackgroundResource(R.mipmap.ic_add_follow_on);
        } else {
            ((ViewHolder) viewHolder).ivAdd.setVisibility(video.getIs_owner() == 1 ? View.INVISIBLE : View.VISIBLE);
            ((ViewHolder) viewHolder).ivAdd.setBackgroundResource(R.mipmap.ic_add_follow);
        }

        // Only the icon is chosen here; the like count text is set just below from getLikeNumber.
        if (video.getIs_liked() == 1) {
            ((ViewHolder) viewHolder).ivVideoLaud.setBackgroundResource(R.mipmap.ic_like);
        } else {
            ((ViewHolder) viewHolder).ivVideoLaud.setBackgroundResource(R.mipmap.ic_unlike);
        }

        ((ViewHolder) viewHolder).tvVideoLaud.setText(NumberFormatter.format(video.getLikeNumber()));
        ((ViewHolder) viewHolder).tvVideoComment.setText(NumberFormatter.format(video.getReply_number()));

        ((ViewHolder) viewHolder).shareLinearLayout.setOnClickListener((View view) -> {
            if (listener != null) {
                listener.onShareClick(i);
            }
        });

        // 用户分享布局
        ((ViewHolder) viewHolder).llVideoShare.setOnClickListener((View view) -> {
            if (listener != null) {
                listener.onShareLinearClick(i);
            }
        });


        // A nickname equal to the text "null" is treated as missing. The fallback appends "" to
        // the username, so a null username also becomes the text "null" before being cut by
        // TextTruncator.truncate with a limit of 10.
        if (!TextUtils.isEmpty(video.getNickname()) && !"null".equals(video.getNickname())) {
            ((ViewHolder) viewHolder).playerTvPublisherName.setText("@" + video.getNickname());
        } else {
            String text = video.getUsername() + "";
            String name = TextTruncator.truncate(text, 10);
            ((ViewHolder) viewHolder).playerTvPublisherName.setText("@" + name);
        }
        ((ViewHolder) viewHolder).contentTextView.setText(video.getContent());
        // 绑定指定商品
        if (video.getProduct() != null) {
            ((ViewHolder) viewHolder).cvZhiDing.setVisibility(View.VISIBLE);
            // The product card is shown only when getProduct() is non-null, and the click handler
            // below relies on that.
            ImageLoader.loadThumb(context, video.getProduct().getImage_thumb(), ((ViewHolder) viewHolder).ivZhiDingImg);
            ((ViewHolder) viewHolder).tvZhiDingTitle.setText(video.getProduct().getProduct_name());
            ((ViewHolder) viewHolder).tvZhiDingPrice.setText(video.getProduct().getSell_price());
        } else {
            ((ViewHolder) viewHolder).cvZhiDing.setVisibility(View.GONE);
        }

        ((ViewHolder) viewHolder).cvZhiDing.setOnClickListener((View view) -> {
            // The target screen is resolved by class name through ActivityRouter and gets the
            // product id, the fixed video_type value 2 and the topic id as a string.
            Intent intent = ActivityRouter.getIntent(context, "com.fenlatro.app.mall.CommodityDetails");
            intent.putExtra("productId", video.getProduct().getProduct_id());
            intent.putExtra("video_type", 2);
            intent.putExtra("mRoomVideoId", video.getTopic_id() + "");
            context.startActivity(intent);
        });
    }

    /**
     * Writes the static field, so the last adapter to call this sets the listener for every
     * adapter and holder.
     */
    public void setActionListener(ActionListener listener) {
        VideoPlayAdapter.listener = listener;
    }

    public static ActionListener getListener() {
        return listener;
    }

    /**
     * These static accessors return the adapter's live fields (the list and map themselves, not
     * copies); vodListener reaches the adapter state through them.
     */
    public static List getVideoList(VideoPlayAdapter videoPlayAdapter) {
        return videoPlayAdapter.videoList;
    }

    public static int getCurrentPosition(VideoPlayAdapter videoPlayAdapter) {
        return videoPlayAdapter.currentPosition;
    }

    public static Map getPlayerInfos(VideoPlayAdapter videoPlayAdapter) {
        return videoPlayAdapter.playerInfos;
    }

    public static boolean isPaused(VideoPlayAdapter videoPlayAdapter) {
        return videoPlayAdapter.paused;
    }


    /**
     * For a live item (broadcasting 1) this builds the live player screen by class name. It passes
     * the first video's image as background, or an empty string when there are no videos, plus the
     * room id and an empty isShareGroupId. Otherwise it opens UserActivity for the publisher's
     * uid.
     */
    public final void openRoomOrUser(VideoShowList video, int broadcasting) {
        Intent intent;
        if (broadcasting == 1) {
            //0为普通推流视频
            // 1为直播视频
            intent = ActivityRouter.getIntent(context, "com.fenlatro.lives.ui.activity.txlive.liveplayer.LivePlayerActivity");
            boolean b = video.getVideos() != null;
            if (b && video.getVideos().size() > 0) {
                intent.putExtra("bgurl", video.getVideos().get(0).getImg());
            } else {
                intent.putExtra("bgurl", "");
            }
            intent.putExtra("roomId", video.getRoom_id());
            intent.putExtra("isShareGroupId", "");
        } else {
            intent = new Intent(context, UserActivity.class);
            intent.putExtra("user_id", video.getUid());
        }
        context.startActivity(intent);
    }

    /**
     * Logged in means an account exists with a non-empty userName; it gates only the optimistic
     * like display, not the listener callbacks.
     */
    public boolean isLoggedIn() {
        Account account = AccountManager.getInstance().getAccount();
        return account != null && !TextUtils.isEmpty(account.userName);
    }


    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    /**
     * Inner (non-static) class so its listeners can read the adapter's current videoList and call
     * isLoggedIn; each listener looks up videoList.get(position) at event time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        // 获取腾讯云播放器对象
        public TXVodPlayer vodPlayer = VodPlayerHolder.getPlayer();
        @BindView(R.id.video_progress)
        public CircularProgressBar videoProgress;
        @BindView(R.id.tv_video_playcount)
        public TextView tv_playcount;
        @BindView(R.id.player_cloud_view)
        public TXCloudVideoView playerCloudView;
        @BindView(R.id.player_iv_cover)
        public ImageView playerIvCover;
        @BindView(R.id.tx_video_review_status)
        public TextView txVideoReviewStatus;
        @BindView(R.id.player_tv_publisher_name)
        public TextView playerTvPublisherName;
        @BindView(R.id.contentTextView)
        public TextView contentTextView;
        @BindView(R.id.gd)
        public ImageView gd;
        @BindView(R.id.progress_bar)
        public SeekBar progressBar;
        @BindView(R.id.player_civ_avatar)
        public CircularImage playerCivAvatar;
        @BindView(R.id.iv_add)
        public ImageView ivAdd;
        @BindView(R.id.iv_video_laud)
        public ImageView ivVideoLaud;
        @BindView(R.id.tv_video_laud)
        public TextView tvVideoLaud;
        @BindView(R.id.ll_video_laud)
        public LinearLayout llVideoLaud;
        @BindView(R.id.tv_video_comment)
        public TextView tvVideoComment;
        @BindView(R.id.ll_video_comment)
        public LinearLayout llVideoComment;
        @BindView(R.id.shareLinearLayout)
        public LinearLayout shareLinearLayout;
        @BindView(R.id.ll_video_share)
        public LinearLayout llVideoShare;
        @BindView(R.id.zantingImageView)
        public ImageView zantingImageView;
        @BindView(R.id.gifdz)
        public GifImageView gifdz;
        @BindView(R.id.root_view)
        public RelativeLayout rootView;
        @BindView(R.id.iv_isliving)
        public ImageView iv_isliving;
        @BindView(R.id.linear_rightitem)
        public LinearLayout linear_rightitem;
        @BindView(R.id.bottome_lin)
        public LinearLayout bottomeLin;
        @BindView(R.id.del_img)
        public ImageView delImg;
        @BindView(R.id.ivZhiDingImg)
        public ImageView ivZhiDingImg;
        @BindView(R.id.close_zhiding)
        public ImageView closeZhiding;
        @BindView(R.id.tvZhiDingTitle)
        public TextView tvZhiDingTitle;
        @BindView(R.id.tvZhiDingPrice)
        public TextView tvZhiDingPrice;
        @BindView(R.id.tvZhiDingShengYuNum)
        public TextView tvZhiDingShengYuNum;
        @BindView(R.id.cvZhiDing)
        public View cvZhiDing;
        @BindView(R.id.time_lin)
        public View time_lin;
        @BindView(R.id.now_position)
        public TextView now_position; //当前进度
        @BindView(R.id.count_position)
        public TextView count_position; //总进度
        /**
         * Set by onBindViewHolder; listeners registered in the constructor read it when fired.
         */
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must come before the listener setup below, because the bound view fields are null
            // until ButterKnife assigns them.
            ButterKnife.bind(this, itemView);
            ivAdd.setOnClickListener((View view) -> {
                if (listener != null) {
                    listener.onFollowClick(position);
                }
            });

            // Hides the card only on this holder's views; the next bind of an item with a product,
            // or the end of a drag, shows it again.
            closeZhiding.setOnClickListener((View view) -> {
                //关闭推广
                cvZhiDing.setVisibility(View.GONE);
            });

            // 点击删除按钮回调
            delImg.setOnClickListener((View view) -> {
                if (listener != null) {
                    listener.onDeleteClick((VideoShowList) videoList.get(position));
                }
            });

            // Optimistic update: the icon flips and the count shows one more or one less without
            // changing the list item. E.g. a liked item with 10 likes shows the unlike icon and
            // the formatted 9. The listener is notified even when the user is not logged in.
            llVideoLaud.setOnClickListener((View view) -> {
                if (isLoggedIn()) {
                    if (((VideoShowList) videoList.get(position)).getIs_liked() == 1) {
                        ivVideoLaud.setBackgroundResource(R.mipmap.ic_unlike);
                        tvVideoLaud.setText(NumberFormatter.format(((VideoShowList) videoList.get(position)).getLikeNumber() - 1));
                    } else {
                        ivVideoLaud.setBackgroundResource(R.mipmap.ic_like);
                        tvVideoLaud.setText(NumberFormatter.format(((VideoShowList) videoList.get(position)).getLikeNumber() + 1));
                    }
                }

                if (listener != null) {
                    if (videoList.get(position) != null) {
                        listener.onLikeClick(position);
                    }
                }
            });

            llVideoComment.setOnClickListener((View view) -> {
                if (listener != null) {
                    if (videoList.get(position) != null) {
                        listener.onCommentClick(position);
                    }
                }

            });
            //设置点击展开
            gd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextView.getMaxLines exists only from API 16 (JELLY_BEAN), so on older
                    // devices the tap does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Toggles between 3 lines and 100 lines; any limit above 3, including one
                        // from the layout, counts as expanded and collapses to 3.
                        if (contentTextView.getMaxLines() > 3) {
                            contentTextView.setMaxLines(3);
                            gd.setImageResource(R.drawable.gd);
                        } else {
                            contentTextView.setMaxLines(100);
                            gd.setImageResource(R.drawable.sh);

                        }
                    }
                }
            });

            txVideoReviewStatus.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        if (videoList.get(position) != null) {
                            listener.onReviewLongClick((VideoShowList) videoList.get(position));
                        }

                    }
                    // Returning true consumes the long press, so no click is delivered after it.
                    return true;
                }
            });

            // Double tap only ever likes: the optimistic icon and +1 count apply when the item is
            // not yet liked, and the listener receives the like views to update or animate them.
            txVideoReviewStatus.setOnTouchListener(new DoubleTapListener(new DoubleTapListener.DoubleTapCallback() {
                @Override
                public void onDoubleTap(MotionEvent event) {
                    if (isLoggedIn() && ((VideoShowList) videoList.get(position)).getIs_liked() != 1) {
                        ivVideoLaud.setBackgroundResource(R.mipmap.ic_like);
                        tvVideoLaud.setText(NumberFormatter.format(((VideoShowList) videoList.get(position)).getLikeNumber() + 1));
                    }
                    if (listener != null) {
                        listener.onLikeTouch(event, videoList.get(position), llVideoLaud, ivVideoLaud, tvVideoLaud);
                    }
                }

                @Override
                public void onSingleTap() {
                    // Decides by the player's actual state rather than a stored flag, so the icon
                    // follows whatever the player is doing at tap time.
                    if (vodPlayer.isPlaying()) {
                        zantingImageView.setVisibility(View.VISIBLE);
                        vodPlayer.pause();
                    } else {
                        zantingImageView.setVisibility(View.GONE);
                        vodPlayer.resume();
                    }
                    if (listener != null) {
                        listener.onPauseToggle(videoList.get(position), zantingImageView);
                    }
                }
            }));


            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Converts the bar fraction into seconds of the stored videotime; e.g.
                    // progress 50 of max 100 on a 60-second video passes 30 to
                    // TimeFormatter.formatDuration.
                    float percent = (float) progress / seekBar.getMax();
                    float duration = videoList.get(position).getVideotime();
                    float dd = duration * percent;
                    now_position.setText(TimeFormatter.formatDuration((long) dd));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // videotime holds whole seconds once vodListener has stored it; e.g. a
                    // 25-second video disables the bar and returns before isTrackingTouch is set,
                    // so the matching stop call does nothing.
                    if (videoList.get(position).getVideotime() < 30) {
                        progressBar.setClickable(false);
                        progressBar.setEnabled(false);
                        progressBar.setFocusable(false);
                        return;
                    }
                    progressBar.setClickable(true);
                    progressBar.setEnabled(true);
                    progressBar.setFocusable(true);
                    // The flag is static, so a drag on this page also suspends progress animation
                    // for whichever page vodListener is updating.
                    isTrackingTouch = true;
                    //发送通知：进度条开始拖动
                    EventBus.getDefault().post(new BusEvent(19));
                    bottomeLin.setVisibility(View.GONE);
                    linear_rightitem.setVisibility(View.GONE);
                    cvZhiDing.setVisibility(View.GONE);
                    time_lin.setVisibility(View.VISIBLE);
                    // The drag overlay shows total length next to the running position that
                    // onProgressChanged writes into now_position.
                    count_position.setText(TimeFormatter.formatDuration(videoList.get(position).getVideotime()));
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Skips drags that never started tracking, including those rejected for short
                    // videos.
                    if (!isTrackingTouch) {
                        return;
                    }
                    isTrackingTouch = false;
                    //发送通知：进度条拖动结束
                    EventBus.getDefault().post(new BusEvent(20));
                    // The product card comes back only when the item has a product, matching the
                    // check in onBindViewHolder.
                    if (videoList.get(position).getProduct() != null) {
                        cvZhiDing.setVisibility(View.VISIBLE);
                    }
                    bottomeLin.setVisibility(View.VISIBLE);
                    linear_rightitem.setVisibility(View.VISIBLE);
                    time_lin.setVisibility(View.GONE);
                    // Target position is the fraction times videotime, cut to an int; e.g.
                    // progress 250 of max 1000 on a 61-second video seeks to 15 (15.25 truncated).
                    float percent = (float) seekBar.getProgress() / seekBar.getMax();
                    float duration = videoList.get(position).getVideotime();
                    int dd = (int) (duration * percent);
                    vodPlayer.seek(dd);
                    zantingImageView.setVisibility(View.GONE);
                    // Playback resumes after every drag and the pause icon is hidden, even if the
                    // video was paused before the drag.
                    playerCloudView.onResume();
                    vodPlayer.resume();
                }
            });

        }

        public TXVodPlayer getPlayer() {
            return vodPlayer;
        }
    }


    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing happens while currentPosition is -1 or its position has no entry, because get then
     * returns null.
     */
    public void hidePauseIcon() {
        PlayerInfoBean playerInfo = playerInfos.get(currentPosition);
        if (playerInfo != null)
            playerInfo.zantingImageView.setVisibility(View.GONE);
    }


    // 设置播放器回调
    public ITXVodPlayListener vodListener = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
            if (event == 2009) {
                // 根据视频分辨率，调整视频画面显示模式
                int videoWidth = param.getInt("EVT_PARAM1", 0);
                int videoHeight = param.getInt("EVT_PARAM2", 0);
                if (videoWidth > videoHeight) {
                    player.setRenderMode(1);

                } else {
                    player.setRenderMode(1);
                }
                //视频播放结束, 循环播放
            } else if (event == 2006) {
                VodPlayerHolder.getPlayer().resume();
            } else if (event == 2003) {
                // On this event the cover of the current page is hidden and the listener gets the
                // item's topic id as a string.
                PlayerInfoBean playerInfoBean = (PlayerInfoBean) getPlayerInfos(VideoPlayAdapter.this).get((getCurrentPosition(VideoPlayAdapter.this)));
                if (playerInfoBean.thumeImag != null) {
                    playerInfoBean.thumeImag.setVisibility(View.GONE);
                }
                if (getListener() != null && getVideoList(VideoPlayAdapter.this).get(getCurrentPosition(VideoPlayAdapter.this)) != null) {
                    getListener().onPlayStart(((VideoShowList) getVideoList(VideoPlayAdapter.this).get
                            (getCurrentPosition(VideoPlayAdapter.this))).getTopic_id() + "");
                }
            } else if (event == 2013 || event == 2004) {

            } else if (event == 2005) {

                // Re-pausing on every tick is how setPaused(true) takes effect on a running
                // player.
                if (isPaused(VideoPlayAdapter.this)) {
                    VodPlayerHolder.getPlayer().pause();
                }
                int progress = param.getInt("EVT_PLAY_PROGRESS_MS");  //进度时间(毫秒)
                int duration = param.getInt("EVT_PLAY_DURATION_MS"); //进度总时间(毫秒)
                if (listener != null) {
                    listener.progress();
                }
                ((VideoShowList) getVideoList(VideoPlayAdapter.this).get(getCurrentPosition(VideoPlayAdapter.this))).setVideotime(duration / 1000);

                // During a drag the bar is left alone so the user's thumb position is not
                // overwritten.
                if (!isTrackingTouch) {
                    PlayerInfoBean playerInfoBean = (PlayerInfoBean) getPlayerInfos(VideoPlayAdapter.this).get((getCurrentPosition(VideoPlayAdapter.this)));
                    // Both values are passed in whole seconds; e.g. 12500 ms of 45300 ms animates
                    // to 12 of 45.
                    new ProgressAnimator().animate(playerInfoBean.progressBar, (progress / 1000), (duration / 1000), 1);
                }

            }

            String str = "logN";
            // Negative event codes are logged with a description; a code not listed leaves desc
            // null, so the log text ends in "null".
            if (event < 0) {
                String desc = null;
                switch (event) {

                    case -2303:
                        desc = "文件不存在";
                        break;
                    case -2305:
                        desc = "HLS解密key获取失败";
                        break;
                    case -2306:
                        desc = "获取点播文件信息失败";
                        break;
                    case -2302:
                        desc = "获取加速拉流地址失败";
                        break;
                    case -2304:
                        desc = "h265解码失败";
                        break;
                }
                if (event != 2005) {
                    LogUtils.debug(str, "执行监听" + desc);
                }
                return;
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer player, Bundle status) {
        }

    };

    /**
     * Position-based callbacks receive the adapter position, which the implementer must map back
     * into the same list; the others receive the item or the views themselves.
     */
    public interface ActionListener {
        void onFollowClick(int position);

        void onCommentClick(int position);

        void onShareClick(int position);

        void onShareLinearClick(int position);

        void onPauseToggle(VideoShowList video, ImageView pauseIcon);

        void onLikeClick(int position);

        void onLikeTouch(MotionEvent event, VideoShowList video, LinearLayout ll_video_laud, ImageView iv_video_laud, TextView tv_video_laud);

        void progress();

        void onPlayStart(String videoId);

        void onReviewLongClick(VideoShowList video);

        void onDeleteClick(VideoShowList video);

    }

}
