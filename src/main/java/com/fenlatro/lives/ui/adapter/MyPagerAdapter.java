/*
 * Shows a list of VideoShowList items as full-screen video pages in a ViewPager. Each page carries
 * publisher, description, like, comment, share, follow, an optional pinned product card and a seek
 * bar. instantiateItem takes a detached page from recycledViews, or inflates one with its
 * ViewHolder. It binds the item and registers a PlayerInfoBean that ties the holder's TXVodPlayer
 * to that position; destroyItem stops those entries and pools the page again. Holders share the
 * adapter's listener, vodListener, seeking flag and videoList, and most user actions pass
 * ensureLoggedIn before reaching PagerActionListener. updatePlayerTime stores a player's reported
 * time in the item, which the seek bar uses to turn progress into a position.
 */
package com.fenlatro.lives.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.my.view.CircularImage;
import com.fenlatro.lives.R;
import com.fenlatro.lives.R2;
import com.fenlatro.lives.model.PlayerInfoBean;
import com.fenlatro.video.app.mainui.UserActivity;
import com.fenlatro.video.app.mainui.bean.VideoShowList;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.core.base.AccountManager;
import org.greenrobot.eventbus.EventBus;
import app.common.event.BusEvent;
import app.ads.ImageLoader;
import app.common.media.util.TimeFormatter;
import app.video.showlist.util.NumberFormatter;
import app.live.player2.DoubleTapListener;
import app.shared.shortvideo.common.text.TextTruncator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MyPagerAdapter extends PagerAdapter {
    /**
     * Used to create players, load images and start activities; page inflation uses the
     * container's context instead.
     */
    public Context context;
    /**
     * One entry per bind of a position; stopPlayerAt removes a position's entries and
     * releaseAllPlayers empties the list.
     */
    public ArrayList<PlayerInfoBean> players = new ArrayList<>();
    /**
     * Replaced in the constructor by the caller's list itself, so later changes to that list show
     * through getCount and every lookup by position.
     */
    public List<VideoShowList> videoList = new ArrayList<>();

    /**
     * Pool of detached pages: destroyItem appends and instantiateItem takes from the front, each
     * page carrying its ViewHolder in its tag.
     */
    public LinkedList<View> recycledViews = null;

    /**
     * May be null; every holder callback checks it at click time, so setListener takes effect on
     * existing pages.
     */
    public PagerActionListener listener;   //事件接口
    /**
     * One flag for the whole adapter. It is set only when a drag starts on an item whose videotime
     * is at least 30, and cleared when that drag ends.
     */
    public boolean seeking = false;

    /**
     * Given to each holder's player when the holder is created and again on every bind.
     */
    public ITXVodPlayListener vodListener = null;

    /**
     * Only the value "works" lets owned items show the delete button.
     */
    public String source;
    public String coverUrl = "";    //直播状态下用到的，封面海报

    /**
     * One holder per inflated page, created once and then reused. Its listeners are wired in the
     * constructor but read the video and position fields, which each bind overwrites, so they
     * always act on the item currently shown.
     */
    public class ViewHolder  {

        @BindView(R2.id.ll_video_share)
        public LinearLayout llVideoShare;
        @BindView(R2.id.iv_add)
        public ImageView ivAdd;
        @BindView(R2.id.tv_video_comment)
        public TextView tvVideoComment;
        @BindView(R2.id.iv_video_laud)
        public ImageView ivVideoLaud;
        @BindView(R2.id.tv_video_laud)
        public TextView tvVideoLaud;

        @BindView(R2.id.player_iv_cover)
        public ImageView playerIvCover;
        @BindView(R2.id.tx_video_review_status)
        public TextView txVideoReviewStatus;
        @BindView(R2.id.player_cloud_view)
        public TXCloudVideoView playerCloudView;

        @BindView(R2.id.iv_isliving)       //直播中标识
        public ImageView iv_isliving;

        @BindView(R2.id.ll_video_laud)
        public LinearLayout llVideoLaud;
        @BindView(R2.id.ll_video_comment)
        public LinearLayout llVideoComment;
        @BindView(R2.id.gifdz)
        public GifImageView gifdz;
        @BindView(R2.id.zantingImageView)
        public ImageView zantingImageView;    //暂停图标
        @BindView(R2.id.player_tv_publisher_name)
        public TextView playerTvPublisherName;
        @BindView(R2.id.contentTextView)
        public TextView contentTextView;
        @BindView(R2.id.gd)
        public ImageView gd;   //检查视频描述，超过三行就显示，就会有这个展开的按钮
        @BindView(R2.id.progress_bar)
        public SeekBar progressBar;
        @BindView(R2.id.root_view)
        public RelativeLayout rootView;
        @BindView(R2.id.shareLinearLayout)
        public LinearLayout shareLinearLayout;
        @BindView(R2.id.player_civ_avatar)
        public CircularImage playerCivAvatar;
        @BindView(R2.id.close_zhiding)
        public ImageView closeZhiding;
        @BindView(R2.id.linear_rightitem)     //右边条
        public LinearLayout linear_rightitem;
        @BindView(R2.id.tv_video_playcount)    //播放次数
        public TextView tv_playcount;

        @BindView(R2.id.video_progress)
        public CircularProgressBar  videoProgress;      //圆圈圈
        /**
         * Item bound to this page; set by instantiateItem before the page is added.
         */
        public VideoShowList video;
        @BindView(R2.id.bottome_lin)    //底部描述
        public LinearLayout bottomeLin;
        @BindView(R2.id.del_img)      //删除按钮
        public ImageView delImg;
        @BindView(R2.id.ivZhiDingImg)      //置顶商品图片
        public ImageView ivZhiDingImg;
        @BindView(R2.id.tvZhiDingTitle)    //置顶商品标题
        public TextView tvZhiDingTitle;
        @BindView(R2.id.tvZhiDingPrice)    //置顶商品价格
        public TextView tvZhiDingPrice;
        @BindView(R2.id.tvZhiDingShengYuNum)   //置顶商品剩余数量
        public TextView tvZhiDingShengYuNum;
        @BindView(R2.id.cvZhiDing)
        public View cvZhiDing;
        /**
         * Index into videoList used by the double-tap and seek handlers to read the current item.
         */
        public int position;

        @BindView(R2.id.now_position)
        public TextView now_position;   //拖动到的播放时间
        @BindView(R2.id.count_position)
        public TextView count_position;   //视频总时长
        @BindView(R2.id.time_lin)
        public View time_lin;

        /**
         * Created once per holder and reused for every item bound to this page.
         */
        public TXVodPlayer vodPlayer;


        public ViewHolder(View rootView) {
            // Must run first: every following line dereferences the bound views.
            ButterKnife.bind(this, rootView);

            ivAdd.setOnClickListener(v -> {
                if (listener != null&&ensureLoggedIn()) {
                    listener.onFollowClick(video, ivAdd);
                }
            });

            // Only hides the card for now; the next bind, or the end of a seek on an item with a
            // product, shows it again.
            closeZhiding.setOnClickListener(v ->  cvZhiDing.setVisibility(View.GONE));

            delImg.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDeleteClick(video);
                }
            });

            //点赞
            llVideoLaud.setOnClickListener(v -> {
                //视频中的某一个点赞了
                if (listener != null && null != video && ensureLoggedIn()) {
                    // Requires a bound video and a logged-in account; ensureLoggedIn runs last, so
                    // the login screen opens only when the other checks pass.
                    listener.onLaudClick(video, llVideoLaud, ivVideoLaud, tvVideoLaud);
                }
            });

            //评论
            llVideoComment.setOnClickListener(v -> {
                if (listener != null && null != video) {
                    // Comments need no login here; the listener gets the current item and its
                    // count view.
                    listener.onCommentClick(video, tvVideoComment);
                }
            });

            // Autoplay is off, so startPlay in instantiateItem loads the video without playing it
            // until resume is called.
            vodPlayer = new TXVodPlayer(context);
            vodPlayer.setVodListener(vodListener);

            TXVodPlayConfig config = new TXVodPlayConfig();
            // Cache settings for this player: at most 3 items in the app's external files folder,
            // saved with the extension "mp4_".
            String path = AccountManager.getContext().getExternalFilesDir(null).getPath() + "/acmeapp/cache";

            config.setCacheFolderPath(path);
            config.setMaxCacheItems(3);
            config.setCacheMp4ExtName("mp4_");
            vodPlayer.setConfig(config);
            vodPlayer.setAutoPlay(false);

            ViewTreeObserver vto = contentTextView.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Runs before the first draw: text that wraps past 3 lines is clamped to 3 and
                    // the gd button is shown, otherwise gd is hidden. Returning false skips that
                    // frame so the clamped text draws on the next pass. The listener then removes
                    // itself, so the check covers only the text present at that first draw.
                    if (contentTextView.getLineCount() > 3) {
                        contentTextView.setMaxLines(3);
                        gd.setVisibility(View.VISIBLE);
                    } else {
                        gd.setVisibility(View.GONE);
                    }
                    contentTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });

            gd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getMaxLines needs API 16, so on older devices the click does nothing. After
                    // the pre-draw clamp maxLines is 3, so the first click expands to 100 lines
                    // and shows the sh icon, and the next collapses back to 3.
                    if (Build.VERSION.SDK_INT >= 16) {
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


            //当全屏view的情况下，把playerView的事件处理掉
            txVideoReviewStatus.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Always returns true, consuming the long press even when it is ignored for a
                    // missing listener, a missing video or no login.
                    if (listener == null || video == null ||! ensureLoggedIn()) {
                        return true;
                    }
                    listener.onLongPress(video);
                    return true;
                }
            });

            //监听双击视频进行点赞
            txVideoReviewStatus.setOnTouchListener(new DoubleTapListener(new DoubleTapListener.DoubleTapCallback() {

                @Override
                public void onDoubleTap(MotionEvent e) {
                    // A not-yet-liked item gets the liked icon at once, before the login check;
                    // the listener then receives the touch event and the like views.
                    boolean isLikes = videoList.get(position).getIs_liked() == 1;
                    if (!isLikes) {
                        ivVideoLaud.setBackgroundResource(R.mipmap.ic_like);
                    }
                    //视频中的某一个点赞了
                    if (listener == null || !ensureLoggedIn() ) {
                        return;
                    }
                    listener.onLaudTouch(e, video, llVideoLaud, ivVideoLaud, tvVideoLaud);
                }

                @Override
                public void onSingleTap() {
                    // No login check: the listener decides between pause and play and gets the
                    // pause icon to show or hide.
                    if (listener != null) {
                        listener.onTouchRelease(video, zantingImageView);

                    }
                }
            }));

            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Maps progress onto the item's videotime for the label. Example: max 100,
                    // progress 25, videotime 60 gives 15, which is formatted into now_position.
                    float cpro = (float) progress / seekBar.getMax();
                    float total = videoList.get(position).getVideotime();
                    float ppp = total * cpro;
                    now_position.setText( TimeFormatter.formatDuration((long) ppp));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Items with a videotime under 30 disable the bar for this drag and leave
                    // seeking false, so onStopTrackingTouch returns early. The bar stays disabled
                    // until instantiateItem re-enables it on the next bind.
                    if (videoList.get(position).getVideotime() < 1.0 * 30) {
                        progressBar.setClickable(false);
                        progressBar.setEnabled(false);
                        progressBar.setFocusable(false);
                    }else{
                        progressBar.setClickable(true);
                        progressBar.setEnabled(true);
                        progressBar.setFocusable(true);
                        seeking = true;
                        // Event code 19 is posted when a drag starts and 20 when it ends; the
                        // other controls are hidden and the time labels shown meanwhile.
                        EventBus.getDefault().post(new BusEvent(19));
                        bottomeLin.setVisibility(View.GONE);       //当用户拖动进度条时，除了进度条 ，其他元素都最小化
                        linear_rightitem.setVisibility(View.GONE);
                        cvZhiDing.setVisibility(View.GONE);
                        time_lin.setVisibility(View.VISIBLE);
                        count_position.setText(TimeFormatter.formatDuration(videoList.get(position).getVideotime()));
                    }

                }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    //如果用户想拖动进度条，却又小于30秒，那就不放行
                    if (!seeking) {
                        return;
                    }
                    seeking = false;
                    EventBus.getDefault().post(new BusEvent(20));
                    // The product card comes back only for items that have a product, including a
                    // card the user closed with closeZhiding.
                    if (video.getProduct() != null) {
                        //如果有置顶的商品则显示商品
                        cvZhiDing.setVisibility(View.VISIBLE);
                    }
                    bottomeLin.setVisibility(View.VISIBLE);
                    linear_rightitem.setVisibility(View.VISIBLE);
                    time_lin.setVisibility(View.GONE);
                    // Same mapping as onProgressChanged, truncated to int for seek. Example:
                    // progress 50 of 100 on a videotime of 61 gives 30.5, so the player seeks to
                    // 30, then the pause icon is hidden and playback resumes.
                    float cpro = (float) seekBar.getProgress() / seekBar.getMax();
                    float total = videoList.get(position).getVideotime();
                    int cc = (int) (total * cpro);
                    vodPlayer.seek(cc);
                    zantingImageView.setVisibility(View.GONE);
                    playerCloudView.onResume();
                    vodPlayer.resume();


                }
            });
        }
    }


    //播放器回调的监听
    public MyPagerAdapter(Context context, List<VideoShowList> taskList, ITXVodPlayListener listener) {
        this.context = context;
        videoList = taskList;
        this.recycledViews = new LinkedList<>();
        this.vodListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        stopPlayerAt(position);
        container.removeView(view);
        recycledViews.add(view);//回收
    }

    @Override
    public int getCount() {
        return videoList.size();
    }


    /**
     * Loops because a position can hold several entries, one per bind. Each pass stops the first
     * match with stopPlay(true), which also clears the last frame, and removes it; the loop ends
     * when findPlayerInfo returns null.
     */
    public void stopPlayerAt(int pos) {
        if (players == null || players.size() < 1) {
            return;
        }
        while (true) {
            PlayerInfoBean p = findPlayerInfo(pos);
            if (p == null) {
                break;
            }
            p.txVodPlayer.stopPlay(true);
            players.remove(p);
        }
    }

    /**
     * Linear scan returning the first entry for pos, or null when none is registered.
     */
    public PlayerInfoBean findPlayerInfo(int pos) {
        int i;
        for (i = 0; i < players.size(); i++) {
            PlayerInfoBean p = players.get(i);
            if (p.pos == pos) {
                return p;
            }
        }
        return null;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page root itself, so the key and the view are the same
        // object.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages instead of
        // keeping any.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //切换是会调用此方法
        View rootView;
        ViewHolder holder;
        // Empty pool: inflate with a null parent, because addView below supplies the container and
        // its layout params. A pooled page already has its holder in its tag.
        if (recycledViews.size() == 0) {
                rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_view_pager_2, null);
            holder = new ViewHolder(rootView);
            rootView.setTag(holder);
        } else {
            rootView = recycledViews.removeFirst();
            holder = (ViewHolder) rootView.getTag();
        }

        final VideoShowList model = videoList.get(position);
        // Shows "1" when the item has no view_num.
        String playcount = "1";
        if (model.getView_num() != null) {
            playcount = model.getView_num();
        }

        int broadcasting = model.getBroadcasting();

        holder.tv_playcount.setText(playcount);
        if (broadcasting == 1) {  //直播中
            holder.iv_isliving.setVisibility(View.VISIBLE);
        } else {
            holder.iv_isliving.setVisibility(View.GONE);
        }
        holder.video = model;
        holder.position = position;
        // Re-enables the bar, since an earlier item under 30 may have disabled it on this recycled
        // holder.
        holder.progressBar.setClickable(true);
        holder.progressBar.setEnabled(true);
        holder.progressBar.setFocusable(true);
        /**封面**/
        boolean isVideoHas = model.getVideos() != null && model.getVideos().size() > 0;
        if (isVideoHas) {
            // coverUrl is one field for the whole adapter, overwritten by each bind that has a
            // video. openTarget reads the cover from the item itself.
            coverUrl = model.getVideos().get(0).getImg();
            holder.playerIvCover.setVisibility(View.VISIBLE);
            ImageLoader.load(context, coverUrl, holder.playerIvCover);
        } else {
            holder.playerIvCover.setVisibility(View.GONE);
        }


        String isVisible = model.getStatus();
        // A non-null status other than "1" hides the right-side bar, while a null status shows it.
        // Examples: "0" and "" hide it, null and "1" show it.
        if (isVisible != null && (TextUtils.isEmpty(isVisible) || !"1".equals(isVisible))) {
            holder.linear_rightitem.setVisibility(View.GONE);
        } else {
            holder.linear_rightitem.setVisibility(View.VISIBLE);
        }
        //头像&名字
        ImageLoader.loadAvatar(context, model.getAvatar(), holder.playerCivAvatar);
        // Click handlers are replaced on every bind so they capture this item and its broadcasting
        // value.
        holder.playerCivAvatar.setOnClickListener(v ->  openTarget(model, broadcasting));
        holder.playerTvPublisherName.setOnClickListener(v -> openTarget(model, broadcasting));
        if (model.getIs_owner() == 1) {
            holder.ivAdd.setVisibility(View.INVISIBLE);
        } else {
            holder.ivAdd.setVisibility(View.VISIBLE);
        }
        //只有我的作品列表才显示删除按钮
        if (!TextUtils.isEmpty(source) && "works".equals(source)) {

            if (model.getIs_owner() == 1) {
                holder.delImg.setVisibility(View.VISIBLE);
            } else {
                holder.delImg.setVisibility(View.GONE);
            }
        } else {
            holder.delImg.setVisibility(View.GONE);
        }

        //1就是已关注，其他显示加关注
        if ( model.getIs_follow() == 1 ) {
            holder.ivAdd.setVisibility(View.INVISIBLE);
            holder.ivAdd.setBackgroundResource( R.mipmap.ic_add_follow_on );
        } else {
            holder.ivAdd.setVisibility(model.getIs_owner() == 1 ? View.INVISIBLE : View.VISIBLE);
            holder.ivAdd.setBackgroundResource(R.mipmap.ic_add_follow);
        }

        //设置点赞的状态|是否喜欢的状态
        if (model.getIs_liked() == 1) {
            holder.ivVideoLaud.setBackgroundResource(R.mipmap.ic_like);
        } else {
            holder.ivVideoLaud.setBackgroundResource(R.mipmap.ic_unlike);
        }

        holder.tvVideoLaud.setText(NumberFormatter.format(model.getLikeNumber()));
        holder.tvVideoComment.setText(NumberFormatter.format(model.getReply_number()));

        holder.shareLinearLayout.setOnClickListener(v -> {
            if (listener == null||!ensureLoggedIn()) {
                return;
            }
            //分享给好友
            listener.onShareClick(model);
        });

        holder.llVideoShare.setOnClickListener(v -> {
            if (listener == null||!ensureLoggedIn()) {
                return;
            }
            listener.onLiveShareClick(model);
        });

        //头像上填充的信息
        String nick_name = model.getNickname();
        // An empty name or the literal "null" falls back to the username passed through
        // TextTruncator.truncate with 10. The "" + turns a null username into the text "null".
        if (!TextUtils.isEmpty(nick_name) && !"null".equals(nick_name)) {
            holder.playerTvPublisherName.setText("@" + nick_name);
        } else {
            holder.playerTvPublisherName.setText("@" + TextTruncator.truncate("" + model.getUsername(), 10));
        }

        //视频内容描述
        holder.contentTextView.setText(model.getContent());

        if (model.getProduct() != null) {
            holder.cvZhiDing.setVisibility(View.VISIBLE);
            //sell_price  image  product_name
            ImageLoader.loadThumb(context, model.getProduct().getImage_thumb(), holder.ivZhiDingImg);
            holder.tvZhiDingTitle.setText(model.getProduct().getProduct_name());
            holder.tvZhiDingPrice.setText(model.getProduct().getSell_price());

        } else {
            holder.cvZhiDing.setVisibility(View.GONE);
        }

        // Clicks reach the card only while it is visible, and this bind makes it visible only for
        // a non-null product.
        holder.cvZhiDing.setOnClickListener(view ->{
            //打开商品链接
            Intent i = ActivityRouter.getIntent(context,"com.fenlatro.app.mall.CommodityDetails");
            i.putExtra("productId",model.getProduct().getProduct_id());
            i.putExtra("video_type",2);
            i.putExtra("mRoomVideoId",""+model.getTopic_id());
            context.startActivity(i);
        });

        //多功能面板初始化
        holder.txVideoReviewStatus.setClickable(true);


        // A new entry on every bind. playURL is set only when the item has a video, and the entry
        // is registered even without one, so stopPlayerAt still finds and stops it.
        PlayerInfoBean playerInfo = new PlayerInfoBean();
        //获取普通视频播放地址
        if (isVideoHas) {
            playerInfo.playURL = model.getVideos().get(0).getVideo();
        }
        playerInfo.txVodPlayer = holder.vodPlayer;
        playerInfo.reviewstatus = 1;
        playerInfo.pos = position;
        playerInfo.video_id = "" + model.getTopic_id();
        playerInfo.playerView = holder.playerCloudView;
        // The player view and listener are set again because a recycled holder's player may have
        // served another position.
        playerInfo.txVodPlayer.setPlayerView(holder.playerCloudView);
        playerInfo.txVodPlayer.setVodListener(vodListener);
        playerInfo.thumeImag = holder.playerIvCover;

        playerInfo.progressBar = holder.progressBar;
        //判断是否播放url地址有效
        if (!TextUtils.isEmpty(playerInfo.playURL)) {
            // Loads the URL without playing, because the holder's player has autoplay off.
            playerInfo.txVodPlayer.startPlay(playerInfo.playURL);
        }
        players.add(playerInfo);

        // The root is both the page added to the container and the key matched by
        // isViewFromObject.
        container.addView(rootView);
        return rootView;
    }


    /**
     * Matches by player identity. Returns null for a player not in the list.
     */
    public PlayerInfoBean findPlayerByPlayer(TXVodPlayer p) {
        for (PlayerInfoBean playerInfo : players) {
            if (playerInfo.txVodPlayer == p) {
                return playerInfo;
            }
        }
        return null;
    }


    /**
     * Finds the entry by player reference and writes date into that item's videotime, which drives
     * the seek labels, the 30 threshold and the seek target. Returns the entry, or null for an
     * unknown player.
     */
    public PlayerInfoBean updatePlayerTime(TXVodPlayer p, long date) {

        int i;
        for (i = 0; i < players.size(); i++) {
            PlayerInfoBean playerInfo = players.get(i);
            if (playerInfo.txVodPlayer == p) {
                VideoShowList videoList1 = videoList.get(playerInfo.pos);
                videoList1.setVideotime(date);
                return playerInfo;
            }
        }
        return null;
    }

    /**
     * Returns the adapter's own list, so callers see and affect later additions and removals.
     */
    public ArrayList<PlayerInfoBean> getPlayerInfos() {
        return players;
    }

    /**
     * A login counts as valid only when an account exists with a non-empty userName and
     * accessToken. Otherwise the login screen opens and false is returned, and callers drop the
     * action.
     */
    public final boolean ensureLoggedIn() {
        Account account = AccountManager.getInstance().getAccount();
        boolean isTokenValid = account != null && !TextUtils.isEmpty(account.userName) && !TextUtils.isEmpty(account.accessToken);
        if (!isTokenValid) {
            //未登录，打开登录页面
            ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
        }
        return isTokenValid;
    }

    /**
     * Live items (broadcasting 1) open the live room with the item's cover; others open the user's
     * page.
     */
    public final void openTarget(VideoShowList model, int broadcasting) {
        Intent intent;
        // The live room gets the first video's image as bgurl, or "" when the item has no video,
        // plus the room id.
        if (broadcasting == 1) {//是否正在推流
            intent = ActivityRouter.getIntent(context, "com.fenlatro.lives.ui.activity.txlive.liveplayer.LivePlayerActivity");
            boolean hasVideo = model.getVideos() != null && model.getVideos().size() > 0;
            intent.putExtra("bgurl", hasVideo ? model.getVideos().get(0).getImg() : "");
            intent.putExtra("roomId", model.getRoom_id());
            intent.putExtra("isShareGroupId", "");
        } else {
            intent = new Intent(context, UserActivity.class);
            intent.putExtra("user_id", model.getUid());
        }
        context.startActivity(intent);
    }

    /**
     * True only between the start and end of a drag on an item whose videotime is at least 30.
     */
    public boolean isSeekingNow() {
        return seeking;
    }

    /**
     * Stops and unregisters every player but keeps pages and pooled views; the next bind registers
     * its holder's player again.
     */
    public void releaseAllPlayers() {
        for (PlayerInfoBean p : players) {
            p.txVodPlayer.stopPlay(true);
        }
        players.clear();
    }
    //interface为Java中定义接口的一个关键字
    public interface PagerActionListener {  //事件接口
        //分享到好友
        void onShareClick(VideoShowList video);
        //直播间分享
        void onLiveShareClick(VideoShowList video);
        //点赞事件
        void onLaudClick(VideoShowList videoShowList, LinearLayout llVideoLaud, ImageView ivVideoLaud, TextView tvVideoLaud);

        //长按分享面板
        void onLongPress(VideoShowList videoList);
        //双击点赞
        void onLaudTouch(MotionEvent e, VideoShowList video, LinearLayout llVideoLaud, ImageView ivVideoLaud, TextView tvVideoLaud);

        //单击响应暂停|播放
        void onTouchRelease(VideoShowList video, ImageView zantingImageView);

        //关注
        void onFollowClick(VideoShowList video, ImageView ivAdd);

        //评论
        void onCommentClick(VideoShowList videoList, TextView tvVideoComment);

        /**
         * Deletion runs without a login check and is offered only when the delete button is
         * visible.
         */
        void onDeleteClick(VideoShowList videoList);
    }

    /**
     * Holders read this field at click time, so replacing it affects pages already created.
     */
    public void setListener(PagerActionListener listener) {
        this.listener = listener;
    }
}
