/*
 * Runs one single or group chat screen. The launch parameter is read into chat and chatAccount,
 * which can be a Chat, a GoodsSend or a Chat as a JSON string, and a ChatPresenter is built for
 * this view. initViews then sets up the top bar, pull-to-refresh, the emoji input child fragment
 * and the ConversionAdapter. It relies on chat already being set by getBundleData. The presenter
 * reports back through the ChatView callbacks, and the dialogs started from adapter clicks return
 * here through onActivityResult with a result code and a row index. On destroy the fragment
 * unregisters its listeners, posts unread counts and posts any pending message on the EventBus.
 */
package com.fenlatro.app.im.ui.fragment.conversion;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.broadcast.HeadsetReceiver;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.model.entity.GroupMember;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.DelXsyMsg;
import com.fenlatro.app.im.pojo.GoodsSend;
import com.fenlatro.app.im.pojo.NameIco;
import com.fenlatro.app.im.pojo.RefershGroupUser;
import com.fenlatro.app.im.pojo.redpacket.RedPacketInfo;
import com.fenlatro.app.im.ui.dialog.conmenu.ContextMenu;
import com.fenlatro.app.im.ui.dialog.readpacket.DrawRedPacketDialog;
import com.fenlatro.app.im.ui.dialog.resent.AlertDialog;
import com.fenlatro.app.im.ui.fragment.conversion.forward.ForwardFragment;
import com.fenlatro.app.im.ui.fragment.detial.group.GDetialFragment;
import com.fenlatro.app.im.ui.fragment.detial.single.DetailFragment;
import com.fenlatro.app.im.ui.fragment.emoji.EmojiFragment;
import com.fenlatro.app.im.ui.fragment.group.circle.GroupCircleFragment;
import com.fenlatro.app.im.ui.fragment.red_envelopes.detial.RedEnvelopesDetialFragment;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;

import com.google.gson.Gson;
import app.core.base.AccountManager;
import org.greenrobot.eventbus.EventBus;
import app.platform.base.R;
import app.platform.base.R2;
import module.shared.core.im.AppSession;
import app.platform.base.im.ChatRouter;
import app.common.event.BusEvent;
import app.platform.base.im.events.ConversationCountEvent;
import app.platform.base.im.helper.StatusBarHelper;
import app.im.chat.view.ChatActions;
import app.platform.base.im.ui.chat.conversation.ChatPresenter;
import app.platform.base.im.ui.chat.conversation.ChatUtil;
import app.im.chat.view.ChatView;
import app.im.conversion.adapter.ConversionAdapter;
import app.base.mvp.BaseFragment;
import app.ads.DensityUtil;
import app.util.LogUtils;
import app.ads.NetworkUtil;
import app.ads.crypto.PasswordHasher;
import app.mall.spec.popup.ConfirmDialog;
import core.shop.chat.ChatManager;
import app.platform.chat.store.ConversationStore;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import tigase.jaxmpp.core.client.exceptions.JaxmppException;

/**
 * The result of new ChatPresenter(this) is never stored here, yet later calls go through
 * mPresenter, so those calls assume the presenter is reachable from mPresenter once constructed.
 */
public class ConversionFragment extends BaseFragment<ChatActions> implements ChatView {

    private static final String TAG = "ConversionFragment";

    @BindView(R2.id.con_topbar)                     public TopBackBar mConversionTopbar;
    @BindView(R2.id.con_list_parent)                public LinearLayout mConListParent;
    @BindView(R2.id.ll_chat_block_parent)           public LinearLayout mChatBlockParent;
    @BindView(R2.id.lv_con_list)                    public ListView mLvConList;
    @BindView(R2.id.frame_emoji_container)          public FrameLayout mFrameEmojiContainer;
    @BindView(R2.id.con_ptr_refresh)                public PtrClassicFrameLayout mConPtrRefersh;
    @BindView(R2.id.pengyouquan)                    public LinearLayout pengyouquan;
    @BindView(R2.id.groupMenuLin)                   public LinearLayout groupMenuLin;
    @BindView(R2.id.group_item_func)                public LinearLayout xiaoxi;

    /**
     * Set only by showGroup. Until then it is null, so the circle click in initViews ends in its
     * catch block.
     */
    public ImGroup group;

    /**
     * Chat type 1 marks a group chat and 0 a single chat; isGroupChat and the layout branches
     * compare against these values.
     */
    public static Intent newGroupChatIntent(Context context, String groupId, String groupName) {
        Chat chat = new Chat(1, groupId, groupName);
        return BaseFragment.getParIntent(context, chat, ConversionFragment.class.getName());
    }

