/*
 * Shows the detail screen for one chat contact and routes its actions to a DetailPresenter.
 * getBundleData fills either the chat or the friends field from the fragment parameter. initViews
 * then asks the presenter for data and, when no Friends object arrived, loads the user by the
 * chat's account; the presenter answers through showFriend, which stores and saves the friend and
 * redraws through refreshInfo. The listeners from initEvents read the shared friends and chat
 * fields when clicked, so they act on whatever showFriend last stored.
 */
package com.fenlatro.app.im.ui.fragment.detial.single;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.base.view.SlideSwitchButton;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.ui.dialog.edit.EditDialogFragment;
import com.fenlatro.app.im.ui.fragment.con_search.ConversionSearchFragment;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.pic.vp.PicFragment;
import com.fenlatro.app.im.ui.view.NoUnderlineSpan;

import core.shop.chat.ChatManager;
import org.greenrobot.eventbus.EventBus;
import app.base.mvp.BaseFragment;
import app.common.event.BusEvent;
import app.ads.ImageLoader;
import chat.delete.dialog.DeleteDialog;
import core.app.common.im.ui.fragment.detail.single.DetailModule;
import core.app.common.im.ui.fragment.detail.single.DetailPresenter;
import core.app.common.im.ui.fragment.detail.single.DetailView;
import app.ui.ids.ColorResources;
import app.ui.ids.StyleIds;
import app.ui.ids.DrawableRes;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.util.LogUtils;
import app.mall.spec.popup.ConfirmDialog;

/**
 * 详情
 */
public class DetailFragment extends BaseFragment<DetailPresenter> implements DetailView {
    @BindView(ViewIds.detial_topbar)
    public TopBackBar mDetialTopbar;
    @BindView(ViewIds.detial_ico)
    public RoundImageView mDetialIco;
    @BindView(ViewIds.detial_id)
    public TextView mDetialId;
    @BindView(ViewIds.detial_nickName)
    public TextView mDetialNickName;
    @BindView(ViewIds.detial_me)
    public RelativeLayout mDetialMe;
    @BindView(ViewIds.detial_lcoal)
    public TextView mDetialLcoal;
    // 搜索
    @BindView(ViewIds.detial_content)
    public TextView mDetialContent;
    @BindView(ViewIds.detial_clear_cache)
    public TextView mDetialClearCache;
    @BindView(ViewIds.detial_disturbing)
    public TextView mDetialDisturbing;
    @BindView(ViewIds.detial_line)
    public View mDetialLine;
    @BindView(ViewIds.detial_shield)
    public TextView mDetialShield;

    @BindView(ViewIds.detial_chat)
    public Button mDetialChat;
    @BindView(ViewIds.detial_focus)
    public Button mDetialFocus;

    @BindView(ViewIds.detial_disturbing_slide)
    public SlideSwitchButton mDetialDisturbingSlide;
    @BindView(ViewIds.detial_shield_slide)
    public SlideSwitchButton mDetialShieldSlide;
    @BindView(ViewIds.detial_ck_nick_name)
    public TextView mDetialCkNickName;

    @BindView(ViewIds.detial_album)
    public TextView mDetialAlbum;
    @BindView(ViewIds.phone_top_divider)
    public View mPhoneTopDivider;
    @BindView(ViewIds.phone_bottom_divider)
    public View mPhoneBottomDivider;

    /**
     * Null until passed as the parameter or delivered by showFriend; several handlers null-check
     * it, but the slide listeners and the remark dialog pass it to the presenter unchecked.
     */
    public Friends friends;

    /**
     * The host activity's int extra "from", 0 when absent; it is read only when the parameter is a
     * Chat, and only the chat button uses it.
     */
    public int fromSource = 0;

    public DeleteDialog clearCacheDialog;
    public EditDialogFragment editDialog;

    public ConfirmDialog confirmDialog;

    /**
     * Set only when the parameter is a Chat; initViews calls chat.getChatType() whenever friends
     * is null, so one of the two must have been supplied.
     */
    public Chat chat;

    @Override
    public void initViews() {
        new DetailModule(this);

        mDetialTopbar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        mDetialTopbar.setTitle(StringRes.detial_title, ColorResources.default_titlebar_title_color);
        setRightDrawable(mDetialContent, DrawableRes.righter_arrow_selector);
        setRightDrawable(mDetialClearCache, DrawableRes.righter_arrow_selector);
        mPresenter.loadDetail();
        // With only a Chat, type 1 loads the user by account and display name, while any other
        // type loads by account alone; either result reaches showFriend.
        if (friends == null) {
            if (chat.getChatType() == 1) {
                mPresenter.loadChatUser(chat.getAccount(),
                        chat.getName());
            } else {
                mPresenter.loadUser(chat.getAccount());
            }
        }
        // Runs even with friends still null, which just hides the phone row and dividers until
        // showFriend redraws.
        refreshInfo();
        // Hidden on every path, so the album click handler set in initEvents has no visible target
        // while this stays.
        mDetialAlbum.setVisibility(View.GONE);
    }

