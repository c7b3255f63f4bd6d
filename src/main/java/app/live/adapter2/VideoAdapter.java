/*
 * Binds short-video entries into cards showing the first video's cover, the post text, a round
 * avatar and a formatted like count. A card tap passes the bound entry and its position to the
 * listener. The holder looks up the same view ids as the live room card, and bindItem fills the
 * cover, title, avatar and like count on each rebind.
 */
package app.live.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.DensityUtils;
import app.ads.ImageLoader;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.core.live.base.adapter.BaseRecyclerAdapter;

import com.fenlatro.lives.widget.lives.CustomRoundView;
import com.fenlatro.video.app.mainui.bean.VideoShowList;
import com.fenlatro.video.app.mainui.bean.VideosBean;

public class VideoAdapter extends BaseRecyclerAdapter<VideoShowList, VideoAdapter.VideoViewHolder> {
    private OnVideoClickListener listener;

    public VideoAdapter(OnVideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(VideoViewHolder holder, VideoShowList data) {
        holder.video = data;
        // Only the first element of getVideos() supplies the cover. The list needs at least one
        // element, and that element must be a VideosBean for the cast to succeed.
        ImageLoader.load(holder.coverImage.getContext(), ((VideosBean) data.getVideos().get(0)).getImg(), holder.coverImage);
        holder.titleText.setText(data.getContent());
        ImageLoader.loadRoundImage(holder.avatarView.getContext(), data.getAvatar(), holder.avatarView);
        // The like number is concatenated into a string before formatCount.
        holder.likeCountText.setText(DensityUtils.formatCount("" + data.getLikeNumber()));
    }

    @Override
    public VideoViewHolder createViewHolder(LayoutInflater from, ViewGroup parent) {
        View view = from.inflate(LayoutRes.item_short_video_tongcheng, parent, false);
        return new VideoViewHolder(view);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private ImageView coverImage;
        private LinearLayout statusBackground;
        private TextView statusText;
        private CustomRoundView avatarView;
        private TextView titleText;
        private TextView likeCountText;
        private View dotView;

        /**
         * Set on each bind; the click handler reads it, so a recycled card reports its current
         * entry.
         */
        private VideoShowList video;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // Unlike the live room card, no size is set here, so the card keeps the size the
            // layout gives it.
            cardView = (CardView) itemView.findViewById(ViewIds.cvView);
            coverImage = (ImageView) itemView.findViewById(ViewIds.ivBg);
            statusBackground = (LinearLayout) itemView.findViewById(ViewIds.lBg);
            statusText = (TextView) itemView.findViewById(ViewIds.tvLiveStatus);
            avatarView = (CustomRoundView) itemView.findViewById(ViewIds.cvHead);
            titleText = (TextView) itemView.findViewById(ViewIds.tvName);
            likeCountText = (TextView) itemView.findViewById(ViewIds.tvLikeNum);
            dotView = itemView.findViewById(ViewIds.vDian);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the card
                        // is being removed; it is passed on unchanged.
                        listener.onVideoClick(video, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Receives the entry stored at the last bind, not one looked up again by position.
     */
    public interface OnVideoClickListener {
        void onVideoClick(VideoShowList video, int position);
    }
}
