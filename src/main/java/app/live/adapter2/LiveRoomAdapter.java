/*
 * Lays out live rooms as square cards sized to half the screen width, each showing a status label,
 * room name, view count and cover image. The status comes from two flags: broadcasting wins, and
 * otherwise the replay flag chooses between replay and not-started text. Card size is fixed once
 * per holder in its constructor. bindItem only refreshes content and the room reference that the
 * click handler reports.
 */
package app.live.adapter2;

import android.app.Activity;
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
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.ads.DensityUtil;
import app.core.live.base.adapter.BaseRecyclerAdapter;

import com.fenlatro.lives.model.LiveRoomBean;
import com.fenlatro.lives.widget.lives.CustomRoundView;

public class LiveRoomAdapter extends BaseRecyclerAdapter<LiveRoomBean, LiveRoomAdapter.LiveRoomViewHolder> {
    private OnLiveRoomClickListener listener;

    public LiveRoomAdapter(OnLiveRoomClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(LiveRoomViewHolder holder, LiveRoomBean room) {
        holder.room = room;
        // Case order: getBroadcasting()==1 gives 直播中 whatever getIs_dianbo() is. Otherwise
        // getIs_dianbo()==1 gives 精彩回放, and any other combination gives 暂未开播.
        holder.statusText.setText(room.getBroadcasting() == 1 ? "直播中" : (room.getIs_dianbo() == 1 ? "精彩回放" : "暂未开播"));
        // Only broadcasting rooms show the dot; GONE rather than INVISIBLE, so the dot takes no
        // space otherwise.
        holder.dotView.setVisibility(room.getBroadcasting() == 1 ? View.VISIBLE : View.GONE);
        // Replay and not-started rooms share the same background; only the broadcasting state gets
        // a different one.
        holder.statusBackground.setBackgroundResource(room.getBroadcasting() == 1 ? DrawableRes.ic_live_text_bg_living : DrawableRes.ic_live_text_bg_huifang);
        holder.nameText.setText(room.getRoom_name());
        // The view count is concatenated into a string first because formatCount is given a
        // string.
        holder.likeCountText.setText(DensityUtils.formatCount("" + room.getLook_number()));
        ImageLoader.load(holder.coverImage.getContext(), room.getRoom_cover_photo(), holder.coverImage);
    }

    @Override
    public LiveRoomViewHolder createViewHolder(LayoutInflater from, ViewGroup parent) {
        View view = from.inflate(LayoutRes.item_new_live, parent, false);
        return new LiveRoomViewHolder(view);
    }

    public class LiveRoomViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private ImageView coverImage;
        private LinearLayout statusBackground;
        private TextView statusText;
        private CustomRoundView avatarView;
        private TextView nameText;
        private TextView likeCountText;
        private View dotView;

        private LiveRoomBean room;

        public LiveRoomViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(ViewIds.cvView);
            coverImage = (ImageView) itemView.findViewById(ViewIds.ivBg);
            statusBackground = (LinearLayout) itemView.findViewById(ViewIds.lBg);
            statusText = (TextView) itemView.findViewById(ViewIds.tvLiveStatus);
            avatarView = (CustomRoundView) itemView.findViewById(ViewIds.cvHead);
            nameText = (TextView) itemView.findViewById(ViewIds.tvName);
            likeCountText = (TextView) itemView.findViewById(ViewIds.tvLikeNum);
            dotView = itemView.findViewById(ViewIds.vDian);

            // Fits two cards per row with 5dp between them. Example: a 1080px display where 5dp is
            // 15px gives (1080 - 15) / 2 = 532px, with integer division dropping the half pixel.
            // The card's context must be an Activity, or the cast throws ClassCastException.
            int width = (((Activity) cardView.getContext()).getWindowManager().getDefaultDisplay().getWidth() - DensityUtil.dp2px(cardView.getContext(), 5.0F)) / 2;
            // Width and height are the same value, so every card is square.
            LinearLayout.LayoutParams cardViewParams = new LinearLayout.LayoutParams(width, width);
            cardView.setLayoutParams(cardViewParams);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the room stored at the last bind together with the current
                        // adapter position, which may be NO_POSITION (-1) during removal.
                        listener.onLiveRoomClick(room, getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnLiveRoomClickListener {
        void onLiveRoomClick(LiveRoomBean room, int position);
    }
}