    public static Intent newSingleChatIntent(Context context, String uid, String unickname) {
        Chat chat = new Chat(0, uid, unickname);
        return BaseFragment.getParIntent(context, chat, ConversionFragment.class.getName());
    }

    /**
     * Same as a single-chat intent except the Chat carries flag 1.
     */
    public static Intent newChatIntentWithFlag(Context context, String uid, String unickname) {
        Chat chat = new Chat(0, uid, unickname);
        chat.setFlag(1);
        return BaseFragment.getParIntent(context, chat, ConversionFragment.class.getName());
    }

    /**
     * Created in initViews and null before that, which is why initEvents returns early when it is
     * missing.
     */
    public ConversionAdapter messageAdapter;
    /**
     * Only assigned when registerKeyboardListener registers it; onDestroy removes it only when
     * non-null.
     */
    public ViewTreeObserver.OnGlobalLayoutListener listener;
    public InputMethodManager inputMethodManager;
    /**
     * Registered for headset plug broadcasts in initViews and unregistered in onDestroy.
     */
    public HeadsetReceiver headsetReceiver;
    public Friends friends;
    public GoodsSend goodsSend;
    public Chat chat;
    /**
     * For single chats, getBundleData rewrites this to an integer string. It is compared with the
     * current user id to refuse chatting with oneself.
     */
    public String chatAccount; // 点击的会话用户的account
    public EmojiFragment emojiFragment;
    /**
     * Non-null while the group-error dialog is open, so showNotice never stacks a second dialog;
     * both buttons reset it to null.
     */
    public ConfirmDialog dialog;
    /**
     * Latest message handed over by showMessage with show true; onDestroy posts it as a DelXsyMsg.
     */
    public XsyMessage pendingMessage;

    public ConversionFragment() {

    }

    /**
     * Called from every onResume. Nothing happens unless the account exists and has a non-empty
     * userName. The password is a hash of a fixed prefix joined with innerAccount, so the same
     * account always yields the same value.
     */
    public void saveChatSession(Context context, Account account) {
        if (account != null && !TextUtils.isEmpty(account.userName)) {
            String userName = account.innerAccount;
            String password = PasswordHasher.hash("PASSWORD_SALT_PLACEHOLDER" + userName);
            ChatRouter.getInstance().startChat(context, userName, password);
        }
    }

    public void removeMessageAt(int position, XsyMessage message) {
        // Looks the conversation up by the chat's target id; if the store has none, nothing is
        // removed and the list is left untouched.
        XsyImConversation chat = ChatManager.getInstance().getConversationStore().getConversation(this.chat.getTargetId());
        if (null == chat) {
            return;
        }
        chat.removeMessage(message.getMsgId());
        messageAdapter.scheduleRefresh();
        // Moves the selection to the row just above the removed one.
        mLvConList.setSelection(position - 1);
    }

    /**
     * Clears any friend previously given to the input fragment before passing the group, so it is
     * not treated as both. A null group name shows an empty title.
     */
    @Override
    public void showGroup(ImGroup group) {
        this.group = group;
        emojiFragment.setFriend(null);
        emojiFragment.onGroupInfo(group);
        mConversionTopbar.setTitle(group.groupName == null ? "" : group.groupName, R.color.default_titlebar_title_color);
    }

    /**
     * Returns how many pixels the navigation bar takes, as real display height minus usable
     * height. For example, real 2340 and usable 2214 give 126; when they are equal, the result is
     * 0. getRealMetrics needs API 17, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final int getNavigationBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        return realHeight > usableHeight ? realHeight - usableHeight : 0;
    }

    /**
     * Gives the adapter this friend's avatar and display name so their rows render, and shows the
     * same name as the title.
     */
    @Override
    public void showFriend(Friends friend) {
        friends = friend;
        NameIco nameIco = new NameIco();
        nameIco.ico = friend.avatar;
        nameIco.tag = false;
        nameIco.name = ChatUtil.getFriendName(friend);
        messageAdapter.setNameIco(nameIco);
        String title = ChatUtil.getFriendName(friend);
        mConversionTopbar.setTitle(title, R.color.default_titlebar_title_color);
        // For a disabled chat, only the name and title are set; the block bar and the input
        // fragment's friend binding are skipped.
        if (chat.isDisabled()) {
            return;
        }

        // A contact whose relation is not 1 is treated as a stranger. When stranger blocking is on
        // in the notify settings, the block bar is shown and the input fragment is told the
        // session target.
        if (1 != friends.relation
                && AppSession.getInstance().getNotifySettings().isStrangerBlocked()) {
            mChatBlockParent.setVisibility(View.VISIBLE);
            emojiFragment.setSessionTarget(friends.account);
        }
        emojiFragment.setFriend(friends);
        emojiFragment.onGroupInfo(null);
    }

