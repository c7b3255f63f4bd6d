/*
 * Shows a dialog listing actions for one chat conversation: delete, pin or unpin, and mark read or
 * unread. newInstance stores the chat id and flags as fragment arguments. initViews reads them
 * back, constructs a ChatPresenterImpl with this view, and builds the menu from the conversation's
 * current state in the ChatManager store. initEvents maps a tapped row to a presenter call by
 * comparing the row's label, then closes the dialog. onStart sets the window width.
 */
package com.fenlatro.app.im.ui.dialog.chat;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.im.chat.XsyImConversation;

import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import base.app.common.view.dialog.BaseDialog;
import base.app.common.im.ui.dialog.chat.ChatPresenter;
import base.app.common.im.ui.dialog.chat.ChatView;
import base.app.common.im.ui.dialog.chat.ChatPresenterImpl;
import chat.message.adapter.MessageListAdapter;
import core.shop.chat.ChatManager;

import java.util.ArrayList;
import java.util.List;

public class ChatDialog extends BaseDialog<ChatPresenter> implements ChatView {
  @BindView(4090)
  public ListView mDialogChat;
  public String chatId;
  /**
   * Row order is delete first, then the pin label and the read or unread label, but the last two
   * are added only when the conversation is found.
   */
  public List<String> menuItems;
  public MessageListAdapter adapter;
  public String readLabel;
  public String unreadLabel;
  public String pinLabel;
  public String deleteLabel;
  public Boolean isGroup = false;

  public static ChatDialog newInstance(String chatId, boolean hasUnread, boolean isGroup) {
    ChatDialog chatDialog = new ChatDialog();
    Bundle args = new Bundle();
    args.putString("PARAM_CHAT_ID", chatId);
    args.putBoolean("PARAM_CHAT_HASUNREAD", hasUnread);
    args.putBoolean("PARAM_CHAT_GROUP", isGroup);
    chatDialog.setArguments(args);
    return chatDialog;
  }

  @Override
  public void initEvents() {
    // Rows are matched by label text, so the four labels must be different strings; if two were
    // equal, the earlier branch would handle both.
    mDialogChat.setOnItemClickListener((parent, view, position, id) -> {
      if (position < 0 || position >= menuItems.size()) return;
      if (menuItems.get(position).equals(pinLabel)) {
        presenter.pinConversation(chatId);
        dismissDialog();
      } else if (menuItems.get(position).equals(deleteLabel)) {
        presenter.deleteConversation(chatId);
        dismissDialog();
      } else if (menuItems.get(position).equals(readLabel)) {
        presenter.markAsRead(chatId, isGroup);
        dismissDialog();
      } else if (menuItems.get(position).equals(unreadLabel)) {
        presenter.markAsUnread(chatId, isGroup);
        dismissDialog();
      }
    });
  }

  @Override
  public void initViews() {
    Bundle args = getArguments();
    if (args != null) {
      chatId = args.getString("PARAM_CHAT_ID");
      args.getBoolean("PARAM_CHAT_HASUNREAD", false);
      isGroup = args.getBoolean("PARAM_CHAT_GROUP", false);
    }
    // With no arguments or no chat id there is nothing to act on, so the dialog closes at once.
    if (args != null && chatId != null) {
      new ChatPresenterImpl(this);
      readLabel = getString(StringRes.read_conversion);
      unreadLabel = getString(StringRes.unread_conversion);
      menuItems = new ArrayList<>();
      deleteLabel = getString(StringRes.delete_message);
      menuItems.add(deleteLabel);
      // Pin (or unpin) and mark read (or unread) as the conversation stands now.
      XsyImConversation conversation = ChatManager.getInstance().getConversationStore().getConversation(chatId);
      // If the store has no such conversation, the menu holds only the delete row and pinLabel
      // stays null.
      if (conversation != null) {
        pinLabel = getString(conversation.isTop() ? StringRes.g_circle_cancel_top : StringRes.g_circle_take_top);
        menuItems.add(pinLabel);
        // An unread count of 3 offers the read label; a count of 0 offers the unread label.
        menuItems.add(conversation.getUnreadMsgCount() > 0 ? readLabel : unreadLabel);
      }
      adapter = new MessageListAdapter(activity, menuItems);
      mDialogChat.setAdapter(adapter);
    } else {
      dismissDialog();
    } 
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(LayoutRes.dialog_chat, container, false);
    // Fills the @BindView field and keeps the Unbinder in the inherited field before the base
    // class runs its part.
    unbinder = ButterKnife.bind(this, view);
    super.onCreateView(inflater, container, savedInstanceState);
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getCurrentDialog();
    if (null != dialog) {
      DisplayMetrics dm = new DisplayMetrics();
      getHostActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
      // On a 1080-pixel-wide screen the dialog is (int)(1080 * 0.75) = 810 pixels wide, and its
      // height fits the content.
      dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), WindowManager.LayoutParams.WRAP_CONTENT);
    }
  }

  
}
