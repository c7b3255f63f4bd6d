/*
 * Shows the recent-conversation list in a ListView. It swaps to an empty-state layout when the
 * adapter has no rows, and shows a network-error banner driven by connection events. initViews
 * builds the adapter over the shared conversions list, constructs a ConversionLoader over the same
 * list and asks the ChatPresenter to load data. The presenter calls back through refresh,
 * reloadConversations and succeed. Tapping a row marks it read and opens ConversionFragment with a
 * Chat built from the entity, while a long press opens ChatDialog. The plus button in the top bar
 * shows a bubble PopupWindow whose rows open search, invitation and QR code pages, with the window
 * dimmed while it is open.
 */
package com.fenlatro.app.im.ui.fragment.chat;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.ui.dialog.chat.ChatDialog;
import com.fenlatro.app.im.ui.fragment.chat.pojo.ConversionEntity;
import com.fenlatro.app.im.ui.fragment.contact.ContactFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.new_invitation.NewInvitationFragment;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.qrcode.QRCodeFragment;
import com.fenlatro.app.im.ui.fragment.search.NewSearchFragment;
import com.fenlatro.app.im.ui.fragment.search.SearchFragment;
import com.fenlatro.app.im.ui.view.bubble.BubbleLayout;

import app.res.AnimRes;
import app.ui.ids.ColorResources;
import app.ui.ids.DimenRes;
import app.ui.ids.DrawableRes;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.mvp.BaseFragment;
import app.core.base.common.statusbar.StatusBarUtil;
import lib.common.module.im.event.ConnectStateEvent;
import lib.common.module.im.ui.chat.list.ChatPresenter;
import lib.common.module.im.ui.chat.list.ChatView;
import lib.common.module.im.ui.chat.list.ConversionLoader;
import lib.common.module.im.ui.chat.list.adapter.ConversionAdapter;
import lib.common.module.im.ui.chat.neterror.NetErrorFragment;
import com.fenlatro.app.im.ui.view.bubble.PopupHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 最近会话列表
 */
public class ChatFragment extends BaseFragment<ChatPresenter> implements ChatView {

    @BindView(3891)
    public TopBackBar mChatTopBar;
    @BindView(3888)
    public ListView mChatRcv;
    @BindView(3889)
    public View mChatParent;
    @BindView(3884)
    public ImageView mChatEmptyImg;

    @BindView(3885)
    public TextView mChatEmptyMessage;
    @BindView(3883)
    public RelativeLayout mChatEmpty;

    @BindView(4583)
    public LinearLayout lianxiren;

    @BindView(3672)
    public LinearLayout addLianxiren;

    @BindView(4756)
    public TextView mNetErr;

    /**
     * Entity list passed by reference to both the ConversionLoader and the ConversionAdapter built
     * in initViews; reloadConversations edits these same objects in place.
     */
    public List<ConversionEntity> conversions = new ArrayList<>();
    /**
     * Created in initViews; refresh, updateEmptyState and both item listeners dereference it, so
     * none of them may run before initViews has set it.
     */
    public ConversionAdapter adapter;
    /**
     * Holds the dialog from the latest long press; each long press replaces it with a new
     * instance.
     */
    public ChatDialog chatDialog;

    /**
     * 右上角弹出菜单
     */
    public LinearLayout createGroupItem;
    public LinearLayout addFriendsItem;
    public LinearLayout openQrcodeItem;
    public LinearLayout lookGroupItem;
    /**
     * Built by initPopup, which runs after the top-bar listener is registered; that listener reads
     * popup only when tapped, so it is already set by the first tap.
     */
    public PopupWindow popup;

    /**
     * 传入参数
     */
    public String paramData;

    /**
     * Static, so one value is shared by every ChatFragment instance: true from onResume until
     * onPause of whichever instance ran last.
     */
    public static boolean chatActive = false;
    /**
     * This class only reads it; while it is true, every onResume calls refreshData on the
     * presenter.
     */
    public static boolean needsRefresh = false;