    /**
     * Asks whether to delete a broken or dissolved group conversation. Yes removes the group
     * through the group manager and keeps the screen open; No closes the screen. A removal failure
     * is only printed.
     */
    @Override
    public void showNotice(String account, final String groupJid) {
        if (dialog != null) {
            return;
        }
        Log.d(TAG, "error:" + account + "," + groupJid);
        dialog = new ConfirmDialog(getHostActivity(), "群信息错误或已被管理员解散，是否删除会话？");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void Yes() {
                dialog.dismiss();
                dialog = null;
                try {
                    ChatManager.getInstance().getGroupManager().removeGroup(groupJid);
                } catch (JaxmppException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void No() {
                dialog.dismiss();
                dialog = null;
                mActivity.finish();
            }
        });
        dialog.show();
        // Touching outside does not dismiss it, so the dialog field is only cleared through Yes or
        // No.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void clearMessages() {
        // Reinitialises the adapter's name source before refreshing so rows are rebuilt from fresh
        // name data.
        messageAdapter.initNameSource();
        messageAdapter.scheduleRefresh();
    }

    @Override
    public void scrollToBottom() {
        // Only schedules an adapter refresh; no list selection is set here.
        messageAdapter.scheduleRefresh();
    }

    /**
     * Estimates the soft keyboard height as the root view height minus the bottom of the visible
     * frame. On API 20 and later the navigation bar height is subtracted as well. For example,
     * root 2340, visible bottom 1400 and navigation bar 126 give 814.
     */
    public final int measureSoftInputHeight() {
        Rect r = new Rect();
        // 当前窗口的可见区域
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //键盘的高度=整个布局的高度—（变化的）显示高度
        int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
        int heightDifference = screenHeight - r.bottom;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            heightDifference -= getNavigationBarHeight();
        }
        // A negative value is logged and returned as is. Only positive values are saved, so zero
        // or negative readings never overwrite a stored keyBoardHeight.
        if (heightDifference < 0) {
            LogUtils.debug(TAG, "EmotionKeyboard--Warning: value of softInputHeight is below zero!");
        }

        if (heightDifference > 0) {
            NetworkUtil.getPreferences(mActivity).putInt("keyBoardHeight", heightDifference).apply();
        }

