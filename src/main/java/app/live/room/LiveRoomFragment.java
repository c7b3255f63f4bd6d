/*
 * Runs the viewer side of a live room screen: it binds the header, chat list, pinned product,
 * gift, like, red packet and PK or co-host views, and reacts to LiveData results published by
 * LiveRoomViewModel. The laLiuInfo result fills roomInfo, which most later handlers read, and then
 * either a password dialog or enterRoom runs. enterRoom joins the room through WebSocketManager;
 * once joinRoom answers with status 1 and no data, handleRoomMessage subscribes to room messages
 * and turns each one into a chat row, a gift animation or a call on the host activity. The host is
 * LivePlayerActivity or LiveListActivity, and stream changes are forwarded to whichever one hosts
 * the fragment. Handler tasks, the like timer and the Rx disposables are released in onDestroy.
 */
package app.live.room;

import androidx.lifecycle.Observer;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.fragment.mall.model.BaseEntity;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.exception.RemoteServerException;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.my.localalbum.bean.LocalFile;
import com.fenlatro.lives.LiveRoom.AlivcLikeView;
import com.fenlatro.lives.model.BaseCandyBean;
import com.fenlatro.lives.model.ChuChuangBean;
import com.fenlatro.lives.model.CreatOrderGiftBean;
import com.fenlatro.lives.model.GiftBangBean;
import com.fenlatro.lives.model.GiftBean;
import com.fenlatro.lives.model.LaLiuBean;
import com.fenlatro.lives.model.LiveChatMessageBean;
import com.fenlatro.lives.model.LiveChongZhiBean;
import com.fenlatro.lives.model.LiveLiWuBean;
import com.fenlatro.lives.model.LiveRoomLinKBean;
import com.fenlatro.lives.model.LiveUserInfoBean;
import com.fenlatro.lives.model.LiverOutBean;
import com.fenlatro.lives.model.LookPersonBean;
import com.fenlatro.lives.model.PkGiftBean;
import com.fenlatro.lives.model.TangguoCoinBean;
import com.fenlatro.lives.model.TimeCandyBean;
import com.fenlatro.lives.ui.activity.livelist.LiveListActivity;
import com.fenlatro.lives.ui.activity.txlive.liveplayer.LivePlayerActivity;
import com.fenlatro.lives.view.gesture.GestureView;
import com.fenlatro.lives.widget.lives.BigGiftRootLayout;
import com.fenlatro.lives.widget.lives.CustomRoundView;
import com.fenlatro.lives.widget.lives.GiftRootLayout;
import com.fenlatro.newversion.ui.dialog.LiveMenuDialog;
import com.fenlatro.websocket.bean.SendGouwuBean;
import com.fenlatro.websocket.bean.SendMessageBean;
import com.fenlatro.websocket.bean.SocketRequestBean;
import com.fenlatro.websocket.bean.SocketResponseMessage;
import com.fenlatro.websocket.bean.SocketResponseMessageContent;
import com.fenlatro.websocket.bean.SocketRoomNumResponse;

import app.core.base.AccountManager;
import org.greenrobot.eventbus.EventBus;
import client.core.app.im.callback.DataCallback;
import app.common.event.BusEvent;
import client.core.app.im.repository.FriendRepository;
import app.core.base.mvvm.ui.BaseFragment;
import app.network.ApiClientProvider;
import app.data.observer.ApiObserver;
import app.core.base.common.statusbar.StatusBarUtil;
import app.ads.DensityUtils;
import app.ads.ImageLoader;
import app.util.LogUtils;
import app.mall.spec.popup.ConfirmDialog;
import app.core.base.widget.toast.ToastUtils;
import app.ui.input.CommentInputDialog;
import app.ui.input.InputDialog;
import app.ui.input.ShareDialog;
import core.shop.chat.ChatManager;
import app.core.im.util.JidUtils;
import com.app.live.R;
import app.live.adapter.ChatMessageAdapter;
import app.live.adapter.ChatSystemAdapter;
import app.live.adapter.EnterRoomDelegate;
import app.live.adapter.GiftMessageAdapter;
import app.live.adapter.GiftRankAdapter2;
import app.live.adapter.MySendMessageDelegate;
import app.live.adapter.SendMessageDelegate;
import app.live.adapter.SystemMessageDelegate;
import app.live.dialog.FloatLivePlayer;
import app.live.dialog.GiftDialog;
import app.live.dialog.ReportDialog;
import app.live.dialog.UserDetailDialog;
import com.app.live.util.FloatPermissionUtils;
import com.app.live.util.RomUtils;
import app.ui.util.adapter.AdapterHelper;
import app.core.live.widget.danmu.DanmuController;
import app.live.viewmodel.LiveRoomViewModel;
import app.socket.WebSocketManager;
import app.live.dialog2.CenteredDialog;
import app.live.dialog2.GiftRankDialog;
import app.live.dialog2.RechargeDialog;
import app.live.dialog2.ShopWindowDialog;
import app.live.dialog2.TimeCandyDialog;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * All room state lives in public fields shared by the observers, the click listeners and the two
 * Runnable inner classes; Rx results are observed on the main thread before they touch these
 * fields.
 */
public class LiveRoomFragment extends BaseFragment<LiveRoomViewModel> {
    public ImageView backButton;
    public TextView messageInput;
    public TextView seeNumText;
    public ImageView followButton;
    public ImageView giftButton;
    public ImageView moreButton;
    public ImageView chuChuangButton;
    public ImageView redPacketImage;
    public ImageView otherLiveImage;
    public ImageView nowLiveImage;
    public ImageView likeButton;
    public View giftBangImage;
    public View switchView;
    public CustomRoundView avatarView;
    public TextView nameText;
    /**
     * Null until the laLiuInfo observer sets it; click handlers test it before use, while
     * clearPlayUrl and the talk handlers change it in place so later checks see the new values.
     */
    public LaLiuBean roomInfo;
    /**
     * Read from the arguments in getLayoutId; initView calls roomId.equals without a null check,
     * so it depends on that read having happened first.
     */
    public String roomId;
    public TextView imStateText;
    /**
     * Assigned only in bindRoomInfo, so joinChatGroup works only after room info has been bound.
     */
    public FriendRepository imGroupManager;
    public TextView moreMessage;
    public CommentInputDialog commentDialog;
    /**
     * Nothing in this class changes it, so every viewer request made here asks for page 1.
     */
    public int page = 1;
    public GestureView gestureView;
    /**
     * Drag deltas reported by gestureView as y - x; onGestureEnd compares the magnitudes of this
     * and horizontalDrag to pick the direction.
     */
    public float verticalDrag;
    public float horizontalDrag;
    public RecyclerView personLogoList;
    public GiftRankAdapter2 personLogoAdapter;
    public TextView lookPersonNum;
    public GiftRankDialog giftListDialog;
    public AlivcLikeView likeView;
    public View bottomBar;

    public RecyclerView chatList;
    public LiveUserInfoBean targetUser;
    /**
     * userId, username, nickname and avatarUrl hold the user last picked for the detail dialog:
     * click handlers write them before loadUserLiveInfo, and the userLiveInfo observer copies them
     * onto the returned bean.
     */
    public int userId;
    public String username;
    public String nickname;
    public String avatarUrl;
    public GiftRootLayout giftRootLayout;
    public BigGiftRootLayout bigGiftLayout;
    public CardView messageCard;

    /**
     * Backing list of chatAdapter; every insertion appends to the end and notifies the last index,
     * and nothing here removes rows, so it only grows while the room is open.
     */
    public List<LiveChatMessageBean> chatMessages;
    public AdapterHelper chatAdapter;
    public Gson gson = ApiClientProvider.getInstance().getGson();
    public Account account = AccountManager.getInstance().getAccount();
    public DanmuController danmuAnimator;
    public View pinLayout;
    public ImageView pinImage;
    public ImageView pinCloseImage;
    public TextView pinTitle;
    public TextView pinPrice;
    public TextView pinStock;
    public View pinCard;
    public TextView buyingTip;
    public ShopWindowDialog shopWindowDialog = ShopWindowDialog.newInstance();
    public ReportDialog goodsPopup;
    public List<ChuChuangBean> chuChuangList = new ArrayList<>();
    public InputDialog passwordDialog;
    /**
     * Counts rejected room passwords; reset on each laLiuInfo result, and at 3 the password input
     * is disabled.
     */
    public int passwordErrors = 0;
    /**
     * Passed to every ApiObserver in this class so all socket subscriptions end together when
     * onDestroy disposes it.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public Disposable subscription;
    public ConfirmDialog switchRoomDialog;
    public UserDetailDialog userDetailDialog;
    public List<TimeCandyBean> candyList;
    public LiveChongZhiBean rechargeInfo;
    public List<LiveLiWuBean> giftList;
    /**
     * Chooses what a rechargeInfo result opens: true opens RechargeDialog through
     * showRewardDialog, false opens the gift list through showGiftList.
     */
    public boolean preferDonate = true;
    /**
     * Red packet id taken from roomInfo on load or from the latest hongbao message; the grab
     * button in showTangguoDialog sends it to loadCandyInfo.
     */
    public String candyId;
    /**
     * Balance computed at the last in-budget gift tap; copied into rechargeInfo only after
     * giftSentFlag reports success.
     */
    public String remainingGold;
    public GiftDialog giftDialog;
    public CenteredDialog tangguoDialog;
    /**
     * 1 when the viewer list is opened from lookPersonNum, 0 when opened from giftBangImage;
     * passed on to GiftRankDialog with both lists.
     */
    public int giftMode = 1;
    /**
     * Set by those two clicks so the next giftRankList result opens the dialog; showGiftRank
     * clears it, so automatic rank refreshes update only the avatar strip.
     */
    public boolean pendingGiftList;
    /**
     * Gift of the current tap batch; while it is non-null, taps on a different gift are refused
     * until the batch is sent.
     */
    public LiveLiWuBean selectedGift;
    public boolean redPacketPending;
    /**
     * giftHandler delays GiftSendTask to batch taps; resetHandler reopens like requests 5 seconds
     * after one is sent.
     */
    public Handler giftHandler = new Handler();
    public Handler resetHandler = new Handler();
    public ResetLikeTask resetTask;
    /**
     * True from a like request until ResetLikeTask runs 5 seconds later; while set, taps only play
     * the animation.
     */
    public boolean isLikeRequesting = false;
    public GiftSendTask giftTask;
    /**
     * True when the last onScrolled call moved down (dy > 0); read when scrolling stops to decide
     * whether the user returned to the bottom.
     */
    public boolean scrollingDown;
    /**
     * When true, new chat rows scroll the list to the end; when false, moreMessage is shown
     * instead.
     */
    public boolean autoScroll = true;
    /**
     * Cleared whenever a new tap arrives or a send result comes back, so a GiftSendTask that
     * already fired or was cancelled sends nothing.
     */
    public boolean isGiftScheduled = false;
    /**
     * Number of taps in the current gift batch; the amount sent to sendGiftNumber.
     */
    public int giftCount = 0;

    public LiveRoomFragment() {
    }

    /**
     * Stores the room id under the "roomId" argument key, which getLayoutId reads back when the
     * view is built.
     */
    public static LiveRoomFragment newInstance(String roomId) {
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        LiveRoomFragment fragment = new LiveRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs the arguments set by newInstance; with no arguments getArguments() returns null
        // and this line throws.
        roomId = getArguments().getString("roomId");
        return R.layout.fragment_live_layer;

    }

