/*
 * Binds a list of VideoShowList items to cells that show a cover, an optional delete button, a
 * like or view counter and a review-status label. The adapter works on the list reference passed
 * to its constructor, so the caller changes that list and then notifies the adapter. Cover and
 * delete taps are reported by adapter position to the VideoActionListener given to setListener.
 * manageMode decides, on each bind, whether the delete button shows and whether owned videos show
 * view counts instead of likes.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlatro.video.app.mainui.bean.VideoShowList;

import app.ads.ImageLoader;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.ids.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class UserVideoAdapter extends RecyclerView.Adapter<UserVideoAdapter.VideoViewHolder> {

    /**
     * Receives cover and delete taps; it stays null until setListener is called.
     */
    public VideoActionListener listener;
    /**
     * The constructor replaces this, so the initial empty list is only a placeholder; a null
     * argument makes getItemCount throw.
     */
    public List<VideoShowList> videoList = new ArrayList<>();
    public Context context;
    public boolean manageMode;

    public interface VideoActionListener {
        void onItemClick(int position);
        void onDeleteClick(int position);
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes the caller makes show up
     * after a notify call.
     */
    public UserVideoAdapter(Context context, List<VideoShowList> videoShowLists, boolean manageMode) {
        this.context = context;
        this.videoList = videoShowLists;
        this.manageMode = manageMode;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_user_video, parent, false);
        return new VideoViewHolder(view);
    }

    /**
     * Clearing the Glide request on the cover cancels any pending load, so an image still loading
     * for the old item cannot land in a holder that is rebound to another item.
     */
    @Override
    public void onViewRecycled(@NonNull VideoViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView cover = holder.coverImg;
        if (cover != null) {
            Glide.with(context).clear(cover);
        }
    }

    public void setListener(VideoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // The first entry of the item's videos list supplies the cover. With a null or empty list
        // the loader is still called, with an empty string, so every bind makes a load call for
        // this holder's cover.
        if (videoList.get(position).getVideos() != null && videoList.get(position).getVideos().size() > 0) {
            ImageLoader.load(context, videoList.get(position).getVideos().get(0).getImg(), holder.coverImg);
        } else {
            ImageLoader.load(context, "", holder.coverImg);
        }

        // Both click listeners read the holder's current adapter position at click time. setListener
        // must be called before any click, because listener is used without a check.
        holder.coverImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(pos);
                }
            }
        });

        if (manageMode) {
            holder.deleteImg.setVisibility(View.VISIBLE);
        } else {
            holder.deleteImg.setVisibility(View.GONE);
        }

        // Reset to visible on every bind because the status checks below may hide it, and a reused
        // holder would otherwise keep it hidden.
        holder.likeLayout.setVisibility(View.VISIBLE);

        // Example: is_owner 1 with manageMode true shows the play icon and view count; manageMode
        // false, or any other is_owner, shows the like icon and like count.
        if (videoList.get(position).getIs_owner() == 1 && manageMode) {
            holder.likeIcon.setImageResource(DrawableRes.bofang_video);
            holder.likeCount.setText(videoList.get(position).getView_number());
        } else {
            holder.likeIcon.setImageResource(DrawableRes.dianzan_video);
            holder.likeCount.setText(videoList.get(position).getLike_number());
        }

        String status;
        // A null status becomes "-1", which matches no known code and takes the last branch below:
        // the review label is hidden and the like row stays visible.
        if (videoList.get(position).getStatus() == null) {
            status = "-1";
        } else {
            status = videoList.get(position).getStatus();
        }
        //status=1 表示审核通过，0 审核中，2 审核拒绝
        if ("1".equals(status)) {
            holder.reviewText.setVisibility(View.GONE);
        } else {
            holder.reviewText.setVisibility(View.VISIBLE);
            if ("0".equals(status)) {
                holder.reviewText.setText(context.getString(StringRes.under_review));
                holder.likeLayout.setVisibility(View.GONE);
            } else if ("2".equals(status)) {
                // A rejected item shows the rejection text with the item's comment on the next
                // line; under-review and rejected items both hide the like row.
                holder.reviewText.setText("审核拒绝\n" + videoList.get(position).getComment());
                holder.likeLayout.setVisibility(View.GONE);
            } else {
                holder.reviewText.setVisibility(View.GONE);
            }
        }

        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    listener.onDeleteClick(pos);
                }
            }
        });
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverImg;
        public ImageView deleteImg;
        public LinearLayout likeLayout;
        public ImageView likeIcon;
        public TextView likeCount;
        public TextView reviewText;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once here and reused on every bind of this holder.
            coverImg = (ImageView) itemView.findViewById(ViewIds.dynamicCoverImg);
            deleteImg = (ImageView) itemView.findViewById(ViewIds.deleteImg);
            reviewText = (TextView) itemView.findViewById(ViewIds.tv_shening);
            likeLayout = (LinearLayout) itemView.findViewById(ViewIds.video_look_like_lin);
            likeIcon = (ImageView) itemView.findViewById(ViewIds.video_look_like_img);
            likeCount = (TextView) itemView.findViewById(ViewIds.video_look_like_num);
        }
    }
}
