/*
 * Shows live-room gift messages from LiveChatMessageBean: the sender's name, the message text, the
 * gift image and the sender's avatar. createViewHolder inflates the gift row, and
 * GiftMessageHolder looks up its views once. bindItem fills those views from the bean and plays a
 * slide-in animation on the row container each time a row is bound.
 */
package app.live.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.lives.model.LiveChatMessageBean;
import com.fenlatro.lives.widget.lives.CustomRoundView;

import app.ads.ImageLoader;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.core.live.base.EmptyTracker;
import app.core.live.base.adapter.BaseRecyclerAdapter;

/**
 * 送礼物消息展示的适配器
 */
public class GiftMessageAdapter extends BaseRecyclerAdapter<LiveChatMessageBean, GiftMessageAdapter.GiftMessageHolder> {
    public GiftMessageAdapter() {
        new EmptyTracker();
    }

    @Override
    public void bindItem(GiftMessageHolder holder, LiveChatMessageBean liveChatMessageBean) {
        // Name and content are written as two plain strings into separate views, unlike the chat
        // adapter, which merges them into one span.
        GiftMessageHolder.getUserNameView(holder).setText(liveChatMessageBean.getUsername());

        GiftMessageHolder.getMessageView(holder).setText(liveChatMessageBean.getContent());


        // A null gift URL is replaced by an empty string before loading, so the loader always gets
        // a non-null string; the avatar URL below is passed on unchanged.
        String url = liveChatMessageBean.getGiftUrl()==null?"":liveChatMessageBean.getGiftUrl();
       ImageLoader.load(GiftMessageHolder.getGiftImage(holder).getContext(),url,GiftMessageHolder.getGiftImage(holder));

        ImageLoader.load(GiftMessageHolder.getHeadImage(holder).getContext(),liveChatMessageBean.getHeadurl(),GiftMessageHolder.getHeadImage(holder));

        // Started on every bind, so a recycled row that is rebound slides in again.
        Animation animation = AnimationUtils.loadAnimation(GiftMessageHolder.getContainer(holder).getContext(),android.R.anim.slide_in_left);
        GiftMessageHolder.getContainer(holder).startAnimation(animation);
    }

    @Override
    public GiftMessageHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutRes.item_gift_mess,parent,false);
        return new GiftMessageHolder(view);
    }

    /**
     * A static holder whose fields carry the concrete view types, so headImage is a
     * CustomRoundView; the static getters only return the fields for bindItem.
     */
    public static class GiftMessageHolder extends RecyclerView.ViewHolder{
        public TextView message;
        public ImageView giftImage;
        public View container;
        public CustomRoundView headImage;
        public TextView userName;

        public GiftMessageHolder(View itemView) {
            super(itemView);
            message = (TextView) itemView.findViewById(ViewIds.tv_Message);
            giftImage = (ImageView) itemView.findViewById(ViewIds.ivgift);
            container = itemView.findViewById(ViewIds.linear_item);
            headImage = itemView.findViewById(ViewIds.crvheadimage);
            userName = (TextView) itemView.findViewById(ViewIds.tv_UserName);
        }

      static   public TextView getUserNameView(GiftMessageHolder holder){
           return holder.userName;
      }

      static   public TextView getMessageView(GiftMessageHolder holder){
          return holder.message;
      }

      static   public ImageView getGiftImage(GiftMessageHolder holder){
          return holder.giftImage;
      }

      static   public CustomRoundView getHeadImage(GiftMessageHolder holder){
          return holder.headImage;
      }

      static   public View getContainer(GiftMessageHolder holder){
          return holder.container;
      }
    }
}
