/*
 * Shows the group-chat conversation list, with a search header above the rows and a footer holding
 * create-group, my-groups and browse entries. onCreateView inflates the layout, binds the views
 * and attaches the header and footer. initViews then builds the adapter over the shared
 * conversions list, wires the footer buttons and asks the ChatPresenter to load data. The
 * presenter calls back through refresh, reloadConversations and succeed. Row taps open
 * ConversionFragment, long presses open ChatDialog, and connection events toggle a network-error
 * banner. The top-bar plus button shows a dimmed bubble popup, and the return from a search
 * started by openSearch plays a slide-back animation using that search's offset.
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
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.ui.dialog.chat.ChatDialog;
import com.fenlatro.app.im.ui.fragment.chat.pojo.ConversionEntity;
import com.fenlatro.app.im.ui.fragment.contact.item.new_invitation.NewInvitationFragment;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.group.NewGroupNameFragment;
import com.fenlatro.app.im.ui.fragment.new_chat.AllGroupChat;
import com.fenlatro.app.im.ui.fragment.new_chat.MyGroupChat;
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
public class GroupChatFragment extends BaseFragment<ChatPresenter> implements ChatView {

    @BindView(3891)
    public TopBackBar mChatTopBar;
    @BindView(3888)
    public ListView mChatRcv;

    @BindView(4756)
    public TextView mNetErr;

    @BindView(3889)
    public View mChatParent;

    /**
     * Shared by reference with the ConversionLoader (argument 1) and the ConversionAdapter created
     * in initViews; reloadConversations edits its entities in place.
     */
    public List<ConversionEntity> conversions = new ArrayList<>();
    /**
     * Footer children found in onCreateView; initViews attaches their click listeners, so
     * onCreateView must have run before initViews.
     */
    public TextView createGroupView;
    public TextView lookGroupView;
    public TextView lookYouLikeView;
    /**
     * Both are inflated without a parent in onCreateView and added to mChatRcv, so list positions
     * hold one header row before the adapter rows and the footer after them.
     */
    public View searchHeader;
    public View footer;

    /**
     * Created in initViews; refresh, updateHeaderVisibility and both item listeners dereference
     * it, so they need initViews to have run.
     */
    public ConversionAdapter adapter;
    public ChatDialog chatDialog;

    /**
     * 右上角弹出菜单
     */
    public LinearLayout createGroupItem;
    public LinearLayout addFriendsItem;
    public LinearLayout openQrcodeItem;
    public LinearLayout lookGroupItem;
    public PopupWindow popup;

    /**
     * Search搜索对象
     */
    public Search searchParam;
    public String param;

    /**
     * Static, so one value is shared by every GroupChatFragment instance, set by onResume and
     * cleared by onPause.
     */
    public static boolean chatActive = false;
    /**
     * This class only reads it; while it is true, every onResume calls refreshData.
     */
    public static boolean needsRefresh = false;


    /**
     * Stores paramData in the arguments under "PARAM_DATA" and builds the fragment with its
     * no-argument constructor.
     */
    public static GroupChatFragment newInstance(String paramData) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_DATA", paramData);
        GroupChatFragment conversionFragment = new GroupChatFragment();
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
     * 打开搜索页面
     */
    public final void openSearch() {
        // Keeps the Search object in searchParam so onActivityResult can later read its offset;
        // the transition override follows the navigation call so it applies to that pending
        // transition.
        searchParam = new Search(0);
        searchParam.type = "PARAM_SEARCH_GROUP";
        targetFragment4PForResult(NewSearchFragment.class.getName(), searchParam);
        mActivity.overridePendingTransition(AnimRes.search_enter, AnimRes.search_exit);
    }

    public final void updateHeaderVisibility() {
        // Shows chat_top_view inside the footer once there is at least one row; this method only
        // ever sets VISIBLE, so an empty list leaves that view as it was.
        if (adapter.getCount() > 0) {
            footer.findViewById(ViewIds.chat_top_view).setVisibility(View.VISIBLE);

        }
    }

    public void updateNetError(boolean isConnected) {
        // Connected hides mNetErr and disconnected shows it; both branches skip the change without
        // a host activity or after mNetErr has been unbound to null.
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
        // The footer check reads adapter.getCount before the notify, so the conversations list
        // must already hold the new contents.
        updateHeaderVisibility();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getBundleData(boolean isNewBundle) {
        // The superclass is always called with false; a null or non-String mParamData leaves param
        // unchanged.
        super.getBundleData(false);
        if (mParamData != null && mParamData instanceof String) {
            param = (String) mParamData;
        }
    }

    @Override
    public void initEvents() {

        // 标题栏操作组件设置
        mChatTopBar.setTitle(StringRes.shequn, ColorResources.default_titlebar_title_color);
        mChatTopBar.setRightImage(DrawableRes.chat_rigth_topjiahao, DrawableRes.chat_rigth_topjiahao, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!popup.isShowing()) {
                    // Shows only when not already open; the window is dimmed to 0.8 first and
                    // restored to 1.0 by the dismiss listener from initPopup.
                    setWindowAlpha(0.8f);
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    // x is the button's left edge minus popu_width, so a button at x=900 with
                    // popu_width of 300 px puts the popup's left edge at 600; y is popu_height as
                    // an absolute top.
                    int xoffInPixels = getDimension(DimenRes.popu_width);
                    int popupTop = getDimension(DimenRes.popu_height);
                    popup.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - xoffInPixels, popupTop); //这里设置显示的偏移量
                }
            }
        });

        // 右上角加号的选项菜单设置
        initPopup();

        // 主列表组件的事件监听，触发聊天跳转等跳转事件
        mChatRcv.setOnItemClickListener((view, view1, i, l) -> {
            // The header count includes searchHeader, so position 0 is the search row and adapter
            // item k sits at position k+1; for example, tapping position 1 reads adapter item 0.
            // The null check below covers positions whose getItem yields no entity.
            if (mChatRcv.getHeaderViewsCount() > 0) {
                int headCount = mChatRcv.getHeaderViewsCount();
                if (i >= headCount) {
                    ConversionEntity entity = (ConversionEntity) adapter.getItem(i - headCount);
                    if (entity == null)  return; // 有可能会返回空，不是每个item都有数据显示

                    // Marks the conversation read and posts "UPDATE_MESSAGE_UNREAD" with false
                    // before opening it.
                    entity.mConversation.markAllMessagesAsRead();
                    entity.mConversation.getNotifier().post("UPDATE_MESSAGE_UNREAD", false);
                    // Chat gets 1 for a group and 0 otherwise, plus the id, name and icon; the
                    // pinned flag follows isTop as 1 or 0.
                    Chat chat = new Chat(entity.mConversation.isGroup() ? 1 : 0, entity.mConversation.getConversationId(), entity.mName, entity.mIco);
                    chat.setPinned(entity.mConversation.isTop() ? 1 : 0);

                    targetFragment4P(ConversionFragment.class.getName(), chat);
                }
            } else {
                // With no header views, the list position is the adapter index; the steps match
                // the header branch.
                ConversionEntity entity = (ConversionEntity) adapter.getItem(i);
                if (entity == null)  return; // 有可能会返回空，不是每个item都有数据显示

                entity.mConversation.markAllMessagesAsRead();
                entity.mConversation.getNotifier().post("UPDATE_MESSAGE_UNREAD", false);
                Chat chat = new Chat(entity.mConversation.isGroup() ? 1 : 0, entity.mConversation.getConversationId(), entity.mName, entity.mIco);
                chat.setPinned(entity.mConversation.isTop() ? 1 : 0);

                targetFragment4P(ConversionFragment.class.getName(), chat);
            }
        });

        mNetErr.setOnClickListener(view -> {
            openNetErrorPage();
        });

        // Maps the position as a tap does and opens a ChatDialog for the conversation id with
        // false and the group flag; a null entity still returns true.
        mChatRcv.setOnItemLongClickListener((view, view1, i, l) -> {
            if (mChatRcv.getHeaderViewsCount() > 0) {
                int headCount = mChatRcv.getHeaderViewsCount();
                if (i >= headCount) {
                    ConversionEntity entity = (ConversionEntity) adapter.getItem(i-headCount);
                    if (entity == null)  return true; // 有可能会返回空，不是每个item都有数据显示

                    chatDialog = ChatDialog.newInstance(entity.mConversation.getConversationId(), false, entity.mConversation.isGroup());
                    chatDialog.showDialog(getChildFragmentManager(), chatDialog.getClass().getSimpleName());
                } else if (1 == i){
                    openNetErrorPage();
                }
            } else {
                ConversionEntity entity = (ConversionEntity) adapter.getItem(i);
                if (entity == null)  return true; // 有可能会返回空，不是每个item都有数据显示

                chatDialog = ChatDialog.newInstance(entity.mConversation.getConversationId(), false, entity.mConversation.isGroup());
                chatDialog.showDialog(getChildFragmentManager(), chatDialog.getClass().getSimpleName());
            }

            // Returning true consumes the long press, so no item click follows it.
            return true;
        });

    }

    @Override
    public void initViews() {
        // Status-bar padding is added only for the MainActivity host named here, on any API level
        // but 22, and when param is null or empty.
        if (ActivityRouter.isInstanceof(getHostActivity(), "com.fenlatro.app.base.activity.MainActivity") &&(Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1 ) && TextUtils.isEmpty(param)) {
            mChatParent.setPadding(0, StatusBarUtil.getStatusBarHeight(getHostActivity()), 0, 0);
        }

        // Unlike the recent-chat screen, the loader gets 1 and the adapter gets 0 here; both share
        // the same conversations list.
        new ConversionLoader(this,conversions,1);
        adapter = new ConversionAdapter(this, conversions, mPresenter, 0);
        // Turns off the divider drawn after header views, so no divider appears between the search
        // row and the first conversation.
        mChatRcv.setHeaderDividersEnabled(false);
        // The header and footer were added in onCreateView, before this call, so the ListView
        // wraps the adapter with them.
        mChatRcv.setAdapter(adapter); //主列表数据设置

        mPresenter.loadData(); // 加载数据
        if (!TextUtils.isEmpty(param)) {
            mChatTopBar.setVisibility(View.GONE); // 有参数时不显示顶部标题条
        }

        // Create-group opens NewGroupNameFragment, while the other two footer entries start the
        // MyGroupChat and AllGroupChat activities with explicit intents.
        createGroupView.setOnClickListener(v -> {
            targetFragment(NewGroupNameFragment.class.getName());
        });

        lookGroupView.setOnClickListener(v -> {
            Intent intent = new Intent(getHostActivity(), MyGroupChat.class);
            getHostActivity().startActivity(intent);
        });

        lookYouLikeView.setOnClickListener(v -> {
            Intent intent = new Intent(getHostActivity(), AllGroupChat.class);
            getHostActivity().startActivity(intent);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and only after openSearch has set searchParam. The
        // parent view slides from -offset to 0 in 100 ms: an offset of 150 starts it 150 px above
        // its place. setFillAfter keeps the final position.
        if (requestCode == 1) {
            if (searchParam != null) {
                // 动画效果，回来
                TranslateAnimation animation = new TranslateAnimation(0, 0, -searchParam.offset, 0);
                animation.setDuration(100);
                animation.setFillAfter(true);
                mChatParent.startAnimation(animation);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_group_chat, container, false);
        // Binds the @BindView fields first, since mChatRcv must be non-null before the header and
        // footer are added below.
        mUnbinder = ButterKnife.bind(this, view);
        // 设置群聊结构图
        searchHeader = LayoutInflater.from(mActivity).inflate(LayoutRes.common_search, null);
        footer = LayoutInflater.from(mActivity).inflate(LayoutRes.bottom_group_chat, null);
        // Header and footer go in before initViews calls setAdapter; ListView before API 19
        // rejects addHeaderView after an adapter is set. Passing true makes both rows selectable,
        // so their taps reach the item listener.
        mChatRcv.addHeaderView(searchHeader, null, true);
        mChatRcv.addFooterView(footer, null, true);
        // The footer's three entries are kept in fields so initViews can attach their listeners.
        createGroupView = (TextView)footer.findViewById(ViewIds.create_group);
        lookGroupView = (TextView)footer.findViewById(ViewIds.look_group);
        lookYouLikeView = (TextView)footer.findViewById(ViewIds.look_youlike);

        // 搜索关键字设置
        TextView search = (TextView)view.findViewById(ViewIds.search);
        search.setText(StringRes.enter_name_seach_shequn);
        search.setOnClickListener(v -> {
            openSearch();
        });

        return  view;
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
            // Reloads only while needsRefresh is true.
            mPresenter.refreshData();
        }
    }

    @Override
    public void reloadConversations() {
        // Each entity's mName is set to null in place, with the list and its order kept, and then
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
        // Adds FLAG_DIM_BEHIND and replaces the window alpha with f: 0.8 while the popup is open,
        // 1.0 after it closes.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = f;
        mActivity.getWindow().setAttributes(params);
    }

    @Override
    public void succeed(Object mess) {
        if(mess instanceof ConnectStateEvent){ // 网络连接建立或者关闭的提示
            // State 0 shows the error banner and any other state hides it; messages that are not
            // ConnectStateEvent are ignored.
            if(((ConnectStateEvent) mess).getState() == 0){
                this.updateNetError(false);
            }else{
                this.updateNetError(true);
            }
        }
    }


    public final void initPopup() {
        // The bubble layout is inflated without a parent and wrapped by PopupHelper; the menu rows
        // are looked up inside it.
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(mActivity).inflate(LayoutRes.common_bubble_popup, null);
        popup = PopupHelper.createPopup(mActivity, bubbleLayout);
        openQrcodeItem = (LinearLayout) bubbleLayout.findViewById(ViewIds.tv_open_qrcode);
        createGroupItem = (LinearLayout) bubbleLayout.findViewById(ViewIds.tv_create_group);
        addFriendsItem = (LinearLayout) bubbleLayout.findViewById(ViewIds.tv_add_friends);
        lookGroupItem = (LinearLayout) bubbleLayout.findViewById(ViewIds.tv_look_group);

        // Opens NewInvitationFragment with "PARAM_SEARCH_CONTACT", then dismisses the popup.
        addFriendsItem.setOnClickListener(view -> {
            targetFragment4S(NewInvitationFragment.class.getName(), "PARAM_SEARCH_CONTACT");
            popup.dismiss();
        });
        // 打开二维码
        openQrcodeItem.setOnClickListener(view -> {
            popup.dismiss();
            targetFragment(QRCodeFragment.class.getName());
        });
        // 进入搜索页面
        createGroupItem.setOnClickListener(view -> {
            // Goes through openSearch, so searchParam is set and the return animation in
            // onActivityResult can use its offset.
            openSearch();
            popup.dismiss();
        });

        // Each dismissal, including those from the row handlers, sets the window alpha back to
        // 1.0.
        popup.setOnDismissListener(() -> {
            setWindowAlpha(1.0f);
        });

        lookGroupItem.setOnClickListener(view -> {
            popup.dismiss();
            // Uses a local Search of type "PARAM_SEARCH_CONTACT" for SearchFragment, leaving
            // searchParam as it was.
            Search search = new Search(0);
            search.type = "PARAM_SEARCH_CONTACT";
            targetFragment4PForResult(SearchFragment.class.getName(), search);
            mActivity.overridePendingTransition(AnimRes.search_enter, AnimRes.search_exit);
        });

    }

}
