/*
 * Concrete chat list for live-room messages of type AlivcLiveMessageInfo: it supplies a
 * ChatListAdapter, inflates the ailp_chat_list layout into itself, and resolves the recycler view,
 * new-message tip and tip text by id for the ChatListView base class.
 */
package com.fenlatro.lives.LiveRoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenlatro.lives.widget.ChatRoomRecyclerView;

import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.core.lives.adapter.ChatListAdapter;
import app.core.lives.adapter.ChatListAdapterBase;

public class AlivcChatListView extends ChatListView<AlivcLiveMessageInfo> {

    public AlivcChatListView(Context context) {
        this(context, null);
    }

    public AlivcChatListView(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with a defStyle of -1.
        this(context, attrs, -1);
    }

    public AlivcChatListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public ChatListAdapterBase createAdapter(Context context) {
        return new ChatListAdapter(context);
    }

    @Override
    public View inflateLayout(Context context) {
        // With a non-null root, this inflate overload attaches the layout to this view and returns
        // this view, so the getters below find their children here.
        return LayoutInflater.from(context).inflate(LayoutRes.ailp_chat_list, this );
    }

    @Override
    public ChatRoomRecyclerView getChatRecyclerView() {
        return (ChatRoomRecyclerView) findViewById(ViewIds.portrait_chat_recyclerview);
    }

    @Override
    public View getNewMessageTips() {
        return findViewById(ViewIds.portrait_chat_newmsg_tip);
    }

    @Override
    public TextView getNewMessageTextView() {
        return (TextView) findViewById(ViewIds.portrait_newmsg_tip_text);
    }

}
