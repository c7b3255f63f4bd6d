/*
 * Binds live-room chat messages from LiveChatMessageBean into rows built from one inflated layout.
 * createViewHolder inflates the row, and MyMessageHolder looks up its views once. bindItem then
 * fills in the avatar, a styled name-and-content text and the liver badge, replays a slide-in
 * animation and installs a click handler. That click handler opens a product detail screen and
 * posts an EventBus event, but only for messages whose custom attribute is non-empty.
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

import org.greenrobot.eventbus.EventBus;
import app.ads.ImageLoader;
import app.common.event.BusEvent;
import app.common.SpanUtils;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.core.live.base.adapter.BaseRecyclerAdapter;

/**
 * 聊天消息展示的适配器
 */
public class ChatMessageAdapter extends BaseRecyclerAdapter<LiveChatMessageBean, ChatMessageAdapter.MyMessageHolder> {

    @Override
    public void bindItem(MyMessageHolder holder, LiveChatMessageBean liveChatMessageBean) {
        // The avatar is loaded with the image view's own context, so the adapter never has to keep
        // a context of its own.
        ImageLoader.load(MyMessageHolder.getHead(holder).getContext(),liveChatMessageBean.getHeadurl(),MyMessageHolder.getHead(holder));

       String userName = liveChatMessageBean.getUsername();
       // User name and content are combined into one SpannableString sized to the name view's
       // current text size, so the whole message shows in a single TextView.
       SpannableString spannableString = SpanUtils.build(1,MyMessageHolder.getNameView(holder).getContext(),MyMessageHolder.getNameView(holder).getTextSize(),userName,liveChatMessageBean.getContent());
        MyMessageHolder.getNameView(holder).setText(spannableString);
        // Both branches set visibility because rows are recycled; otherwise a badge left visible
        // by a previous liver message would stay on a normal message.
        if (liveChatMessageBean.isLiver()){
            MyMessageHolder.getLiverBadge(holder).setVisibility(View.VISIBLE);
        }else {
            MyMessageHolder.getLiverBadge(holder).setVisibility(View.GONE);
        }
        // The animation is started on every bind, so a recycled row that is rebound also slides in
        // again.
        Animation animation = AnimationUtils.loadAnimation(MyMessageHolder.getContentLayout(holder).getContext(),android.R.anim.slide_in_left);
        MyMessageHolder.getContentLayout(holder).startAnimation(animation);

        // Messages carrying a product id open that product's detail page
        MyMessageHolder.getContentLayout(holder).setOnClickListener(new View.OnClickListener(){
            // The listener is replaced on every bind and captures this bean, so a click always
            // acts on the message currently shown in the row.
            @Override
            public void onClick(View v) {
                // A null or empty custom attribute makes the click do nothing at all.
                if (!TextUtils.isEmpty(liveChatMessageBean.getCustomAttr())){
                    Intent intent = ActivityRouter.getIntent(MyMessageHolder.getContentLayout(holder).getContext(), "com.fenlatro.app.mall.CommodityDetails");
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the row's
                    // context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The custom attribute becomes the productId extra, and the message intro is
                    // passed alongside it.
                    intent.putExtra("productId",liveChatMessageBean.getCustomAttr());
                    intent.putExtra("intro",liveChatMessageBean.getIntro());
                    MyMessageHolder.getContentLayout(holder).getContext().startActivity(intent);
                    // The event with code 17 is posted only after the activity start has been
                    // requested.
                    EventBus.getDefault().post(new BusEvent(17));
                }
            }
        });
    }

    @Override
    public MyMessageHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutRes.item_live_room_mysend_message,parent,false);
        return new MyMessageHolder(view);
    }

    /**
     * Caches the row's views so bindItem never calls findViewById on a bind; the static getters
     * below simply return these fields.
     */
    public static class MyMessageHolder extends RecyclerView.ViewHolder{
        public CircularImage head;
        public TextView nameView;
        public LinearLayout contentLayout;
        public TextView liverBadge;

        public MyMessageHolder(View itemView) {
            super(itemView);
            head  = itemView.findViewById(ViewIds.cvHead);
            nameView = itemView.findViewById(ViewIds.tvUserName);
            contentLayout = itemView.findViewById(ViewIds.lContent);
            liverBadge = itemView.findViewById(ViewIds.zhubolin);
        }

      static   public CircularImage getHead(MyMessageHolder holder){
          return holder.head;
      }

      static   public TextView getNameView(MyMessageHolder holder){
          return holder.nameView;
      }

      static   public TextView getLiverBadge(MyMessageHolder holder){
          return holder.liverBadge;
      }

      static   public LinearLayout getContentLayout(MyMessageHolder holder){
          return holder.contentLayout;
      }
    }
}
