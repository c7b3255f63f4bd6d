/*
 * Binds followed users' avatars and nicknames into list rows and forwards taps to one listener
 * given at construction. createViewHolder inflates a row and wires its click handlers once.
 * bindItem runs on each rebind and stores the current bean in the holder, so a tap reports
 * whichever user is bound at that moment.
 */
package app.live.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ImageLoader;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.core.live.base.adapter.BaseRecyclerAdapter;

import com.fenlatro.video.app.mainui.bean.FollowUserLiveBean;
import com.fenlatro.video.app.mainui.ui.AvatarView;

public class FollowUserAdapter extends BaseRecyclerAdapter<FollowUserLiveBean, FollowUserAdapter.FollowUserViewHolder> {
    /**
     * May be null; every click handler checks it before calling.
     */
    private OnFollowItemClickListener listener;

    public FollowUserAdapter(OnFollowItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(FollowUserViewHolder holder, FollowUserLiveBean folder) {
        // Kept on the holder because rows are recycled; the click handlers read this field rather
        // than a captured bean, so they follow each rebinding.
        holder.user = folder;
        ImageLoader.loadAvatar(holder.avatarView.getContext(), folder.getAvatar(), holder.avatarView);
        holder.nicknameView.setText(folder.getNickname());

    }

    @Override
    public FollowUserViewHolder createViewHolder(LayoutInflater from, ViewGroup parent) {
        View view = from.inflate(LayoutRes.item_guanzhu_live, parent, false);
        return new FollowUserViewHolder(view);
    }

    /**
     * Non-static inner class so its handlers can reach the adapter's listener field.
     */
    public class FollowUserViewHolder extends RecyclerView.ViewHolder {
        private AvatarView avatarView;
        private TextView nicknameView;
        private FollowUserLiveBean user;

        public FollowUserViewHolder(View itemView) {
            super(itemView);
            avatarView = (AvatarView) itemView.findViewById(ViewIds.iv_avatar);
            nicknameView = (TextView) itemView.findViewById(ViewIds.tvName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row
                        // is being removed or a layout is pending; the listener receives that
                        // value unchanged.
                        listener.onItemClick(user, getAdapterPosition());
                    }
                }
            });

            // The avatar gets its own handler, which reports exactly what a tap on the rest of the
            // row reports.
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(user, getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnFollowItemClickListener {
        void onItemClick(FollowUserLiveBean user, int position);
    }
}
