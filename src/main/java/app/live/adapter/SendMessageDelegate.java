/*
 * Renders a chat row for a message from another user, as a BaseRecyclerAdapter over
 * LiveChatMessageBean. bindItem loads the avatar and lets SpanUtils.build compose the styled name
 * and content into one TextView. It shows or hides the host tag from isLiver and plays a slide-in
 * animation. It also makes the content block open a product detail screen when the message carries
 * a non-empty customAttr, which is passed along as the product id.
 */
package app.live.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.my.view.CircularImage;
import com.fenlatro.lives.model.LiveChatMessageBean;

import app.ads.ImageLoader;
import app.common.SpanUtils;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import org.greenrobot.eventbus.EventBus;
import app.common.event.BusEvent;
import app.core.live.base.adapter.BaseRecyclerAdapter;

public class SendMessageDelegate extends BaseRecyclerAdapter<LiveChatMessageBean, SendMessageDelegate.SendMessageViewHolder> {

    @Override
    public void bindItem(SendMessageViewHolder holder, final LiveChatMessageBean bean) {


        ImageLoader.load(SendMessageViewHolder.getAvatar(holder).getContext(), bean.getHeadurl(), SendMessageViewHolder.getAvatar(holder));
        String userName = bean.getUsername();

         // All styling of the line is delegated to SpanUtils.build, which receives 1 as its first
         // argument, the TextView's context and current text size, the username and the message
         // content.
         SpannableString spanStr  = SpanUtils.build(1,
                 SendMessageViewHolder.getUserName(holder).getContext(),
                 SendMessageViewHolder.getUserName(holder).getTextSize(),
                 userName,
                 bean.getContent());
         SendMessageViewHolder.getUserName(holder).setText(spanStr);


        //主播标识
        if (bean.isLiver()) {
            // Both branches are needed because a holder recycled from a host message would
            // otherwise keep the tag visible.
            SendMessageViewHolder.getLiveTag(holder).setVisibility(View.VISIBLE);
        } else {
            SendMessageViewHolder.getLiveTag(holder).setVisibility(View.GONE);
        }

        // Runs on every bind, so rows rebound while scrolling slide in again.
        Animation animation = AnimationUtils.loadAnimation(SendMessageViewHolder.getContent(holder).getContext(), android.R.anim.slide_in_left);
        SendMessageViewHolder.getContent(holder).startAnimation(animation);

        // Replaced on every bind so that it captures the current bean; rows without customAttr
        // keep a listener that does nothing.
        SendMessageViewHolder.getContent(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.getCustomAttr())) {
                    Intent intent = ActivityRouter.getIntent(SendMessageViewHolder.getContent(holder).getContext(), "com.fenlatro.app.mall.CommodityDetails");
                    // NEW_TASK lets startActivity succeed even when the view's context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("productId", bean.getCustomAttr());
                    intent.putExtra("intro", bean.getIntro());
                    SendMessageViewHolder.getContent(holder).getContext().startActivity(intent);
                    // Posts a BusEvent with code 17 on the default EventBus only after the detail
                    // screen has been started.
                    EventBus.getDefault().post(new BusEvent(17));
                }
            }
        });
    }

    @Override
    public SendMessageViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(LayoutRes.item_live_room_send_message, parent, false);
        return new SendMessageViewHolder(view);
    }

    public static class SendMessageViewHolder extends RecyclerView.ViewHolder {
        public CircularImage avatar;
        public TextView userName;
        public LinearLayout content;
        public TextView liveTag;

        public SendMessageViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(ViewIds.cvHead);
            userName = itemView.findViewById(ViewIds.tvUserName);
            content = itemView.findViewById(ViewIds.lContent);
            liveTag = itemView.findViewById(ViewIds.zhubolin);

        }

        public static CircularImage getAvatar(SendMessageViewHolder holder) {
            return holder.avatar;
        }

        public static TextView getUserName(SendMessageViewHolder holder) {
            return holder.userName;
        }

        public static TextView getLiveTag(SendMessageViewHolder holder) {
            return holder.liveTag;
        }

        public static LinearLayout getContent(SendMessageViewHolder holder) {
            return holder.content;
        }
    }
}
