/*
 * Feeds a RecyclerView with LivePlayBackBean entries shown in the LayoutRes.item_user_video
 * layout. onCreateViewHolder inflates a row, PlaybackHolder looks up its views once, and
 * onBindViewHolder fills in the thumbnail, a two-line duration and start text, and the title. The
 * editable flag, fixed at construction, shows or hides the delete view and the edit container in
 * every row. Cover and delete taps go by position to the PlaybackActionListener. Edit taps go to
 * the PlaybackEditListener along with the row's title view, its icon view and its bean, so the
 * receiver can update that row in place.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.video.app.mainui.bean.LivePlayBackBean;

import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.ads.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PlaybackAdapter extends RecyclerView.Adapter<PlaybackAdapter.PlaybackHolder> {

    private Context context;
    /**
     * The constructor replaces this empty list with its argument, which is kept by reference.
     */
    private List<LivePlayBackBean> items = new ArrayList<>();
    private PlaybackActionListener listener;
    private PlaybackEditListener editListener;
    /**
     * Set once in the constructor. It controls the visibility of the delete and edit views and
     * whether edit taps are passed on.
     */
    private boolean editable;

    public interface PlaybackActionListener {
        void onItemClick(int position);
        void onDeleteClick(int position);
    }

    public interface PlaybackEditListener {
        /**
         * Passes the bound row's own views, so changes made by the receiver show in that row right
         * away.
         */
        void onEditClick(TextView textView, ImageView imageView, LivePlayBackBean playBackBean);
    }

    public PlaybackAdapter(Context context, List<LivePlayBackBean> items, boolean editable) {
        this.context = context;
        this.items = items;
        this.editable = editable;
    }

    public void setListener(PlaybackActionListener listener) {
        this.listener = listener;
    }

    public void setEditListener(PlaybackEditListener listener) {
        this.editListener = listener;
    }

    @Override
    public PlaybackAdapter.PlaybackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutRes.item_user_video, parent, false);
        return new PlaybackAdapter.PlaybackHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PlaybackAdapter.PlaybackHolder holder, final int position) {

        LivePlayBackBean item = items.get(position);

        ImageLoader.loadThumb(context, item.cover, holder.coverView);

        // Calls listener without a null check, so setListener has to be called before cover or
        // delete taps can occur.
        holder.coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        // Both branches set visibility explicitly so that every bind leaves the row in a complete
        // state, whichever row the holder showed before.
        if (editable) {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.editContainer.setVisibility(View.VISIBLE);
        }else{
            holder.deleteView.setVisibility(View.GONE);
            holder.editContainer.setVisibility(View.GONE);
        }
        // The status view is hidden on every bind, and nothing in this adapter shows it.
        holder.statusView.setVisibility(View.GONE);
        // The "\n" puts the start text on a second line. For example, duration "1h" and start "x"
        // give "直播时长：1h" on one line and "直播日期：x" on the next.
        holder.timeView.setText("直播时长："+item.getDuration_str()+ "\n直播日期：" + item.getStart_time_str());

        // TextUtils.isEmpty is true for both null and "", so either falls back to the placeholder
        // title.
        String title = TextUtils.isEmpty(item.title) ? "暂未设置标题" : item.title;

        holder.editTextView.setText(title);

        holder.editContainer.setOnClickListener((l) -> {
            // Both editable and a non-null editListener are required, so edit taps do nothing
            // until setEditListener is called.
            if(editable && editListener != null){
                editListener.onEditClick(holder.editTextView, holder.editIconView, item);
            }
        });

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's views, looked up once when the holder is created and reused on every bind.
     */
    public class PlaybackHolder extends RecyclerView.ViewHolder {

        ImageView coverView;
        ImageView deleteView;
        RelativeLayout editContainer;

        TextView statusView;
        TextView timeView;

        TextView editTextView;
        ImageView editIconView;

        public PlaybackHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(ViewIds.dynamicCoverImg);
            deleteView = (ImageView) itemView.findViewById(ViewIds.deleteImg);

            statusView = (TextView) itemView.findViewById(ViewIds.tv_shening);
            timeView = (TextView) itemView.findViewById(ViewIds.live_time);

            editTextView = (TextView) itemView.findViewById(ViewIds.video_look_like_edit_tv);
            editIconView = (ImageView) itemView.findViewById(ViewIds.video_look_like_edit_iv);
            editContainer = (RelativeLayout) itemView.findViewById(ViewIds.video_look_like_edit_parent);

            // Shown once at creation. No bind changes it, so every row keeps it visible.
            itemView.findViewById(ViewIds.wangqizhibo).setVisibility(View.VISIBLE);
        }
    }
}
