/*
 * Renders a system message row in the live chat, as a BaseRecyclerAdapter over
 * LiveChatMessageBean. When the message carries a non-empty customAttr, part of its text is
 * colored and tapping the row opens a product detail screen with customAttr as the product id.
 * Otherwise the plain content is shown and taps do nothing. Every bind also replays a slide-in
 * animation on the content block.
 */
package app.live.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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

import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import org.greenrobot.eventbus.EventBus;
import app.common.event.BusEvent;
import app.core.live.base.adapter.BaseRecyclerAdapter;

public class SystemMessageDelegate extends BaseRecyclerAdapter <LiveChatMessageBean, SystemMessageDelegate.SystemMessageViewHolder> {
    @Override
    public void bindItem(SystemMessageViewHolder holder,final LiveChatMessageBean bean) {

        // customAttr decides both the coloring here and the click behavior below, so the two
        // always match for a given message.
        if (!TextUtils.isEmpty(bean.getCustomAttr())) {
            String content=bean.getContent();
            SpannableString spanableInfo = new SpannableString(content);
            // The colored range runs from index 10 up to seven characters before the end; a
            // 30-character content colors indices 10..23. setSpan requires start <= end, so the
            // content must be at least 17 characters long whenever customAttr is set.
            int start=10;
            int end=content.length()-7;
            // EXCLUSIVE_INCLUSIVE makes text inserted right at the end of the range take the color
            // too, but not text inserted at its start.
            spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#DA4453")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            SystemMessageViewHolder.getMessage(holder).setText(spanableInfo);

        }else {
            // A plain string set here also drops any span left on the TextView from its previous
            // bind.
            SystemMessageViewHolder.getMessage(holder).setText(bean.getContent());
        }
        Animation animation= AnimationUtils.loadAnimation(SystemMessageViewHolder.getContent(holder).getContext(), android.R.anim.slide_in_left);
        SystemMessageViewHolder.getContent(holder).startAnimation(animation);
        // Replaced on every bind so that it captures the current bean; the customAttr check inside
        // repeats the one above.
        SystemMessageViewHolder.getContent(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(bean.getCustomAttr())){
                    Intent intent = ActivityRouter.getIntent(SystemMessageViewHolder.getContent(holder).getContext(), "com.fenlatro.app.mall.CommodityDetails");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("productId", bean.getCustomAttr());
                    intent.putExtra("intro", bean.getIntro());
                    SystemMessageViewHolder.getContent(holder).getContext().startActivity(intent);
                    EventBus.getDefault().post(new BusEvent(17));
                }
            }
        });
    }

    @Override
    public SystemMessageViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(LayoutRes.item_live_room_system, parent, false);
        return new SystemMessageViewHolder(view);
    }

    public static class SystemMessageViewHolder extends RecyclerView.ViewHolder {
        public CircularImage avatar;
        public TextView userName;
        public TextView message;
        public LinearLayout content;

        public SystemMessageViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(ViewIds.cvHead);
            userName = itemView.findViewById(ViewIds.tvUserName);
            message = itemView.findViewById(ViewIds.tvMessage);
            content= itemView.findViewById(ViewIds.lContent);
        }

        public static TextView getMessage(SystemMessageViewHolder holder) {
            return holder.message;
        }

        public static LinearLayout getContent(SystemMessageViewHolder holder) {
            return holder.content;
        }
    }
}
