/*
 * Renders one chat-list row announcing that a user has entered the live room, as a
 * BaseRecyclerAdapter over LiveChatMessageBean. createViewHolder inflates the row and caches its
 * views in EnterRoomViewHolder. bindItem then loads the avatar and sets the username followed by a
 * fixed suffix, with only the name tinted orange. It then plays a slide-in animation on the
 * content block, reading every view through the holder's static getters.
 */
package app.live.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.my.view.CircularImage;
import com.fenlatro.lives.model.LiveChatMessageBean;

import app.ads.ImageLoader;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.core.live.base.adapter.BaseRecyclerAdapter;

public class EnterRoomDelegate extends BaseRecyclerAdapter<LiveChatMessageBean, EnterRoomDelegate.EnterRoomViewHolder> {

    @Override
    public void bindItem(EnterRoomViewHolder holder, final LiveChatMessageBean bean) {

        ImageLoader.load(EnterRoomViewHolder.getAvatar(holder).getContext(), bean.getHeadurl(), EnterRoomViewHolder.getAvatar(holder));
        String userName = bean.getUsername();

        // The span end is the raw name length. For "Tom" the length is 3, so only characters 0..3
        // of "Tom  " plus the suffix are colored, and the two spaces and the suffix keep the
        // TextView's own color. A null username throws here.
        int length=userName.length();
        String result=userName+"  "+"进入直播间";

        SpannableStringBuilder spanStr = new SpannableStringBuilder(result);

        // EXCLUSIVE_EXCLUSIVE keeps the orange from spreading to text later inserted at either
        // edge of the name.
        spanStr.setSpan(new ForegroundColorSpan(EnterRoomViewHolder.getUserName(holder).getContext().getResources().getColor(ColorResources.alivc_orange)),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        EnterRoomViewHolder.getUserName(holder).setText(spanStr);

        // The animation is loaded and started on every bind, so a row rebound during scrolling
        // slides in again, not only a newly added message.
        Animation animation= AnimationUtils.loadAnimation(EnterRoomViewHolder.getContent(holder).getContext(), android.R.anim.slide_in_left);
        EnterRoomViewHolder.getContent(holder).startAnimation(animation);
    }

    @Override
    public EnterRoomViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(LayoutRes.item_enter_live_room, parent, false);
        return new EnterRoomViewHolder(view);
    }

    /**
     * Looks up the row's views once per inflation so that each bind reuses them without calling
     * findViewById.
     */
    public static class EnterRoomViewHolder extends RecyclerView.ViewHolder {
        public CircularImage avatar;
        public TextView userName;
        public TextView message;
        public LinearLayout content;


        public EnterRoomViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(ViewIds.cvHead);
            userName = itemView.findViewById(ViewIds.tvUserName);
            message = itemView.findViewById(ViewIds.tvMessage);
            content= itemView.findViewById(ViewIds.lContent);
        }

        public static CircularImage getAvatar(EnterRoomViewHolder holder) {
            return holder.avatar;
        }

        public static TextView getUserName(EnterRoomViewHolder holder) {
            return holder.userName;
        }

        public static LinearLayout getContent(EnterRoomViewHolder holder) {
            return holder.content;
        }

    }
}
