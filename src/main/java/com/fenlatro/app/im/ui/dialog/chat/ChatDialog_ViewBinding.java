/*
 * Binds ChatDialog's list field: the constructor looks up the ListView by id in the inflated view
 * and assigns it to the target. unbind clears the field and the target; a second unbind throws
 * IllegalStateException.
 */
package com.fenlatro.app.im.ui.dialog.chat;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class ChatDialog_ViewBinding implements Unbinder {
  public ChatDialog target;

  public ChatDialog_ViewBinding(ChatDialog target, View source) {
    this.target = target;

    target.mDialogChat = Utils.findRequiredViewAsType(source, ViewIds.dialog_chat, "field 'mDialogChat'", ListView.class);
  }

  @Override
  public void unbind() {
    ChatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogChat = null;
  }
}