    /**
     * Fills the header from friends: the shown name falls back from nickName to userName, the
     * remark row shows remarkName or a prompt, and the focus button reads "add" or "delete"
     * according to isMyFriends.
     */
    private void refreshInfo() {
        if (friends != null) {
            ImageLoader.load(mActivity, friends.getAvatar(), mDetialIco);
            String showName = friends.nickName;
            if (TextUtils.isEmpty(showName)) {
                showName = friends.userName;
            }
            mDetialId.setText(showName);

            if (!TextUtils.isEmpty(friends.remarkName)) {
                mDetialNickName.setText(friends.remarkName);
            } else {
                mDetialNickName.setText(StringRes.gdetial_setting_remark);
            }
            LogUtils.debug("DetailFragment", friends.toString());
            // Only the value 1 turns a switch on; 0 or any other value shows it off.
            mDetialDisturbingSlide.setDefaultState(friends.isBother == 1);
            mDetialShieldSlide.setDefaultState(friends.isShield == 1);
            LogUtils.debug("DetailFragment", friends.toString());
            if (!friends.isMyFriends()) {
                mDetialFocus.setText(StringRes.im_friends_add_btn);
            } else {
                mDetialFocus.setText(StringRes.im_friends_del_btn);
            }

            // The phone row appears only for an existing friend with a non-empty mobile, and both
            // dividers follow its visibility in every branch.
            if (!TextUtils.isEmpty(friends.mobile) && friends.isMyFriends()) {
                mDetialLcoal.setVisibility(View.VISIBLE);
                mPhoneTopDivider.setVisibility(View.VISIBLE);
                mPhoneBottomDivider.setVisibility(View.VISIBLE);
                mDetialLcoal.setText(String.format(getString(StringRes.detial_show_phone), friends.mobile));
                NoUnderlineSpan itemPhoneSpan = new NoUnderlineSpan();
                // The span is added only when the TextView already holds a Spannable; if getText()
                // returns a plain String, the text keeps its default styling.
                if (mDetialLcoal.getText() instanceof Spannable) {
                    Spannable content = (Spannable) mDetialLcoal.getText();
                    int itemPhonEnd = mDetialLcoal.getText().length();
                    // Covers the whole text, from 0 to its length; INCLUSIVE_EXCLUSIVE means text
                    // inserted at the start joins the span and text appended at the end does not.
                    content.setSpan(itemPhoneSpan, 0, itemPhonEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else {
                mDetialLcoal.setVisibility(View.GONE);
                mPhoneTopDivider.setVisibility(View.GONE);
                mPhoneBottomDivider.setVisibility(View.GONE);
            }
        } else {
            mDetialLcoal.setVisibility(View.GONE);
            mPhoneTopDivider.setVisibility(View.GONE);
            mPhoneBottomDivider.setVisibility(View.GONE);
        }
    }


    @Override
    public void initEvents() {
        // Opens the message search, preferring the chat account over the friend's bare JID; with
        // neither, or an empty value, nothing happens.
        mDetialContent.setOnClickListener(v -> {
            String jid = "";
            if (chat != null) {
                jid = chat.getAccount();
            } else if (friends != null) {
                jid = friends.getBareJid();
            }
            if (TextUtils.isEmpty(jid)) {
                return;
            }
            targetFragment4S(ConversionSearchFragment.class.getName(), jid);
        });

        mDetialCkNickName.setOnClickListener(v -> {
            // A new dialog is built on each click; empty input only shows a message, and non-empty
            // input asks the presenter to update the remark.
            editDialog = EditDialogFragment.newInstanceWithLimit(getString(StringRes.input_remarks_name),
                    getString(StringRes.input_remarks_name_hint), true);
            editDialog.showDialog(getChildFragmentManager(), editDialog.getClass()
                    .getSimpleName());
            editDialog.setListener((dialogView, reason) -> {
                if (TextUtils.isEmpty(reason)) {
                    showMsg(StringRes.market_name_not_empty);
                } else {
                    mPresenter.updateRemark(friends, reason);
                }
            });
        });
        mDetialIco.setOnClickListener(view -> {
            if (null == friends) {
                return;
            }
            targetFragment4SList(PicFragment.class.getName(), PicFragment.logoImageParams(friends.avatar));
        });

        // Without a chat, a type-0 Chat is built from the friend and the conversation is opened.
        // With a chat, the activity finishes and the conversation is reopened as type 0 only when
        // the type was 1 or fromSource is 0. Example: type 1 with from=2 reopens; type 0 with
        // from=2 only finishes.
        mDetialChat.setOnClickListener(v -> {
            if (chat == null) {
                if (friends != null) {
                    Chat chat = new Chat(0, friends.getAccount(),
                            friends.getNickName());
                    targetFragment4P(ConversionFragment.class.getName(), chat);
                }
            } else {
                mActivity.finish();
                if (chat.getChatType() == 1 || fromSource == 0) {
                    chat.setChatType(0);
                    targetFragment4P(ConversionFragment.class.getName(), chat);
                }
            }
            // Reached on every path, so the screen closes even when both chat and friends are
            // null.
            mActivity.finish();
        });

        // updateFriendship is used both to add and to delete; only deletion asks for confirmation
        // first.
        mDetialFocus.setOnClickListener(v -> {
            if (null == friends) {
                return;
            }
            if (!friends.isMyFriends()) {
                // 申请加好友
                mPresenter.updateFriendship(friends);
            } else {
                // 删除好友
                showDeleteFriendDialog();
            }
        });
        // Each switch change is forwarded directly as enable or disable; the presenter gets the
        // current friends value.
        mDetialDisturbingSlide.setSlideListener((open, v) -> {
            if (open) {
                mPresenter.enableDisturbing(friends);
            } else {
                mPresenter.disableDisturbing(friends);
            }
        });
        mDetialShieldSlide.setSlideListener((open, v) -> {
            if (open) {
                mPresenter.enableShield(friends);
            } else {
                mPresenter.disableShield(friends);
            }
        });

        // The lambda reads clearCacheDialog only when clicked, after the assignment below has run.
        mDetialClearCache.setOnClickListener(v -> clearCacheDialog.show());
        clearCacheDialog = new DeleteDialog(mActivity,
                StyleIds.ButtomDialogStyle,
                v -> {
                    showMsg(StringRes.delete_message_ok);
                    String jid = "";
                    String accountId = "";
                    // A chat supplies its account as both the store key and the notify id; a
                    // friend supplies its bare JID and its account separately.
                    if (chat != null) {
                        jid = chat.getAccount();
                        accountId = chat.getAccount();
                    } else if (friends != null) {
                        jid = friends.getBareJid();
                        accountId = friends.getAccount();
                    }
                    if (TextUtils.isEmpty(jid)) {
                        return;
                    }

                    ChatManager.getInstance().getMessageStore().clearMessages(jid, true);

                    //刷新
                    Uri uriCleanMsg = Uri.withAppendedPath(Uri.parse(("content://com.obsatro.app.notify.provider/cleanmsg/id")), accountId);
                    // Appends accountId to the content URI so observers registered on that path
                    // are told to refresh, then closes the screen.
                    mActivity.getContentResolver().notifyChange(uriCleanMsg, null);
                    mActivity.finish();
                });

        mDetialAlbum.setOnClickListener(v -> {
            if (friends != null) {
                // Starts the activity by its class-name string through ActivityRouter, passing the
                // friend's userName and account as extras.
                Intent intent = ActivityRouter.getIntent(mActivity, "com.fenlatro.app.my.MyDynamic");
                intent.putExtra("username", friends.userName);
                intent.putExtra("uid", friends.account);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getBundleData(boolean isRestart) {
        // Passes true to the superclass whatever isRestart holds.
        super.getBundleData(true);
        // The parameter's runtime type picks the field; any other type leaves both chat and
        // friends null.
        if (mParamData instanceof Chat) {
            chat = (Chat) mParamData;
            fromSource = getActivity().getIntent()
                    .getIntExtra("from", 0);
        } else if (mParamData instanceof Friends) {
            friends = (Friends) mParamData;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, then keeps the unbinder so the view fields
        // can be released later.
        View view = inflater.inflate(LayoutRes.fragment_dital, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 加载成功
     */
    @Override
    public void showFriend(Friends friend) {
        // Presenter callback on success: it keeps the friend, has the presenter save it, redraws
        // the screen, and posts a BusEvent with code 12 on the default EventBus.
        this.friends = friend;
        mPresenter.saveFriend(friend);
        refreshInfo();
        EventBus.getDefault().post(new BusEvent(12));
    }


    /**
     * Builds the confirm dialog once and reuses it; Yes reads the friends field when it is
     * pressed, not when the dialog was built.
     */
    private void showDeleteFriendDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(mActivity, "确定删除该好友吗");
            confirmDialog.create();
            confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {

                @Override
                public void No() {
                    confirmDialog.dismiss();
                }

                @Override
                public void Yes() {
                    confirmDialog.dismiss();
                    // 删除好友
                    mPresenter.updateFriendship(friends);
                }
            });
        }
        confirmDialog.show();
    }

    @Override
    public boolean isNeedLogin() {
        // Marks this screen as needing a logged-in user.
        return true;
    }
}
