/*
 * Shows BendiMusicBean entries as rows, each with the track name, a progress-style use button and
 * play icons that reflect the entry's playing flag. It builds on ItemClickAdapter for creating and
 * binding rows. Use-button taps and row-body taps go to a BgmItemListener set through
 * setOnClickSubItemListener. Each bound holder keeps its position for its own tap handlers.
 */
package app.editor.ui.bgm;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.ItemClickAdapter;

import com.fenlatro.video.app.mainui.bean.BendiMusicBean;
import com.fenlatro.video.sdk.component.progressbutton.SampleProgressButton;

import app.ui.ids.DrawableIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.ids.ViewIds;

import java.util.List;

public class BgmListAdapter extends ItemClickAdapter<BgmListAdapter.BgmViewHolder> implements View.OnClickListener {

    public Context context;

    public List<BendiMusicBean> musicList;

    /**
     * Maps each position to the holder bound there last. A recycled holder also stays under its
     * old key, so an entry may point to a holder now showing another row.
     */
    public SparseArray<BgmListAdapter.BgmViewHolder> viewHolders = new SparseArray<>();

    public BgmItemListener subItemListener;

    public interface BgmItemListener {
        void onUseClick(SampleProgressButton useView, int position);

        void onPlayClick(ImageView playView, ImageView iconTop, int position);
    }

    public BgmListAdapter(Context context, List<BendiMusicBean> list) {
        this.context = context;
        this.musicList = list;
    }

    @Override
    public void onBindItem(BgmListAdapter.BgmViewHolder holder, int position) {
        BendiMusicBean musicInfo = this.musicList.get(position);
        // Every bind restores the use button's max of 100, its label, state 1 and colour #FD2C53,
        // overwriting whatever a recycled holder last showed.
        BgmListAdapter.BgmViewHolder.getUseButton(holder).setMax(100);
        BgmListAdapter.BgmViewHolder.getUseButton(holder).setText(context.getString(StringRes.use));
        BgmListAdapter.BgmViewHolder.getUseButton(holder).setState(1);
        BgmListAdapter.BgmViewHolder.getUseButton(holder).setNormalColor(Color.parseColor("#FD2C53"));
        BgmListAdapter.BgmViewHolder.getNameView(holder).setText(musicInfo.getName());

        holder.itemView.setTag(position);

        holder.setPosition(position);
        holder.setOnClickSubItemListener(subItemListener);
        holder.setOnItemClickListener(itemClickListener);

        // When playing is true, the top icon is shown with ic_music_play; otherwise the top icon
        // is gone and ic_music_push is used.
        if (musicInfo.playing) {
            BgmListAdapter.BgmViewHolder.getPlayTopIcon(holder).setVisibility(View.VISIBLE);
            BgmListAdapter.BgmViewHolder.getPlayIcon(holder).setImageResource(DrawableIds.ic_music_play);
        } else {
            BgmListAdapter.BgmViewHolder.getPlayTopIcon(holder).setVisibility(View.GONE);
            BgmListAdapter.BgmViewHolder.getPlayIcon(holder).setImageResource(DrawableIds.ic_music_push);
        }
        viewHolders.put(position, holder);
    }

    @Override
    public void onBindViewHolder(BgmListAdapter.BgmViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }



    @Override
    public BgmListAdapter.BgmViewHolder onCreateItem(ViewGroup parent, int viewType) {
        // With a null root, the item layout's root layout parameters are dropped and RecyclerView
        // supplies default ones.
        return new BgmListAdapter.BgmViewHolder(View.inflate(parent.getContext(), LayoutRes.item_editer_bgm, null));
    }

    public static class BgmViewHolder extends RecyclerView.ViewHolder {
        public View bodyView;
        public TextView nameView;
        public int position;
        public ImageView playIcon;
        public ImageView playTopIcon;
        public SampleProgressButton useButton;
        public BgmListAdapter.BgmItemListener subItemListener;

        public static SampleProgressButton getUseButton(BgmListAdapter.BgmViewHolder holder) {
            return holder.useButton;
        }

        public static TextView getNameView(BgmListAdapter.BgmViewHolder holder) {
            return holder.nameView;
        }

        public static ImageView getPlayTopIcon(BgmListAdapter.BgmViewHolder holder) {
            return holder.playTopIcon;
        }

        public static ImageView getPlayIcon(BgmListAdapter.BgmViewHolder holder) {
            return holder.playIcon;
        }

        public static BgmItemListener getSubItemListener(BgmViewHolder holder) {
            return holder.subItemListener;
        }

        public static int getPosition(BgmViewHolder holder) {
            return holder.position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setOnClickSubItemListener(BgmListAdapter.BgmItemListener listener) {
            this.subItemListener = listener;
        }

        public void setOnItemClickListener(ItemClickAdapter.OnItemClickListener listener) {
        }

        public BgmViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(ViewIds.bgm_tv_name);
            bodyView = itemView.findViewById(ViewIds.item_body);

            useButton = (SampleProgressButton) itemView.findViewById(ViewIds.btn_use);
            this.playIcon = (ImageView) itemView.findViewById(ViewIds.play_music);
            this.playTopIcon = (ImageView) itemView.findViewById(ViewIds.play_music_top);

            // The listener and position are read at tap time, so the values from the latest bind
            // are used. A tap before any bind, or with no listener, does nothing.
            useButton.setOnClickListener(v -> {
                if (getSubItemListener(BgmViewHolder.this) != null) {
                    getSubItemListener(BgmViewHolder.this).onUseClick(getUseButton(BgmViewHolder.this), getPosition(BgmViewHolder.this));
                }
            });
            // A row-body tap passes both icon views and the stored position to onPlayClick.
            bodyView.setOnClickListener(v -> {
                BgmListAdapter.BgmItemListener listener = this.subItemListener;
                if (listener != null) {
                    listener.onPlayClick(playIcon, playTopIcon, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.musicList == null ? 0 : this.musicList.size();
    }

    /**
     * Reaches only holders bound after this call, because each bind copies the listener into its
     * holder.
     */
    public void setOnClickSubItemListener(BgmItemListener listener) {
        this.subItemListener = listener;
    }

    /**
     * The row-click listener must be set before rows are bound for their item views to get
     * ItemClickAdapter's click handler.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
