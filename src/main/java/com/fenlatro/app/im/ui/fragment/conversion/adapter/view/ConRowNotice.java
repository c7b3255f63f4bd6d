/*
 * Renders notification-style rows, including group invites and confirmations, red packet notices,
 * invite texts, revocations, system and tip notices and friend notices, in a single text view
 * inside noticeParent. onSetUpView tests the message kinds in a fixed order and hands the row to
 * one renderer, which sets the text, clickable spans, left drawable and visibility. Several
 * renderers need a display name and fetch it asynchronously through friendRepository, writing the
 * result into the adapter's name/icon map so later rows can format without another lookup. Red
 * packet notices that count as hidden are deleted from the stored conversation instead of being
 * shown.
 */
package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.core.base.AccountManager;
import app.AppContextProvider;
import com.fenlatro.app.R;
import client.core.app.im.callback.DataCallback;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.model.entity.GroupMember;
import com.fenlatro.app.im.pojo.NameIco;
import com.fenlatro.app.im.ui.fragment.addfriends.AddFriendsFragment;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.conversion.MessageUtils;
import app.im.conversion.adapter.ConversionAdapter;
import com.fenlatro.app.im.ui.fragment.red_envelopes.detial.RedEnvelopesDetialFragment;
import com.fenlatro.app.lg4e.entity.Account;
import app.ads.SpanUtils;
import core.shop.chat.ChatManager;
import com.fenlatro.im.chat.MessageBody;
import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;

public class ConRowNotice extends BaseConRow {
    public LinearLayout noticeParent;
    public TextView noticeText;