    /**
     * Plays the like animation only: a one-second CountDownTimer adds one like to likeView on each
     * tick, roughly every 200 ms; no request is sent from here.
     */
    public final void startLikeTimer() {
        likeTimer = null;
        likeTimer = new CountDownTimer(1000, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                likeView.addLikes(1);
            }

            @Override
            public void onFinish() {
                //计时结束
                if (likeTimer != null) {
                    likeTimer.cancel();
                }
            }

        };
        likeTimer.start();//开始计时
    }

    /**
     * Latest like animation timer; onPause cancels it and onDestroy cancels and drops it.
     */
    public CountDownTimer likeTimer;
    /**
     * Kept so onDestroy can check whether WebSocketManager still holds this fragment's callback
     * before clearing it.
     */
    public WebSocketManager.ConnectionCallback connectionCallback;

    /**
     * Fills the header from the room info and prepares chat state; called from the laLiuInfo
     * observer before the password check or enterRoom.
     */
    public final void bindRoomInfo(LaLiuBean liveInfoBean) {
        ImageLoader.loadAvatar(getHostActivity(), liveInfoBean.getRoom_owner_avatar(), avatarView);
        nameText.setText(liveInfoBean.getRoom_name());
        // Look number is formatted by DensityUtils.formatCount and followed by a string resource
        // suffix.
        seeNumText.setText(DensityUtils.formatCount("" + liveInfoBean.getLook_number()) + getString(R.string.lives_string_80));
        // Follow button shows only while is_followed is not 1; fansOptResult and succeed later
        // change both this flag and the button together.
        if (liveInfoBean.getIs_followed() == 1) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);

        }
        // Must be set before joinChatGroup is used from the menu, which reaches it only after this
        // method has run.
        imGroupManager = FriendRepository.getInstance();
        // The room's chat group id is turned into a room JID and its conversation looked up; the
        // returned conversation is not kept.
        String jid = JidUtils.toRoomJid(liveInfoBean.getChat_group_id() + "");
        ChatManager.getInstance().getConversationStore().getConversation(jid);
    }

    @Override
    public void initData() {

        // Without a room id nothing can be loaded, so a toast is shown and the host activity
        // closes.
        if (TextUtils.isEmpty(roomId)) {
            ToastUtils.show(getString(R.string.lives_string_53));
            getHostActivity().finish();
            return;
        }
        // Inside LiveListActivity setup runs only for the fragment whose roomId matches
        // getCurrentRoomId; initView applies the same test, and a skipped fragment leaves
        // chatAdapter and all observers unset.
        if (context instanceof LiveListActivity && !roomId.equals(((LiveListActivity) context).getCurrentRoomId())) {
            return;
        }
        giftList = new ArrayList<LiveLiWuBean>();
        new ArrayList<>();
        new ArrayList<>();

        chatMessages = new ArrayList<LiveChatMessageBean>();
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        // Stacking from the end keeps a short chat pinned to the bottom of the list, next to the
        // input.
        manager.setStackFromEnd(true);
        chatList.setLayoutManager(manager);
        chatList.setHasFixedSize(true);

        chatAdapter = new AdapterHelper();
        // Every delegate is registered for LiveChatMessageBean; the linker below picks one per row
        // from the bean type.
        chatAdapter.register(LiveChatMessageBean.class)
                .to(new EnterRoomDelegate(),
                        new SendMessageDelegate(),
                        new SystemMessageDelegate(),
                        new ChatSystemAdapter(),
                        new MySendMessageDelegate(),
                        new ChatMessageAdapter(),
                        new GiftMessageAdapter())
                .withLinker((position, bean) -> {
                    // Types are set elsewhere in this class: 1 for an inroom danmu, 2 for another
                    // user's danmu, 3 for notices (socket state, resume, manager, hongbao, mute),
                    // 4 for the user's own danmu, 5 for gifts and 6 for the room tip; any other
                    // value falls back to SendMessageDelegate.
                    if (bean.getType() == 1) {
                        return EnterRoomDelegate.class;
                    }
                    if (bean.getType() == 2) {
                        return SendMessageDelegate.class;
                    }
                    if (bean.getType() == 3) {
                        return SystemMessageDelegate.class;
                    }
                    if (bean.getType() == 4) {
                        return MySendMessageDelegate.class;
                    }
                    if (bean.getType() == 5) {
                        return GiftMessageAdapter.class;
                    }
                    return bean.getType() == 6 ? ChatSystemAdapter.class : SendMessageDelegate.class;
                });

        chatAdapter.setItems(chatMessages);
        chatList.setAdapter(chatAdapter);
        // Jumps to the newest row; when the list settles at the bottom after moving down, the
        // scroll listener turns autoScroll back on and hides this button.
        moreMessage.setOnClickListener(v -> {
            chatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
        });
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).laLiuInfo, new Observer<LaLiuBean>() {

            @Override
            public void onChanged(LaLiuBean liveInfoBean) {
                // A null room result means the room could not be loaded, so the host activity
                // closes.
                if (liveInfoBean == null) {
                    getHostActivity().finish();
                    return;
                }
                roomInfo = liveInfoBean;

                // can_speak must be exactly 1 to enable input; later jinyan and jiejin socket
                // messages for this user flip it again.
                if (roomInfo.getCan_speak() != 1) {
                    messageInput.setHint("您已被禁言");
                    messageInput.setEnabled(false);
                } else {
                    messageInput.setHint("跟主播聊点什么吧");
                    messageInput.setEnabled(true);
                }
                // Adds the room tip as a type 6 row with an empty username; it lands before any
                // socket row because enterRoom runs later in this same callback.
                LiveChatMessageBean botMessage = new LiveChatMessageBean();
                botMessage.setUsername("");
                botMessage.setContent(liveInfoBean.getRoom_tip());
                botMessage.setType(6);
                chatMessages.add(botMessage);
                chatAdapter.notifyItemInserted(chatMessages.size() - 1);
                chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
                ((LiveRoomViewModel) viewModel).loadViewers(roomId, page);
                ((LiveRoomViewModel) viewModel).loadGiftRank(roomId);
                // The grab dialog opens on load only for a non-empty candy id other than "0"; for
                // example "0" shows nothing, "15" opens style 1.
                candyId = roomInfo.getCandy_id();
                if (!TextUtils.isEmpty(candyId) && !"0".equals(candyId)) {
                    showTangguoDialog(1, "", "");
                }
                // The shop window button is shown for every loaded room; its click still goes
                // through interceptIfUnavailable.
                chuChuangButton.setVisibility(View.VISIBLE);
                bindRoomInfo(roomInfo);
                // A protected room waits for roomEnterFlag: the error count is reset, the dialog
                // cleared and shown, and enterRoom runs only after a true result.
                if (liveInfoBean.isHas_room_password()) {
                    passwordErrors = 0;
                    passwordDialog.clear();
                    passwordDialog.show();
                } else {
                    enterRoom();
                }
            }
        });
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).roomEnterFlag, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean aBoolean) {
                // True closes the dialog and enters; false counts a failure, and after the third
                // the input is disabled while the dialog stays up, since it cannot be cancelled
                // and only its negative button closes the host.
                if (aBoolean) {
                    passwordDialog.dismiss();
                    enterRoom();

                } else {
                    passwordErrors++;
                    if (passwordErrors >= 3) {
                        ToastUtils.show("您已输入3次错误密码，无法进入直播间！");
                        passwordDialog.disableInput();
                    }
                }
            }
        });
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).roomCloseResult, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A closeRoom result, requested by requestRoomFollow, is answered by sending
                // "outroom" through joinRoom.
                sendEnterRoom("outroom");
            }
        });
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).zhuboInfo, new Observer<ChuChuangBean>() {
            @Override
            public void onChanged(ChuChuangBean beanobj) {

                // The pinned product shows only when the result has a non-empty product id; any
                // other result hides it.
                if (beanobj != null && !TextUtils.isEmpty(beanobj.getProduct_id())) {
                    pinLayout.setVisibility(View.VISIBLE);
                    Animation shakeAnimation = AnimationUtils.loadAnimation(getHostActivity(), android.R.anim.slide_in_left);
                    pinLayout.startAnimation(shakeAnimation);
                    ImageLoader.load(getHostActivity(), beanobj.getImage_thumb(), pinImage);
                    pinTitle.setText(beanobj.getProduct_name());
                    pinPrice.setText(beanobj.getSell_price());
                    pinLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Login and a live stream are required; interceptIfUnavailable shows
                            // the login page or a toast and stops the click otherwise.
                            if (interceptIfUnavailable()) {
                                return;
                            }
                            // Announces the purchase to the room as a gouwu message before leaving
                            // for the product page.
                            sendShoppingMessage();
                            String play_url = "";
                            if (roomInfo != null) {
                                play_url = roomInfo.getPlay_url();
                            }
                            // With a stream URL the product page opens through openProductDetail,
                            // which may start the floating player; without one the detail page is
                            // opened directly with the room id.
                            if (roomInfo != null && !TextUtils.isEmpty(play_url)) {
                                openProductDetail(roomInfo.getPlay_url(), 3, beanobj.getProduct_id() + "");
                            } else {

                                Intent mIntent = ActivityRouter.getIntent(getHostActivity(), "com.fenlatro.app.mall.CommodityDetails");
                                mIntent.putExtra("productId", beanobj.getProduct_id() + "");
                                mIntent.putExtra("video_type", 1);
                                mIntent.putExtra("mRoomVideoId", roomInfo.getRoom_id() + "");
                                startActivity(mIntent);
                            }

                        }
                    });
                } else
                    pinLayout.setVisibility(View.GONE);
            }
        });
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).chuChuangList, new Observer<List<ChuChuangBean>>() {
            @Override
            public void onChanged(List<ChuChuangBean> listBeans) {
                // Each result replaces the list, opens the shop window and then hands it the items
                // with the room id and mode 1.
                chuChuangList = listBeans;
                shopWindowDialog.showDialog(getChildFragmentManager(), "showwindow");
                shopWindowDialog.setItems(chuChuangList, roomId + "", 1);
            }
        });

        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).tagList, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> listBeans) {
                // A new ReportDialog is built for every tag list; goodsPopup stays null until
                // loadTagList, requested at the end of initData, returns.
                goodsPopup = new ReportDialog(context, listBeans);
                goodsPopup.setListener(new ReportDialog.OnReportSubmitListener() {
                    @Override
                    public void onSubmit(String catmark, String content, String filesJsonStr) {

                        // A report needs a logged-in user; otherwise the login page opens and
                        // nothing is posted.
                        if (!isLogined()) {
                            ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                            return;
                        }

                        ((LiveRoomViewModel) viewModel).publishPost(catmark, roomInfo.getRoom_id(), content, filesJsonStr);


                    }
                });
            }
        });
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).postResult, new Observer<Object>() {
            @Override
            public void onChanged(Object liveReportBean) {

                // After a posted report the form is reset and both the report popup and the user
                // detail dialog it was opened from are closed.
                ToastUtils.show("提交成功");
                goodsPopup.reset();
                userDetailDialog.dismiss();
                goodsPopup.dismiss();


            }
        });

        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).fansOptResult, new Observer<Object>() {
            @Override
            public void onChanged(Object beanobj) {
                // With the detail dialog open the follow state is flipped as 1 - current, so 0
                // becomes 1 and 1 becomes 0; without it the result came from followButton, which
                // only follows.
                if (userDetailDialog != null && userDetailDialog.isShowing()) {
                    //关注|取消关注

                    targetUser.setIsGzhuOptUser(1 - targetUser.getIsGzhuOptUser());
                    userDetailDialog.updateFollowState(targetUser.getIsGzhuOptUser());

                    // Only a change on the room owner updates the header button and roomInfo, and
                    // only then is a BusEvent with code 100 posted.
                    if (targetUser.getUser_id() == roomInfo.getRoom_owner_uid()) {
                        if (targetUser.getIsGzhuOptUser() == 1) {
                            followButton.setVisibility(View.GONE);
                            roomInfo.setIs_followed(1);
                        } else {
                            followButton.setVisibility(View.VISIBLE);
                            roomInfo.setIs_followed(0);
                        }
                        EventBus.getDefault().post(new BusEvent(100, targetUser.getUser_id() + "", targetUser.getIsGzhuOptUser()));

                    }
                } else {
                    // The follow button path always means followed, so it hides the button, marks
                    // the room followed and posts code 100 with the target user's id.
                    followButton.setVisibility(View.GONE);
                    roomInfo.setIs_followed(1);
                    ToastUtils.show(getString(R.string.lives_string_43));
                    EventBus.getDefault().post(new BusEvent(100, targetUser.getUser_id() + "", targetUser.getIsGzhuOptUser()));

                }

            }
        });
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).shareText, new Observer<String>() {
            @Override
            public void onChanged(String shareUrl) {

                // An empty share text triggers another loadShareText request.
                if (TextUtils.isEmpty(shareUrl)) {
                    ((LiveRoomViewModel) viewModel).loadShareText();
                }
            }
        });
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).liverOutInfo, new Observer<LiverOutBean>() {
            @Override
            public void onChanged(LiverOutBean liverOutBean) {

                // The host activity decides how to show the anchor-left state; other hosts ignore
                // it.
                if (context instanceof LivePlayerActivity) {
                    ((LivePlayerActivity) context).onAnchorStatus(liverOutBean);
                } else if (context instanceof LiveListActivity) {
                    ((LiveListActivity) context).showLiverOut(liverOutBean);

                }

            }
        });
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).giftRankList, new Observer<List<GiftBangBean>>() {
            @Override
            public void onChanged(List<GiftBangBean> GiftBean) {
                showGiftRank(GiftBean);

            }
        });
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).viewerList, new Observer<List<LookPersonBean>>() {
            @Override
            public void onChanged(List<LookPersonBean> GiftBean) {
                // Removes the first entry whose user id equals the room owner's, then shows the
                // remaining count; for example 6 entries including the owner show 5.
                for (int i = 0; i < GiftBean.size(); i++) {
                    if (GiftBean.get(i).getUser_id() == roomInfo.getRoom_owner_uid()) {
                        GiftBean.remove(i);
                        break;
                    }
                }
                lookPersonNum.setText("" + GiftBean.size());
                giftListDialog.setOnlinePersons(GiftBean, giftMode);
            }
        });

        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).baseCandy, new Observer<BaseCandyBean>() {
            @Override
            public void onChanged(BaseCandyBean bean) {
                // The red packet icon shows only when the candy list has items; an empty or null
                // list hides it.
                candyList = bean.getCandys();
                if (candyList != null && candyList.size() > 0) {
                    redPacketImage.setVisibility(View.VISIBLE);
                } else {
                    redPacketImage.setVisibility(View.GONE);
                }
                TimeCandyDialog.newInstance().setCandies(candyList);
            }
        });
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).candyInfo, new Observer<TangguoCoinBean>() {
            @Override
            public void onChanged(TangguoCoinBean bean) {
                // The amount is parsed as a double: "0" or "0.00" opens style 2, "1.5" opens style
                // 3 showing 1.5. A null result opens nothing, and in every case the candy list is
                // reloaded.
                if (bean != null) {
                    if (Double.parseDouble(bean.getNumber()) > 0) {
                        showTangguoDialog(3, bean.getNumber(), "");
                    } else {
                        showTangguoDialog(2, "", "");
                    }
                }
                ((LiveRoomViewModel) viewModel).loadBaseCandy(roomId);
            }
        });

        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).liveGiftList, new Observer<List<LiveLiWuBean>>() {
            @Override
            public void onChanged(List<LiveLiWuBean> listBeans) {
                // Cleared and refilled in place rather than reassigned, so findGiftById and
                // showGiftList always work on the same list object.
                giftList.clear();
                giftList.addAll(listBeans);
            }
        });

        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).giftSentFlag, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // Any send result ends the batch: count, selected gift and scheduled flag are
                // reset so the next tap starts a new batch.
                giftCount = 0;
                selectedGift = null;
                isGiftScheduled = false;
                if (isSuccess) {
                    // On success the balance shown during the taps becomes the stored gold amount
                    // and the gift dialog closes.
                    rechargeInfo.setGold_num(remainingGold);
                    giftDialog.dismiss();
                    ToastUtils.show("发送礼物成功");
                }
            }
        });


        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).rechargeInfo, new Observer<LiveChongZhiBean>() {
            @Override
            public void onChanged(LiveChongZhiBean liveChongZhiBean) {
                // The recharge info is stored for both dialogs; which one opens depends on
                // preferDonate, set by the click that asked for it.
                rechargeInfo = liveChongZhiBean;
                if (rechargeInfo != null) {
                    if (preferDonate) {
                        showRewardDialog();
                    } else {
                        showGiftList();
                    }
                } else {
                    ToastUtils.show("未获取到打赏金额");
                }
            }
        });
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).orderGift, new Observer<CreatOrderGiftBean>() {
            @Override
            public void onChanged(CreatOrderGiftBean liveChongZhiBean) {
                // A created order opens the payment page with its id and name and "live" as the
                // source page.
                Intent mIntent = ActivityRouter.getIntent(getHostActivity(), "com.fenlatro.app.mall.PaymentOptions");
                mIntent.putExtra("id", liveChongZhiBean.getOrder_id());
                mIntent.putExtra("orderType", liveChongZhiBean.getOrder_name());
                mIntent.putExtra("fromPage", "live");
                startActivity(mIntent);
            }
        });
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).giftSendResult, new Observer<Object>() {
            @Override
            public void onChanged(Object liveChongZhiBean) {
            }
        });
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).userLiveInfo, new Observer<LiveUserInfoBean>() {
            @Override
            public void onChanged(LiveUserInfoBean userInfoBean) {
                // The returned bean is overwritten with the user fields written by the click that
                // asked for it, so the dialog shows those values.
                targetUser = userInfoBean;
                targetUser.setUser_id(userId);
                targetUser.setUsername(username);
                targetUser.setNickname(nickname);
                targetUser.setLogo(avatarUrl);
                // Any open detail dialog is closed before a new one is built for the newly
                // selected user.
                if (userDetailDialog != null) {
                    userDetailDialog.dismiss();
                }
                userDetailDialog = new UserDetailDialog(context, targetUser, targetUser.getUserRole());
                userDetailDialog.setListener(new UserDetailDialog.UserDetailListener() {
                    // Requests the opposite of the current state with 1 - current, so 0 asks to
                    // follow and 1 to unfollow; fansOptResult flips the local state when the
                    // result arrives.
                    @Override
                    public void onFollowClick() {
                        //关注|取消关注
                        if (!isLogined()) {
                            ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                            return;
                        }
                        ((LiveRoomViewModel) viewModel).setFansOpt(userId, "0", 1 - targetUser.getIsGzhuOptUser());

                    }

                    @Override
                    public void onRoleChange(int targetRole) {
                        if (!isLogined()) {
                            ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                            return;
                        }
                        // A target role of 2 sends 0 to setRoomOpt and any other role sends 1;
                        // roomOptResult then toggles the manager state in the dialog.
                        if (targetRole == 2) {
                            ((LiveRoomViewModel) viewModel).setRoomOpt(roomId, userId, 0);
                        } else {
                            ((LiveRoomViewModel) viewModel).setRoomOpt(roomId, userId, 1);
                        }
                    }

                    @Override
                    public void onReportClick() {
                        // Uses the popup built by the tagList observer.
                        goodsPopup.show();
                    }

                    @Override
                    public void onBlackStatusChange(int timeLong, int optType) {
                        if (!isLogined()) {
                            ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                            return;
                        }
                        // optType 1 sets a status for timeLong on the user; any other value calls
                        // checkRoomUser. Both results toggle the block state shown in the dialog.
                        if (optType == 1) {
                            ((LiveRoomViewModel) viewModel).setRoomUserStatus(roomId, userId, timeLong);
                        } else {
                            ((LiveRoomViewModel) viewModel).checkRoomUser(roomId, targetUser.getUser_id());

                        }


                    }

                });
                userDetailDialog.show();
            }
        });
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).roomOptResult, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Both results below react the same way: a success toast and a toggle of the block
                // state in the open detail dialog.
                ToastUtils.show(R.string.caozuo_success);
                userDetailDialog.toggleManager();
            }
        });
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).roomUserStatusResult, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                ToastUtils.show(R.string.caozuo_success);
                userDetailDialog.toggleBlackStatus();
            }
        });
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).roomUserResult, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                ToastUtils.show(R.string.caozuo_success);
                userDetailDialog.toggleBlackStatus();
            }
        });
        ((LiveRoomViewModel) viewModel).setRoomPassword(roomId);
        ((LiveRoomViewModel) viewModel).loadTagList();
        ((LiveRoomViewModel) viewModel).loadLiveGifts();

        // Created once per setup and released in onDestroy.
        danmuAnimator = new DanmuController(getHostActivity());
        // 初始化

        WebSocketManager.getInstance().setConnectionCallback(connectionCallback = new WebSocketManager.ConnectionCallback() {
            @Override
            public void onConnected() {
                // Socket connect and disconnect each append a type 3 notice; the list scrolls only
                // when autoScroll is on.
                LiveChatMessageBean noticeBean = new LiveChatMessageBean();
                noticeBean.setType(3);
                noticeBean.setContent("弹幕连接成功");
                chatMessages.add(noticeBean);
                chatAdapter.notifyItemInserted(chatMessages.size() - 1);
                if (autoScroll) {
                    chatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }

            @Override
            public void onDisconnected() {
                LiveChatMessageBean noticeBean = new LiveChatMessageBean();
                noticeBean.setType(3);
                noticeBean.setContent("弹幕连接中断,重连中...");
                chatMessages.add(noticeBean);
                chatAdapter.notifyItemInserted(chatMessages.size() - 1);
                if (autoScroll) {
                    chatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }
        });


    }

    /**
     * Returns true after handling the blocked case itself: not logged in opens the login page, an
     * empty stream URL shows a toast. It reads roomInfo without a null check, so callers test
     * roomInfo first.
     */
    public final boolean interceptIfUnavailable() {
        if (!isLogined()) {
            ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
            return true;
        }
        // An empty play URL counts as the anchor being offline, including after clearPlayUrl
        // blanks it.
        if (TextUtils.isEmpty(roomInfo.getPlay_url())) {
            ToastUtils.show("主播已去休息~");
            return true;
        }
        return false;
    }

    /**
     * Sends a join or leave request of the given type; every successful answer arrives here, both
     * the first join and later room count updates.
     */
    public final void sendEnterRoom(@SocketRequestBean.ReqType String reqName) {
        WebSocketManager.getInstance().joinRoom(roomInfo.getRoom_id(), reqName, 0).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseEntity>(context, disposables) {
            @Override
            public void onSuccess(BaseEntity response) {
                if (response.getStatus() == 1) {
                    // Status 1 with no data is the join answer and starts the message
                    // subscription; status 1 with data carries a room count.
                    if (response.getData() == null) {
                        LogUtils.debug("logN", "进入直播间成功");
                        handleRoomMessage();
                    } else {
                        LogUtils.debug("logN", "房间人数变化");
                        SocketRoomNumResponse likeBean = new Gson().fromJson(response.getData(), SocketRoomNumResponse.class);
                        // One is taken off the reported count with a floor of 1: num 5 shows 4,
                        // num 1 gives 0 and shows 1.
                        int personNum = likeBean.getNum() - 1;
                        if (personNum < 1) {
                            personNum = 1;
                        }
                        lookPersonNum.setText(personNum + "");
                    }
                } else {
                    LogUtils.debug("logN", "进入直播间失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.debug("WebSocketManage", "错误信息" + e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * Joins the room for logged-in users, then tells the host which stream to play and applies any
     * co-host or PK state already running in the room.
     */
    public final void enterRoom() {
        if (isLogined()) {
            // authEnterRoom sends "inroom" again once authorization returns status 1, so joinRoom
            // is requested both here and from there.
            authEnterRoom();
            sendEnterRoom("inroom");
            // Candy and pinned product data are loaded only while the room has a stream URL.
            if (!TextUtils.isEmpty(roomInfo.getPlay_url())) {
                ((LiveRoomViewModel) viewModel).loadBaseCandy(roomId);
                ((LiveRoomViewModel) viewModel).loadZhuboInfo(roomInfo.getRoom_owner_uid());
            }
        }

        // LivePlayerActivity and LiveListActivity get the stream URL and cover through different
        // methods; any other host only gets a toast.
        if (context instanceof LivePlayerActivity) {
            ((LivePlayerActivity) context).onEnterRoom(roomInfo.getPlay_url(), roomInfo.getRoom_cover_photo());

        } else if (context instanceof LiveListActivity) {
            ((LiveListActivity) context).updateBackground(roomId, roomInfo.getPlay_url(), roomInfo.getRoom_cover_photo());

        } else {

            ToastUtils.show("出错了啊");
        }
        // Talk status 1 shows the switch view with both anchors' avatars and puts the host in mode
        // 1, not fullscreen.
        if (roomInfo.getTalk_status() == 1) {
            switchView.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(context, roomInfo.getRoom_owner_avatar(), nowLiveImage);
            ImageLoader.loadAvatar(context, roomInfo.getTalk_room_owner_avatar(), otherLiveImage);
            if (context instanceof LivePlayerActivity) {
                ((LivePlayerActivity) context).setVideoFullscreen(false, 1);

            } else if (context instanceof LiveListActivity) {
                ((LiveListActivity) context).setRoomPlaying(false, 1);
            }
        } else {
            switchView.setVisibility(View.GONE);

        }
        // PK status 1 starts the host's countdown from the remaining time, passes the current PK
        // gifts with the left uid and puts the host in mode 2.
        if (roomInfo.getPk_status() == 1) {
            List<PkGiftBean> pkGiftBeans = roomInfo.getPk_giftdata();
            if (context instanceof LivePlayerActivity) {
                ((LivePlayerActivity) context).startPkCountdown(roomInfo.getPk_timeremain());
                ((LivePlayerActivity) context).onPkGiftUpdate(roomInfo.getUidleft(), pkGiftBeans);
                ((LivePlayerActivity) context).setVideoFullscreen(false, 2);

            } else if (context instanceof LiveListActivity) {
                ((LiveListActivity) context).selectRoom(roomInfo.getPk_timeremain());
                ((LiveListActivity) context).showPkGifts(roomInfo.getUidleft(), pkGiftBeans);
                ((LiveListActivity) context).setRoomPlaying(false, 2);

            } else {
                ToastUtils.show("出错了啊");
            }}
    }

    /**
     * Binds views and builds the dialogs and listeners that initData's observers later use,
     * including passwordDialog and giftListDialog.
     */
    @Override
    public void initView(View view) {
        // Same current-room test as initData; a skipped fragment has no bound views.
        if (context instanceof LiveListActivity && !roomId.equals(((LiveListActivity) context).getCurrentRoomId())) {
            return;
        }
        // On every SDK level except 22 the body is padded down by the status bar height.
        if (Build.VERSION.SDK_INT != 22) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(getHostActivity());
            View view1 = view.findViewById(R.id.body_lin);
            view1.setPadding(0, statusBarHeight, 0, 0);
        }
        backButton = view.findViewById(R.id.ivBack);
        likeView = (AlivcLikeView) view.findViewById(R.id.alView);
        messageInput = (TextView) view.findViewById(R.id.etMessage);
        gestureView = (GestureView) view.findViewById(R.id.gView);
        avatarView = (CustomRoundView) view.findViewById(R.id.cvHead);
        nameText = view.findViewById(R.id.tvName);
        buyingTip = (TextView) view.findViewById(R.id.nowbuy);
        giftBangImage = view.findViewById(R.id.gift_bang_img);
        seeNumText = (TextView) view.findViewById(R.id.tvHasSeeNum);
        followButton = view.findViewById(R.id.ivGuanZhu);
        pinCloseImage = (ImageView) view.findViewById(R.id.close_zhiding);
        pinImage = (ImageView) view.findViewById(R.id.ivZhiDingImg);
        moreButton = (ImageView) view.findViewById(R.id.ivMore);
        pinLayout = view.findViewById(R.id.cvZhiDing);
        pinCard = view.findViewById(R.id.cvZhiDingCard);
        pinTitle = (TextView) view.findViewById(R.id.tvZhiDingTitle);
        pinPrice = (TextView) view.findViewById(R.id.tvZhiDingPrice);
        pinStock = (TextView) view.findViewById(R.id.tvZhiDingShengYuNum);
        likeButton = view.findViewById(R.id.ivLike);
        giftButton = view.findViewById(R.id.ivGift);
        bottomBar = view.findViewById(R.id.lBottom);
        chuChuangButton = (ImageView) view.findViewById(R.id.ivChuChuang);
        imStateText = (TextView) view.findViewById(R.id.im_state);
        giftRootLayout = (GiftRootLayout) view.findViewById(R.id.giftRoot);
        bigGiftLayout = (BigGiftRootLayout) view.findViewById(R.id.big_gift_out);
        chatList = (RecyclerView) view.findViewById(R.id.rvList);
        messageCard = (CardView) view.findViewById(R.id.cdMessage);
        redPacketImage = (ImageView) view.findViewById(R.id.qianghongbao);
        lookPersonNum = (TextView) view.findViewById(R.id.look_person_num);
        personLogoList = (RecyclerView) view.findViewById(R.id.person_logo_list);
        moreMessage = (TextView) view.findViewById(R.id.more_message);
        switchView = view.findViewById(R.id.zhibo_qiehuan);
        otherLiveImage = (ImageView) view.findViewById(R.id.otherLive);
        nowLiveImage = (ImageView) view.findViewById(R.id.nowLive);
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the avatar strip scrolls sideways.
        manager.setOrientation(0);
        personLogoList.setLayoutManager(manager);
        personLogoAdapter = new GiftRankAdapter2(getHostActivity());
        // Tapping an avatar records the user's fields and asks for the detail info that the
        // userLiveInfo observer shows.
        personLogoAdapter.setListener(new GiftRankAdapter2.OnPersonClickListener() {
            @Override
            public void onPersonClick(int userId, String username, String nickname, String avatar) {
                LiveRoomFragment.this.nickname = nickname;
                LiveRoomFragment.this.username = username;
                LiveRoomFragment.this.avatarUrl = avatar;
                LiveRoomFragment.this.userId = userId;
                ((LiveRoomViewModel) viewModel).loadUserLiveInfo(roomInfo.getRoom_id(), userId);
            }
        });
        personLogoList.setAdapter(personLogoAdapter);

        // Shared for viewer and rank lists; showGiftRank and the viewerList observer fill it and
        // giftMode tells it which list was asked for.
        giftListDialog = GiftRankDialog.newInstance();
        giftListDialog.setListener(new GiftRankDialog.GiftListener() {
            @Override
            public void onUserSelected(int userId, String username, String avatar) {
                // The rank dialog reports a single name, stored as nickname while username keeps
                // its previous value.
                LiveRoomFragment.this.userId = userId;
                LiveRoomFragment.this.nickname = username;
                LiveRoomFragment.this.avatarUrl = avatar;
                ((LiveRoomViewModel) viewModel).loadUserLiveInfo(roomInfo.getRoom_id(), userId);
            }

            // Opening the gift list from the rank dialog goes through the recharge request with
            // preferDonate false, so the balance is known first.
            @Override
            public void onSendGift() {

                if (roomInfo != null) {
                    if (interceptIfUnavailable()) {
                        return;
                    }
                    preferDonate = false;
                    ((LiveRoomViewModel) viewModel).loadRechargeInfo();
                }
            }
        });
        // The input box only opens the comment dialog; muting works through
        // messageInput.setEnabled.
        messageInput.setOnClickListener(v -> {

            if (roomInfo != null) {
                if (interceptIfUnavailable()) {
                    return;
                }

                showCommentInput("");
            }
        });
        switchView.setVisibility(View.GONE);
        // The lambda reads switchRoomDialog when clicked, so assigning the dialog on the next line
        // is early enough.
        switchView.setOnClickListener(v -> switchRoomDialog.show());
        switchRoomDialog = new ConfirmDialog(context, "切换到对方直播间吗?");
        switchRoomDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void No() {

                switchRoomDialog.dismiss();
            }

            @Override
            public void Yes() {
                switchRoomDialog.dismiss();
                if (roomInfo != null) {
                    {
                        // LivePlayerActivity is finished and restarted on the talk room id;
                        // LiveListActivity adds the talk room as a new page instead.
                        if (context instanceof LivePlayerActivity) {
                            getHostActivity().finish();
                            Intent intent = new Intent(context, LivePlayerActivity.class);
                            // 向intent中附加数据
                            intent.putExtra("roomId", roomInfo.getTalk_room_id());
                            context.startActivity(intent);

                        } else if (context instanceof LiveListActivity) {
                            ((LiveListActivity) context).addRoom(roomInfo.getTalk_room_id(), roomInfo.getTalk_room_owner_avatar());
                        } else {

                            ToastUtils.show("出错了啊");
                        }

                    }
                }
            }
        });
        // The password dialog cannot be dismissed by touch or back, so leaving the room needs the
        // negative button.
        passwordDialog = new InputDialog(getHostActivity(), "请输入房间密码");
        passwordDialog.getDialog().setCanceledOnTouchOutside(false);
        passwordDialog.getDialog().setCancelable(false);
        // Text input with the password variation, so the typed characters are masked.
        passwordDialog.getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        passwordDialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the password closes the whole host activity.
                getHostActivity().finish();
                passwordDialog.dismiss();
            }
        });
        passwordDialog.setPositiveListnner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank passwords are refused locally; otherwise the password is checked and the
                // answer arrives through roomEnterFlag.
                String pwd = passwordDialog.getText();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.show("请输入房间密码！！");
                    return;
                }
                ((LiveRoomViewModel) viewModel).setRoomPassword(roomId, pwd);
            }
        });

        // Remaining listeners are attached after the dialogs above exist.
        bindListeners(view);
    }

    /**
     * Attaches the click, scroll and gesture listeners of the room views; called at the end of
     * initView.
     */
    public final void bindListeners(View view) {
        lookPersonNum.setOnClickListener(v -> {

            // Both list buttons need login, set pendingGiftList so the rank result opens the
            // dialog, and reload both the rank and the viewers.
            if (!isLogined()) {
                ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }
            pendingGiftList = true;
            giftMode = 1;
            ((LiveRoomViewModel) viewModel).loadGiftRank(roomId);
            ((LiveRoomViewModel) viewModel).loadViewers(roomId, page);
        });
        giftBangImage.setOnClickListener(v -> {

            if (!isLogined()) {
                ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }
            pendingGiftList = true;
            giftMode = 0;
            ((LiveRoomViewModel) viewModel).loadGiftRank(roomId);
            ((LiveRoomViewModel) viewModel).loadViewers(roomId, page);
        });

        // Closing hides the pinned product only until the next zhuboInfo result with a product id
        // shows it again.
        pinCloseImage.setOnClickListener(v -> {

            pinLayout.setVisibility(View.GONE);
        });

        // A shop item announces a purchase and opens its page through openProductDetail; the type
        // and owner uid passed in are not used.
        shopWindowDialog.setListener(new ShopWindowDialog.ShopListener() {
            @Override
            public void onShopItemSelected(String commodityId, int type, int roomOwnerUid) {
                if (roomInfo != null) {
                    sendShoppingMessage();
                    openProductDetail(roomInfo.getPlay_url(), 3, commodityId);
                }
            }
        });
        // The menu needs login and a stream; each action string below maps to one feature.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo != null) {
                    if (interceptIfUnavailable()) {
                        return;
                    }
                    LiveMenuDialog menuDialog = LiveMenuDialog.newInstance();
                    menuDialog.setHost(false);
                    menuDialog.showDialog(getChildFragmentManager(), "menu");
                    menuDialog.setListener(new LiveMenuDialog.MenuActionListener() {
                        @Override
                        public void onAction(String type) {
                            switch (type) {
                                case "qun":

                                    // The fans group opens only for followers; with is_followed 0
                                    // a toast is shown instead.
                                    if (roomInfo != null && roomInfo.getIs_followed() == 0) {
                                        ToastUtils.show("请先关注主播");
                                        return;
                                    }
                                    joinChatGroup(roomInfo.getFans_chat_group_id());
                                    break;
                                // Reward goes through the recharge request with preferDonate true,
                                // so RechargeDialog opens when the info arrives.
                                case "dashang":
                                    preferDonate = true;
                                    ((LiveRoomViewModel) viewModel).loadRechargeInfo();
                                    break;
                                // Shares the room id under the "live_video_rooms" type.
                                case "share":
                                    if (roomInfo != null) {
                                        ShareDialog shareDialog = ShareDialog.newInstance(roomInfo.getRoom_id() + "", "live_video_rooms");
                                        shareDialog.setListener(null);
                                        shareDialog.show(getFragmentManager(), "ShareBottom");

                                    }
                                    break;
                            }
                        }
                    });
                }
            }
        });
        // Tracks whether the user is reading older rows, so incoming messages do not yank the list
        // down.
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Auto scroll resumes only when scrolling stops with the last row visible and
                    // the last move going down; any other stop leaves it off.
                    if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1 && scrollingDown) {
                        autoScroll = true;
                        moreMessage.setVisibility(View.GONE);
                    } else {
                        autoScroll = false;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.v("fdsfefsefsefs", "scrolled=" + dy);

                // Any movement turns auto scroll off, including smooth scrolls started by code;
                // they turn it back on when they settle on the last row going down.
                if (dy != 0) {
                    autoScroll = false;
                }
                if (dy > 0) {
                    scrollingDown = true;
                } else {
                    scrollingDown = false;
                }
            }
        });

        // Follows the room owner directly; the result lands in fansOptResult's non-dialog branch.
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isLogined()) {
                    ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                    return;
                }
                if (roomInfo != null) {

                    targetUser = new LiveUserInfoBean();
                    userId = roomInfo.getRoom_owner_uid();
                    username = roomInfo.getRoom_owner_username();
                    nickname = roomInfo.getRoom_owner_nickname();
                    avatarUrl = roomInfo.getRoom_owner_avatar();
                    targetUser.setUser_id(userId);
                    targetUser.setUsername(username);
                    targetUser.setNickname(nickname);
                    targetUser.setLogo(avatarUrl);
                    // Compares the account's innerAccount with the owner uid as strings, so a user
                    // cannot follow their own room.
                    if (account.innerAccount.equals(userId + "")) {
                        ToastUtils.show("不可以关注自己!");

                        return;
                    }

                    ((LiveRoomViewModel) viewModel).setFansOpt(roomInfo.getRoom_owner_uid(), roomInfo.getRoom_id(), 1);

                }
            }
        });
        // The like view gets an empty click listener and is prepared before any likes are added.
        likeView.setOnLikeClickListener(new AlivcLikeView.OnLikeClickListener() {
        });
        likeView.prepare();
        // Likes need login and a stream; likeRoom plays the animation and sends at most one
        // request per 5 seconds.
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo != null) {
                    if (interceptIfUnavailable()) {
                        return;
                    }
                    likeRoom();
                }
            }
        });
        // Same flow as onSendGift: recharge info first, then the gift list.
        giftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (roomInfo != null) {
                    if (interceptIfUnavailable()) {
                        return;
                    }
                    preferDonate = false;
                    ((LiveRoomViewModel) viewModel).loadRechargeInfo();
                }
            }
        });
        // Shows the owner's detail dialog; username is not updated here, so the dialog copies
        // whatever value it last held.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo != null) {
                    userId = roomInfo.getRoom_owner_uid();
                    nickname = roomInfo.getRoom_owner_nickname();
                    avatarUrl = roomInfo.getRoom_owner_avatar();
                    ((LiveRoomViewModel) viewModel).loadUserLiveInfo(roomInfo.getRoom_id(), roomInfo.getRoom_owner_uid());
                }
            }
        });
        // Loads the owner's shop window; the chuChuangList observer opens it.
        chuChuangButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo != null) {
                    if (interceptIfUnavailable()) {
                        return;
                    }
                    {
                        ((LiveRoomViewModel) getViewModel()).loadChuChuang(roomInfo.getRoom_owner_uid());
                    }
                }
            }
        });
        // Shows the current candy list in a fresh TimeCandyDialog; picking one asks loadCandyInfo,
        // whose result opens showTangguoDialog style 2 or 3.
        redPacketImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo != null) {
                    if (interceptIfUnavailable()) {
                        return;
                    }
                    {
                        TimeCandyDialog candyDialog = TimeCandyDialog.newInstance();
                        candyDialog.setCandies(candyList);
                        candyDialog.showDialog(getChildFragmentManager(), "hongbao");
                        candyDialog.setListener(new TimeCandyDialog.CandyListener() {
                            @Override
                            public void onCandySelected(String candyId) {
                                // A null id cannot be claimed, so a toast is shown and nothing is
                                // requested.
                                if (candyId == null) {
                                    ToastUtils.show("未获取到红包id");
                                    return;
                                }
                                redPacketPending = true;
                                ((LiveRoomViewModel) viewModel).loadCandyInfo(roomId, candyId);
                            }
                        });
                    }
                }
            }
        });

        // Leaving is delegated to the host: LivePlayerActivity shows its exit dialog,
        // LiveListActivity stops the current room.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof LivePlayerActivity) {
                    ((LivePlayerActivity) context).showExitDialog();

                } else if (context instanceof LiveListActivity) {
                    ((LiveListActivity) context).stopCurrentRoom();
                }
            }
        });

        // Single and double taps only log; horizontal swipes toggle the bottom bar when the
        // gesture ends.
        gestureView.setOnGestureListener(new GestureView.OnGestureListener() {

            // 单击
            @Override
            public void onSingleTap() {

                Log.v("dfsfsdfsfsfsf", "Single");
            }

            // 双击
            @Override
            public void onDoubleTap() {

                Log.v("dfsfsdfsfsfsf", "Double");
            }

            @Override
            public void onVerticalScroll(float x, float y) {
                // Both vertical callbacks store y - x, so only the latest delta reaches
                // onGestureEnd.
                verticalDrag = y - x;
            }

            @Override
            public void onVerticalSwipe(float x, float y) {
                verticalDrag = y - x;
            }

            @Override
            public void onHorizontalScroll(float x, float y) {
                horizontalDrag = y - x;
            }

            // 手势结束时按滑动方向显示或隐藏底栏
            @Override
            public void onGestureEnd() {
                // A horizontal swipe must dominate and reach 100 in size: +150 shows the bar, -150
                // hides it, +80 does nothing. Equal magnitudes do nothing either.
                if (Math.abs(horizontalDrag) > Math.abs(verticalDrag)) {
                    LogUtils.debug("logN", horizontalDrag + "横向滑动");
                    if (Math.abs(horizontalDrag) < 100) {
                        return;
                    }
                    if (horizontalDrag > 0) {
                        bottomBar.setVisibility(View.VISIBLE);
                    } else {
                        bottomBar.setVisibility(View.GONE);
                    }
                } else if (Math.abs(horizontalDrag) < Math.abs(verticalDrag)) {
                    LogUtils.debug("logN", verticalDrag + "纵向滑动");
                }
                // Reset after each handled gesture; the early return for small horizontal drags
                // skips this reset.
                verticalDrag = 0;
                horizontalDrag = 0;

            }
        });

    }

    public void onHeadClickHook() {

    }

    /**
     * Sends a gouwu message with cType "shopping" and the user's nickname; receivers show it as a
     * short buying notice.
     */
    public void sendShoppingMessage() {
        SendGouwuBean gouwuBean = new SendGouwuBean("shopping", account.getNickName());
        sendRoomMessage("gouwu", gson.toJson(gouwuBean));
    }

    /**
     * No-op until roomInfo is loaded; a failed send shows the server's info text, success shows
     * nothing.
     */
    public final void sendRoomMessage(@SocketRequestBean.MsgType String type, String params) {
        if (roomInfo == null) {
            return;
        }
        WebSocketManager.getInstance().sendChatMessage(roomInfo.getRoom_id(), type, params).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new ApiObserver<BaseEntity>(context, disposables) {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                if (baseEntity.getStatus() != 1) {
                    ToastUtils.show(baseEntity.getInfo());
                }

            }


        });
    }

    /**
     * Shows RechargeDialog with the stored recharge info; a submitted amount closes any gift
     * dialog and creates an order, whose result opens the payment page.
     */
    public final void showRewardDialog() {
        RechargeDialog rewardDialog = RechargeDialog.newInstance();
        rewardDialog.showDialog(getChildFragmentManager(), "dashang");
        rewardDialog.setBean(rechargeInfo);
        rewardDialog.setListener(new RechargeDialog.AmountListener() {
            @Override
            public void onAmountSubmitted(String amount) {
                if (giftDialog != null) {
                    giftDialog.dismiss();
                }
                ((LiveRoomViewModel) viewModel).createOrder(amount);
            }
        });
    }

    /**
     * Style 1 shows the grab view, 2 the empty view and 3 the won view with the amount; any other
     * value leaves all three as the layout defines them. An old dialog is closed first, so only
     * one stays on screen.
     */
    public void showTangguoDialog(int style, String money, String coinName) {
        if (getHostActivity() == null) {
            return;
        }
        if (tangguoDialog != null) {
            tangguoDialog.dismiss();
        }

        tangguoDialog = null;
        tangguoDialog = new CenteredDialog(getHostActivity());
        tangguoDialog.setContentView(R.layout.dialog_show_tangguo);

        // Three close views exist in the layout, one per section; each dismisses the dialog and
        // drops the reference.
        tangguoDialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tangguoDialog.dismiss();
                tangguoDialog = null;
            }
        });
        tangguoDialog.findViewById(R.id.ivCloses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tangguoDialog.dismiss();
                tangguoDialog = null;
            }
        });
        tangguoDialog.findViewById(R.id.ivClosess).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tangguoDialog.dismiss();
                tangguoDialog = null;
            }
        });
        if (style == 1) {
            tangguoDialog.findViewById(R.id.lQingTangGuo).setVisibility(View.VISIBLE);
            tangguoDialog.findViewById(R.id.lNoTangGuo).setVisibility(View.GONE);
            tangguoDialog.findViewById(R.id.lHasQiangDao).setVisibility(View.GONE);


        } else if (style == 2) {
            tangguoDialog.findViewById(R.id.lQingTangGuo).setVisibility(View.GONE);
            tangguoDialog.findViewById(R.id.lNoTangGuo).setVisibility(View.VISIBLE);
            tangguoDialog.findViewById(R.id.lHasQiangDao).setVisibility(View.GONE);


        } else if (style == 3) {
            tangguoDialog.findViewById(R.id.lQingTangGuo).setVisibility(View.GONE);
            tangguoDialog.findViewById(R.id.lNoTangGuo).setVisibility(View.GONE);
            tangguoDialog.findViewById(R.id.lHasQiangDao).setVisibility(View.VISIBLE);
            TextView tvNum = (TextView) tangguoDialog.findViewById(R.id.tvNum);
            // Without a coin name the amount is followed by a fixed suffix, otherwise by the coin
            // name: money "2" and coinName "" show 2 with the suffix.
            if (TextUtils.isEmpty(coinName)) {
                tvNum.setText("" + money + "元");

            } else {
                tvNum.setText(money + coinName);

            }
        }


        // Grabbing uses candyId; a null id shows a toast, otherwise the dialog closes and the
        // candyInfo observer reopens it with the result.
        tangguoDialog.findViewById(R.id.ivQiangTaoGuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (candyId == null) {
                    ToastUtils.show(getString(R.string.lives_string_69));
                    return;
                }
                tangguoDialog.dismiss();
                ((LiveRoomViewModel) viewModel).loadCandyInfo(roomId, candyId);
            }
        });

        // Placed at offset 0, 0 before showing.
        tangguoDialog.setPosition(0, 0);

        tangguoDialog.show();

    }

    /**
     * Blanks the stream URL, after which interceptIfUnavailable blocks login-gated actions with
     * the offline toast.
     */
    public void clearPlayUrl() {
        roomInfo.setPlay_url("");
    }

    /**
     * Opens the product page while the stream keeps playing in FloatLivePlayer; onResume releases
     * the floating player when the user comes back. Without the overlay permission the user is
     * sent to grant it and no product page opens.
     */
    public final void openProductDetail(String orignalUrl, int type, String productId) {
        if (Build.VERSION.SDK_INT < 23) {
            // Below API 23 the overlay check runs only when FloatPermissionUtils requires it;
            // canDrawOverlay then always takes the AppOpsManager path because the SDK is below M.
            if (FloatPermissionUtils.isCheckRequired()) {
                //判断是否拥有悬浮窗权限
                if (canDrawOverlay(getContext())) {
                    FloatLivePlayer.getInstance().startFloatPlay(getContext(), orignalUrl, roomInfo.getRoom_cover_photo(), this.roomId + "");
                    Intent mIntent = ActivityRouter.getIntent(getHostActivity(), "com.fenlatro.app.mall.CommodityDetails");
                    mIntent.putExtra("productId", productId);
                    mIntent.putExtra("video_type", 1);
                    mIntent.putExtra("mRoomVideoId", this.roomId + "");
                    startActivity(mIntent);

                } else {
                    FloatPermissionUtils.requestPermission(getContext());
                }

            } else {
                FloatLivePlayer.getInstance().startFloatPlay(getContext(), orignalUrl, roomInfo.getRoom_cover_photo(), this.roomId + "");
                Intent mIntent = ActivityRouter.getIntent(getHostActivity(), "com.fenlatro.app.mall.CommodityDetails");
                mIntent.putExtra("productId", productId);
                mIntent.putExtra("video_type", 1);
                mIntent.putExtra("mRoomVideoId", this.roomId + "");
                startActivity(mIntent);

            }
        } else {
            //判断是否拥有悬浮窗权限
            if (!Settings.canDrawOverlays(getContext())) {
                ToastUtils.show("请开启应用悬浮窗权限");
                Intent intent = null;
                // Only standard ROMs get the package URI in the settings intent; custom ROMs open
                // the generic overlay settings screen.
                if (!RomUtils.isCustomRom()) {
                    intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getContext().getPackageName()));
                } else {
                    intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                }
                // The result arrives with request code 18.
                startActivityForResult(intent, 18);
            } else {
                FloatLivePlayer.getInstance().startFloatPlay(getContext(), orignalUrl, roomInfo.getRoom_cover_photo(), this.roomId + "");
                Intent mIntent = ActivityRouter.getIntent(getHostActivity(), "com.fenlatro.app.mall.CommodityDetails");
                mIntent.putExtra("productId", productId);
                mIntent.putExtra("video_type", 1);
                mIntent.putExtra("mRoomVideoId", this.roomId + "");
                startActivity(mIntent);
            }
        }
    }

    /**
     * Settings.canDrawOverlays exists from API 23 (M); older devices fall back to the reflective
     * check.
     */
    public static boolean canDrawOverlay(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else {
            return checkOpPermission(context);
        }
    }

    // 通过反射调用 AppOpsManager.checkOp 检查悬浮窗权限
    public static boolean checkOpPermission(Context context) {
        // Starts false, so any reflection or cast failure caught below reports no permission.
        boolean result = false;
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Class clazz = AppOpsManager.class;
            Method method = clazz.getMethod("checkOp", new Class[]{int.class, int.class, String.class});
            // True only when checkOp returns MODE_ALLOWED for the code, the calling uid and this
            // package name.
            result = (AppOpsManager.MODE_ALLOWED == (int) method.invoke(manager, 24, Binder.getCallingUid(), context.getApplicationContext().getPackageName()));
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * Sends the batched gift after the tap pause; runs on giftHandler and does nothing if a newer
     * tap or a result cleared isGiftScheduled.
     */
    public class GiftSendTask implements Runnable {

        @Override
        public void run() {
            if (isGiftScheduled) {
                LogUtils.debug("logN", "执行发送礼物" + giftCount);
                ((LiveRoomViewModel) getViewModel()).sendGiftNumber(roomInfo.getRoom_id(), Integer.parseInt(selectedGift.getId()), giftCount);


            }

        }

    }

    /**
     * Opens the gift dialog only when the gift list has items; with an empty list the click does
     * nothing visible.
     */
    public final void showGiftList() {
        if (giftList != null && giftList.size() > 0) {

            giftDialog = GiftDialog.newInstance();
            giftDialog.setData(giftList, rechargeInfo);
            giftDialog.setGiftListener(new GiftDialog.GiftListener() {
                @Override
                public void onGiftCancel() {
                    preferDonate = true;
                    ((LiveRoomViewModel) viewModel).loadRechargeInfo();
                }

                @Override
                public void onGiftChosen(LiveLiWuBean gift, GiftDialog dialog) {

                    // While a batch is pending, tapping another gift is refused with a toast; taps
                    // on the same gift keep adding to the batch.
                    if (selectedGift != null && !TextUtils.equals(gift.getId(), selectedGift.getId())) {
                        ToastUtils.show("您点击的太快了");
                    } else {
                        selectedGift = gift;
                        // Each tap raises the count and cancels any pending send, so the batch
                        // goes out 1 second after the last tap. Example: gold 10, price 3: taps 1
                        // to 3 show balances 7, 4 and 1.
                        giftCount = giftCount + 1;
                        isGiftScheduled = false;
                        giftHandler.removeCallbacksAndMessages(null);
                        BigDecimal s = new BigDecimal(giftCount);
                        BigDecimal b = new BigDecimal(gift.getPrice());
                        BigDecimal multiply = s.multiply(b);
                        BigDecimal goldNumBigDecimal = new BigDecimal(rechargeInfo.getGold_num());
                        // A tap that exceeds the gold is undone and the batch is sent at once.
                        // Continuing the example, tap 4 needs 12 > 10, the count drops back to 3,
                        // the balance becomes 10 - 9 = 1 and 3 gifts are sent.
                        if (multiply.doubleValue() > goldNumBigDecimal.doubleValue()) {
                            giftCount = giftCount - 1;

                            // If even one gift costs more than the gold, nothing is sent and the
                            // batch is cleared with a toast.
                            if (giftCount == 0) {
                                selectedGift = null;
                                ToastUtils.show("您的余额不足,请先充值");
                                return;
                            }
                            BigDecimal multiply1 = new BigDecimal(giftCount).multiply(new BigDecimal(gift.getPrice()));
                            BigDecimal bigDecimal = goldNumBigDecimal.subtract(multiply1);
                            dialog.setBalance(bigDecimal.toPlainString());
                            rechargeInfo.setGold_num(bigDecimal.toPlainString());
                            ((LiveRoomViewModel) getViewModel()).sendGiftNumber(roomInfo.getRoom_id(), Integer.parseInt(selectedGift.getId()), giftCount);
                        } else {
                            BigDecimal subtract = goldNumBigDecimal.subtract(multiply);
                            dialog.setBalance(subtract.toPlainString());
                            remainingGold = subtract.toPlainString();
                            // Within budget the balance is only shown and remembered; postGiftTask
                            // sends the batch if no other tap arrives within 1000 ms.
                            postGiftTask(1000);
                        }
                    }

                }
            });
            giftDialog.show(getChildFragmentManager(), "showLiWu");


        }
    }

    /**
     * The comment dialog is created once and reused; its hint argument is fixed and the name
     * parameter is not used.
     */
    public final void showCommentInput(String name) {
        if (commentDialog == null) {
            commentDialog = new CommentInputDialog();
            Bundle bundle = new Bundle();
            bundle.putString("name", "跟主播聊点什么吧");

            commentDialog.setArguments(bundle);
            commentDialog.setSendListener(new CommentInputDialog.OnSendListener() {
                @Override
                public void onSend(String text) {

                    // Sending turns auto scroll back on and jumps to the end, so the user's own
                    // message comes into view when it returns over the socket.
                    autoScroll = true;
                    chatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                    String data = gson.toJson(new SendMessageBean(text, account.getNickName()));
                    sendRoomMessage("danmu", data);


                }
            });
        }
        commentDialog.show(getFragmentManager(), " InputComment");
    }

    /**
     * Waits for socket authorization and sends "inroom" again once it returns status 1.
     */
    public final void authEnterRoom() {
        WebSocketManager.getInstance().waitForAuthorization().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(context, disposables) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            LogUtils.debug("WebSocketManage", "认证成功");
                            sendEnterRoom("inroom");
                        }

                    }
                });

    }

    /**
     * Adds the current chat user to the group and opens its conversation; a RemoteServerException
     * cause opens the conversation as well, any other error does nothing.
     */
    public void joinChatGroup(String groupId) {
        String userId = ChatManager.getInstance().getCurrentUserId();
        imGroupManager.addGroupMembers(groupId, userId, 2, new DataCallback<ImGroup>() {
            @Override
            public void onResult(ImGroup imGroup) {
                ChatManager.getInstance().getConversationStore().getConversation(groupId);
                Chat chat = new Chat(1, groupId + "", roomInfo.getRoom_owner_username());
                ActivityRouter.startPContentActivity(getHostActivity(), "com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment", chat);

            }

            @Override
            public void onError(Throwable throwable) {

                if (throwable.getCause() instanceof RemoteServerException) {
                    ChatManager.getInstance().getConversationStore().getConversation(groupId);
                    Chat chat = new Chat(1, groupId + "", roomInfo.getRoom_owner_username());
                    ActivityRouter.startPContentActivity(getHostActivity(), "com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment", chat);
                }
            }
        });
    }

    /**
     * Seconds since epoch at the last onResume; onDestroy logs the time from here to destruction.
     */
    public long enterTime = 0L;
    public long leaveTime = 0L;

    /**
     * Releases what this fragment started: its socket callback, the room subscription, pending
     * handler tasks, the danmu controller, the like timer and all Rx subscriptions.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only if WebSocketManager still holds this fragment's callback, so a callback
        // registered later by another owner stays in place.
        if (WebSocketManager.getInstance().connectionCallback == connectionCallback) {
            WebSocketManager.getInstance().setConnectionCallback(null);
        }
        // Room messages are unsubscribed only for logged-in users with a loaded room; the result
        // and any error are ignored.
        if (roomInfo != null && isLogined()) {
            WebSocketManager.getInstance().unsubscribeMessage(roomInfo.getRoom_id()).subscribe(r -> { }, e -> { });

        }

        // Pending gift and like tasks are removed so they cannot run after destruction.
        if (giftHandler != null && giftTask != null) {
            giftHandler.removeCallbacks(giftTask);
        }
        if (resetHandler != null && resetTask != null) {
            resetHandler.removeCallbacks(resetTask);
        }
        resetTask = null;
        giftTask = null;

        // Time in the room is measured in whole seconds from the last onResume.
        leaveTime = System.currentTimeMillis() / 1000;
        long count = leaveTime - enterTime;
        String logMsg = "秒级：" + leaveTime + "差别时间：" + count;
        Log.d("zhibo-time", logMsg);
        if (danmuAnimator != null) {
            danmuAnimator.release();
            danmuAnimator = null;
        }
        if (subscription != null) {
            subscription.dispose();
        }
        if (likeTimer != null) {
            likeTimer.cancel();
            likeTimer = null;
        }
        if (disposables != null) {
            disposables.dispose();
        }


    }

    /**
     * Stops the like animation while the screen is paused; the timer object is kept.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (likeTimer != null) {

            likeTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        enterTime = System.currentTimeMillis() / 1000;
        // Returning from the product page stops the floating player started by openProductDetail.
        FloatLivePlayer.getInstance().release();
    }

    /**
     * Passes chosen images to the report popup, which must already exist.
     */
    public void onFilesSelected(List<LocalFile> fileList) {
        goodsPopup.setImages(fileList);
    }

    /**
     * Every tap plays the animation, but the like request, sent through sendGift with type 1, goes
     * out only when none was sent in the last 5 seconds.
     */
    public final void likeRoom() {

        if (resetTask == null) {
            resetTask = new ResetLikeTask();
        }

        startLikeTimer();
        if (isLikeRequesting) {
            return;
        }
        isLikeRequesting = true;
        ((LiveRoomViewModel) viewModel).sendGift(roomId, 1, account.getNickName());
        // ResetLikeTask reopens requests 5 seconds later; taps in between return before reaching
        // this line.
        resetHandler.postDelayed(resetTask, 5000);
    }

    /**
     * Marks a batch as scheduled and posts the single reusable GiftSendTask; callers remove
     * earlier posts first, so only one send is pending.
     */
    public final void postGiftTask(long delayTime) {
        if (giftTask == null) {
            giftTask = new GiftSendTask();
        }
        isGiftScheduled = true;
        giftHandler.postDelayed(giftTask, delayTime);
    }

    /**
     * Ends the 5 second like window by clearing isLikeRequesting.
     */
    public class ResetLikeTask implements Runnable {
        @Override
        public void run() {
            if (isLikeRequesting)
                isLikeRequesting = false;
        }
    }

    /**
     * Handles bus events with code 100 whose data equals the owner's username, setting the follow
     * flag and button from the event value: 1 hides the button, 0 shows it.
     */
    @Override
    public void succeed(Object data) {
        if (data instanceof BusEvent) {
            BusEvent e = (BusEvent) data;
            if (roomInfo != null && e.code == 100) {

                if (!TextUtils.isEmpty(e.data) && e.data.equals(roomInfo.getRoom_owner_username())) {
                    int follow = (int) e.value;
                    roomInfo.setIs_followed(follow);
                    if (follow == 1) {
                        followButton.setVisibility(View.GONE);

                    } else if (follow == 0) {
                        followButton.setVisibility(View.VISIBLE);
                    }


                }
            }

        }

    }

    /**
     * Sends closeRoom for logged-in users with a loaded room; its result makes the roomCloseResult
     * observer send "outroom".
     */
    public void requestRoomFollow() {
        if (roomInfo != null && isLogined())
            ((LiveRoomViewModel) getViewModel()).closeRoom(roomInfo.getRoom_id() + "");

    }


    /**
     * Asks for the anchor-left info, which the liverOutInfo observer hands to the host activity.
     */
    public void requestRoomDetail() {
        if (roomInfo != null)
            ((LiveRoomViewModel) getViewModel()).loadLiverOut(roomInfo.getRoom_id());
    }

    /**
     * Compares each gift's string id with id + "", so 7 matches "7"; returns null for an empty
     * list or no match.
     */
    public final LiveLiWuBean findGiftById(int id) {
        if (giftList != null && giftList.size() != 0) {
            for (int i = 0; i < giftList.size(); i++) {
                if (giftList.get(i).getId().equals(id + "")) {
                    return giftList.get(i);
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Subscribes to the room's messages after joining; each message is mapped to a numeric code,
     * handled, and appended to the chat only when the bean ends up with content.
     */
    public final void handleRoomMessage() {
        WebSocketManager.getInstance().subscribeMessages(roomInfo.getRoom_id()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(getHostActivity(), disposables) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        // Only status 1 answers with data are handled; all others are ignored.
                        if (baseEntity.getStatus() == 1) {
                            if (baseEntity.getData() != null) {
                                SocketResponseMessage response = gson.fromJson(baseEntity.getData(), SocketResponseMessage.class);
                                LiveChatMessageBean chatMessageBean = new LiveChatMessageBean();

                                // Message types become numeric codes for the switch below; an
                                // unknown type stays -1, and codes with no case set nothing on the
                                // bean.
                                int liwuInt = -1;
                                switch (response.getMsgtype()) {

                                    case "danmu":
                                        liwuInt = 0;
                                        break;
                                    case "dashang":
                                        liwuInt = 1;
                                        break;
                                    case "talk":
                                        liwuInt = 2;
                                        break;
                                    case "pk":
                                        liwuInt = 3;
                                        break;
                                    case "dianzan":
                                        liwuInt = 4;
                                        break;
                                    case "gouwu":
                                        liwuInt = 5;
                                        break;
                                    case "hongbao":
                                        liwuInt = 6;
                                        break;
                                    case "jiejin":
                                        liwuInt = 7;
                                        break;
                                    case "jinbo":
                                        liwuInt = 8;
                                        break;
                                    case "jinyan":
                                        liwuInt = 9;
                                        break;
                                    case "liu":
                                        liwuInt = 10;
                                        break;
                                    case "liwu":
                                        liwuInt = 11;
                                        break;
                                    case "tangguo":
                                        liwuInt = 12;
                                        break;
                                    case "tiren":
                                        liwuInt = 13;
                                        break;
                                }
                                switch (liwuInt) {
                                    // A hongbao message stores the new candy id and adds a notice;
                                    // begin_time 0 opens the grab dialog at once, any other value
                                    // only shows the red packet icon. The candy list is reloaded
                                    // either way.
                                    case 6:
                                        SocketResponseMessageContent sRed = gson.fromJson(response.getContent(), SocketResponseMessageContent.class);

                                        candyId = sRed.getId() + "";
                                        chatMessageBean.setType(3);
                                        chatMessageBean.setContent("主播发红包啦，请准时抢哦！");
                                        // For example begin_time 0 opens style 1 now, while a
                                        // later begin time leaves the user to open it from the
                                        // icon.
                                        if (sRed.getBegin_time() == 0) {
                                            showTangguoDialog(1, "", "");
                                        } else {
                                            redPacketImage.setVisibility(View.VISIBLE);
                                        }

                                        ((LiveRoomViewModel) viewModel).loadBaseCandy(roomId);
                                        break;
                                    // gouwu messages never add a chat row; "shopping" shows who is
                                    // buying for 2 seconds and "exp" hides the pinned product and
                                    // reloads it.
                                    case 5:
                                        SocketResponseMessageContent send = gson.fromJson(response.getContent(), SocketResponseMessageContent.class);

                                        if (!TextUtils.isEmpty(send.getcType()) && "shopping".equals(send.getcType())) {
                                            buyingTip.setVisibility(View.VISIBLE);
                                            buyingTip.setText(send.getSNickName() + " 正在购买");
                                            // The tip hides itself after 2000 ms on the view's own
                                            // queue.
                                            buyingTip.postDelayed(() -> buyingTip.setVisibility(View.GONE), 2000);

                                        } else if (!TextUtils.isEmpty(send.getcType()) && "exp".equals(send.getcType())) {
                                            pinLayout.setVisibility(View.GONE);
                                            ((LiveRoomViewModel) getViewModel()).loadZhuboInfo(roomInfo.getRoom_owner_uid());
                                        }
                                        break;
                                    case 4:

                                        if (!response.getUserid().equals(account.innerAccount)) {
                                            // Likes from other users are shown locally by playing
                                            // only the animation, so no like request is sent on
                                            // their behalf.
                                            startLikeTimer();
                                        }

                                        break;
                                    // PK messages drive the host player: pkbegin switches to the
                                    // PK stream, starts the countdown and zeroes scores, pkgift
                                    // updates one side's score, pkout returns to fullscreen on the
                                    // normal stream and pkend shows the winner. pkaudit and
                                    // pkreject do nothing.
                                    case 3:
                                        LiveRoomLinKBean resPK = gson.fromJson(response.getContent(), LiveRoomLinKBean.class);
                                        // The cType comparisons call equals on the value, so the
                                        // content must carry a cType.
                                        if (resPK.getcType().equals("pkaudit")) {

                                        } else if (resPK.getcType().equals("pkbegin")) {
                                            //pk开始
                                            if (context instanceof LivePlayerActivity) {
                                                ((LivePlayerActivity) context).onEnterRoom(resPK.getUrl(), roomInfo.getRoom_cover_photo());
                                                ((LivePlayerActivity) context).startPkCountdown(resPK.getPklength());
                                                ((LivePlayerActivity) context).onPkScoreUpdate(resPK.getUidleft() + "", "0", "0");
                                                ((LivePlayerActivity) context).setVideoFullscreen(false, 2);

                                            } else if (context instanceof LiveListActivity) {
                                                ((LiveListActivity) context).updateBackground(roomId, resPK.getUrl(), roomInfo.getRoom_cover_photo());
                                                ((LiveListActivity) context).selectRoom(resPK.getPklength());
                                                ((LiveListActivity) context).sendMessage(resPK.getUidleft() + "", "0", "0");
                                                ((LiveListActivity) context).setRoomPlaying(false, 2);

                                            } else {
                                                ToastUtils.show("出错了啊");
                                            }
                                        } else if (resPK.getcType().equals("pkreject")) {
                                            //pk被拒绝


                                        } else if (resPK.getcType().equals("pkgift")) {
                                            //pk给礼物

                                            if (context instanceof LivePlayerActivity) {
                                                ((LivePlayerActivity) context).onPkScoreUpdate("", resPK.getUid(), resPK.getGiftvalue());
                                            } else if (context instanceof LiveListActivity) {
                                                ((LiveListActivity) context).sendMessage("", resPK.getUid(), resPK.getGiftvalue());
                                            } else {

                                                ToastUtils.show("出错了啊");
                                            }

                                        } else if (resPK.getcType().equals("pkout")) {
                                            //结束pk恢复正常

                                            if (context instanceof LivePlayerActivity) {
                                                ((LivePlayerActivity) context).resetPkState();
                                                ((LivePlayerActivity) context).setVideoFullscreen(true, 0);
                                                ((LivePlayerActivity) context).onEnterRoom(resPK.getUrl(), roomInfo.getRoom_cover_photo());

                                            } else if (context instanceof LiveListActivity) {
                                                ((LiveListActivity) context).stopPlayback();
                                                ((LiveListActivity) context).setRoomPlaying(true, 0);
                                                ((LiveListActivity) context).updateBackground(roomId, resPK.getUrl(), roomInfo.getRoom_cover_photo());

                                            } else {
                                                ToastUtils.show("出错了啊");
                                            }


                                        } else if (resPK.getcType().equals("pkend")) {
                                            //结束pk 显示赢家


                                            if (context instanceof LivePlayerActivity) {
                                                ((LivePlayerActivity) context).onPkResult(resPK.getWinner());

                                            } else if (context instanceof LiveListActivity) {
                                                ((LiveListActivity) context).showRoomStatus(resPK.getWinner());

                                            } else {
                                                ToastUtils.show("出错了啊");
                                            }


                                        }
                                        break;

                                    // talkbegin records the other room's id and avatar in roomInfo
                                    // and shows the switch view before the host switches to the
                                    // co-host stream in mode 1; talkend clears them and returns
                                    // the host to fullscreen.
                                    case 2:
                                        LiveRoomLinKBean resLink = gson.fromJson(response.getContent(), LiveRoomLinKBean.class);
                                        if (resLink.getcType().equals("talkaudit")) {

                                        } else if (resLink.getcType().equals("talkbegin")) {
                                            //连麦开始
                                            if (roomInfo != null) {
                                                // Storing the talk room here is what the switch
                                                // dialog's Yes button later reads.
                                                switchView.setVisibility(View.VISIBLE);
                                                roomInfo.setTalk_room_id(resLink.getRoomidother());
                                                roomInfo.setTalk_status(1);
                                                roomInfo.setTalk_room_owner_avatar(resLink.getLogoother());
                                                ImageLoader.loadAvatar(context, roomInfo.getRoom_owner_avatar(), nowLiveImage);
                                                ImageLoader.loadAvatar(context, roomInfo.getTalk_room_owner_avatar(), otherLiveImage);
                                            }
                                            if (context instanceof LivePlayerActivity) {
                                                ((LivePlayerActivity) context).setVideoFullscreen(false, 1);
                                                ((LivePlayerActivity) context).onEnterRoom(resLink.getUrl(), roomInfo.getRoom_cover_photo());

                                            } else if (context instanceof LiveListActivity) {
                                                ((LiveListActivity) context).setRoomPlaying(false, 1);
                                                ((LiveListActivity) context).updateBackground(roomId, resLink.getUrl(), roomInfo.getRoom_cover_photo());

                                            } else {
                                                ToastUtils.show("出错了啊");
                                            }

                                        } else if (resLink.getcType().equals("talkreject")) {
                                            //连麦被拒绝


                                        } else if (resLink.getcType().equals("talkend")) {
                                            //连麦结束
                                            switchView.setVisibility(View.GONE);

                                            // Clearing the talk fields keeps roomInfo consistent
                                            // with the hidden switch view.
                                            if (roomInfo != null) {
                                                roomInfo.setTalk_room_id("");
                                                roomInfo.setTalk_status(0);
                                                roomInfo.setTalk_room_owner_avatar("");
                                            }
                                            if (context instanceof LivePlayerActivity) {
                                                ((LivePlayerActivity) context).setVideoFullscreen(true, 0);
                                                ((LivePlayerActivity) context).onEnterRoom(resLink.getUrl(), roomInfo.getRoom_cover_photo());

                                            } else if (context instanceof LiveListActivity) {
                                                ((LiveListActivity) context).setRoomPlaying(true, 0);
                                                ((LiveListActivity) context).updateBackground(roomId, resLink.getUrl(), roomInfo.getRoom_cover_photo());

                                            } else {
                                                ToastUtils.show("出错了啊");
                                            }
                                        }
                                        break;
                                    // Danmu rows: own messages get type 4, others type 2, and a
                                    // message from the owner's uid is marked as the liver's. Sub
                                    // types then override the row: inroom, resume, manager and
                                    // report.
                                    case 0:
                                        SocketResponseMessageContent danM = gson.fromJson(response.getContent(), SocketResponseMessageContent.class);

                                        chatMessageBean.setContent(danM.getMessage());
                                        chatMessageBean.setCustomAttr("");
                                        chatMessageBean.setHeadurl("");
                                        chatMessageBean.setUsername(danM.getNickName());
                                        chatMessageBean.setIntro(danM.getNickName());
                                        // Types are set only when the account has an innerAccount;
                                        // otherwise the bean keeps its default type.
                                        if (account != null && !TextUtils.isEmpty(account.innerAccount)) {
                                            if (response.getUserid().equals(account.innerAccount)) {
                                                chatMessageBean.setType(4);
                                            } else
                                                chatMessageBean.setType(2);
                                        }
                                        if (response.getUserid().equals(roomInfo.getRoom_owner_uid() + "")) {
                                            chatMessageBean.setLiver(true);
                                        }

                                        // An inroom danmu becomes an enter row and updates the
                                        // popularity text from its look number.
                                        if (!TextUtils.isEmpty(danM.getcType()) && danM.getcType().equals("inroom")) {
                                            chatMessageBean.setContent("进入直播间");

                                            chatMessageBean.setType(1);
                                            seeNumText.setText(DensityUtils.formatCount(danM.getLook_number() + "") + "人气值");


                                        } else if (!TextUtils.isEmpty(danM.getcType()) && "resume".equals(danM.getcType())) {
                                            // resume keeps the message text but shows it as a
                                            // notice.
                                            chatMessageBean.setType(3);

                                        } else if (!TextUtils.isEmpty(danM.getcType()) && "manager".equals(danM.getcType())) {
                                            // Manager changes become notices; the name is replaced
                                            // with a second-person word when the change is about
                                            // this user, and opt 0 means removed, anything else
                                            // added.
                                            chatMessageBean.setType(3);
                                            String nickname = danM.getNickName();
                                            if (account.innerAccount.equals(danM.getUserid() + "")) {
                                                nickname = "您";
                                            }
                                            if (danM.getOpt() == 0) {

                                                chatMessageBean.setContent(nickname + "已被取消管理员");

                                            } else {

                                                chatMessageBean.setContent(nickname + "已被设置为管理员");
                                            }

                                        } else if (!TextUtils.isEmpty(danM.getcType()) && danM.getcType().equals("report")) {
                                            // Report danmus get empty content, so the check below
                                            // drops them from the chat.
                                            chatMessageBean.setContent("");
                                        }


                                        break;
                                    // Applies only when the message names this user: the input is
                                    // enabled again and a notice added; for others the bean gets
                                    // no content.
                                    case 7:
                                        //被取消禁言
                                        if (response.getUserid().equals(account.innerAccount)) {
                                            messageInput.setHint("跟主播聊点什么吧");
                                            chatMessageBean.setType(3);
                                            chatMessageBean.setContent("您已被取消禁言");
                                            messageInput.setEnabled(true);
                                        }
                                        break;

                                    // Gift messages play an animation and add a type 5 row; a gift
                                    // id not found in giftList stops here with no animation.
                                    case 11:
                                        SocketResponseMessageContent SocketContent = gson.fromJson(response.getContent(), SocketResponseMessageContent.class);

                                        LiveLiWuBean liWuBean = findGiftById(SocketContent.getId());
                                        if (liWuBean == null) {
                                            break;
                                        }
                                        String path = liWuBean.getImage_dynamic();
                                        String number = SocketContent.getNumber() + "";

                                        String time = liWuBean.getGift_time() + "";
                                        String type = liWuBean.getType() + "";
                                        // These empty checks give defaults of type "1" and time
                                        // "2".
                                        if (TextUtils.isEmpty(type)) {
                                            type = "1";
                                        }
                                        if (TextUtils.isEmpty(time)) {
                                            time = "2";
                                        }
                                        GiftBean giftBean = new GiftBean();
                                        // The count is parsed with BigDecimal, so a value such as
                                        // "3" becomes group 3; the socket timestamp orders the
                                        // animation.
                                        giftBean.setGroup(new BigDecimal(number).intValue());
                                        giftBean.setSortNum(response.getTs());
                                        giftBean.setGiftImageUrl(path);
                                        giftBean.setTime(new BigDecimal(time).longValue());
                                        giftBean.setGiftName(getString(R.string.lives_string_51) + number + getString(R.string.lives_string_67) + liWuBean.getName());
                                        LogUtils.debug("danmu", "收到礼物");
                                        giftBean.setUserName(SocketContent.getNickName());
                                        giftBean.setUserAvatarUrl(SocketContent.getLogo());
                                        // Type 1 gifts play in the small gift layout, any other
                                        // type in the big gift layout.
                                        if (Integer.parseInt(type) == 1) {
                                            giftRootLayout.addGift(giftBean);
                                        } else {
                                            bigGiftLayout.addGift(giftBean);

                                        }
                                        LogUtils.debug("danmu", "收到礼物");
                                        // After the row is built the rank list is reloaded with
                                        // false, which refreshes the avatar strip.
                                        chatMessageBean.setType(5);
                                        chatMessageBean.setUsername(SocketContent.getNickName());


                                        chatMessageBean.setContent("赠送了" + number + "个" + liWuBean.getName());

                                        ((LiveRoomViewModel) viewModel).loadGiftRankWith(roomId, false);

                                        break;
                                    // Applies only when the message names this user: the input is
                                    // disabled with the muted hint and a notice added.
                                    case 9:
                                        //收到禁言
                                        if (response.getUserid().equals(account.innerAccount)) {
                                            messageInput.setHint("您已被禁言");
                                            chatMessageBean.setType(3);
                                            chatMessageBean.setContent("您已被禁言");
                                            messageInput.setEnabled(false);
                                        }
                                        break;
                                    // A tiren message for this user shows a toast and finishes the
                                    // host activity; for others it adds nothing.
                                    case 13:
                                        //被踢
                                        if (response.getUserid().equals(account.innerAccount)) {
                                            ToastUtils.show("您已被拉黑");
                                            ((Activity) context).finish();
                                        }


                                        break;

                                }


                                // A bean still without content is dropped here, which is how
                                // events that only change state stay out of the chat.
                                if (TextUtils.isEmpty(chatMessageBean.getContent())) {
                                    return;
                                }
                                chatMessages.add(chatMessageBean);
                                chatAdapter.notifyItemInserted(chatMessages.size() - 1);
                                // With auto scroll on the list follows the new row and moreMessage
                                // hides; otherwise moreMessage appears so the user can jump down.
                                if (autoScroll) {
                                    moreMessage.setVisibility(View.GONE);
                                    chatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                                } else {
                                    moreMessage.setVisibility(View.VISIBLE);
                                }
                            }

                        }

                    }


                });

    }

    /**
     * Always refreshes the avatar strip; the rank dialog opens only when a list button set
     * pendingGiftList, and isAdded prevents showing it twice.
     */
    public final void showGiftRank(List<GiftBangBean> GiftBean) {
        personLogoAdapter.setItems(GiftBean);
        personLogoList.getAdapter().notifyDataSetChanged();
        // The flag is cleared after one use, so the next automatic rank refresh does not reopen
        // the dialog.
        if (pendingGiftList) {
            giftListDialog.setGifts(GiftBean, giftMode);
            if (!giftListDialog.isAdded()) {
                giftListDialog.showDialog(getChildFragmentManager(), "");
            }
            pendingGiftList = false;
        }

    }
}
