/*
 * Binds ChatFragment's view fields to an inflated layout and clears them again. The constructor
 * looks up each view by its ViewIds constant. unbind nulls the same nine fields. ButterKnife's
 * findRequired calls throw when a view is missing or has the wrong type, so a layout that lacks
 * any of these ids fails when binding.
 */
package com.fenlatro.app.im.ui.fragment.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class ChatFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null here means the bindings are already
     * cleared.
     */
    public ChatFragment target;

    public ChatFragment_ViewBinding(ChatFragment target, View source) {
        this.target = target;

        target.mChatTopBar = Utils.findRequiredViewAsType(source, ViewIds.chat_top_bar, "field 'mChatTopBar'", TopBackBar.class);
        target.mChatRcv = Utils.findRequiredViewAsType(source, ViewIds.chat_list, "field 'mChatRcv'", ListView.class);
        target.mChatParent = Utils.findRequiredView(source, ViewIds.chat_parent, "field 'mChatParent'");
        target.mChatEmptyImg = Utils.findRequiredViewAsType(source, ViewIds.chat_empty_img, "field 'mChatEmptyImg'", ImageView.class);
        target.mChatEmptyMessage = Utils.findRequiredViewAsType(source, ViewIds.chat_empty_message, "field 'mChatEmptyMessage'", TextView.class);
        target.mChatEmpty = Utils.findRequiredViewAsType(source, ViewIds.chat_empty, "field 'mChatEmpty'", RelativeLayout.class);
        target.lianxiren = Utils.findRequiredViewAsType(source, ViewIds.lianxiren, "field 'lianxiren'", LinearLayout.class);
        target.addLianxiren = Utils.findRequiredViewAsType(source, ViewIds.add_lianxiren, "field 'addLianxiren'", LinearLayout.class);
        target.mNetErr = Utils.findRequiredViewAsType(source, ViewIds.net_error, "field 'mNetErr'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatFragment target = this.target;
        // A second unbind throws IllegalStateException, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChatTopBar = null;
        target.mChatRcv = null;
        target.mChatParent = null;
        target.mChatEmptyImg = null;

        target.mChatEmptyMessage = null;
        target.mChatEmpty = null;

        target.lianxiren = null;
        target.addLianxiren = null;
        // updateNetError checks mNetErr for null, so a connection event that arrives after unbind
        // changes nothing.
        target.mNetErr = null;
    }
}
