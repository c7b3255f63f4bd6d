/*
 * Drives the layer an anchor sees while broadcasting: the room header, gift rank and viewer
 * counts, a chat list fed by a room websocket, danmu, gift animations, product pinning, link and
 * PK controls, red packet sending and moderation lists. initView binds the views, builds the
 * reusable dialogs and starts the pre-push countdown. initData subscribes to the view model's
 * LiveData streams and sets up the chat list, and bindRoomInfo supplies the room bean (laLiuBean)
 * that nearly every request reads. After sendInRoomRequest gets a join acknowledgment,
 * showChatHead subscribes to room messages and handles each one by its type. liveConnectState is
 * shared by the socket handlers, the view-model observers and the PK button, and onDestroy
 * disposes the subscriptions and removes the three handler tasks.
 */
package app.live.player.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.danmuku.DanMuView;
import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.fragment.mall.model.BaseEntity;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.lives.LiveRoom.AlivcLikeView;
import com.fenlatro.lives.model.ChuChuangBean;
import com.fenlatro.lives.model.GiftBangBean;
import com.fenlatro.lives.model.GiftBean;
import com.fenlatro.lives.model.LiveChatMessageBean;
import com.fenlatro.lives.model.LiveHeiManageBean;
import com.fenlatro.lives.model.LiveLiWuBean;
import com.fenlatro.lives.model.LiveRoomBean;
import com.fenlatro.lives.model.LiveRoomLinKBean;
import com.fenlatro.lives.model.LiveUserInfoBean;
import com.fenlatro.lives.model.LookPersonBean;
import com.fenlatro.lives.model.ReasonBean;
import com.fenlatro.lives.model.TangguoCoinBean;
import com.fenlatro.lives.model.TimeCandyBean;
import com.fenlatro.lives.model.TuiLiuBean;
import com.fenlatro.lives.ui.activity.LiveRoomChuChuangListActivity;
import com.fenlatro.lives.ui.activity.txlive.camerapush.CameraPusherActivity;
import com.fenlatro.lives.widget.ButtonStyle;
import com.fenlatro.lives.widget.lives.BigGiftRootLayout;
import com.fenlatro.lives.widget.lives.CustomRoundView;
import com.fenlatro.lives.widget.lives.GiftRootLayout;
import com.fenlatro.newversion.ui.dialog.LiveMenuDialog;
import com.fenlatro.websocket.bean.SendMessageBean;
import com.fenlatro.websocket.bean.SocketRequestBean;
import com.fenlatro.websocket.bean.SocketResponseMessage;
import com.fenlatro.websocket.bean.SocketResponseMessageContent;
import com.fenlatro.websocket.bean.SocketRoomNumResponse;

import com.google.gson.Gson;
import app.core.base.AccountManager;
import app.network.ApiClientProvider;
import app.data.observer.ApiObserver;
import app.core.base.common.pay.PayVerifyDialog;
import app.core.base.common.statusbar.StatusBarUtil;
import app.core.base.mvvm.ui.BaseFragment;
import app.ads.DensityUtils;
import app.ads.ImageLoader;
import app.util.LogUtils;
import app.ads.crypto.PasswordHasher;
import app.mall.spec.popup.ConfirmDialog;
import app.core.base.widget.toast.ToastUtils;
import app.ui.input.CommentInputDialog;
import app.core.live.R;
import app.live.adapter.EnterRoomDelegate;
import app.live.adapter.GiftMessageAdapter;
import app.live.adapter.GiftRankAdapter2;
import app.live.adapter.MySendMessageDelegate;
import app.live.adapter.SendMessageDelegate;
import app.live.adapter.SystemMessageDelegate;
import app.live.dialog.CountdownDialog;
import app.live.dialog.EndLinkDialog;
import app.live.dialog.EndReasonDialog;
import app.live.dialog.LianmaiChooseDialog;
import app.live.dialog.LinkRequestDialog;
import app.live.dialog.LivePkDialog;
import app.live.dialog.ManageListDialog;
import app.live.dialog.PkChooseDialog;
import app.live.dialog.PkTypeDialog;
import app.live.dialog.UserDetailDialog;
import app.module.lives.listener.ItemClickListener;
import app.core.live.widget.danmu.DanmuController;
import app.ui.util.adapter.AdapterHelper;
import app.live.dialog2.GiftRankDialog;
import app.live.dialog2.ShopWindowDialog;
import app.live.dialog2.TimeCandyDialog;
import app.socket.WebSocketManager;
import app.live.viewmodel.LiveRoomViewModel;

import androidx.lifecycle.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.shaohui.bottomdialog.BottomDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Anchor-side overlay for a live room. Several callbacks cast context or the host activity to
 * CameraPusherActivity for pushing, layout switching and PK playback, so this fragment only works
 * when hosted by that activity.
 */
public class LiveRoomAnchorFragment extends BaseFragment<LiveRoomViewModel> {

    // States of the link/pk button
    private static final int NOTICE_NOT_OPEN = 0;
    /**
     * Set by a talkbegin socket message. A click on the PK button in this state opens closeDialog,
     * which ends the link through submitAdmin.
     */
    private static final int NOTICE_CONNECT = 1;
    /**
     * Set by pkbegin. A click in this state opens reasonDialog, which exists only after the
     * reasonList observer has run at least once.
     */
    private static final int NOTICE_PK = 2;
    /**
     * Entered on pkend, or on pkout while a PK is running. A click in this state opens
     * endLianMaiDailog, whose confirm button calls loadSettings.
     */
    private static final int NOTICE_CLOSE = 3;

