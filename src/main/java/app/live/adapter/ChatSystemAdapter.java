/*
 * Shows live-room system messages from LiveChatMessageBean as a single line of text.
 * createViewHolder inflates the system-message row, and SystemMessageHolder caches its views. On
 * each bind, bindItem writes the content in a fixed colour, hides the user-name view and plays a
 * slide-in animation; only the message text comes from the bean.
 */
package app.live.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.lives.model.LiveChatMessageBean;

import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.core.live.base.adapter.BaseRecyclerAdapter;

public class ChatSystemAdapter extends BaseRecyclerAdapter<LiveChatMessageBean, ChatSystemAdapter.SystemMessageHolder> {

    @Override
    public void bindItem(SystemMessageHolder holder, LiveChatMessageBean liveChatMessageBean) {
        SystemMessageHolder.getMessageView(holder).setText(liveChatMessageBean.getContent());
        // Colour and the hidden user name are reapplied on every bind, so every row looks the same
        // whatever a recycled view showed before.
        SystemMessageHolder.getMessageView(holder).setTextColor(Color.parseColor("#0DB2F7"));
        SystemMessageHolder.getUserNameView(holder).setVisibility(View.GONE);

        // Started on every bind, so rebinding a recycled row replays the slide-in.
        Animation animation = AnimationUtils.loadAnimation(SystemMessageHolder.getContentView(holder).getContext(),android.R.anim.slide_in_left);
        SystemMessageHolder.getContentView(holder).startAnimation(animation);
    }

    @Override
    public SystemMessageHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutRes.item_live_room_system,parent,false);
        return new SystemMessageHolder(view);
    }

    /**
     * Holds the three views, looked up once per inflated row; this adapter only ever hides
     * userName.
     */
    public static class SystemMessageHolder extends  RecyclerView.ViewHolder{
        public TextView userName;
        public TextView message;
        public LinearLayout content;

        public SystemMessageHolder(View itemView) {
            super(itemView);

            userName = (TextView) itemView.findViewById(ViewIds.tvUserName);
            message = (TextView) itemView.findViewById(ViewIds.tvMessage);
            content = (LinearLayout) itemView.findViewById(ViewIds.lContent);
        }

      static   public TextView getMessageView(SystemMessageHolder holder){
           return holder.message;
      }

     static   public TextView getUserNameView(SystemMessageHolder holder){
        return holder.userName;
      }

     static   public LinearLayout getContentView(SystemMessageHolder holder){
         return holder.content;
      }
    }
}