    public ConRowNotice(Fragment fragment, XsyMessage message, int position, ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    public void onBubbleClick() {

    }

    @Override
    public void onFindViewById() {
        noticeParent = findViewById(R.id.notice_parent);
        noticeText = findViewById(R.id.tvNotification);
    }

    @Override
    public void onInflateView() {
        inflater.inflate(R.layout.msg__notification, this);
    }

    @Override
    public void onSetUpView() {
        // Visibility is reset on every setup because showGroupInviteStatus and showNoticeContent
        // can set noticeParent to GONE. Only the first matching kind below is rendered, and a
        // message that matches none gets no text from this method.
        setVisibility(View.VISIBLE);
        noticeParent.setVisibility(View.VISIBLE);
        noticeText.setVisibility(View.VISIBLE);
        if (MessageUtils.isGroupInvite(message)) showGroupInviteStatus();
        else if (MessageUtils.isGroupInviteConfirm(message)) appendConfirmed();
        else if (MessageUtils.isRedPacketNotice(message)) showNoticeContent();
        else if (MessageUtils.isInviteNotice(message)) showInviteText(0);
        else if (MessageUtils.isInvitedNotice(message)) showInviteText(1);
        else if (MessageUtils.isRevoke(message)) showRevoked();
        else if (MessageUtils.isSystemNotice(message)) showPlainText();
        else if (MessageUtils.isTipNotice(message)) showPlainText();
        else if (MessageUtils.isAddFriendNotice(message)) showFriendNotice();
    }

    @Override
    public void onUpdateView() {
        adapter.scheduleRefresh();
    }

    /**
     * The suffix becomes the clickable red tail built by showGroupInviteText.
     */
    public final void appendConfirmed() {
        showGroupInviteText(",已确认");
    }

    public final void showRevoked() {
        noticeText.setCompoundDrawables(null, null, null, null);

        // The name-map path is taken only while the conversation is active and the adapter has a
        // map; otherwise a direction-specific single-chat text is shown.
        if (adapter.isConversationActive() && adapter.getNameIcoMap() != null) {
            if (adapter.getNameIcoMap().containsKey(message.getFrom())) {
                String revokeGroupMsg = context.getString(R.string.revoke_group_msg);
                NameIco nameIco = adapter.getNameIcoMap().get(message.getFrom());
                noticeText.setText(String.format(revokeGroupMsg, nameIco.name));
            } else {
                // With no cached name, the view is tagged with the sender id and shows the generic
                // revoke text, and the sender id, view and map are passed to the conversation
                // helper's showRevokeName.
                noticeText.setTag(message.getFrom());
                noticeText.setText(R.string.revoke_msg);
                adapter.getConversationHelper().showRevokeName(message.getFrom(), noticeText, adapter.getNameIcoMap());
            }
        } else {
            String s;
            if (MessageUtils.isReceived(message)) s = context.getString(R.string.revoke_single_msg);
            else s = context.getString(R.string.revoke_single_msg_me);
            noticeText.setText(s);
        }
    }

    public final void showRedPacketText(String content) {
        // Every occurrence of the current user's nickname in the content is replaced with the
        // localized "you" string.
        Account account = AccountManager.getInstance().getAccount();
        if (account != null && !TextUtils.isEmpty(account.nickName))
            content = content.replace(account.nickName, MessageUtils.getString(R.string.you));
        int length = content.length();
        // The last two characters become the red clickable span, so content must have at least two
        // characters; for example, content of length 12 gets the span 10..12.
        noticeText.setText(SpanUtils.clickableSpanText(content, length - 2, length, R.color.red_FC4343, R.color.red_FC4343, v -> {
            // The packet id is read at click time from CUSTOM_MSG_ID; an empty id makes the click
            // do nothing.
            String packetId = message.getStringAttribute("CUSTOM_MSG_ID", "");
            if (!TextUtils.isEmpty(packetId)) fragment.targetFragment4S(RedEnvelopesDetialFragment.class.getName(), packetId);
        }));
        fragment.setTouchableSpan(noticeText);
        fragment.setLeftDrawable(noticeText, R.drawable.im_red_packet_ack_message_icon);
        noticeText.setVisibility(View.VISIBLE);
    }

    public final void showGroupInviteText(String suffix) {
        String inviteOwnerName = message.getBody().getText();
        // Example: a body text of 6 characters plus ",已确认" (4 characters) gives a length of 10,
        // and characters 6..10 become the clickable red suffix.
        String result = inviteOwnerName + suffix;
        int length = result.length();
        noticeText.setText(SpanUtils.clickableSpanText(result, length - suffix.length(), length, R.color.red_FC4343, R.color.red_FC4343, v -> {
            String inviteMessageId = message.getStringAttribute("GROUP_INVITE_ID", "");
            String inviteOwnerFriendId = message.getStringAttribute("GROUP_INVITE_OWNER", "");

            // The click is refused with a toast once more than 8,640,000 ms have passed since the
            // message time.
            boolean timeout = System.currentTimeMillis() - message.getMsgTime() > 8640000L;
            if (timeout) {
                Toast.makeText(activity, R.string.confirm_timeout_error, Toast.LENGTH_SHORT).show();
                return;
            }

            // Only a group invite that has an invite id, clicked by the invite owner, opens
            // ConversionFragment with a chat of type 1 built from id 0 and name "robot"; any other
            // click that passes the time check does nothing.
            boolean isGroup = !TextUtils.isEmpty(inviteMessageId) && MessageUtils.isGroupInvite(message);
            boolean isOwner = inviteOwnerFriendId.equals(ChatManager.getInstance().getCurrentUserId());
            if (isGroup && isOwner) {
                Chat chat = new Chat(0, "robot", "");
                chat.setChatType(1);
                fragment.targetFragment4P(ConversionFragment.class.getName(), chat);
            }
        }));
        noticeText.setCompoundDrawables(null, null, null, null);
        fragment.setTouchableSpan(noticeText);
        noticeText.setVisibility(View.VISIBLE);
    }

    public final void showFriendNotice() {
        // Received notices describe the sender, and sent ones describe the recipient from getTo.
        if (MessageUtils.isReceived(message)) {
            String friendID = ChatManager.getInstance().getCurrentUserId();
            friendRepository.getFriendInfo(message.getFrom(), new DataCallback<Friends>() {
                @Override
                public void onResult(Friends friend) {
                    String tag = "";
                    // Display name priority is remark name, then nickname, then user name.
                    if (!TextUtils.isEmpty(friend.remarkName)) {
                        tag = friend.remarkName;
                    } else if (!TextUtils.isEmpty(friend.nickName)) {
                        tag = friend.nickName;
                    } else {
                        tag = friend.userName;
                    }

                    String content = "";
                    SpannableString spannableString = null;
                    // A relation of 1 counts as already friends. The HAS_FRIENDS attribute is set
                    // and stored once, so later renders of this message show the "added" text even
                    // when the relation is not 1.
                    if (1 == friend.relation) {
                        if (!message.getBooleanAttribute("HAS_FRIENDS", false)) {
                            message.setAttribute("HAS_FRIENDS", true);
                            ChatManager.getInstance().getConversationStore().updateMessage(message);
                        }

                        content = String.format(AppContextProvider.getContext().getString(R.string.addnewfriends_some_one), tag);
                        // Clearing the listener removes any add-friends click that the branch
                        // below may have set on this view.
                        getNoticeText(ConRowNotice.this).setOnClickListener(null);
                    } else {
                        if (!message.getBooleanAttribute("HAS_FRIENDS", false)) {
                            content = String.format(AppContextProvider.getContext().getString(R.string.focus_some_one1), tag);
                            int leght = content.length();
                            // The last five characters are styled red with no span listener; the
                            // click is handled instead by the whole text view, which opens the
                            // add-friends screen.
                            spannableString = SpanUtils.clickableSpanText(content, leght - 5, leght, R.color.red_FC4343, R.color.red_FC4343, null);
                            getNoticeText(ConRowNotice.this).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    context.startActivity(AddFriendsFragment.getIntent(context));
                                }
                            });
                        } else {
                            content = String.format(AppContextProvider.getContext().getString(R.string.addnewfriends_some_one), tag);
                            getNoticeText(ConRowNotice.this).setOnClickListener(null);
                        }
                    }

                    // The spannable exists only in the not-yet-friends case; every other case sets
                    // plain text.
                    if (spannableString != null) {
                        getNoticeText(ConRowNotice.this).setText(spannableString);
                    } else {
                        getNoticeText(ConRowNotice.this).setText(content);
                    }
                    getNoticeText(ConRowNotice.this).setCompoundDrawables(null, null, null, null);
                }
            });
        } else {
            String friendID = message.getTo();
            friendRepository.getFriendInfo(friendID, new DataCallback<Friends>() {
                @Override
                public void onResult(Friends friend) {
                    // Sent notices use the remark name, else the nickname, with no user-name
                    // fallback.
                    String tag = TextUtils.isEmpty(friend.remarkName) ? friend.nickName : friend.remarkName;

                    String content = String.format(AppContextProvider.getContext().getString(R.string.addfriends_some_one), tag);
                    getNoticeText(ConRowNotice.this).setText(content);
                    getNoticeText(ConRowNotice.this).setCompoundDrawables(null, null, null, null);
                }
            });
        }
    }

    public final void showInviteText(int type) {
        if (ChatManager.getInstance().getCurrentUserId().equals(message.getFrom())) { //如果是自己发的消息,去判断内容是否含有邀请
            MessageBody body = message.getBody();
            if (body != null && !TextUtils.isEmpty(body.getText())) {
                String content = body.getText();
                // Example for type 1: a text "X邀请Y" with the marker 邀请 at index 1 becomes "你邀请Y";
                // type 0 shows the text unchanged. Any other sender, an empty body or a text
                // without the marker falls back to showPlainText.
                int index = content.indexOf("邀请");
                if (index != -1) {
                    if (type == 0) noticeText.setText(content);
                    else noticeText.setText("你" + content.substring(index));
                    noticeText.setCompoundDrawables(null, null, null, null);
                    noticeText.setBackgroundResource(R.drawable.shape_msg_notification_bg);
                    noticeText.setTextColor(activity.getResources().getColor(R.color.white));
                } else {
                    showPlainText();
                }
            } else {
                showPlainText();
            }
        } else {
            showPlainText();
        }
    }

    public final void showNoticeContent() {
        // A hidden red packet notice is removed from the stored conversation by message id and the
        // row is hidden; if the conversation is not found, nothing changes here.
        if (MessageUtils.isHiddenRedPacketNotice(message)) {
            XsyImConversation conversion = ChatManager.getInstance().getConversationStore().getConversation(message.getConversationId());
            if (conversion != null) {
                conversion.removeMessage(message.getMsgId());
                if (noticeParent != null) noticeParent.setVisibility(View.GONE);
                adapter.scheduleRefresh();
            }
        } else {
            if (noticeParent != null) noticeParent.setVisibility(View.VISIBLE);
            // In an active conversation the text is prefixed with a name; outside one, a formatted
            // return notice or the raw body is shown.
            if (adapter.isConversationActive()) {
                String content = message.getBody().getText();
                if (MessageUtils.isReceived(message)) {
                    // A missing cached name triggers a lookup, but a sender who is not related to
                    // the current user has the message removed from the list instead.
                    if (adapter.getNameIcoMap().get(message.getFrom()) == null) {
                        boolean isFriend = MessageUtils.isRelatedUser(message, ChatManager.getInstance().getCurrentUserId());
                        if (!isFriend) {
                            if (fragment instanceof ConversionFragment)
                                ((ConversionFragment) fragment).removeMessageAt(position, message);
                            noticeParent.setVisibility(View.GONE);
                            return;
                        }

                        String friendID = message.getTo();
                        String sender = message.getFrom();
                        // The message's recipient id is passed as the group id and the sender as
                        // the member; if no member with an account is found, the sender's friend
                        // profile is used instead.
                        friendRepository.getGroupMember(friendID, sender, new DataCallback<GroupMember>() {
                            @Override
                            public void onResult(GroupMember groupMember) {
                                if (groupMember == null || TextUtils.isEmpty(groupMember.account)) {
                                    friendRepository.getFriendInfo(message.getFrom(), new DataCallback<Friends>() {
                                        @Override
                                        public void onResult(Friends friends) {
                                            if (friends != null) {
                                                String tag = "";
                                                if (!TextUtils.isEmpty(friends.remarkName)) {
                                                    tag = friends.remarkName;
                                                } else if (!TextUtils.isEmpty(friends.nickName)) {
                                                    tag = friends.nickName;
                                                } else {
                                                    tag = friends.userName;
                                                }

                                                NameIco nameIco = new NameIco();
                                                nameIco.ico = friends.avatar;
                                                nameIco.tag = false;
                                                nameIco.name = tag;
                                                // Caching the name lets later red packet rows from
                                                // this sender take the synchronous branch below.
                                                adapter.getNameIcoMap().put(message.getFrom(), nameIco);

                                                MessageBody body = message.getBody();
                                                // setNoticeText routes through showRedPacketText, so
                                                // the nickname replacement and the clickable tail
                                                // apply here too.
                                                setNoticeText(ConRowNotice.this, tag + body.getText()); //设置消息
                                            }
                                        }
                                    });
                                } else {
                                    NameIco nameIco = new NameIco();
                                    nameIco.ico = groupMember.avatar;
                                    nameIco.tag = false;
                                    String name = groupMember.nickName;
                                    if (TextUtils.isEmpty(groupMember.nickName)) {
                                        name = groupMember.userName;
                                    }

                                    nameIco.name = name;
                                    adapter.getNameIcoMap().put(message.getFrom(), nameIco);
                                    MessageBody body = message.getBody();
                                    setNoticeText(ConRowNotice.this, name + body.getText()); //设置消息
                                }
                            }

                            // Errors are ignored, so the row keeps whatever text it already had.
                            @Override
                            public void onError(Throwable throwable) {

                            }
                        });
                    } else {
                        noticeParent.setVisibility(View.VISIBLE);
                        NameIco nameIco = adapter.getNameIcoMap().get(message.getFrom());
                        showRedPacketText(nameIco.name + content);
                    }
                } else {
                    noticeParent.setVisibility(View.VISIBLE);
                    showRedPacketText(MessageUtils.getString(R.string.you) + content);
                }
            } else {
                noticeParent.setVisibility(View.VISIBLE);
                if (MessageUtils.isReceived(message)) {
                    // Received notices outside an active conversation format read_packet_back with
                    // the adapter's own name entry and the "you" string.
                    showRedPacketText(String.format(activity.getString(R.string.read_packet_back), adapter.getNameIco().name, MessageUtils.getString(R.string.you)));
                } else {
                    showRedPacketText(message.getBody().getText());
                }
            }
        }
    }

    public final void showGroupInviteStatus() {
        // friendID is the current user's id, compared below with the sender.
        String friendID = ChatManager.getInstance().getCurrentUserId();
        String sender = message.getFrom();

        String groupCreatorFriendId = message.getStringAttribute("GROUP_INVITE_OWNER", "");
        boolean isOwner = groupCreatorFriendId.equals(ChatManager.getInstance().getCurrentUserId());

        // There are three cases: sent by the current user shows plain text, received by the invite
        // owner shows the clickable unconfirmed suffix, and any other user sees the row hidden.
        if (friendID.equals(sender)) {
            showPlainText();
            noticeParent.setVisibility(View.VISIBLE);
        } else if (isOwner) {
            noticeParent.setVisibility(View.VISIBLE);
            showGroupInviteText("," + MessageUtils.getString(R.string.weiqueren));
        } else {
            noticeParent.setVisibility(View.GONE);
        }
    }

    /**
     * Static helper used by the asynchronous lookup callbacks to render into this row.
     */
    public static void setNoticeText(ConRowNotice notice, String text) {
        notice.showRedPacketText(text);
    }

    /**
     * Plain notices get white text on the notification background with no compound drawable.
     */
    public final void showPlainText() {
        String text = message.getBody().getText();
        noticeText.setText(text);
        noticeText.setCompoundDrawables(null, null, null, null);
        noticeText.setBackgroundResource(R.drawable.shape_msg_notification_bg);
        noticeText.setTextColor(activity.getResources().getColor(R.color.white));
    }

    /**
     * Static accessor used by the friend lookup callbacks to reach the notice text view.
     */
    public static TextView getNoticeText(ConRowNotice notice) {
        return notice.noticeText;
    }
}
