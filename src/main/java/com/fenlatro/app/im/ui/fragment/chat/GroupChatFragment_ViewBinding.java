/*
 * Fills four view fields of a GroupChatFragment from a root view at construction and clears them
 * again in unbind, so the fragment must not use those fields after unbind.
 */
package com.fenlatro.app.im.ui.fragment.chat;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class GroupChatFragment_ViewBinding implements Unbinder {
  public GroupChatFragment target;

  public GroupChatFragment_ViewBinding(GroupChatFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type, and the
    // message names the field.
    target.mChatTopBar = Utils.findRequiredViewAsType(source, ViewIds.chat_top_bar, "field 'mChatTopBar'", TopBackBar.class);
    target.mChatRcv = Utils.findRequiredViewAsType(source, ViewIds.chat_list, "field 'mChatRcv'", ListView.class);
    target.mNetErr = Utils.findRequiredViewAsType(source, ViewIds.net_error, "field 'mNetErr'", TextView.class);
    target.mChatParent = Utils.findRequiredView(source, ViewIds.chat_parent, "field 'mChatParent'");
  }

  @Override
  public void unbind() {
    GroupChatFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatTopBar = null;
    target.mChatRcv = null;
    target.mNetErr = null;
    target.mChatParent = null;
  }
}