    public ImageView close_zhiding;
    public ImageView live_video_pk;
    public View lBottom;
    /**
     * Product id behind the pinned-product card. It is set whenever a product is pinned, by the
     * productOptResult observer or by showTopProduct, and the card's click handler reads it.
     */
    public String topProductId;
    public RelativeLayout jubao_lin;
    public GiftRankDialog dialog_person;
    public TextView jubao_content;
    /**
     * targetUserId, targetNickname and targetAvatar are stored before each loadUserLiveInfo call,
     * because the userLiveInfo observer copies them onto the bean the server returns.
     */
    public int targetUserId;
    public TextView jubao_title;
    public String targetNickname;
    /**
     * Kept in a field so that onDestroy can unregister the callback only while the socket manager
     * still holds this exact instance.
     */
    public WebSocketManager.ConnectionCallback connectionCallback;
    public ImageView juba_close;
    public String targetAvatar;
    public LinearLayout time_lin;
    /**
     * Bean behind the open user-detail popup. The fansOptResult observer flips its follow flag in
     * place.
     */
    public LiveUserInfoBean targetUserInfo;
    public TextView time;
    public UserDetailDialog mDetailPopUp;
    public ImageView chuchuang_goods_img;
    public ManageListDialog adminDialog;
    public DanmuController danmuController;
    public ManageListDialog mutePersonDialog;
    public DanMuView danmuView;
    public ManageListDialog blackPersonDialog;
    public DanMuView broadcastDanmuView;
    public PkTypeDialog linkMenuDialog;
    public Disposable disposable;
    public LianmaiChooseDialog linkListDialog;
    public AlivcLikeView likeView;
    public PkChooseDialog dialog2;
    public TextView buy_now;
    public EndLinkDialog closeDialog;
    public GiftRootLayout giftRootLayout;
    public EndReasonDialog reasonDialog;
    public BigGiftRootLayout bigGiftRootLayout;
    public CountdownDialog pkCountdownDialog;
    public CountDownTimer likeTimer;
    public LivePkDialog pkRequestDialog;
    public BottomDialog sendTangGuoDialog;
    public LinkRequestDialog linkRequestDialog;
    public BottomDialog chooseCoinDialog;
    public TextView selectedTangGuoText;
    public LinearLayout timeLayout;
    public ConfirmDialog pkDailog;
    public LinearLayout lMore;
    /**
     * Names parallel to tangGuoCoins by index. setTangGuoCoins rebuilds both lists together, so
     * index i in one list matches index i in the other.
     */
    public List<String> tangGuoNames;
    /**
     * Index into tangGuoCoins for the chosen red packet kind. It is read when the candy is created
     * and again when the hongbao echo row is built.
     */
    public int selectedTangGuoIndex;
    /**
     * The three runnables below are created lazily or in initView. onDestroy removes them from
     * their handlers and sets the fields to null.
     */
    public AutoCloseCountDown autoCloseTask;
    public HideReportTask hideReportTask;
    public RedPacketCountdown redPacketTask;
    public List<TangguoCoinBean> tangGuoCoins;
    public RecyclerView person_logo_list;
    public GiftRankAdapter2 adapter;
    public TextView im_state;
    public TextView look_person_num;
    public CommentInputDialog commentDialog;
    public View gift_bang_img;
    public EditText coinNumEdit;
    public RecyclerView rvList;
    public EditText personNumEdit;
    public ImageView btn_close;
    public TextView more_message;
    public TextView beginTimeText;
    public ImageView btn_menu;
    public AdapterHelper helper;
    public BottomDialog chooseTimeDialog;
    public CustomRoundView person_logo;
    public List<LiveChatMessageBean> chatMessages;
    /**
     * Index into sendTimeOptions. 0 is the send-now entry and entry i carries the number i.
     * showRedPacketDialogHolder resets it to 0 each time the form opens, and the password step
     * passes it to createCandy.
     */
    public int sendTimeIndex;
    public TextView person_name;
    /**
     * Direction of the most recent scroll step, set in onScrolled. The idle check resumes auto
     * scrolling only when this is true and the last row is visible.
     */
    public boolean scrolledDown;
    public TextView tvHasSeeNum;
    public BottomDialog payPassWordDialog;
    public BottomDialog settingDialog;
    public TuiLiuBean laLiuBean;
    public TextView btn_messgae;
    public ImageView ivZhiDingImg;
    public ImageView qianghongbao;
    public View cvZhiDing;
    /**
     * Latest gift rank list. updateGiftBangList stores it, and the rank dialog receives it when a
     * click asked for that dialog.
     */
    public List<GiftBangBean> gificCount;
    public TextView tvZhiDingTitle;
    /**
     * Position of the product last acted on in the shop window. The productOptResult and
     * productOptFlag observers use it to index tuiList, so it must still point at the same row
     * when their results arrive.
     */
    public int selectedChuChuangIndex;
    public TextView tvZhiDingPrice;
    /**
     * Set by the viewer-count click and by the rank icon so that the next giftRankList update
     * opens the rank dialog. updateGiftBangList clears it after showing the dialog.
     */
    public boolean pendingGiftBangDialog;
    public TextView tvZhiDingShengYuNum;
    public List<TimeCandyBean> timeCandyList;
    // true while the microphone is on
    public boolean micEnabled = true;
    /**
     * While true, each new chat row scrolls the list to the end. While false, new rows reveal the
     * more_message tag instead.
     */
    public boolean autoScrollToBottom = true;
    /**
     * Set by any touch down or move on the chat list. The idle scroll check only decides whether
     * to resume following while this flag is set.
     */
    public boolean autoScrollPause = false;//自动滚动暂停
    public int inviteType = 1;
    /**
     * Selects which picker the friendRoomList and recommendRoomList observers fill. "link" uses
     * linkListDialog, "pk" uses dialog2, and any other value fills neither.
     */
    public String pkMode = "link";
    public List<ChuChuangBean> tuiList = new ArrayList<>();
    public ShopWindowDialog productWindow = ShopWindowDialog.newInstance();
    /**
     * Always one of the NOTICE_ constants. Socket talk and pk messages and several observers
     * change it, and the live_video_pk click branches on it.
     */
    public int liveConnectState = NOTICE_NOT_OPEN;
    /**
     * Uid of the current PK opponent, recorded on pkbegin. An empty string means there is none. A
     * pkaudit from this same uid is shown as the rematch prompt instead of a new request.
     */
    public String pkPartnerId = "";
    public ConfirmDialog endLianMaiDailog = null;
    /**
     * Set when onReplace submits a reason. The next non-null reasonResult clears it and then calls
     * applyPkFlag with an empty id.
     */
    public boolean pkPending = false;
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * These three handlers take the looper of the thread that builds the fragment. Each one runs a
     * single kind of delayed task: hiding the report banner, the forced-close ticks, and the
     * pre-push countdown.
     */
    public Handler hideHandler = new Handler();
    public Handler autoCloseHandler = new Handler();
    public Handler redPacketHandler = new Handler();
    // seconds shown before the push starts
    public int startCountdown = 3;
    /**
     * Tab index handed to the rank dialog. The viewer-count click sets it to 1 and the gift rank
     * icon sets it to 0.
     */
    public int giftBangTab = 1;
    public Gson gson = ApiClientProvider.getInstance().getGson();
    public List<LiveLiWuBean> giftList = new ArrayList<>();
    public List<String> sendTimeOptions = new ArrayList<>();
    /**
     * Seconds left in the forced-close countdown. AutoCloseCountDown decrements it once per second
     * and sets it back to 10 when it reaches zero.
     */
    public int closeCountdownSeconds = 10;
    /**
     * Read once when the fragment is built. Incoming chat compares its innerAccount with sender
     * ids to mark this user's own rows.
     */
    public Account account = AccountManager.getInstance().getAccount();

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_live_room_foranchor;
    }

    /**
     * Stores the rank list and refreshes the horizontal avatar strip. The rank dialog opens only
     * when a click has requested it. Clearing the flag afterwards means later refreshes, such as
     * from bindRoomInfo or reloadRoomLists, update the strip without reopening the dialog.
     */
    public final void updateGiftBangList(List<GiftBangBean> mItems) {
        gificCount = mItems;
        adapter.setItems(mItems);
        person_logo_list.getAdapter().notifyDataSetChanged();
        if (pendingGiftBangDialog) {
            dialog_person.setGifts(gificCount, giftBangTab);
            dialog_person.showDialog(getChildFragmentManager(), "");
            pendingGiftBangDialog = false;
        }
    }

    /**
     * The first argument goes through DensityUtils.formatCount and fills the heat label with a
     * suffix. The second argument is shown as-is in the viewer count.
     */
    public void showTargetHeat(String origin_stream_id, String origin_stream_name) {
        tvHasSeeNum.setText(DensityUtils.formatCount(origin_stream_id) + "人气值");
        look_person_num.setText("" + origin_stream_name);
    }

    /**
     * Connects every view-model stream to the views and dialogs here, installs the socket
     * connection callback, starts the gift and reason loads, and builds the chat list and the
     * danmu views. It reads adapter, rvList and the danmu views, so initView must have run first.
     */
    @Override
    public void initData() {
        tangGuoNames = new ArrayList<>();
        tangGuoCoins = new ArrayList<>();
        tuiList = new ArrayList<>();
        // Each shop-window list that arrives opens the shop window and fills it, with the room id
        // as text. laLiuBean must already be bound here.
        getViewModel().observe(getViewModel().chuChuangList, new Observer<List<ChuChuangBean>>() {
            @Override
            public void onChanged(List<ChuChuangBean> tuiListBeans) {
                tuiList = tuiListBeans;
                ShopWindowDialog window = productWindow;
                window.showDialog(getChildFragmentManager(), "showwindow");
                window.setItems(tuiList, "" + laLiuBean.getRoom_id(), 0);
            }
        });
        // After a pin or unpin succeeds, this flips the local is_top of the row at
        // selectedChuChuangIndex instead of waiting for a reload. Example: is_top 0 becomes 1, and
        // the pinned card slides in with that product's image, name, price and stock. A result of
        // 0 hides the card. The list is then fetched again.
        getViewModel().observe(getViewModel().productOptResult, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                tuiList.get(selectedChuChuangIndex).setIs_top(tuiList.get(selectedChuChuangIndex).getIs_top() == 1 ? 0 : 1);
                if (tuiList.get(selectedChuChuangIndex).getIs_top() == 1) {
                    topProductId = tuiList.get(selectedChuChuangIndex).getProduct_id();
                    cvZhiDing.setVisibility(View.VISIBLE);
                    Animation animation1 = AnimationUtils.loadAnimation(getHostActivity(), android.R.anim.slide_in_left);
                    cvZhiDing.startAnimation(animation1);
                    ImageLoader.load(getHostActivity(), tuiList.get(selectedChuChuangIndex).getImage_thumb(), ivZhiDingImg);
                    tvZhiDingTitle.setText(tuiList.get(selectedChuChuangIndex).getProduct_name());
                    tvZhiDingPrice.setText(tuiList.get(selectedChuChuangIndex).getSell_price());
                    tvZhiDingShengYuNum.setText("剩余" + tuiList.get(selectedChuChuangIndex).getStock() + "件");
                } else {
                    cvZhiDing.setVisibility(View.GONE);
                }
                viewModel.loadChuChuang(laLiuBean.getRoom_owner_uid());
            }
        });
        // A true flag means the removal went through, so the row is dropped locally by index and
        // the list is refetched. A false flag leaves tuiList unchanged.
        getViewModel().observe(getViewModel().productOptFlag, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    tuiList.remove(selectedChuChuangIndex);
                    getViewModel().loadChuChuang(laLiuBean.getRoom_owner_uid());
                }
            }
        });
        // Replaces giftList in place so findGift sees the current catalogue. Gift messages handled
        // before this first load find no match and add nothing.
        getViewModel().observe(getViewModel().liveGiftList, new Observer<List<LiveLiWuBean>>() {
            @Override
            public void onChanged(List<LiveLiWuBean> liveLiWuBeans) {
                giftList.clear();
                giftList.addAll(liveLiWuBeans);
            }
        });
        getViewModel().observe(getViewModel().giftRankList, new Observer<List<GiftBangBean>>() {
            @Override
            public void onChanged(List<GiftBangBean> liveLiWuBeans) {
                updateGiftBangList(liveLiWuBeans);
            }
        });
        getViewModel().observe(getViewModel().viewerList, new Observer<List<LookPersonBean>>() {
            @Override
            public void onChanged(List<LookPersonBean> mItems) {
                updateLookPersons(mItems);
            }
        });
        // The returned info has its id, nickname and avatar overwritten with the stored target
        // values. Any previous detail popup is dismissed and a new one is built, and its follow,
        // role and ban callbacks lead back into the view model.
        getViewModel().observe(getViewModel().userLiveInfo, new Observer<LiveUserInfoBean>() {
            @Override
            public void onChanged(LiveUserInfoBean uerLiveInfoBeans) {
                targetUserInfo = uerLiveInfoBeans;
                targetUserInfo.setUser_id(targetUserId);
                targetUserInfo.setNickname(targetNickname);
                targetUserInfo.setLogo(targetAvatar);
                if (null != mDetailPopUp) mDetailPopUp.dismiss();
                mDetailPopUp = new UserDetailDialog(context, targetUserInfo, targetUserInfo.getUserRole());
                mDetailPopUp.setListener(new UserDetailDialog.UserDetailListener() {
                    @Override
                    public void onFollowClick() {
                        // Sends the opposite of the current follow flag: 1 - 0 = 1 follows, and 1
                        // - 1 = 0 unfollows.
                        viewModel.setFansOpt(targetUserId, "0", 1 - targetUserInfo.getIsGzhuOptUser());
                    }

                    @Override
                    public void onRoleChange(int role) {
                        setUserAdminState(targetUserInfo.getUser_id(), role);
                    }

                    @Override
                    public void onBlackStatusChange(int blackMinutes, int mouthBand) {
                        // blackMinutes and mouthBand go to setUserBanned, which chooses between
                        // the two view-model calls based on mouthBand.
                        LiveRoomAnchorFragment.this.setUserBanned(targetUserInfo.getUser_id(), blackMinutes, mouthBand);
                    }

                    @Override
                    public void onReportClick() {
                    }
                });
                mDetailPopUp.show();
            }
        });
        getViewModel().observe(getViewModel().fansOptResult, new Observer<Object>() {
            @Override
            public void onChanged(Object resObject) {
                // Treats the result as a successful toggle, so it flips the flag locally with the
                // same 1 - x step and updates the popup without refetching. This relies on
                // mDetailPopUp existing, which holds when the follow was started from it.
                targetUserInfo.setIsGzhuOptUser(1 - targetUserInfo.getIsGzhuOptUser());
                mDetailPopUp.updateFollowState(targetUserInfo.getIsGzhuOptUser());
            }
        });
        getViewModel().observe(getViewModel().reasonList, new Observer<List<ReasonBean>>() {
            @Override
            public void onChanged(List<ReasonBean> reasonList) {
                // The end-reason dialog is rebuilt every time reasons load. It is shown only from
                // the PK-state click, so that click depends on this observer having run.
                reasonDialog = new EndReasonDialog(context, reasonList);
                reasonDialog.setListener(new EndReasonDialog.ReasonListener() {
                    @Override
                    public void onSubmit(String reportId) {
                        viewModel.submitReasons(reportId);
                    }

                    @Override
                    public void onReplace(String frameId) {
                        viewModel.submitReasons(frameId);
                        // Marks that a new PK should be requested once the result of this reason
                        // submission comes back through reasonResult.
                        pkPending = true;
                    }
                });
            }
        });
        getViewModel().observe(getViewModel().reasonResult, new Observer<Object>() {
            @Override
            public void onChanged(Object aBoolean) {
                // A null result leaves the PK state untouched. Any other value ends the PK
                // locally.
                if (aBoolean == null) {
                    return;
                }
                // switchPkLayout is called before the state reset below, so it receives the state
                // the connection had while it was active. The icon and state then return to
                // NOT_OPEN.
                pkPartnerId = "";
                ((CameraPusherActivity) context).switchPkLayout(true, liveConnectState);
                ((CameraPusherActivity) context).resetPkViews();
                live_video_pk.setImageResource(R.drawable.live_video_pk);
                liveConnectState = NOTICE_NOT_OPEN;
                // Present only after onReplace: the replacement PK request goes out with an empty
                // partner id once the old PK is cleared.
                if (pkPending) {
                    pkPending = false;
                    viewModel.applyPkFlag("");
                }
            }
        });
        getViewModel().observe(getViewModel().resultMessage, new Observer<Object>() {
            @Override
            public void onChanged(Object aBoolean) {
                // Unlike reasonResult, this resets on any value, null included, and passes a fixed
                // 2 (the NOTICE_PK value) to switchPkLayout.
                pkPartnerId = "";
                live_video_pk.setImageResource(R.drawable.live_video_pk);
                liveConnectState = NOTICE_NOT_OPEN;
                ((CameraPusherActivity) context).switchPkLayout(true, 2);
                ((CameraPusherActivity) context).resetPkViews();
            }
        });
        getViewModel().observe(getViewModel().roomOptResult, new Observer<Object>() {
            @Override
            public void onChanged(Object aBoolean) {
                // The admin dialog exists only after the settings menu has opened it, hence the
                // null check before dismissing.
                if (adminDialog != null) adminDialog.dismiss();
                ToastUtils.show(R.string.caozuo_success);
            }
        });
        getViewModel().observe(getViewModel().uidOpFlag, new Observer<Object>() {
            @Override
            public void onChanged(Object aBoolean) {
                ToastUtils.show(R.string.caozuo_success);
            }
        });
        getViewModel().observe(getViewModel().roomUserStatusResult, new Observer<Object>() {
            @Override
            public void onChanged(Object aBoolean) {
                // Either the mute list or the blacklist can trigger a status change, so whichever
                // of the two exists is dismissed.
                if (mutePersonDialog != null) mutePersonDialog.dismiss();
                if (blackPersonDialog != null) blackPersonDialog.dismiss();
                ToastUtils.show(R.string.caozuo_success);
            }
        });
        getViewModel().observe(getViewModel().manageList, new Observer<List<LiveHeiManageBean>>() {
            @Override
            public void onChanged(List<LiveHeiManageBean> aBoolean) {
                // adminDialog is created in the settings menu before requestManageList runs, so it
                // is non-null when this list arrives. It is shown only if it is not already
                // visible, so loading more pages does not open it twice.
                adminDialog.onDataLoaded(aBoolean);
                if (!adminDialog.isShowing())
                    adminDialog.show();
            }
        });
        getViewModel().observe(getViewModel().muteList, new Observer<List<LiveHeiManageBean>>() {
            @Override
            public void onChanged(List<LiveHeiManageBean> aBoolean) {
                // Same pattern as the admin list. mutePersonDialog is created before
                // requestMuteList is called.
                mutePersonDialog.onDataLoaded(aBoolean);
                if (!mutePersonDialog.isShowing())
                    mutePersonDialog.show();
            }
        });
        getViewModel().observe(getViewModel().blacklist, new Observer<List<LiveHeiManageBean>>() {
            @Override
            public void onChanged(List<LiveHeiManageBean> aBoolean) {
                // Same pattern again. blackPersonDialog is created before requestBlacklist is
                // called.
                blackPersonDialog.onDataLoaded(aBoolean);
                if (!blackPersonDialog.isShowing())
                    blackPersonDialog.show();
            }
        });
        getViewModel().observe(getViewModel().friendRoomList, new Observer<List<LiveRoomBean>>() {
            @Override
            public void onChanged(List<LiveRoomBean> liveRoomBeans) {
                // The picker for the current mode is created once and reused, so its three
                // callbacks stay bound to that first instance. Select, cancel and re-click map to
                // setBlock, submitAdmin and a reload of non-friend rooms in link mode. In pk mode
                // they map to applyPkFlag, an empty reason and the same reload.
                if ("link".equals(pkMode)) {
                    if (linkListDialog == null) {
                        linkListDialog = LianmaiChooseDialog.newInstance();
                        linkListDialog.setOnClick(new ItemClickListener() {
                            @Override
                            public void onItemClick(String data, int position) {
                                viewModel.setBlock(data);
                            }
                        });
                        linkListDialog.setOnCancleClick(new ItemClickListener() {
                            @Override
                            public void onItemClick(String data, int position) {
                                viewModel.submitAdmin();
                            }
                        });
                        linkListDialog.setOnReClick(new ItemClickListener() {
                            @Override
                            public void onItemClick(String data, int position) {
                                // The re-click path always resets inviteType to 1 before reloading
                                // the non-friend rooms.
                                inviteType = 1;
                                viewModel.loadFollowRooms("nofriend", inviteType);
                            }
                        });
                    }
                    // isAdded keeps a DialogFragment that is already open from being shown a
                    // second time when the list refreshes. The data is set after show, then
                    // loadFriendRooms is requested.
                    if (!linkListDialog.isAdded()) {
                        linkListDialog.show(getFragmentManager(), "dialog");
                    }
                    linkListDialog.setZhuboData(liveRoomBeans);
                    viewModel.loadFriendRooms();
                } else if ("pk".equals(pkMode)) {
                    if (dialog2 == null) {
                        dialog2 = PkChooseDialog.newInstance();
                        dialog2.setOnClick(new ItemClickListener() {
                            @Override
                            public void onItemClick(String data, int position) {
                                viewModel.applyPkFlag(data);
                            }
                        });
                        dialog2.setOnCancleClick(new ItemClickListener() {
                            @Override
                            public void onItemClick(String data, int position) {
                                viewModel.submitReasons("");
                            }
                        });
                        dialog2.setOnReClick(new ItemClickListener() {
                            @Override
                            public void onItemClick(String data, int position) {
                                inviteType = 1;
                                viewModel.loadFollowRooms("nofriend", inviteType);
                            }
                        });
                    }
                    if (!dialog2.isAdded()) {
                        dialog2.show(getFragmentManager(), "pkdialog");
                    }
                    dialog2.setZhuboData(liveRoomBeans);
                    viewModel.loadFriendRooms();
                }
            }
        });
        getViewModel().observe(getViewModel().recommendRoomList, new Observer<List<LiveRoomBean>>() {
            @Override
            public void onChanged(List<LiveRoomBean> liveRoomBeans) {
                // Relies on friendRoomList having already created the picker for the current mode.
                // The data fills that picker's second list.
                if ("link".equals(pkMode)) {
                    linkListDialog.setFriendData(liveRoomBeans);
                } else if ("pk".equals(pkMode)) {
                    dialog2.setFriendData(liveRoomBeans);
                }
            }
        });
        getViewModel().observe(getViewModel().blockFlag, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false flag drops the first row of the link picker. A true flag changes
                // nothing.
                if (!aBoolean && linkListDialog != null) {
                    linkListDialog.removeItem(0);
                }
            }
        });
        getViewModel().observe(getViewModel().uidOpFlag, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!aBoolean && dialog2 != null) {
                    dialog2.removeItem(0);
                }
            }
        });
        getViewModel().observe(getViewModel().operateResult, new Observer<Object>() {
            @Override
            public void onChanged(Object aBoolean) {
            }
        });
        getViewModel().observe(getViewModel().settingResult, new Observer<Object>() {
            @Override
            public void onChanged(Object aBoolean) {
                // Any non-null result puts the PK button back to NOT_OPEN and switches the layout
                // back to the single-stream form.
                if (aBoolean != null) {
                    live_video_pk.setImageResource(R.drawable.live_video_pk);
                    liveConnectState = NOTICE_NOT_OPEN;
                    ((CameraPusherActivity) context).switchPkLayout(true, liveConnectState);
                }
            }
        });
        // Each connect or disconnect appends a system row (type 3) with a status text. The list
        // follows that row only when auto scrolling is on.
        WebSocketManager.getInstance().setConnectionCallback(connectionCallback = new WebSocketManager.ConnectionCallback() {
            @Override
            public void onConnected() {
                LiveChatMessageBean bean = new LiveChatMessageBean();
                bean.setType(3);
                bean.setContent("弹幕连接成功");
                chatMessages.add(bean);
                helper.notifyItemInserted(chatMessages.size() - 1);
                if (autoScrollToBottom) {
                    rvList.smoothScrollToPosition(helper.getItemCount() - 1);
                }
            }

            @Override
            public void onDisconnected() {
                LiveChatMessageBean bean = new LiveChatMessageBean();
                bean.setType(3);
                bean.setContent("弹幕连接中断,重连中...");
                chatMessages.add(bean);
                helper.notifyItemInserted(chatMessages.size() - 1);
                if (autoScrollToBottom) {
                    rvList.smoothScrollToPosition(helper.getItemCount() - 1);
                }
            }
        });
        // The gift catalogue and the end reasons load up front. submitEmptyReason then sends an
        // empty reason, which is the same call the PK picker's cancel makes.
        viewModel.loadLiveGifts();
        viewModel.loadReasons();
        submitEmptyReason();
        chatMessages = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        // Stacking from the end keeps a short chat list anchored at the bottom, the way a chat log
        // reads.
        manager.setStackFromEnd(true);
        manager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
        rvList.setLayoutManager(manager);
        rvList.setHasFixedSize(true);
        // message type -> item delegate
        (helper = new AdapterHelper()).register(LiveChatMessageBean.class)
                .to(new EnterRoomDelegate(), new SendMessageDelegate(), new SystemMessageDelegate(),
                        new MySendMessageDelegate(), new GiftMessageAdapter())
                .withLinker((position, message) -> {
                    // Type 1 is the enter row, 2 is another user's chat, 3 is a system row, 4 is
                    // this user's own chat and 5 is a gift row. Any other type falls back to the
                    // other-user chat delegate.
                    if (message.getType() == 1) {
                        return EnterRoomDelegate.class;
                    }
                    if (message.getType() == 2) {
                        return SendMessageDelegate.class;
                    }
                    if (message.getType() == 3) {
                        return SystemMessageDelegate.class;
                    }
                    if (message.getType() == 4) {
                        return MySendMessageDelegate.class;
                    }
                    return message.getType() == 5 ? GiftMessageAdapter.class : SendMessageDelegate.class;
                });
        helper.setItems(chatMessages);
        rvList.setAdapter(helper);
        // The more-messages tag resumes following: both scroll flags are reset, the tag hides, and
        // the list moves to the newest row.
        more_message.setOnClickListener(view -> {
            autoScrollToBottom = true;
            autoScrollPause = false;
            more_message.setVisibility(View.GONE);
            rvList.smoothScrollToPosition(helper.getItemCount() - 1);
        });
        // Both danmu views are prepared and then registered with the controller, the broadcast
        // view first. onDestroy releases the controller.
        danmuController = new DanmuController(getHostActivity());
        broadcastDanmuView.prepare();
        danmuController.addView(broadcastDanmuView);
        danmuView.prepare();
        danmuController.addView(danmuView);
        registerPkListeners();
        // Applies the starting microphone state to the system audio manager. With micEnabled true
        // this unmutes. The later menu toggle goes through the pusher instead.
        AudioManager audioManager = (AudioManager) getHostActivity().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMicrophoneMute(!micEnabled);
    }

    /**
     * Removes the first entry whose user id is the room owner, so the anchor is not counted as a
     * viewer, then shows the remaining size. Example: 5 entries that include the owner show 4. The
     * list is changed in place before it goes to the rank dialog.
     */
    public void updateLookPersons(List<LookPersonBean> mItems) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getUser_id() == laLiuBean.getRoom_owner_uid()) {
                mItems.remove(i);
                break;
            }
        }
        look_person_num.setText("" + mItems.size());
        dialog_person.setOnlinePersons(mItems, giftBangTab);
    }

    /**
     * Each call replaces the timer with a new one-second timer that adds one like per 200 ms tick,
     * so one like message gives a short burst of roughly five hearts.
     */
    public final void startLikeTimer() {
        likeTimer = null;
        likeTimer = new CountDownTimer(1000L, 200L) {
            @Override
            public void onTick(long millisUntilFinished) {
                likeView.addLikes(1);
            }

            @Override
            public void onFinish() {
                if (likeTimer != null) likeTimer.cancel();
            }
        };
        likeTimer.start();
    }

    /**
     * Gives the fragment its room. laLiuBean is read by nearly every request, so this must run
     * before them. If the view model is not ready yet it returns early and leaves laLiuBean unset.
     * The rank and viewer loads run without the pending flag, so no dialog opens.
     */
    public void bindRoomInfo(TuiLiuBean laLiuBean) {
        if (viewModel == null) return;
        this.laLiuBean = laLiuBean;
        ImageLoader.loadAvatar(getHostActivity(), laLiuBean.getRoom_owner_avatar(), person_logo);
        person_name.setText(laLiuBean.getRoom_name());
        viewModel.loadGiftRank(this.laLiuBean.getRoom_id());
        viewModel.loadViewers(this.laLiuBean.getRoom_id(), 1);
    }

    /**
     * Sends the join request for the bound room. A status-1 reply with no data is the join
     * acknowledgment and starts the message subscription. A reply carrying data holds a head
     * count, which is shown minus one. Example: num 12 displays 11.
     */
    public final void sendInRoomRequest(@SocketRequestBean.ReqType String type) {
        WebSocketManager.getInstance().joinRoom(laLiuBean.getRoom_id(), type, 1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(context, mCompositeDisposable) {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                if (baseEntity.getStatus() == 1) {
                    if (baseEntity.getData() == null) {
                        showChatHead();
                        LogUtils.debug("logN", "进入直播间成功");
                    } else {
                        LogUtils.debug("logN", "房间人数变化");
                        int roomNum = new Gson().fromJson(baseEntity.getData(), SocketRoomNumResponse.class).getNum() - 1;
                        look_person_num.setText("" + roomNum);
                    }
                }
            }
        });
    }

    /**
     * Opens the room's fan group conversation through the router by class name, passing a Chat
     * built from the group id and owner username. If no room is bound yet it only logs a warning.
     */
    public final void openGroupChatRoom() {
        if (laLiuBean == null) {
            Log.w("xccLive", "laLiuBean == null");
            return;
        }
        Chat chat = new Chat(true, 1, laLiuBean.getFans_chat_group_id() + "", laLiuBean.getRoom_owner_username());
        startActivityWithLive(ActivityRouter.getPContentActivity(getHostActivity(), "com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment", chat));
    }

    /**
     * Binds the overlay views, builds the reusable dialogs and their callbacks, and starts the
     * pre-push countdown immediately. initData and the socket handlers later read these views and
     * the rank adapter.
     */
    @Override
    public void initView(View contentView) {
        // On every API level except 22, the header gets top padding equal to the status bar
        // height.
        if (Build.VERSION.SDK_INT != 22) {
            contentView.findViewById(R.id.llpicimage).setPadding(0, StatusBarUtil.getStatusBarHeight(getHostActivity()), 0, 0);
        }
        btn_close = (ImageView) contentView.findViewById(R.id.ivBack);
        btn_menu = (ImageView) contentView.findViewById(R.id.ivMore);
        person_logo = (CustomRoundView) contentView.findViewById(R.id.cvHead);
        person_name = (TextView) contentView.findViewById(R.id.tvName);
        lMore = (LinearLayout) contentView.findViewById(R.id.lMore);

        buy_now = (TextView) contentView.findViewById(R.id.nowbuy);
        live_video_pk = (ImageView) contentView.findViewById(R.id.live_video_pk);
        qianghongbao = contentView.findViewById(R.id.qianghongbao);
        im_state = contentView.findViewById(R.id.im_state);
        person_logo_list = contentView.findViewById(R.id.person_logo_list);
        look_person_num = contentView.findViewById(R.id.look_person_num);
        gift_bang_img = contentView.findViewById(R.id.gift_bang_img);
        chuchuang_goods_img = contentView.findViewById(R.id.ivchuchuang);
        tvHasSeeNum = contentView.findViewById(R.id.tvHasSeeNum);
        btn_messgae = contentView.findViewById(R.id.etMessage);

        danmuView = contentView.findViewById(R.id.danmu);

        broadcastDanmuView = contentView.findViewById(R.id.danmaku_container_broadcast);

        rvList = contentView.findViewById(R.id.rvList);
        lBottom = contentView.findViewById(R.id.lBottom);

        giftRootLayout = contentView.findViewById(R.id.giftRoot);
        bigGiftRootLayout = (BigGiftRootLayout) contentView.findViewById(R.id.big_gift_out);

        close_zhiding = contentView.findViewById(R.id.close_zhiding);
        ivZhiDingImg = contentView.findViewById(R.id.ivZhiDingImg);
        tvZhiDingTitle = contentView.findViewById(R.id.tvZhiDingTitle);
        tvZhiDingPrice = contentView.findViewById(R.id.tvZhiDingPrice);
        tvZhiDingShengYuNum = contentView.findViewById(R.id.tvZhiDingShengYuNum);
        cvZhiDing = contentView.findViewById(R.id.cvZhiDing);
        more_message = contentView.findViewById(R.id.more_message);
        likeView = contentView.findViewById(R.id.alView);

        jubao_lin = contentView.findViewById(R.id.jubao_lin);
        jubao_content = contentView.findViewById(R.id.jubao_content);
        jubao_title = contentView.findViewById(R.id.jubao_title);
        juba_close = contentView.findViewById(R.id.juba_close);

        time_lin = contentView.findViewById(R.id.time_lin);
        time = contentView.findViewById(R.id.time);

        // The first countdown run is posted with no delay but only executes after the current
        // main-thread work, so the dialog's show call below happens before the first number is
        // set.
        pkCountdownDialog = new CountdownDialog(context);

        redPacketTask = new RedPacketCountdown();
        redPacketHandler.postDelayed(redPacketTask, 0L);

        pkCountdownDialog.show();

        closeDialog = new EndLinkDialog(context);
        // In NOTICE_CONNECT state this dialog's close callback dismisses itself and calls
        // submitAdmin.
        closeDialog.setOnCloseListener(new EndLinkDialog.OnCloseListener() {
            @Override
            public void close() {
                closeDialog.dismiss();
                viewModel.submitAdmin();
            }
        });

        // Used in NOTICE_CLOSE state. Confirm calls loadSettings and then dismisses; cancel only
        // dismisses.
        endLianMaiDailog = new ConfirmDialog(context, "结束Pk?");
        endLianMaiDailog.setConfirmText("确认");
        endLianMaiDailog.setNegativeText("取消");
        endLianMaiDailog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void No() {
                endLianMaiDailog.dismiss();
            }

            @Override
            public void Yes() {
                viewModel.loadSettings();
                endLianMaiDailog.dismiss();
            }
        });

        // Rematch prompt shown when the current opponent sends pkaudit again. Both answers go back
        // through operateUser with the stored pkPartnerId.
        pkDailog = new ConfirmDialog(context, "对方邀请您再来一局");
        pkDailog.setConfirmText("接受");
        pkDailog.setNegativeText("拒绝");
        pkDailog.setExtraText("再来一局");
        pkDailog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void No() {
                pkDailog.dismiss();
                viewModel.operateUser(pkPartnerId, "reject");
            }

            @Override
            public void Yes() {
                pkDailog.dismiss();
                viewModel.operateUser(pkPartnerId, "agree");
            }
        });

        LinearLayoutManager personLayoutManager = new LinearLayoutManager(getHostActivity());
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the rank avatars scroll sideways.
        personLayoutManager.setOrientation(0);
        person_logo_list.setLayoutManager(personLayoutManager);
        adapter = new GiftRankAdapter2(getHostActivity());
        // Tapping an avatar stores that user and loads their room info. The userLiveInfo observer
        // then builds and shows the detail popup.
        adapter.setListener(new GiftRankAdapter2.OnPersonClickListener() {
            @Override
            public void onPersonClick(int userId, String userRole, String name, String avatar) {
                targetUserId = userId;
                targetNickname = name;
                targetAvatar = avatar;
                viewModel.loadUserLiveInfo(laLiuBean.getRoom_id(), userId);
            }
        });
        person_logo_list.setAdapter(adapter);

        juba_close.setOnClickListener(v -> jubao_lin.setVisibility(View.GONE));

        // selectedChuChuangIndex is recorded first so the result observers know which row changed.
        // Action 0 and 1 pass that same flag to setRoomProduct, 2 removes the product, 3 opens
        // product details and 4 opens the room's full product list. Other codes do nothing.
        productWindow.setListener(new ShopWindowDialog.ShopListener() {
            @Override
            public void onShopItemSelected(String productId, int position, int action) {
                selectedChuChuangIndex = position;
                if (action == 0) {
                    getViewModel().setRoomProduct(laLiuBean.getRoom_id(), productId, 0);
                } else if (action == 1) {
                    getViewModel().setRoomProduct(laLiuBean.getRoom_id(), productId, 1);
                } else if (action == 2) {
                    getViewModel().removeProduct(productId);
                } else if (action == 3) {
                    Intent intent = ActivityRouter.getIntent(getHostActivity(), "com.fenlatro.app.mall.CommodityDetails");
                    intent.putExtra("productId", productId);
                    startActivityWithLive(intent);
                } else if (action == 4) {
                    Intent intent = new Intent(getHostActivity(), LiveRoomChuChuangListActivity.class);
                    intent.putExtra("roomId", laLiuBean.getRoom_id());
                    startActivityWithLive(intent);
                }
            }
        });

        pkRequestDialog = new LivePkDialog(context);
        // Answers an invitation from a new opponent. Both choices go through operateUser with the
        // uid the dialog was bound to.
        pkRequestDialog.setListener(new LivePkDialog.OnPkActionListener() {
            @Override
            public void onAccept(String uid) {
                viewModel.operateUser(uid, "agree");
            }

            @Override
            public void onRefuse(String uid) {
                viewModel.operateUser(uid, "reject");
            }
        });

        linkRequestDialog = new LinkRequestDialog(context);
        // Answers a talkaudit link request through setAdmin with agree or reject.
        linkRequestDialog.setListener(new LinkRequestDialog.LinkListener() {
            @Override
            public void onAccept(String uid) {
                viewModel.setAdmin(uid, "agree");
            }

            @Override
            public void onReject(String uid) {
                viewModel.setAdmin(uid, "reject");
            }
        });

        // 设置点赞监听器
        likeView.setOnLikeClickListener(new AlivcLikeView.OnLikeClickListener() {

        });
        likeView.prepare();

        cvZhiDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = ActivityRouter.getIntent(getHostActivity(), "com.fenlatro.app.mall.CommodityDetails");
                intent.putExtra("productId", topProductId);
                startActivityWithLive(intent);
            }
        });

        // NOT_OPEN opens the link/PK type menu, created once with a FriendRequestCallback. CONNECT
        // asks to end the link, PK opens the end-reason dialog, and CLOSE asks whether to end the
        // PK.
        live_video_pk.setOnClickListener(view -> {
            int state = liveConnectState;
            if (state == NOTICE_NOT_OPEN) {
                if (null == linkMenuDialog) {
                    linkMenuDialog = new PkTypeDialog(context);
                    linkMenuDialog.setOnPkTypeListener(new FriendRequestCallback(this));
                }
                linkMenuDialog.show();
            } else if (state == NOTICE_CONNECT) {
                closeDialog.show();
            } else if (state == NOTICE_PK) {
                reasonDialog.show();
            } else if (state == NOTICE_CLOSE) {
                endLianMaiDailog.show();
            }
        });

        // Hides the pinned card on this screen only. No request is sent, so the product stays
        // pinned on the server.
        close_zhiding.setOnClickListener(v -> {
            cvZhiDing.setVisibility(View.GONE);
        });

        // The rank dialog is shown and then dismissed at the end of this method. Later openings
        // come from updateGiftBangList through showDialog.
        GiftRankDialog rankDialog = GiftRankDialog.newInstance();
        rankDialog.showDialog(getChildFragmentManager(), "showPerson");
        dialog_person = rankDialog;

        rankDialog.setListener(new GiftRankDialog.GiftListener() {
            @Override
            public void onUserSelected(int userId, String name, String avatar) {
                targetUserId = userId;
                targetNickname = name;
                targetAvatar = avatar;
                viewModel.loadUserLiveInfo(laLiuBean.getRoom_id(), userId);
            }

            @Override
            public void onSendGift() {
            }
        });

        dialog_person.dismiss();
    }

    /**
     * Sets the pusher mute to the opposite of micEnabled and touches no other view.
     */
    public void hideInputArea() {
        ((CameraPusherActivity) context).setPusherMute(!micEnabled);
    }

    /**
     * Attaches the click handlers for the red packet, menu, avatar, viewer count, rank, close,
     * message and shop buttons, plus the chat list's touch and scroll tracking. initData calls it
     * once.
     */
    public final void registerPkListeners() {
        qianghongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a room is bound. The dialog opens with whatever candy list is
                // cached and stays open after a selection.
                if (laLiuBean == null) return;
                TimeCandyDialog timeCandyDialog = TimeCandyDialog.newInstance();
                timeCandyDialog.setKeepOpen(true);
                timeCandyDialog.setCandies(timeCandyList);
                timeCandyDialog.showDialog(getChildFragmentManager(), "hongbao");
                timeCandyDialog.setListener(new TimeCandyDialog.CandyListener() {
                    @Override
                    public void onCandySelected(String candyId) {
                        // Choosing a candy here only shows a toast. The anchor-side dialog does
                        // not grab packets.
                        ToastUtils.show("不能抢自己发的红包");
                    }
                });
                // The base candy list is requested only when nothing is cached yet.
                if (timeCandyList == null || timeCandyList.size() == 0)
                    getViewModel().loadBaseCandy(laLiuBean.getRoom_id());
            }
        });

        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveMenuDialog dialog = LiveMenuDialog.newInstance();
                dialog.setMaiKeFengOn(micEnabled);
                dialog.setHost(true);
                dialog.showDialog(getChildFragmentManager(), "menus");
                dialog.setListener(new LiveMenuDialog.MenuActionListener() {
                    @Override
                    public void onAction(String action) {
                        // Menu keys lead to group chat, red packet, share, beauty, camera switch,
                        // microphone toggle and room settings. Unknown keys are ignored.
                        switch (action) {
                            case "qun":
                                LiveRoomAnchorFragment.this.openGroupChatRoom();
                                break;
                            case "hongbao":
                                LiveRoomAnchorFragment.this.showRedPacketDialogHolder();
                                break;
                            case "share":
                                ((CameraPusherActivity) getHostActivity()).showShareDialog();
                                break;
                            case "meiyan":
                                ((CameraPusherActivity) getHostActivity()).toggleBeauty();
                                break;
                            case "shexiangtou":
                                ((CameraPusherActivity) getHostActivity()).switchCamera(view);
                                break;
                            case "maikefeng":
                                ((CameraPusherActivity) getHostActivity()).setPusherMute(micEnabled);
                                micEnabled = !micEnabled;
                                break;
                            case "setting":
                                LiveRoomAnchorFragment.this.openSettingsDialogHolder();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });

        person_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (laLiuBean != null) {
                    // Tapping the anchor's own avatar targets the room owner, using the user
                    // nickname and avatar rather than the room name and room avatar.
                    targetUserId = laLiuBean.getRoom_owner_uid();
                    targetNickname = laLiuBean.getUser_nickname();
                    targetAvatar = laLiuBean.getUser_avatar();
                    viewModel.loadUserLiveInfo(laLiuBean.getRoom_id(), laLiuBean.getRoom_owner_uid());
                }
            }
        });

        look_person_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both this handler and the rank icon below reload the rank and viewer lists with
                // the pending flag set. They differ only in the tab, 1 here and 0 there.
                pendingGiftBangDialog = true;
                giftBangTab = 1;
                viewModel.loadGiftRank(laLiuBean.getRoom_id());
                viewModel.loadViewers(laLiuBean.getRoom_id(), 1);
            }
        });

        gift_bang_img.setOnClickListener(view -> {
            pendingGiftBangDialog = true;
            giftBangTab = 0;
            viewModel.loadGiftRank(laLiuBean.getRoom_id());
            viewModel.loadViewers(laLiuBean.getRoom_id(), 1);
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHostActivity().onBackPressed();
            }
        });

        btn_messgae.setOnClickListener(view -> showCommentInputDialog());

        chuchuang_goods_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading the products makes the chuChuangList observer open and fill the shop
                // window.
                getViewModel().loadChuChuang(laLiuBean.getRoom_owner_uid());
            }
        });

        // a touch on the chat list pauses auto scrolling
        rvList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                // Any down or move event marks a user touch. Returning false leaves the gesture to
                // the list, so scrolling still works.
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        autoScrollPause = true;
                    }
                } else {
                    autoScrollPause = true;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView view, MotionEvent event) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // Only a touch-driven scroll is judged. When it settles on the last row after
                // moving downward, following resumes and the tag hides. Settling anywhere else
                // turns following off, so new rows show the tag instead.
                if (!autoScrollPause) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1 && scrolledDown) {
                        autoScrollToBottom = true;
                        autoScrollPause = false;
                        more_message.setVisibility(View.GONE);
                    } else {
                        autoScrollToBottom = false;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Any dy that is not positive, including a purely horizontal step, counts as not
                // scrolling down.
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });
    }

    /**
     * Last step of sending a red packet. With a non-empty password, the chosen coin key, the
     * amount, the head count, the hashed password and the send-time index go to the activity's
     * createCandy. The amount and count are parsed from the red packet form that
     * checkRedPacketInput tested for emptiness.
     */
    public final void showPayPasswordDialog() {
        BottomDialog dialog = BottomDialog.create(getChildFragmentManager());
        dialog.setViewListener(new BottomDialog.ViewListener() {
            @Override
            public void bindView(View view) {
                EditText passwordEdit = (EditText) view.findViewById(R.id.etPay);
                view.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                            ToastUtils.show("请输入支付密码");
                            return;
                        }
                        int timeIndex = sendTimeIndex;
                        ((CameraPusherActivity) context).createCandy(
                                "" + tangGuoCoins.get(selectedTangGuoIndex).getKey(),
                                Double.parseDouble(coinNumEdit.getText().toString()),
                                Integer.parseInt(personNumEdit.getText().toString()),
                                PasswordHasher.hash(passwordEdit.getText().toString().trim()), timeIndex);
                        // Both dialogs close and the field is set to null, so the next send builds
                        // a new password dialog.
                        payPassWordDialog.dismiss();
                        sendTangGuoDialog.dismiss();
                        payPassWordDialog = null;
                    }
                });
                view.findViewById(R.id.zhaohuimima).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The forgot-password link closes this dialog and opens the password
                        // retrieval screen with the argument "2".
                        payPassWordDialog.dismiss();
                        payPassWordDialog = null;
                        ActivityRouter.startStrContentActivity(context,
                                "com.fenlatro.app.lg4e.ui.fragment.findPwd.RetrievePwdFragment", "2");
                    }
                });
            }
        });
        dialog.setLayoutRes(R.layout.input_pay_dialog);
        dialog.setCancelOutside(true);
        payPassWordDialog = dialog;
        dialog.show();
    }

    /**
     * Refreshes the rank and viewer lists with the dialog flag cleared, so the data updates
     * without opening the rank dialog.
     */
    public void reloadRoomLists() {
        pendingGiftBangDialog = false;
        viewModel.loadGiftRank(laLiuBean.getRoom_id());
        viewModel.loadViewers(laLiuBean.getRoom_id(), 1);
    }

    /**
     * Does nothing until a room is bound. A reply with any status other than 1 shows the server's
     * info text as a toast.
     */
    public final void sendSocketMsg(@SocketRequestBean.MsgType String type, String content) {
        if (laLiuBean == null) {
            return;
        }
        WebSocketManager.getInstance().sendChatMessage(laLiuBean.getRoom_id(), type, content).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(context, mCompositeDisposable) {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                if (baseEntity.getStatus() != 1) {
                    ToastUtils.show(baseEntity.getInfo());
                }
            }
        });
    }

    /**
     * Copies the coin kinds into the list the red packet form reads and rebuilds the names, so
     * tangGuoNames.get(i) names tangGuoCoins.get(i).
     */
    public void setTangGuoCoins(List<TangguoCoinBean> list) {
        tangGuoCoins.clear();
        tangGuoCoins.addAll(list);
        tangGuoNames.clear();
        for (int i = 0; i < tangGuoCoins.size(); i++) {
            tangGuoNames.add(tangGuoCoins.get(i).getName());
        }
    }

    /**
     * The settings sheet is built once and reused. Each row closes the sheet, creates its
     * ManageListDialog on first use with a last argument of 0, 1 or 2, resets its paging and
     * requests the first page. The matching observer then fills the dialog and shows it.
     */
    public final void openSettingsDialogHolder() {
        if (settingDialog == null) {
            BottomDialog dialog = BottomDialog.create(getChildFragmentManager());
            dialog.setViewListener(new BottomDialog.ViewListener() {
                @Override
                public void bindView(View view) {
                    view.findViewById(R.id.guanliyuan_lin).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            settingDialog.dismiss();
                            if (adminDialog == null) {
                                adminDialog = new ManageListDialog(context, LiveRoomAnchorFragment.this, new ArrayList<>(), 0);
                            }
                            adminDialog.resetPage();
                            requestManageList();
                        }
                    });
                    view.findViewById(R.id.jinyan_lin).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            settingDialog.dismiss();
                            if (mutePersonDialog == null) {
                                mutePersonDialog = new ManageListDialog(context, LiveRoomAnchorFragment.this, new ArrayList<>(), 1);
                            }
                            mutePersonDialog.resetPage();
                            requestMuteList(1);
                        }
                    });
                    view.findViewById(R.id.lahei_lin).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            settingDialog.dismiss();
                            if (blackPersonDialog == null) {
                                blackPersonDialog = new ManageListDialog(context, LiveRoomAnchorFragment.this, new ArrayList<>(), 2);
                            }
                            blackPersonDialog.resetPage();
                            requestBlacklist(1);
                        }
                    });
                }
            });
            dialog.setLayoutRes(R.layout.liver_setting_dialog);
            dialog.setCancelOutside(true);
            settingDialog = dialog;
        }
        settingDialog.show();
    }

    /**
     * Builds a new coin-kind picker on every call. GiftWheelBinder receives this fragment and
     * binds the view, and taps outside the picker do not close it.
     */
    public final void showChooseCoinDialog() {
        chooseCoinDialog = null;
        BottomDialog dialog = BottomDialog.create(getChildFragmentManager());
        dialog.setViewListener(new GiftWheelBinder(this));
        dialog.setLayoutRes(R.layout.dialog_choose_coin);
        dialog.setCancelOutside(false);
        chooseCoinDialog = dialog;
        dialog.show();
    }

    /**
     * Builds a new red packet form on every call and resets the send time to immediate. The form's
     * inputs are kept in fields so the pickers, the input check, the password step and the hongbao
     * echo can read them.
     */
    public final void showRedPacketDialogHolder() {
        sendTangGuoDialog = null;
        sendTimeIndex = 0;
        BottomDialog dialog = BottomDialog.create(getChildFragmentManager());
        dialog.setViewListener(new BottomDialog.ViewListener() {
            @Override
            public void bindView(View view) {
                coinNumEdit = (EditText) view.findViewById(R.id.etCoinNum);
                personNumEdit = (EditText) view.findViewById(R.id.etNum);
                beginTimeText = (TextView) view.findViewById(R.id.tvbegintime);
                ((ImageView) view.findViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendTangGuoDialog.dismiss();
                    }
                });
                selectedTangGuoText = (TextView) view.findViewById(R.id.tvSelectedTangGuo);
                timeLayout = (LinearLayout) view.findViewById(R.id.lTime);
                selectedTangGuoText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The coin picker opens only when at least one coin kind is loaded.
                        // Otherwise a toast is shown.
                        if (tangGuoCoins.size() > 0) {
                            showChooseCoinDialog();
                        } else {
                            ToastUtils.show("暂无可用钱包");
                        }
                    }
                });
                beginTimeText.setOnClickListener(v -> showChooseTimeDialog());
                ((ButtonStyle) view.findViewById(R.id.btSendTangGuo)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sending runs checkRedPacketInput first, then PayVerifyDialog. The
                        // password dialog opens only when verification passes.
                        if (checkRedPacketInput()) {
                            new PayVerifyDialog(getHostActivity()).verify(new PayVerifyDialog.PayVerifyListener() {
                                @Override
                                public void onResult(boolean passed) {
                                    if (passed) {
                                        showPayPasswordDialog();
                                    }
                                }
                            }, true);
                        }
                    }
                });
            }
        });
        dialog.setLayoutRes(R.layout.dialog_send_tangguo);
        dialog.setCancelOutside(false);
        sendTangGuoDialog = dialog;
        dialog.show();
    }

    /**
     * Rebuilds 61 options each time. Index 0 is send-now, and each index i from 1 to 60 formats i
     * into a resource string. CoinWheelBinder binds the picker, and sendTimeIndex indexes this
     * list.
     */
    public final void showChooseTimeDialog() {
        chooseTimeDialog = null;
        sendTimeOptions.clear();
        for (int i = 0; i < 61; i++) {
            if (i == 0) {
                sendTimeOptions.add("立即发送");
            } else {
                sendTimeOptions.add(getString(R.string.lives_string_2002, "" + i));
            }
        }
        BottomDialog dialog = BottomDialog.create(getChildFragmentManager());
        dialog.setViewListener(new CoinWheelBinder(this));
        dialog.setLayoutRes(R.layout.dialog_choose_coin);
        dialog.setCancelOutside(false);
        chooseTimeDialog = dialog;
        dialog.show();
    }

    /**
     * Pins the given product if it has a non-empty id and hides the card otherwise. Unlike the
     * productOptResult path, it leaves the stock label unchanged.
     */
    public void showTopProduct(ChuChuangBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getProduct_id())) {
            topProductId = bean.getProduct_id();
            cvZhiDing.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getHostActivity(), android.R.anim.slide_in_left);
            cvZhiDing.startAnimation(animation);
            ImageLoader.load(getHostActivity(), bean.getImage_thumb(), ivZhiDingImg);
            tvZhiDingTitle.setText(bean.getProduct_name());
            tvZhiDingPrice.setText(bean.getSell_price());
        } else {
            cvZhiDing.setVisibility(View.GONE);
        }
    }

    /**
     * The input dialog is built once with its hint and then reused. Sending turns following back
     * on, scrolls only when the list has more than one row, and sends the text with the account
     * nickname as a JSON danmu message.
     */
    public final void showCommentInputDialog() {
        if (commentDialog == null) {
            commentDialog = new CommentInputDialog();
            Bundle bundle = new Bundle();
            bundle.putString("name", "发个弹幕和大家互动下吧");
            commentDialog.setArguments(bundle);
            commentDialog.setSendListener(new CommentInputDialog.OnSendListener() {
                @Override
                public void onSend(String text) {
                    autoScrollToBottom = true;
                    if (helper.getItemCount() > 1) {
                        rvList.smoothScrollToPosition(helper.getItemCount() - 1);
                    }
                    sendSocketMsg("danmu", gson.toJson(new SendMessageBean(text, account.getNickName())));
                }
            });
        }
        commentDialog.show(getFragmentManager(), " InputComment");
    }

    /**
     * Checks the coin kind, the total amount and the head count in that order, and stops at the
     * first empty field with its own toast. It checks only for emptiness, not numeric form or
     * range.
     */
    public final boolean checkRedPacketInput() {
        if (TextUtils.isEmpty(selectedTangGuoText.getText().toString())) {
            ToastUtils.show("请选择红包种类");
            return false;
        }
        if (TextUtils.isEmpty(coinNumEdit.getText().toString())) {
            ToastUtils.show("请输入红包总额");
            return false;
        }
        if (TextUtils.isEmpty(personNumEdit.getText().toString())) {
            ToastUtils.show("请输入发送人数");
            return false;
        }
        return true;
    }

    /**
     * Sends the join request immediately, and again once authorization reports status 1.
     */
    public void reconnectSocket() {
        sendInRoomRequest("inroom");
        WebSocketManager.getInstance().waitForAuthorization().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(context, mCompositeDisposable) {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                if (baseEntity.getStatus() == 1) {
                    sendInRoomRequest("inroom");
                }
            }
        });
    }

    /**
     * Clears only the local state and the icon. The layout and the playback are left as they are.
     */
    public void resetPkState() {
        liveConnectState = NOTICE_NOT_OPEN;
        live_video_pk.setImageResource(R.drawable.live_video_pk);
    }

    /**
     * A mouthBand of 1 applies the status with blackMinutes through setRoomUserStatus. Any other
     * value calls checkRoomUser instead.
     */
    public void setUserBanned(int userId, int blackMinutes, int mouthBand) {
        if (mouthBand == 1) {
            viewModel.setRoomUserStatus(laLiuBean.getRoom_id(), userId, blackMinutes);
        } else {
            viewModel.checkRoomUser(laLiuBean.getRoom_id(), userId);
        }
    }

    /**
     * Role 2 sends flag 0 to setRoomOpt, and any other role sends flag 1.
     */
    public void setUserAdminState(int userId, int role) {
        if (role == 2) {
            viewModel.setRoomOpt(laLiuBean.getRoom_id(), userId, 0);
        } else {
            viewModel.setRoomOpt(laLiuBean.getRoom_id(), userId, 1);
        }
    }

    /**
     * Reuses a single HideReportTask. The report handler clears pending hides before calling this,
     * so each new warning gets the full delay.
     */
    public final void scheduleHideReport(long delayMillis) {
        if (hideReportTask == null) {
            hideReportTask = new HideReportTask();
        }
        hideHandler.postDelayed(hideReportTask, delayMillis);
    }

    /**
     * Disposes the socket subscriptions, the connection callback, the danmu controller, the three
     * handler tasks and the like timer in one place. The task fields are set to null after they
     * are removed.
     */
    @Override
    public void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        // Another screen may have installed its own callback since this one was set. Clearing only
        // when the manager still holds this fragment's callback leaves that other callback in
        // place.
        if (WebSocketManager.getInstance().connectionCallback == connectionCallback) {
            WebSocketManager.getInstance().setConnectionCallback(null);
        }
        if (danmuController != null) {
            danmuController.release();
            danmuController = null;
        }
        if (hideReportTask != null && hideHandler != null) {
            hideHandler.removeCallbacks(hideReportTask);
        }
        if (autoCloseHandler != null && autoCloseTask != null) {
            autoCloseHandler.removeCallbacks(autoCloseTask);
        }
        if (redPacketHandler != null && redPacketTask != null) {
            redPacketHandler.removeCallbacks(redPacketTask);
        }
        redPacketTask = null;
        autoCloseTask = null;
        hideReportTask = null;
        if (disposable != null) {
            disposable.dispose();
        }
        if (likeTimer != null) {
            likeTimer.cancel();
            likeTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts the one-second AutoCloseCountDown ticks. The jinbo handler clears the handler before
     * calling this, so ticks from an earlier notice do not stack.
     */
    public final void startAutoCloseCountdown() {
        if (autoCloseTask == null) {
            autoCloseTask = new AutoCloseCountDown();
        }
        autoCloseHandler.postDelayed(autoCloseTask, 1000L);
    }

    /**
     * Sends an empty reason. initData calls this once right after requesting the reason list.
     */
    public void submitEmptyReason() {
        viewModel.submitReasons("");
    }

    public void requestBlacklist(int page) {
        TuiLiuBean room = laLiuBean;
        if (room != null) {
            viewModel.loadBlacklist(room.getRoom_id(), page);
        }
    }

    public void requestMuteList(int page) {
        TuiLiuBean room = laLiuBean;
        if (room != null) {
            viewModel.loadMuteList(room.getRoom_id(), page);
        }
    }

    /**
     * Linear search that compares each gift's string id with the decimal form of giftId. It
     * returns null when the catalogue is empty or has no match, and the gift message is then
     * skipped.
     */
    public final LiveLiWuBean findGift(int giftId) {
        List<LiveLiWuBean> gifts = giftList;
        if (gifts != null && gifts.size() != 0) {
            for (int i = 0; i < giftList.size(); i++) {
                if (giftList.get(i).getId().equals("" + giftId)) {
                    return giftList.get(i);
                }
            }
        }
        return null;
    }

    public void requestManageList() {
        TuiLiuBean room = laLiuBean;
        if (room != null) {
            viewModel.loadManageList(room.getRoom_id());
        }
    }

    /**
     * Subscribes to the room's messages and turns each one into at most one chat row. The msgtype
     * selects the handling: danmu text and notices, liwu gifts, talk link events, pk events,
     * dianzan likes, gouwu shopping notices, hongbao and jinbo. Rows whose content ends up empty
     * are dropped, so cases that only change views add nothing to the list.
     */
    public final void showChatHead() {
        String roomId = laLiuBean.getRoom_id();
        WebSocketManager.getInstance().subscribeMessages(roomId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(getHostActivity(), mCompositeDisposable) {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                if (baseEntity.getStatus() == 1 && baseEntity.getData() != null) {
                    SocketResponseMessage message = gson.fromJson(baseEntity.getData(), SocketResponseMessage.class);
                    LiveChatMessageBean bean = new LiveChatMessageBean();
                    switch (message.getMsgtype()) {
                        case "danmu": {
                            SocketResponseMessageContent content = gson.fromJson(message.getContent(), SocketResponseMessageContent.class);
                            bean.setContent(content.getMessage());
                            bean.setCustomAttr("");
                            bean.setHeadurl("");
                            bean.setUsername(content.getNickName());
                            bean.setIntro(content.getNickName());
                            // A row whose sender is the room owner is flagged as the anchor's.
                            if (message.getUserid().equals("" + laLiuBean.getRoom_owner_uid())) {
                                bean.setLiver(true);
                            }
                            Account me = account;
                            // A sender equal to this account's innerAccount gets row type 4 and
                            // any other sender gets type 2. Without an account id, neither type is
                            // set here.
                            if (me != null && !TextUtils.isEmpty(me.innerAccount)) {
                                if (message.getUserid().equals(account.innerAccount)) {
                                    bean.setType(4);
                                } else {
                                    bean.setType(2);
                                }
                            }
                            // An inroom notice becomes an enter row (type 1) and refreshes the
                            // heat label from look_number.
                            if (!TextUtils.isEmpty(content.getcType()) && content.getcType().equals("inroom")) {
                                bean.setContent("进入直播间");
                                bean.setType(1);
                                tvHasSeeNum.setText(DensityUtils.formatCount("" + content.getLook_number()) + "人气值");
                            } else if (!TextUtils.isEmpty(content.getcType()) && "manager".equals(content.getcType())) {
                                bean.setType(3);
                                String nickName = content.getNickName();
                                if (account.innerAccount.equals("" + content.getUserid())) {
                                    nickName = "您";
                                }
                                if (content.getOpt() == 0) {
                                    bean.setContent(nickName + "已被取消管理员");
                                } else {
                                    bean.setContent(nickName + "已被设置为管理员");
                                }
                            } else if (!TextUtils.isEmpty(content.getcType()) && "report".equals(content.getcType())) {
                                // Report warnings show in the banner for three seconds. Clearing
                                // the content keeps them out of the chat list, and pending hides
                                // are dropped first so the new timer starts from zero.
                                bean.setContent("");
                                hideHandler.removeCallbacksAndMessages(null);
                                jubao_lin.setVisibility(View.VISIBLE);
                                jubao_content.setText(content.getMessage());
                                jubao_title.setText("举报警告");
                                scheduleHideReport(3000L);
                            }
                            break;
                        }
                        case "liwu": {
                            SocketResponseMessageContent content = gson.fromJson(message.getContent(), SocketResponseMessageContent.class);
                            LiveLiWuBean gift = findGift(content.getId());
                            if (gift == null) {
                                break;
                            }
                            // Builds the animated gift from the catalogue entry and the message.
                            // The count becomes the group, the message timestamp the sort key, and
                            // gift_time the duration.
                            String image_dynamic = gift.getImage_dynamic();
                            String number = "" + content.getNumber();
                            String giftTime = "" + gift.getGift_time();
                            String giftType = "" + gift.getType();
                            String type = TextUtils.isEmpty(giftType) ? "1" : giftType;
                            String duration = TextUtils.isEmpty(giftTime) ? "2" : giftTime;
                            GiftBean giftBean = new GiftBean();
                            giftBean.setGroup(new BigDecimal(number).intValue());
                            giftBean.setSortNum(message.getTs());
                            giftBean.setGiftImageUrl(image_dynamic);
                            giftBean.setTime(new BigDecimal(duration).longValue());
                            giftBean.setGiftName(getString(R.string.lives_string_51) + number
                                    + getString(R.string.lives_string_67) + gift.getName());
                            LogUtils.debug("danmu", "收到礼物");
                            giftBean.setUserName(content.getNickName());
                            giftBean.setUserAvatarUrl(content.getLogo());
                            // Type 1 goes to the small gift lane and any other type to the big
                            // gift layout. Example: 3 of a type-2 gift plays in bigGiftRootLayout
                            // and adds a type-5 row with the count 3.
                            if (Integer.parseInt(type) == 1) {
                                giftRootLayout.addGift(giftBean);
                            } else {
                                bigGiftRootLayout.addGift(giftBean);
                            }
                            bean.setType(5);
                            bean.setUsername(content.getNickName());
                            bean.setContent("赠送了" + number + "个" + gift.getName());
                            bean.setUsername(content.getNickName());
                            bean.setIntro(content.getNickName());
                            // The rank is refreshed after every gift, with false as the second
                            // argument.
                            viewModel.loadGiftRankWith(roomId, false);
                            break;
                        }
                        case "talk": {
                            LiveRoomLinKBean linkBean = gson.fromJson(message.getContent(), LiveRoomLinKBean.class);
                            // talkaudit shows the incoming link request. talkbegin moves to
                            // NOTICE_CONNECT, closes all three pickers, switches to the split
                            // layout and starts the second stream.
                            if (linkBean.getcType().equals("talkaudit")) {
                                linkRequestDialog.bind(linkBean);
                                linkRequestDialog.show();
                            } else if (linkBean.getcType().equals("talkbegin")) {
                                liveConnectState = NOTICE_CONNECT;
                                live_video_pk.setImageResource(R.drawable.live_video_close_pk);
                                if (linkMenuDialog != null) {
                                    linkMenuDialog.dismiss();
                                }
                                if (linkListDialog != null) {
                                    linkListDialog.dismiss();
                                }
                                if (dialog2 != null) {
                                    dialog2.dismiss();
                                }
                                ((CameraPusherActivity) LiveRoomAnchorFragment.this.context).switchPkLayout(false, liveConnectState);
                                // Plays url when uidother is this room's owner, and urlother
                                // otherwise.
                                if (linkBean.getUidother().equals("" + laLiuBean.getRoom_owner_uid())) {
                                    ((CameraPusherActivity) LiveRoomAnchorFragment.this.context).startPkPlay(linkBean.getUrl());
                                } else {
                                    ((CameraPusherActivity) LiveRoomAnchorFragment.this.context).startPkPlay(linkBean.getUrlother());
                                }
                            } else if (linkBean.getcType().equals("talkreject")) {
                                ToastUtils.show("对方拒绝了您的邀请");
                                if (linkListDialog != null) {
                                    linkListDialog.removeItem(0);
                                }
                            } else if (linkBean.getcType().equals("talkend")) {
                                liveConnectState = NOTICE_NOT_OPEN;
                                live_video_pk.setImageResource(R.drawable.live_video_pk);
                                ((CameraPusherActivity) LiveRoomAnchorFragment.this.context).switchPkLayout(true, liveConnectState);
                                if (closeDialog != null) {
                                    closeDialog.dismiss();
                                }
                            }
                            break;
                        }
                        case "pk": {
                            LiveRoomLinKBean linkBean = gson.fromJson(message.getContent(), LiveRoomLinKBean.class);
                            if (linkBean.getcType().equals("pkaudit")) {
                                // An invite from the current opponent is treated as a rematch and
                                // uses pkDailog. Any other uid binds and opens the general PK
                                // request dialog.
                                if (pkPartnerId.equals(linkBean.getUid())) {
                                    pkDailog.show();
                                } else {
                                    pkRequestDialog.bindRoom(linkBean);
                                    pkRequestDialog.show();
                                }
                            } else if (linkBean.getcType().equals("pkbegin")) {
                                liveConnectState = NOTICE_PK;
                                live_video_pk.setImageResource(R.drawable.live_video_close_pk);
                                if (linkMenuDialog != null) {
                                    linkMenuDialog.dismiss();
                                }
                                if (linkListDialog != null) {
                                    linkListDialog.dismiss();
                                }
                                if (dialog2 != null) {
                                    dialog2.dismiss();
                                }
                                ((CameraPusherActivity) LiveRoomAnchorFragment.this.context).updatePkScore("0", "0");
                                ((CameraPusherActivity) LiveRoomAnchorFragment.this.context).switchPkLayout(false, liveConnectState);
                                if (linkBean.getUidother().equals("" + laLiuBean.getRoom_owner_uid())) {
                                    pkPartnerId = linkBean.getUid();
                                    ((CameraPusherActivity) LiveRoomAnchorFragment.this.context).startPkPlay(linkBean.getUrl());
                                } else {
                                    pkPartnerId = linkBean.getUidother();
                                    ((CameraPusherActivity) LiveRoomAnchorFragment.this.context).startPkPlay(linkBean.getUrlother());
                                }
                                ((CameraPusherActivity) LiveRoomAnchorFragment.this.context).startCountdown(linkBean.getPklength());
                            } else if (linkBean.getcType().equals("pkreject")) {
                                ToastUtils.show("对方拒绝了您的邀请");
                                if (dialog2 != null) {
                                    dialog2.removeItem(0);
                                }
                            } else if (linkBean.getcType().equals("pkgift")) {
                                ((CameraPusherActivity) LiveRoomAnchorFragment.this.context).updatePkScore(linkBean.getUid(), linkBean.getGiftvalue());
                            } else if (linkBean.getcType().equals("pkout")) {
                                ((CameraPusherActivity) LiveRoomAnchorFragment.this.context).stopPkPlay();
                                ((CameraPusherActivity) LiveRoomAnchorFragment.this.context).resetPkViews();
                                // A running PK moves to NOTICE_CLOSE, so the button next offers to
                                // end the PK. Any other state goes back to NOT_OPEN.
                                if (liveConnectState == NOTICE_PK) {
                                    liveConnectState = NOTICE_CLOSE;
                                } else {
                                    liveConnectState = NOTICE_NOT_OPEN;
                                }
                                if (reasonDialog != null) {
                                    reasonDialog.dismiss();
                                }
                            } else if (linkBean.getcType().equals("pkend")) {
                                // Ignored when no link or PK is active; the return also skips the
                                // chat row. The result starts at 2, an owner-uid winner makes it
                                // 1, and a winner that parses to 0 makes it 0. Example: winner "0"
                                // gives 0, and another uid such as "57" gives 2.
                                if (liveConnectState == NOTICE_NOT_OPEN) {
                                    return;
                                }
                                // 1 = won, 0 = draw, 2 = lost
                                int result = 2;
                                if (linkBean.getWinner().equals("" + laLiuBean.getRoom_owner_uid())) {
                                    result = 1;
                                } else if (new BigDecimal(linkBean.getWinner()).intValue() == 0) {
                                    result = 0;
                                }
                                if (reasonDialog != null) {
                                    reasonDialog.dismiss();
                                }
                                if (pkRequestDialog != null) {
                                    pkRequestDialog.dismiss();
                                }
                                ((CameraPusherActivity) LiveRoomAnchorFragment.this.context).showPkResult(result);
                                // The state stays at NOTICE_CLOSE after the result, so the next
                                // button click asks whether to end.
                                liveConnectState = NOTICE_CLOSE;
                            }
                            break;
                        }
                        case "dianzan":
                            // Every like message starts a new burst of hearts.
                            startLikeTimer();
                            break;
                        case "gouwu": {
                            SocketResponseMessageContent content = gson.fromJson(message.getContent(), SocketResponseMessageContent.class);
                            // shopping shows the buyer's name in a banner that hides two seconds
                            // later. exp reloads the anchor info.
                            if (!TextUtils.isEmpty(content.getcType()) && "shopping".equals(content.getcType())) {
                                buy_now.setVisibility(View.VISIBLE);
                                buy_now.setText(content.getSNickName() + " 正在购买");
                                buy_now.postDelayed(() -> buy_now.setVisibility(View.GONE), 2000L);
                            } else if (!TextUtils.isEmpty(content.getcType()) && "exp".equals(content.getcType())) {
                                getViewModel().loadZhuboInfo(laLiuBean.getRoom_owner_uid());
                            }
                            break;
                        }
                        case "hongbao":
                            // The echo row is built from this device's red packet form, using the
                            // head count field and the selected coin kind, not from the message
                            // body. It therefore needs that form to have been opened.
                            bean.setType(3);
                            bean.setContent("您发送了" + personNumEdit.getText().toString() + "个"
                                    + tangGuoCoins.get(selectedTangGuoIndex).getName() + "红包");
                            break;
                        case "jinbo":
                            // the room was shut down by the platform
                            time_lin.setVisibility(View.VISIBLE);
                            // Drops any running close countdown before starting a new one. The
                            // message text goes to the report banner if there is any, otherwise a
                            // toast is shown, and the countdown ends by finishing the activity.
                            autoCloseHandler.removeCallbacksAndMessages(null);
                            if (!TextUtils.isEmpty(message.getContent())) {
                                jubao_lin.setVisibility(View.VISIBLE);
                                jubao_content.setText(message.getContent());
                                jubao_title.setText("强制下播通知");
                            } else {
                                ToastUtils.show("您的直播间涉嫌违禁,已被封禁");
                            }
                            startAutoCloseCountdown();
                            break;
                        default:
                            break;
                    }
                    // Only rows with text are appended. When following is off, the more-messages
                    // tag appears instead of the list scrolling.
                    if (TextUtils.isEmpty(bean.getContent())) {
                        return;
                    }
                    chatMessages.add(bean);
                    helper.notifyItemInserted(chatMessages.size() - 1);
                    if (autoScrollToBottom) {
                        more_message.setVisibility(View.GONE);
                        rvList.smoothScrollToPosition(helper.getItemCount() - 1);
                    } else {
                        more_message.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Adds the isLiveing extra set to true before starting any screen opened from this fragment.
     */
    public final void startActivityWithLive(Intent intent) {
        intent.putExtra("isLiveing", true);
        startActivity(intent);
    }

    /**
     * Sends applyPkFlag with the stored opponent uid. clearPkStatus makes the same call with an
     * empty id.
     */
    public void requestPkWithPartner() {
        viewModel.applyPkFlag(pkPartnerId);
    }

    public void clearPkStatus() {
        viewModel.applyPkFlag("");
    }

    /**
     * Shows or hides the bottom bar with any View visibility constant.
     */
    public void setBottomVisibility(int visibility) {
        lBottom.setVisibility(visibility);
    }

    // Counts down and closes the room page when it reaches zero
    public class AutoCloseCountDown implements Runnable {

        /**
         * From 10, the first run, one second after startAutoCloseCountdown, shows 9. Each run
         * reposts itself, and the tenth run reaches 0, resets the count to 10 and finishes the
         * activity, about ten seconds in.
         */
        @Override
        public void run() {
            closeCountdownSeconds--;
            if (closeCountdownSeconds == 0) {
                closeCountdownSeconds = 10;
                ((Activity) context).finish();
            } else {
                time.setText("" + closeCountdownSeconds);
                autoCloseHandler.postDelayed(autoCloseTask, 1000L);
            }
        }
    }

    /**
     * Hides the report banner. scheduleHideReport posts it after its delay.
     */
    public class HideReportTask implements Runnable {

        @Override
        public void run() {
            jubao_lin.setVisibility(View.GONE);
        }
    }

    // Shows the countdown before the push starts
    public class RedPacketCountdown implements Runnable {

        /**
         * With startCountdown at 3, the runs show 3, 2 and 1 one second apart. The fourth run sees
         * 0, dismisses the dialog and asks the activity to start the RTMP push. If the dialog is
         * null, the loop stops without pushing.
         */
        @Override
        public void run() {
            if (pkCountdownDialog != null) {
                if (startCountdown == 0) {
                    pkCountdownDialog.dismiss();
                    ((CameraPusherActivity) getHostActivity()).startRTMPPush();
                    return;
                }
                pkCountdownDialog.setMessage("" + startCountdown);
                startCountdown--;
                redPacketHandler.postDelayed(redPacketTask, 1000L);
            }
        }
    }
}
