/*
 * Binds a list of DraftInfo entries to music rows and sends taps to one SubItemClickListener: the
 * use button reports a download click, and the rest of the row reports a play click. A row's label
 * and button state come only from its entry's fields. The screen therefore changes a row by
 * replacing its entry through updateItem, which rebinds just that position.
 */
package app.editor.ui.bgm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.video.sdk.component.progressbutton.SampleProgressButton;
import com.obsatro.app.R;

import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.ids.ViewIds;
import app.video.showlist.util.DraftInfo;

import java.util.List;

/**
 * Server music rows (DraftInfo: videoPath name, speed 1 idle / 2 downloading / 3 downloaded,
 * duration progress). The button downloads, then picks the track.
 */
public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.MusicViewHolder> {

    public interface SubItemClickListener {
        void onPlayClick(ImageView playIcon, ImageView playing, int position);

        void onDownloadClick(SampleProgressButton progressBar, int position);
    }

    private final Context context;
    private final List<DraftInfo> musicList;
    private SubItemClickListener listener;

    public MusicListAdapter(Context context, List<DraftInfo> musicList) {
        this.context = context;
        this.musicList = musicList;
    }

    public void setOnClickSubItemListener(SubItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * position must be inside the list; List.set throws otherwise, before any rebind happens.
     */
    public void updateItem(int position, DraftInfo info) {
        musicList.set(position, info);
        notifyItemChanged(position);
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the XML root's layout attributes are not turned into layout
        // params.
        return new MusicViewHolder(View.inflate(parent.getContext(), LayoutRes.item_editer_bgm, null));
    }

    @Override
    public void onBindViewHolder(MusicViewHolder holder, int position) {
        DraftInfo info = musicList.get(position);
        holder.nameView.setText(info.videoPath);
        holder.useButton.setState(info.speed);
        // Downloading rows show progress from duration, e.g. speed 2 with duration 40 sets
        // progress 40. Other rows show a text label: speed 3 reads use, and any other value shows
        // the download label.
        if (info.speed == 2) {
            holder.useButton.setProgress(info.duration);
        } else {
            holder.useButton.setText(context.getString(info.speed == 3 ? StringRes.use : R.string.action_download));
        }
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    public class MusicViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final SampleProgressButton useButton;
        final ImageView playIcon;
        final ImageView playingIcon;

        MusicViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.bgm_tv_name);
            useButton = itemView.findViewById(ViewIds.btn_use);
            playIcon = itemView.findViewById(ViewIds.play_music);
            playingIcon = itemView.findViewById(ViewIds.play_music_top);
            useButton.setOnClickListener(v -> {
                if (listener != null) {
                    // The position is read at tap time and can be RecyclerView.NO_POSITION (-1)
                    // while the row is being removed; it is passed on as is.
                    listener.onDownloadClick(useButton, getAdapterPosition());
                }
            });
            itemView.findViewById(ViewIds.item_body).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPlayClick(playIcon, playingIcon, getAdapterPosition());
                }
            });
        }
    }
}
