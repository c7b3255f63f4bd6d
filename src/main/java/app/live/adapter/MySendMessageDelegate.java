/*
 * Renders a chat row for a message sent by the current user, as a BaseRecyclerAdapter over
 * LiveChatMessageBean. bindItem loads the avatar and writes "name, four spaces, content" into a
 * single TextView with the name tinted orange. It shows or hides the host tag from isLiver and
 * plays a slide-in animation. It also makes the content block open a product detail screen when
 * the message carries a non-empty customAttr, which is passed along as the product id.
 */
package app.live.adapter;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import app.util.LogUtils;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import org.greenrobot.eventbus.EventBus;
import app.common.event.BusEvent;
import app.core.live.base.adapter.BaseRecyclerAdapter;

public class MySendMessageDelegate extends BaseRecyclerAdapter<LiveChatMessageBean, MySendMessageDelegate.MySendMessageViewHolder> {

    @Override
    public void bindItem(MySendMessageViewHolder holder, final LiveChatMessageBean bean) {


        ImageLoader.load(MySendMessageViewHolder.getAvatar(holder).getContext(), bean.getHeadurl(), MySendMessageViewHolder.getAvatar(holder));
        String userName = bean.getUsername();

        // Span bounds come from the name alone. With "Ann" and content "hi", the text is "Ann
        // hi" and only characters 0..3 are orange. A null username throws here.
        int length=userName.length();
        String result=userName+"    "+bean.getContent();
        // Logs the full composed line on every bind.
        LogUtils.info("logN","打印消息"+result);
        SpannableStringBuilder spanStr = new SpannableStringBuilder(result);

        spanStr.setSpan(new ForegroundColorSpan(MySendMessageViewHolder.getUserName(holder).getContext().getResources().getColor(ColorResources.alivc_orange)),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The red set here colors every character outside the span, meaning the spaces and the
        // message content; the orange span still wins over characters 0..length.
        MySendMessageViewHolder.getUserName(holder).setTextColor(MySendMessageViewHolder.getUserName(holder).getContext().getResources().getColor(ColorResources.red_FC4343));
        MySendMessageViewHolder.getUserName(holder).setText(spanStr);

        // Both branches set visibility because holders are recycled, and a row reused from a host
        // message would otherwise keep the tag visible.
        if (bean.isLiver()) {
            MySendMessageViewHolder.getLiveTag(holder).setVisibility(View.VISIBLE);
        } else {
            MySendMessageViewHolder.getLiveTag(holder).setVisibility(View.GONE);
        }

        // Runs on every bind, so rows rebound while scrolling animate again.
        Animation animation= AnimationUtils.loadAnimation(MySendMessageViewHolder.getContent(holder).getContext(),android.R.anim.slide_in_left);
        MySendMessageViewHolder.getContent(holder).startAnimation(animation);

        // The listener is replaced on each bind so that it captures the current bean; messages
        // without customAttr get a listener that does nothing.
        MySendMessageViewHolder.getContent(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(bean.getCustomAttr())){
                    Intent intent = ActivityRouter.getIntent(MySendMessageViewHolder.getContent(holder).getContext(), "com.fenlatro.app.mall.CommodityDetails");
                    // NEW_TASK lets startActivity succeed even when the view's context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("productId", bean.getCustomAttr());
                    intent.putExtra("intro", bean.getIntro());
                    MySendMessageViewHolder.getContent(holder).getContext().startActivity(intent);
                    // Posts a BusEvent with code 17 on the default EventBus only after the detail
                    // screen has been started.
                    EventBus.getDefault().post(new BusEvent(17));
                }
            }
        });
    }

    @Override
    public MySendMessageViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(LayoutRes.item_live_room_mysend_message, parent, false);
        return new MySendMessageViewHolder(view);
    }

    public static class MySendMessageViewHolder extends RecyclerView.ViewHolder {
        public CircularImage avatar;
        public TextView userName;
        public LinearLayout content;
        public TextView liveTag;


        public MySendMessageViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(ViewIds.cvHead);
            userName = itemView.findViewById(ViewIds.tvUserName);
            content= itemView.findViewById(ViewIds.lContent);
            liveTag= itemView.findViewById(ViewIds.zhubolin);


        }

        public static CircularImage getAvatar(MySendMessageViewHolder holder) {
            return holder.avatar;
        }

        public static TextView getUserName(MySendMessageViewHolder holder) {
            return holder.userName;
        }

        public static TextView getLiveTag(MySendMessageViewHolder holder) {
            return holder.liveTag;
        }

        public static LinearLayout getContent(MySendMessageViewHolder holder) {
            return holder.content;
        }
    }
}
