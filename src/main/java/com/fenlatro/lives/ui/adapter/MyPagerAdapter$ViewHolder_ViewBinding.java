/*
 * Binds each view field of a MyPagerAdapter.ViewHolder to a child of the page root, and later
 * clears those fields. The constructor resolves every field by id under source through
 * ButterKnife's Utils helpers. Those helpers throw when a required view is absent, or of the wrong
 * class for the AsType variant, and the quoted field name labels that error. unbind nulls the same
 * fields so the holder stops referencing the page's views, and it may succeed only once per
 * binding object.
 */
package com.fenlatro.lives.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.my.view.CircularImage;
import com.fenlatro.lives.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tencent.rtmp.ui.TXCloudVideoView;

import pl.droidsonroids.gif.GifImageView;

public class MyPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; kept so unbind can reach it. A null value marks the bindings as
   * already cleared.
   */
  public MyPagerAdapter.ViewHolder target;

  /**
   * Runs through ButterKnife.bind, which the holder's constructor calls first, so every view field
   * is set before that constructor touches any of them. Any missing id aborts the whole binding
   * with an exception instead of leaving a null field.
   */
  public MyPagerAdapter$ViewHolder_ViewBinding(MyPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.videoProgress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'videoProgress'", CircularProgressBar.class);
    target.tv_playcount = Utils.findRequiredViewAsType(source, R.id.tv_video_playcount, "field 'tv_playcount'", TextView.class);
    target.playerCloudView = Utils.findRequiredViewAsType(source, R.id.player_cloud_view, "field 'playerCloudView'", com.tencent.rtmp.ui.TXCloudVideoView.class);
    target.playerIvCover = Utils.findRequiredViewAsType(source, R.id.player_iv_cover, "field 'playerIvCover'", ImageView.class);
    target.txVideoReviewStatus = Utils.findRequiredViewAsType(source, R.id.tx_video_review_status, "field 'txVideoReviewStatus'", TextView.class);
    target.playerTvPublisherName = Utils.findRequiredViewAsType(source, R.id.player_tv_publisher_name, "field 'playerTvPublisherName'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
    target.gd = Utils.findRequiredViewAsType(source, R.id.gd, "field 'gd'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SeekBar.class);
    target.playerCivAvatar = Utils.findRequiredViewAsType(source, R.id.player_civ_avatar, "field 'playerCivAvatar'", CircularImage.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivVideoLaud = Utils.findRequiredViewAsType(source, R.id.iv_video_laud, "field 'ivVideoLaud'", ImageView.class);
    target.tvVideoLaud = Utils.findRequiredViewAsType(source, R.id.tv_video_laud, "field 'tvVideoLaud'", TextView.class);
    target.llVideoLaud = Utils.findRequiredViewAsType(source, R.id.ll_video_laud, "field 'llVideoLaud'", LinearLayout.class);
    target.tvVideoComment = Utils.findRequiredViewAsType(source, R.id.tv_video_comment, "field 'tvVideoComment'", TextView.class);
    target.llVideoComment = Utils.findRequiredViewAsType(source, R.id.ll_video_comment, "field 'llVideoComment'", LinearLayout.class);
    target.shareLinearLayout = Utils.findRequiredViewAsType(source, R.id.shareLinearLayout, "field 'shareLinearLayout'", LinearLayout.class);
    target.llVideoShare = Utils.findRequiredViewAsType(source, R.id.ll_video_share, "field 'llVideoShare'", LinearLayout.class);
    target.zantingImageView = Utils.findRequiredViewAsType(source, R.id.zantingImageView, "field 'zantingImageView'", ImageView.class);
    target.gifdz = Utils.findRequiredViewAsType(source, R.id.gifdz, "field 'gifdz'", GifImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.iv_isliving = Utils.findRequiredViewAsType(source, R.id.iv_isliving, "field 'iv_isliving'", ImageView.class);
    target.linear_rightitem = Utils.findRequiredViewAsType(source, R.id.linear_rightitem, "field 'linear_rightitem'", LinearLayout.class);
    target.bottomeLin = Utils.findRequiredViewAsType(source, R.id.bottome_lin, "field 'bottomeLin'", LinearLayout.class);
    target.delImg = Utils.findRequiredViewAsType(source, R.id.del_img, "field 'delImg'", ImageView.class);
    target.ivZhiDingImg = Utils.findRequiredViewAsType(source, R.id.ivZhiDingImg, "field 'ivZhiDingImg'", ImageView.class);
    target.closeZhiding = Utils.findRequiredViewAsType(source, R.id.close_zhiding, "field 'closeZhiding'", ImageView.class);
    target.tvZhiDingTitle = Utils.findRequiredViewAsType(source, R.id.tvZhiDingTitle, "field 'tvZhiDingTitle'", TextView.class);
    target.tvZhiDingPrice = Utils.findRequiredViewAsType(source, R.id.tvZhiDingPrice, "field 'tvZhiDingPrice'", TextView.class);
    target.tvZhiDingShengYuNum = Utils.findRequiredViewAsType(source, R.id.tvZhiDingShengYuNum, "field 'tvZhiDingShengYuNum'", TextView.class);
    // These two use findRequiredView with no type check because the holder declares cvZhiDing and
    // time_lin as plain View.
    target.cvZhiDing = Utils.findRequiredView(source, R.id.cvZhiDing, "field 'cvZhiDing'");
    target.time_lin = Utils.findRequiredView(source, R.id.time_lin, "field 'time_lin'");
    target.now_position = Utils.findRequiredViewAsType(source, R.id.now_position, "field 'now_position'", TextView.class);
    target.count_position = Utils.findRequiredViewAsType(source, R.id.count_position, "field 'count_position'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind sees null and
    // throws.
    this.target = null;

    // Nulls exactly the 34 fields the constructor assigned, in the same order; the holder's
    // non-view fields (video, position, vodPlayer) are left untouched.
    target.videoProgress = null;
    target.tv_playcount = null;
    target.playerCloudView = null;
    target.playerIvCover = null;
    target.txVideoReviewStatus = null;
    target.playerTvPublisherName = null;
    target.contentTextView = null;
    target.gd = null;
    target.progressBar = null;
    target.playerCivAvatar = null;
    target.ivAdd = null;
    target.ivVideoLaud = null;
    target.tvVideoLaud = null;
    target.llVideoLaud = null;
    target.tvVideoComment = null;
    target.llVideoComment = null;
    target.shareLinearLayout = null;
    target.llVideoShare = null;
    target.zantingImageView = null;
    target.gifdz = null;
    target.rootView = null;
    target.iv_isliving = null;
    target.linear_rightitem = null;
    target.bottomeLin = null;
    target.delImg = null;
    target.ivZhiDingImg = null;
    target.closeZhiding = null;
    target.tvZhiDingTitle = null;
    target.tvZhiDingPrice = null;
    target.tvZhiDingShengYuNum = null;
    target.cvZhiDing = null;
    target.time_lin = null;
    target.now_position = null;
    target.count_position = null;
  }
}