    /**
     * Stores paramData in the fragment arguments under the key "PARAM_DATA" and builds the
     * fragment through its no-argument constructor, as the framework needs to re-create fragments.
     */
    public static ChatFragment newInstance(String paramData) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_DATA", paramData);
        ChatFragment conversionFragment = new ChatFragment();
        conversionFragment.setArguments(bundle);
        return conversionFragment;
    }

    /**
     * 打开连接错误页面
     */
    public final void openNetErrorPage() {
        targetFragment(NetErrorFragment.class.getName());
    }

    /**
     * 打开联系人搜索
     */
    public final void openContactSearch() {
        // Starts the contact search for a result; overridePendingTransition is called right after
        // the navigation call because it applies to the transition that is pending at that moment.
        Search search = new Search(0);
        search.type = "PARAM_SEARCH_CONTACT";
        targetFragment4PForResult(SearchFragment.class.getName(), search);
        mActivity.overridePendingTransition(AnimRes.search_enter, AnimRes.search_exit);
    }

    public final void updateEmptyState() {
        // Zero rows hides the list and shows mChatEmpty; one or more rows shows the list and hides
        // the empty layout.
        if (adapter.getCount() <= 0) {
            mChatRcv.setVisibility(View.GONE);
            mChatEmpty.setVisibility(View.VISIBLE);
        } else {
            mChatRcv.setVisibility(View.VISIBLE);
            mChatEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 更新连接错误提示
     * @param isConnected
     */
    public void updateNetError(boolean isConnected) {
        // Connected hides mNetErr and disconnected shows it; both branches skip the change when
        // there is no host activity or when unbind has already set mNetErr to null.
        if (isConnected) {
            if (getHostActivity() != null && mNetErr != null) {
                mNetErr.setVisibility(View.GONE);
            }
        } else {
            if (getHostActivity() != null && mNetErr != null) {
                mNetErr.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void refresh() {
        // Visibility is chosen from adapter.getCount before the notify, so the conversations list
        // must already hold the new contents when this is called.
        updateEmptyState();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getBundleData(boolean isNewBundle) {
        // The superclass is always called with false, whatever isNewBundle says; mParamData is
        // then copied only when it is a String, so null or any other type leaves paramData
        // unchanged.
        super.getBundleData(false);
        if (mParamData instanceof String) {
            paramData = (String) mParamData;
        }
    }

    @Override
    public void initEvents() {
        mChatTopBar.setTitle(StringRes.chat_middle_tb, ColorResources.default_titlebar_title_color);
        mChatTopBar.setRightImage(DrawableRes.chat_rigth_topjiahao, DrawableRes.chat_rigth_topjiahao, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Shows only when not already showing, so repeated taps do not reopen it; the
                // window is dimmed to 0.8 first and restored to 1.0 by the dismiss listener set in
                // initPopup.
                if (!popup.isShowing()) {
                    setWindowAlpha(0.8f);
                    //设置显示在v的左上方
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    // x is the button's left edge in window coordinates minus popu_width: with the
                    // button at x=1000 and popu_width of 300 px the popup's left edge lands at
                    // 700. y is popu_height used as an absolute top, not an offset from the
                    // button.
                    int xoffInPixels = getDimension(DimenRes.popu_width);
                    int popupTop = getDimension(DimenRes.popu_height);

                    popup.showAtLocation(view, Gravity.NO_GRAVITY, location[0]-xoffInPixels, popupTop); //这里设置显示的偏移量
                }
            }
        });

        initPopup();

        // lianxiren opens ContactFragment; addLianxiren below opens NewInvitationFragment with the
        // "PARAM_SEARCH_CONTACT" string.
        lianxiren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                targetFragment(ContactFragment.class.getName());
            }
        });

        addLianxiren.setOnClickListener(view -> {
            targetFragment4S(NewInvitationFragment.class.getName(), "PARAM_SEARCH_CONTACT");
        });


        // ListView positions count header views first, so the adapter index is the position minus
        // the header count; with one header, tapping position 3 reads adapter item 2, and taps on
        // a header do nothing.
        mChatRcv.setOnItemClickListener((view, view1, i, l) -> {
            if (mChatRcv.getHeaderViewsCount() > 0) {
                int headCount = mChatRcv.getHeaderViewsCount();
                if (i >= headCount) {
                    ConversionEntity entity = (ConversionEntity) adapter.getItem(i - headCount);

                    // Marks the conversation read before opening it; the "UPDATE_MESSAGE_UNREAD"
                    // post with false is sent only when the conversation has a notifier.
                    entity.mConversation.markAllMessagesAsRead();
                    if (entity.mConversation.getNotifier() != null) {
                        entity.mConversation.getNotifier().post("UPDATE_MESSAGE_UNREAD", false);
                    }
                    // Chat gets 1 for a group and 0 otherwise, plus the conversation id, display
                    // name and icon; the pinned flag uses the same 1/0 scheme from isTop.
                    Chat chat = new Chat(entity.mConversation.isGroup() ? 1:0, entity.mConversation.getConversationId(), entity.mName, entity.mIco);
                    chat.setPinned(entity.mConversation.isTop() ? 1:0);

                    targetFragment4P(ConversionFragment.class.getName(), chat);
                }
            } else {
                // With no header views, the list position equals the adapter index; the steps
                // match the header branch.
                ConversionEntity entity = (ConversionEntity) adapter.getItem(i);

                entity.mConversation.markAllMessagesAsRead();
                if (entity.mConversation.getNotifier() != null) {
                    entity.mConversation.getNotifier().post("UPDATE_MESSAGE_UNREAD", false);
                }
                Chat chat = new Chat(entity.mConversation.isGroup() ? 1:0, entity.mConversation.getConversationId(), entity.mName, entity.mIco);
                chat.setPinned(entity.mConversation.isTop() ? 1:0);

                targetFragment4P(ConversionFragment.class.getName(), chat);
            }
        });

        mNetErr.setOnClickListener(view -> {
            openNetErrorPage();
        });

        // A long press maps the position as a tap does, then opens a ChatDialog for that
        // conversation id with false and the group flag; when headers exist, a long press on
        // position 0 opens the network-error page instead.
        mChatRcv.setOnItemLongClickListener((view, view1, i, l) -> {
            if (mChatRcv.getHeaderViewsCount() > 0) {
                int headCount = mChatRcv.getHeaderViewsCount();
                if (i >= headCount) {
                    ConversionEntity entity = (ConversionEntity) adapter.getItem(i - headCount);

                    chatDialog = ChatDialog.newInstance(entity.mConversation.getConversationId(), false, entity.mConversation.isGroup());
                    chatDialog.showDialog(getChildFragmentManager(), chatDialog.getClass().getSimpleName());
                } else if(i == 0) {
                    openNetErrorPage();
                }
            } else {
                ConversionEntity entity = (ConversionEntity) adapter.getItem(i);

                chatDialog = ChatDialog.newInstance(entity.mConversation.getConversationId(), false, entity.mConversation.isGroup());
                chatDialog.showDialog(getChildFragmentManager(), chatDialog.getClass().getSimpleName());
            }

            // Returning true consumes the long press, so the ListView does not also deliver an
            // item click for it.
            return true;
        });
    }

    @Override
    public void initViews() {
        // Top padding equal to the status bar height is added only when the host is the
        // MainActivity named here, the device is not on API 22 (LOLLIPOP_MR1), and paramData is
        // null or empty.
        if (ActivityRouter.isInstanceof(getHostActivity(), "com.fenlatro.app.base.activity.MainActivity") &&(Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1 ) && TextUtils.isEmpty(paramData)) {
            mChatParent.setPadding(0, StatusBarUtil.getStatusBarHeight(getHostActivity()), 0, 0);
        }

        // The loader gets the same conversions list with argument 0 and is not kept in a field;
        // the adapter gets the list, the presenter and 1.
        new ConversionLoader(this,conversions,0);
        adapter = new ConversionAdapter(this, conversions, mPresenter, 1);
        mChatRcv.setAdapter(adapter);
        // The adapter is attached before loadData, so refresh calls coming back from the presenter
        // find a non-null adapter.
        mPresenter.loadData(); // 加载数据

        if (!TextUtils.isEmpty(paramData)) {
            mChatTopBar.setVisibility(View.GONE); // 有参数时不显示顶部标题条
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_chat, container, false);
        // Fills every @BindView field from the inflated view and keeps the Unbinder; those fields
        // are null until this runs.
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        chatActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        chatActive = true;
        if (needsRefresh) {
            // Reloads only while needsRefresh is true; otherwise resuming leaves the list as it
            // was.
            mPresenter.refreshData();
        }
    }

    @Override
    public void reloadConversations() {
        // Each entity's mName is set to null in place, keeping the list and its order, and then
        // the presenter refreshes.
        for (int i = 0; i < conversions.size(); i++) {
            conversions.get(i).mName = null; // 清除名字
        }

        mPresenter.refreshData();
    }

    /**
     * 设置窗口透明度
     *
     * @param f 窗口的透明度0.0~1.0
     */
    public void setWindowAlpha(float f) {
        // Adds FLAG_DIM_BEHIND and replaces the window alpha with f: 0.8 when the popup opens, 1.0
        // when it is dismissed.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = f;
        mActivity.getWindow().setAttributes(params);
    }

    @Override
    public void succeed(Object mess){
        // Only ConnectStateEvent is handled: state 0 shows the error banner and any other state
        // hides it; other message objects are ignored.
        if(mess instanceof ConnectStateEvent){
            if(((ConnectStateEvent) mess).getState() == 0){
                this.updateNetError(false); // 网络连接有问题
            }else{
                this.updateNetError(true); // 网络正确
            }
        }
    }

    public final void initPopup() {
        // The bubble layout is inflated without a parent and wrapped by PopupHelper; the four menu
        // rows are looked up inside it, not in the fragment's view.
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(mActivity).inflate(LayoutRes.common_bubble_popup, null);
        popup = PopupHelper.createPopup(mActivity, bubbleLayout);
        createGroupItem = (LinearLayout) bubbleLayout.findViewById(ViewIds.tv_create_group);
        addFriendsItem = (LinearLayout) bubbleLayout.findViewById(ViewIds.tv_add_friends);
        openQrcodeItem = (LinearLayout) bubbleLayout.findViewById(ViewIds.tv_open_qrcode);
        lookGroupItem = (LinearLayout) bubbleLayout.findViewById(ViewIds.tv_look_group);
        // 搜索群组
        createGroupItem.setOnClickListener(view -> {
            // Starts NewSearchFragment for a result with type "PARAM_SEARCH_GROUP", plays the
            // search transition and then dismisses the popup.
            Search search = new Search(0);
            search.type = "PARAM_SEARCH_GROUP";
            targetFragment4PForResult(NewSearchFragment.class.getName(), search);
            mActivity.overridePendingTransition(AnimRes.search_enter, AnimRes.search_exit);
            popup.dismiss();
        });
        // 好友邀请
        addFriendsItem.setOnClickListener(view -> {
            targetFragment4S(NewInvitationFragment.class.getName(), "PARAM_SEARCH_CONTACT");
            popup.dismiss();
        });
        // 打开二维码
        openQrcodeItem.setOnClickListener(view -> {

            // Dismisses first, then navigates; either order ends with the dismiss listener setting
            // alpha back to 1.0.
            popup.dismiss();
            targetFragment(QRCodeFragment.class.getName());
        });
        // Each dismissal, including the ones in the row handlers above, returns the window alpha
        // to 1.0, undoing the 0.8 set when the popup opened.
        popup.setOnDismissListener(() -> {
            setWindowAlpha(1.0f);
        });

        lookGroupItem.setOnClickListener(view -> {
            // Dismisses, then runs openContactSearch, which searches contacts rather than groups.
            popup.dismiss();
            openContactSearch();
        });
    }
}