        return heightDifference;
    }

    /**
     * Hides the keyboard only when the window's soft input mode differs from
     * SOFT_INPUT_STATE_HIDDEN, a view has focus and the emoji fragment reports its keyboard as not
     * showing.
     */
    public final void hideSoftInput() {
        if (getHostActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getHostActivity().getCurrentFocus() != null && !emojiFragment.isKeyboardShowing()) {
                inputMethodManager.hideSoftInputFromWindow(getHostActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void showRedPacketMessage(final XsyMessage message, String packetId, final RedPacketInfo packetInfo) {
        // The draw dialog opens when the packet is neither received nor marked received, when
        // mIsRec is 1, or when mPacketStaus is 3. Any other case jumps straight to the details
        // page. For example, mIsRec 0, mReceived 1 and status 2 go to details.
        if (!((packetInfo.mIsRec == 0
                && packetInfo.mReceived == 0)
                || (packetInfo.mIsRec == 1)
                || (packetInfo.mPacketStaus == 3))) {
            targetFragment4S(RedEnvelopesDetialFragment.class.getName(), packetId);
            return;
        }
        final DrawRedPacketDialog sendRedPacketDialog = DrawRedPacketDialog.newInstance(
                packetId,
                packetInfo,
                messageAdapter.isConversationActive());
        // A lucky draw first sends a notice back to the sender; the details page opens after every
        // draw either way.
        sendRedPacketDialog.setOnResultListener(isLuck -> {
            if (isLuck) {
                sendRedPacketBack(message, packetInfo);
            }
            targetFragment4S(RedEnvelopesDetialFragment.class.getName(), packetId);
        });
        sendRedPacketDialog.show(getChildFragmentManager(),
                sendRedPacketDialog.getClass().getSimpleName());
    }

    /**
     * Only chat type 1 counts as a group.
     */
    public final boolean isGroupChat() {
        return chat.getChatType() == 1;
    }

    @Override
    public void getBundleData(boolean isFirstIn) {
        // Passes true to the base class whatever isFirstIn is.
        super.getBundleData(true);

        // A goods share opens a single chat with the goods owner and sends the goods card before
        // showChat.
        if (mParamData instanceof GoodsSend) {
            goodsSend = (GoodsSend) mParamData;
            chat = new Chat(0, goodsSend.account, goodsSend.nickName);
            chatAccount = goodsSend.account;
            new ChatPresenter(this);
            LogUtils.debug("GoodsSend", goodsSend + "=========");
            mPresenter.sendGoods(chatAccount, goodsSend, true);
            mPresenter.showChat(chat);
        } else if (mParamData instanceof Chat) {
            new ChatPresenter(this);
            chat = (Chat) mParamData;
            mPresenter.showChat(chat);
            chatAccount = chat.getTargetId();

            try {
                int chatType = chat.getChatType();
                if (chatType != 1) {
                    // 单聊账号可能带小数形式（如 "123.0"），转为整数字符串
                    try {
                        // The cast truncates toward zero, so "123.9" also becomes "123". A
                        // non-numeric account throws and keeps its original text.
                        chatAccount = "" + (int) Double.parseDouble(chatAccount);
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception e) {
                LogUtils.debug(TAG, Log.getStackTraceString(e));
            }

            LogUtils.debug("dsadsad", chatAccount + "\t\t\t\t\t" + ChatManager.getInstance().getCurrentUserId());

            if (TextUtils.equals(chatAccount, ChatManager.getInstance().getCurrentUserId())) {
                showMsg(R.string.forbid_talk_self);
                // finish() does not end this method, so the remaining steps below still run.
                mActivity.finish();
            }

            // For a live-streaming chat, an informational dialog is shown whose two buttons both
            // just dismiss it.
            if(chat.isLiveStreaming()){
                final ConfirmDialog liveDialog = new ConfirmDialog(mActivity, "当前正在直播中……");
                liveDialog.create();
                liveDialog.setCancelable(true);
                liveDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        liveDialog.dismiss();
                    }

                    @Override
                    public void No() {
                        liveDialog.dismiss();
                    }
                });
                liveDialog.show();
            }
        } else if (mParamData instanceof String) {
            // Same handling as the Chat branch, but the Chat is parsed from JSON and there is no
            // live-streaming check.
            chat = new Gson().fromJson(mParamData.toString(), Chat.class);
            new ChatPresenter(this);
            mPresenter.showChat(chat);
            chatAccount = chat.getTargetId();
            try {
                int chatType = chat.getChatType();
                if (chatType != 1) {
                    // 单聊账号可能带小数形式（如 "123.0"），转为整数字符串
                    try {
                        chatAccount = "" + (int) Double.parseDouble(chatAccount);
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception e) {
                LogUtils.debug(TAG, Log.getStackTraceString(e));
            }

            LogUtils.debug("dsadsad", chatAccount + "\t\t\t\t\t" + ChatManager.getInstance().getCurrentUserId());

            if (TextUtils.equals(chatAccount, ChatManager.getInstance().getCurrentUserId())) {
                showMsg(R.string.forbid_talk_self);
                mActivity.finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result 9 comes from the resend confirmation. It is checked regardless of requestCode and
        // resets the message to CREATE in the store so it can be sent again.
        if (9 == resultCode) {
            // The row index returned under MSG_POSITION defaults to -1 when absent; each branch
            // acts only when the adapter returns a message for it.
            int position = data.getIntExtra("MSG_POSITION", -1);
            XsyMessage message = (XsyMessage) messageAdapter.getItem(position);
            if (message != null) {
                message.setStatus(XsyMessage.Status.CREATE);
                ChatManager.getInstance().getConversationStore().updateMessage(message);
                messageAdapter.scheduleRefresh();
            }
        }

        // Request 3 is the context menu. Result 1 copies the text, 2 deletes, 3 forwards, 5
        // downloads, 6 uploads and 8 sends an emoji reaction.
        if (requestCode == 3) {
            if (resultCode == 1) {
                int position = data.getIntExtra("MSG_POSITION", -1);
                XsyMessage message = (XsyMessage) messageAdapter.getItem(position);
                if (message != null) {
                    clipboardText(message.getBody().getText());
                }
            } else if (resultCode == 2) {
                int position = data.getIntExtra("MSG_POSITION", -1);
                XsyMessage message = (XsyMessage) messageAdapter.getItem(position);
                if (message != null) {
                    // The conversation is fetched by the chat's target id before deleting the
                    // message from it.
                    XsyImConversation conversation = ChatManager.getInstance().getConversationStore().getConversation(chat.getTargetId());
                    conversation.removeMessage(message.getMsgId());
                    messageAdapter.scheduleRefresh();
                }
            } else if (resultCode == 3) {
                int position = data.getIntExtra("MSG_POSITION", -1);
                XsyMessage xsyMessage = (XsyMessage) messageAdapter.getItem(position);
                if (xsyMessage != null)
                    targetFragment4P(ForwardFragment.class.getName(), xsyMessage);
            } else if (resultCode == 5 || resultCode == 6) {
                XsyMessage message = (XsyMessage) messageAdapter.getItem(data.getIntExtra("MSG_POSITION", -1));
                if (message != null && resultCode == 5) {
                    mPresenter.downloadFile(message);
                } else if (message != null) {
                    mPresenter.uploadFile(message);
                }
            } else if (resultCode == 8) {
                int position = data.getIntExtra("MSG_POSITION", -1);
                XsyMessage message = (XsyMessage) messageAdapter.getItem(position);
                if (message != null) {
                    long time = message.getMsgTime();
                    // Allowed only within 120000 ms of the message time. A message 90 s old goes
                    // through; one 150 s old shows revoke_msg_err.
                    if ((System.currentTimeMillis() - time) < 120 * 1000) {
                        // Type 0 stays 0 and every other type is sent as 1.
                        int chatType = chat.getChatType() == 0 ? 0 : 1;
                        mPresenter.sendEmoji(chatType, chat.getTargetId(), message.getMsgId(), message.getEmojiCode());
                    } else {
                        showMsg(R.string.revoke_msg_err);
                    }
                }
            }
        }
    }

    @Override
    public void initEvents() {
        // The emoji fragment needs the root and list views before being attached into the
        // container. It is only attached if initViews has already created it.
        if (emojiFragment != null) {
            emojiFragment.setRootView(mConListParent);
            emojiFragment.setListView(mLvConList);
            setChildFragement(R.id.frame_emoji_container, emojiFragment);
        }

        mLvConList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the list hides the keyboard. Returning false leaves the touch to the
                // list, so scrolling still works.
                hideSoftInput();
                return false;
            }
        });
        // Without an adapter, the click listeners and the read marking below are skipped.
        if (messageAdapter == null) {
            return;
        }
        messageAdapter.setActionListener(new ConversionAdapter.MessageActionListener() {
            @Override
            public void onNameClick(String account) {
                // The detail page gets a Chat built from the current target id, the type collapsed
                // to 0 or 1, and the tapped account.
                int cType = ConversionFragment.this.chat.getChatType() == 0 ? 0 : 1;
                Chat chat = new Chat(ConversionFragment.this.chat.getTargetId(), cType, account);
                targetFragment4P(DetailFragment.class.getName(), chat);
            }

            @Override
            public void onAvatarClick(String avatar) {
            }

            @Override
            public void onMessageResend(XsyMessage message, int p) {
                int type = message.getType().ordinal();
                // Only text messages open the context menu; its result comes back with request
                // code 3, and the arguments include whether the message can be revoked.
                if (type == XsyMessage.Type.TXT.ordinal()) {
                    Log.d(TAG, "contextMenu() start");
                    startActivityForResult(new Intent(mActivity, ContextMenu.class)
                            .putExtras(ContextMenu.buildArguments(p, type, ChatUtil.canRevokeMessage(message))), 3);
                }
            }

            @Override
            public void onMessageClick(final XsyMessage message, final int p) {
                // Opens the resend confirmation with the row index; its result 9 is handled in
                // onActivityResult.
                Intent intent = new Intent(mActivity, AlertDialog.class);
                intent.putExtras(AlertDialog.buildArguments(mActivity
                        .getString(R.string.confirm_resend), mActivity.getString(R.string.resend), true, p));
                startActivityForResult(intent, 9);
            }

            @Override
            public boolean canHandleMessage(XsyMessage message) {
                return false;
            }
        });

        // Entering the chat marks its whole stored conversation read; a missing conversation is
        // only logged.
        if (chat != null && chat.getTargetId() != null) {
            XsyImConversation c = ChatManager.getInstance().getConversationStore().getConversation(chat.getTargetId());
            if (c != null) {
                c.markAllMessagesAsRead();
            } else {
                Log.d(TAG, "c == null");
            }
        }
    }

    @Override
    public void initViews() {
        // Closes the screen before any receiver or view setup when the target is the current user.
        if (TextUtils.equals(chatAccount, ChatManager.getInstance().getCurrentUserId())) {
            mActivity.finish();
            return;
        }

        headsetReceiver = new HeadsetReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HEADSET_PLUG");

        // Headset plug broadcasts reach headsetReceiver until onDestroy unregisters it.
        getHostActivity().registerReceiver(headsetReceiver, filter);


        mChatBlockParent.setVisibility(View.GONE);

        inputMethodManager = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Pulling the list header loads earlier messages, but only when the content cannot scroll
        // further down.
        mConPtrRefersh.setLastUpdateTimeRelateObject(this);
        mConPtrRefersh.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMoreMessages();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // Resistance 1.7 and ratio 1.2 make the header harder to pull and need 1.2 header heights
        // to trigger. With pull-to-refresh off, loading starts on release; the header stays
        // visible until refreshComplete.
        mConPtrRefersh.setResistance(1.7f);
        mConPtrRefersh.setRatioOfHeaderHeightToRefresh(1.2f);
        mConPtrRefersh.setDurationToClose(200);
        mConPtrRefersh.setDurationToCloseHeader(1000);
        mConPtrRefersh.setPullToRefresh(false);
        mConPtrRefersh.setKeepHeaderWhenRefresh(true);

        /**detail bar resource*/
        int detialNormalResId = R.drawable.detial_single_normal;
        int detialPressResId = R.drawable.detial_single_press;
        // Group chats swap in the group variants of the detail icons.
        if (1 == chat.getChatType()) {
            detialNormalResId = R.drawable.detial_group_normal;
            detialPressResId = R.drawable.detial_group_press;
        }

        /**Set TopBackBar*/
        mConversionTopbar.setBackButton(R.mipmap.backs, v -> {
            hideSoftInput();
            mActivity.finish();
        });
        mConversionTopbar.setTitle("", R.color.default_titlebar_title_color);


        // When the chat has a detail page, the right icon opens the single or group detail and the
        // input area is shown. Otherwise the input is hidden and a footer with 6 dp vertical
        // padding spaces the last row.
        if (ChatUtil.hasChatDetail(chat)) {
            mConversionTopbar.setRightImage(detialNormalResId, detialPressResId,
                    v -> {
                        if (chat.getChatType() == 0) {
                            // The single detail page receives an extra argument 1 that the group
                            // page does not.
                            targetFragment4P(DetailFragment.class.getName(), chat, 1);
                        } else {
                            targetFragment4P(GDetialFragment.class.getName(), chat);
                        }
                    });
            mFrameEmojiContainer.setVisibility(View.VISIBLE);
        } else {
            TextView textView = new TextView(getHostActivity());
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DensityUtil.dp2px(mActivity, 6);
            textView.setPadding(0, padding, 0, padding);
            mFrameEmojiContainer.setVisibility(View.GONE);
            mLvConList.addFooterView(textView);
            mLvConList.setFooterDividersEnabled(false);
        }

        /**聊天类型*/
        int cType = chat.getChatType() == 0 ? 0 : 1;
        // The group menu, which holds the circle entry, is only visible in group chats.
        if (cType == 1) {
            groupMenuLin.setVisibility(View.VISIBLE);
        } else {
            groupMenuLin.setVisibility(View.GONE);
        }
        pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    targetFragment4S(GroupCircleFragment.class.getName(), group.groupId);
                } catch (Exception e) {

                }
            }
        });
        // The input fragment is created here with the chat type and the normalised account, so
        // initEvents can only attach it after this runs.
        emojiFragment = EmojiFragment.newInstance(cType, chatAccount);
        emojiFragment.onChatEvent(chat);

        Log.d(TAG, "initViews() to init adapter");
        // The callback scrolls to the last row 100 ms later. It checks the list for null both
        // before posting and when it runs, because the view may be gone by then.
        messageAdapter = new ConversionAdapter(this, mPresenter, chat, conversation -> {
            if (mLvConList == null) {
                return;
            }
            mLvConList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int len = messageAdapter.getCount();
                    if (len > 0) {
                        if (mLvConList != null) {
                            mLvConList.setSelection(len - 1);
                        }
                    }
                }
            }, 100);
        });

        Log.d(TAG, "initViews() after init adapter");
        mLvConList.setAdapter(messageAdapter);

        // Muting is set per account, with a flag telling whether it is a group.
        mPresenter.setMuted(chatAccount, 1 == chat.getChatType());

        mPresenter.loadSession();
        LogUtils.debug(TAG, chat.toString());
        // A join status of -1 means no system notice. Status 3 sends an entry notice at once, 0
        // sends the creation notice after 1000 ms, and 1 sends an invitation text naming the
        // current user and the group.
        if (chat.getChatType() == 1 && -1 != chat.getJoinStatus()) {
            AccountManager accountManager = AccountManager.getInstance();
            Account account = accountManager.getAccount();
            String inviteName = chat.getInviteName();

            String text;
            if (3 == chat.getJoinStatus()) {
                text = chat.getName() + getString(R.string.art_enter_group);
                LogUtils.debug(TAG, text);

                LogUtils.debug(TAG, chat.toString());
                mPresenter.recordAudio(1, chat.getTargetId(), text);
            } else if (chat.getJoinStatus() == 0) {
                text = String.format(getString(R.string.group_create_success_join));
                LogUtils.debug(TAG, text);

                LogUtils.debug(TAG, chat.toString());
                mConversionTopbar.postDelayed(() -> mPresenter.recordAudio(1, chat.getTargetId(), text), 1000);
            } else if (1 == chat.getJoinStatus()) {
                text = String.format(getString(R.string.group_invitation), account.nickName, chat.getName());
                LogUtils.debug(TAG, text);

                LogUtils.debug(TAG, chat.toString());

                // An inviter id of "0" means no inviter, so the text goes through sendCard instead
                // of sendLocation with the inviter.
                if (!"0".equals(chat.getInviterId())) {
                    mPresenter.sendLocation(chat.getTargetId(), chat.getInviterId(), inviteName, text);
                } else {
                    mPresenter.sendCard(1, chat.getTargetId(), text);
                }
            }
        }
        // Must come after the views exist, since its listener reads the window's decor view.
        registerKeyboardListener();
    }

    @Override
    public void showMessage(XsyMessage message, boolean show) {
        // A call with show false leaves any earlier pending message in place.
        if (show)
            pendingMessage = message;
    }

    @Override
    public boolean isNeedLogin() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The status bar is styled before inflation; the stored unbinder lets the base class
        // release the bindings.
        StatusBarHelper.applyStatusBar(getHostActivity());
        View v = inflater.inflate(R.layout.fragment_conversion, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onBackPressed() {
        // While the emoji keyboard is showing, back does nothing here instead of closing the
        // screen.
        if (!emojiFragment.isKeyboardShowing()) {
            mActivity.finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            // removeOnGlobalLayoutListener exists only from API 16, so older versions use the
            // earlier method name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mActivity.getWindow().getDecorView().getViewTreeObserver()
                        .removeOnGlobalLayoutListener(listener);
            } else {
                mActivity.getWindow().getDecorView().getViewTreeObserver()
                        .removeGlobalOnLayoutListener(listener);
            }
        }

        try {
            ConversationStore store = ChatManager.getInstance()
                    .getConversationStore();

            // In multi mode, group and single unread counts are posted separately; otherwise the
            // total goes first and the second count is 0. Any store error is printed and does not
            // stop the rest of the cleanup.
            if (ChatManager.getInstance().isMultiMode()) {
                int groupMsgCount = store.getUnreadGroupCount();
                int simpleMsgCount = store.getUnreadSingleCount();
                EventBus.getDefault().post(
                        new ConversationCountEvent(groupMsgCount, simpleMsgCount));
            } else {
                EventBus.getDefault().post(
                        new ConversationCountEvent(store.getUnreadTotal(), 0));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The pending message is posted with the chat id and whether the chat is a group.
        if (pendingMessage != null) {
            EventBus.getDefault().post(new DelXsyMsg(pendingMessage, chat.getTargetId(),
                    chat.getChatType() == 1 ? true : false));
        }

        if (headsetReceiver != null) {
            getHostActivity().unregisterReceiver(headsetReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the session before restarting the chat login with the current account.
        AppSession.getInstance().refresh();
        Account account = AccountManager.getInstance().getAccount();
        saveChatSession(getHostActivity(), account);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks the conversation read again on leaving, so messages that arrived while the screen
        // was open are not counted as unread.
        if (chat != null && chat.getTargetId() != null) {
            XsyImConversation c = ChatManager.getInstance().getConversationStore().getConversation(chat.getTargetId());
            if (c != null) {
                c.markAllMessagesAsRead();
            }
        }
    }

    @Override
    public boolean needAutoHide() {
        return false;
    }

    @Override
    public void succeed(Object source) {
        // Only member updates for this chat's account are applied. The display name falls back
        // from group nickname to nickname to user name, is keyed by member account, and redraws
        // the list.
        if (source instanceof RefershGroupUser) {
            RefershGroupUser user = (RefershGroupUser) source;
            if (!TextUtils.equals(chatAccount, user.id))
                return;
            if (messageAdapter == null)
                return;
            androidx.collection.SimpleArrayMap<String, NameIco> map = messageAdapter.getNameIcoMap();
            GroupMember mem = user.mGroupMember;
            NameIco ico = new NameIco();
            ico.ico = mem.avatar;
            ico.tag = false;
            if (!TextUtils.isEmpty(mem.groupNickName)) {
                ico.name = mem.groupNickName;
            } else if (!TextUtils.isEmpty(mem.nickName)) {
                ico.name = mem.nickName;
            } else {
                ico.name = mem.userName;
            }
            map.put(mem.account, ico);
            LogUtils.debug(TAG, map + "============");
            messageAdapter.notifyDataSetChanged();
        } else if (source instanceof BusEvent) {
            BusEvent event = (BusEvent) source;
            // Bus event code 9 closes the chat screen.
            if (event.code == 9) {
                mActivity.finish();
            }
        }
    }

    public final void registerKeyboardListener() {
        // The listener is only installed when getNetworkType returns 0.
        if (NetworkUtil.getNetworkType(mActivity) == 0) {
            listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {


                    Rect r = new Rect();
                    mActivity.getWindow().getDecorView()
                            .getWindowVisibleDisplayFrame(r);
                    int screenHeight = DensityUtil.getScreenHeight(mActivity);
                    // The hidden height is the screen height minus the visible frame height. For
                    // example, screen 2340 and visible 1400 give 940, which is above 780 (one
                    // third), so the keyboard counts as shown and its height is measured and
                    // stored.
                    int heightDifference = screenHeight - (r.bottom - r.top);
                    boolean isKeyboardShown = heightDifference > screenHeight / 3;
                    if (isKeyboardShown) {
                        measureSoftInputHeight();
                    }
                }
            };
            mActivity.getWindow().getDecorView().getViewTreeObserver()
                    .addOnGlobalLayoutListener(listener);
        }

    }

    public final void sendRedPacketBack(XsyMessage message, RedPacketInfo packetInfo) {
        // The CUSTOM_MSG_ID attribute defaults to an empty string and is carried into whichever
        // notice is sent.
        String customId = message.getStringAttribute("CUSTOM_MSG_ID", "");
        // When the adapter reports the conversation as not active, a type 0 notice goes to the
        // sender. Otherwise a type 1 link goes to the message's recipient and also names the
        // sender.
        if (!messageAdapter.isConversationActive()) {
            String noticeText = String.format(mActivity.getString(R.string.read_packet_back),
                    getString(R.string.you), packetInfo.mNickname);
            messageAdapter
                    .getConversationHelper()
                    .sendFileMessage(0, message.getFrom(), noticeText, customId);
        } else {
            String noticeText = String.format(
                    mActivity.getString(R.string.read_packet_group_back),
                    packetInfo.mNickname);
            messageAdapter.getConversationHelper().sendLink(1, message.getTo(),
                    noticeText, customId, message.getFrom());
        }
    }

    /**
     * Loads an earlier page of messages for the pull-to-refresh header. Every path ends in
     * refreshComplete so the header closes.
     */
    public final void loadMoreMessages() {
        XsyImConversation conversationLoc = messageAdapter.getConversation();
        // Without an in-memory conversation, one is created in the store with the matching group
        // or single type. A creation failure leaves it null, which is handled as no more messages.
        if (conversationLoc == null) {
            XsyImConversation.EMConversationType type = isGroupChat() ?
                    XsyImConversation.EMConversationType.GroupChat : XsyImConversation.EMConversationType.Chat;
            try {
                conversationLoc = ChatManager.getInstance().getConversationStore().createConversation(chat.getTargetId(), type, true);
            } catch (JaxmppException e) {
                e.printStackTrace();
            }
        }
        if (conversationLoc == null) {
            showMsg(R.string.con_no_more);
            mLvConList.setSelection(0);
            mConPtrRefersh.refreshComplete();
            return;
        }
        final int conSize = conversationLoc.getAllMessages().size();
        int allSize = conversationLoc.getAllMessageCount();
        LogUtils.debug(TAG, "conSize:\t" + conSize + "\tallSize:\t" + allSize);
        // When the loaded count already reaches the stored total, nothing is fetched. For example,
        // 40 loaded of 40 shows con_no_more and jumps to the top row.
        if (allSize <= conSize) {
            showMsg(R.string.con_no_more);
            mLvConList.setSelection(0);
            mConPtrRefersh.refreshComplete();
            return;
        }
        // The earlier page is loaded on an io thread, and the selection is set on the main thread
        // once it finishes.
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Object> emitter) throws Exception {
                messageAdapter.loadEarlierMessages();
                emitter.onNext(new Object());
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(s -> {
                    // The new row count is the size after loading minus conSize. For example, 20
                    // added gives position 19, keeping the previous first message just below the
                    // screen top.
                    int loadAdd = messageAdapter.getConversation().getAllMessages().size() - conSize;
                    int pos = loadAdd - 1;
                    // 避免停在第 0 条
                    if (pos <= 0) {
                        // Small results are nudged up by one: 1 added gives 1 instead of 0, and 0
                        // added gives 0 instead of -1.
                        pos = pos + 1;
                    }
                    mLvConList.setSelection(pos);
                    mConPtrRefersh.refreshComplete();
                });

    }
}
