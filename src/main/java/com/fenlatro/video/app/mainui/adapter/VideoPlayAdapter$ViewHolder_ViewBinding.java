/*
 * Wires each view field of VideoPlayAdapter.ViewHolder to its widget in an inflated item layout,
 * and later clears those fields. The constructor looks up every id under the given root and writes
 * the result straight into the holder's public fields. It also keeps the holder in its own field.
 * unbind reads that field, nulls it, then nulls every view reference. Binding must happen before
 * any holder field is read, and unbind may run only once per binding.
 */
package com.fenlatro.video.app.mainui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.my.view.CircularImage;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.shared.video.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * ButterKnife.bind(this, itemView) in the ViewHolder constructor finds this class by the holder's
 * binary class name and calls the constructor below, so the class name must stay matched to the
 * nested ViewHolder class.
 */
public class VideoPlayAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null value as its sign that
   * the bindings are already cleared.
   */
  public VideoPlayAdapter.ViewHolder holder;

  /**
   * Every lookup is required. If an id is absent from source, or its view cannot be cast to the
   * requested class, the Utils call throws. A layout change that drops one of these ids therefore
   * breaks construction of every holder.
   */
  public VideoPlayAdapter$ViewHolder_ViewBinding(VideoPlayAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // The quoted field description only goes into the exception message when the lookup fails; it
    // does not decide which field is assigned.
    holder.videoProgress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'videoProgress'", CircularProgressBar.class);
    holder.tv_playcount = Utils.findRequiredViewAsType(source, R.id.tv_video_playcount, "field 'tv_playcount'", TextView.class);
    holder.playerCloudView = Utils.findRequiredViewAsType(source, R.id.player_cloud_view, "field 'playerCloudView'", TXCloudVideoView.class);
    holder.playerIvCover = Utils.findRequiredViewAsType(source, R.id.player_iv_cover, "field 'playerIvCover'", ImageView.class);
    holder.txVideoReviewStatus = Utils.findRequiredViewAsType(source, R.id.tx_video_review_status, "field 'txVideoReviewStatus'", TextView.class);
    holder.playerTvPublisherName = Utils.findRequiredViewAsType(source, R.id.player_tv_publisher_name, "field 'playerTvPublisherName'", TextView.class);
    holder.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
    holder.gd = Utils.findRequiredViewAsType(source, R.id.gd, "field 'gd'", ImageView.class);
    holder.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SeekBar.class);
    holder.playerCivAvatar = Utils.findRequiredViewAsType(source, R.id.player_civ_avatar, "field 'playerCivAvatar'", CircularImage.class);
    holder.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    holder.ivVideoLaud = Utils.findRequiredViewAsType(source, R.id.iv_video_laud, "field 'ivVideoLaud'", ImageView.class);
    holder.tvVideoLaud = Utils.findRequiredViewAsType(source, R.id.tv_video_laud, "field 'tvVideoLaud'", TextView.class);
    holder.llVideoLaud = Utils.findRequiredViewAsType(source, R.id.ll_video_laud, "field 'llVideoLaud'", LinearLayout.class);
    holder.tvVideoComment = Utils.findRequiredViewAsType(source, R.id.tv_video_comment, "field 'tvVideoComment'", TextView.class);
    holder.llVideoComment = Utils.findRequiredViewAsType(source, R.id.ll_video_comment, "field 'llVideoComment'", LinearLayout.class);
    holder.shareLinearLayout = Utils.findRequiredViewAsType(source, R.id.shareLinearLayout, "field 'shareLinearLayout'", LinearLayout.class);
    holder.llVideoShare = Utils.findRequiredViewAsType(source, R.id.ll_video_share, "field 'llVideoShare'", LinearLayout.class);
    holder.zantingImageView = Utils.findRequiredViewAsType(source, R.id.zantingImageView, "field 'zantingImageView'", ImageView.class);
    holder.gifdz = Utils.findRequiredViewAsType(source, R.id.gifdz, "field 'gifdz'", GifImageView.class);
    holder.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    holder.iv_isliving = Utils.findRequiredViewAsType(source, R.id.iv_isliving, "field 'iv_isliving'", ImageView.class);
    holder.linear_rightitem = Utils.findRequiredViewAsType(source, R.id.linear_rightitem, "field 'linear_rightitem'", LinearLayout.class);
    holder.bottomeLin = Utils.findRequiredViewAsType(source, R.id.bottome_lin, "field 'bottomeLin'", LinearLayout.class);
    holder.delImg = Utils.findRequiredViewAsType(source, R.id.del_img, "field 'delImg'", ImageView.class);
    holder.ivZhiDingImg = Utils.findRequiredViewAsType(source, R.id.ivZhiDingImg, "field 'ivZhiDingImg'", ImageView.class);
    holder.closeZhiding = Utils.findRequiredViewAsType(source, R.id.close_zhiding, "field 'closeZhiding'", ImageView.class);
    holder.tvZhiDingTitle = Utils.findRequiredViewAsType(source, R.id.tvZhiDingTitle, "field 'tvZhiDingTitle'", TextView.class);
    holder.tvZhiDingPrice = Utils.findRequiredViewAsType(source, R.id.tvZhiDingPrice, "field 'tvZhiDingPrice'", TextView.class);
    holder.tvZhiDingShengYuNum = Utils.findRequiredViewAsType(source, R.id.tvZhiDingShengYuNum, "field 'tvZhiDingShengYuNum'", TextView.class);
    // cvZhiDing and time_lin are declared as plain View in the holder, so the untyped lookup is
    // used and no cast check happens for these two.
    holder.cvZhiDing = Utils.findRequiredView(source, R.id.cvZhiDing, "field 'cvZhiDing'");
    holder.time_lin = Utils.findRequiredView(source, R.id.time_lin, "field 'time_lin'");
    holder.now_position = Utils.findRequiredViewAsType(source, R.id.now_position, "field 'now_position'", TextView.class);
    holder.count_position = Utils.findRequiredViewAsType(source, R.id.count_position, "field 'count_position'", TextView.class);
  }

  /**
   * After this call every listed holder field is null. Any listener in the holder that reads one
   * of them, such as the close button hiding cvZhiDing, would then hit a null reference if it
   * fired.
   */
  @Override
  public void unbind() {
    VideoPlayAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored reference before the fields is what sends a second unbind call into the
    // exception branch above.
    this.holder = null;

    holder.videoProgress = null;
    holder.tv_playcount = null;
    holder.playerCloudView = null;
    holder.playerIvCover = null;
    holder.txVideoReviewStatus = null;
    holder.playerTvPublisherName = null;
    holder.contentTextView = null;
    holder.gd = null;
    holder.progressBar = null;
    holder.playerCivAvatar = null;
    holder.ivAdd = null;
    holder.ivVideoLaud = null;
    holder.tvVideoLaud = null;
    holder.llVideoLaud = null;
    holder.tvVideoComment = null;
    holder.llVideoComment = null;
    holder.shareLinearLayout = null;
    holder.llVideoShare = null;
    holder.zantingImageView = null;
    holder.gifdz = null;
    holder.rootView = null;
    holder.iv_isliving = null;
    holder.linear_rightitem = null;
    holder.bottomeLin = null;
    holder.delImg = null;
    holder.ivZhiDingImg = null;
    holder.closeZhiding = null;
    holder.tvZhiDingTitle = null;
    holder.tvZhiDingPrice = null;
    holder.tvZhiDingShengYuNum = null;
    holder.cvZhiDing = null;
    holder.time_lin = null;
    holder.now_position = null;
    holder.count_position = null;
  }
}
