/*
 * Shows the friend list with a side letter index, and in normal mode puts fixed rows for search,
 * adding a friend and the local contact list ahead of the friends. initViews reads ForwardData
 * from ThreadLocalForward, builds the friends and newFriends lists, gives them to
 * FriendsPresenter, and picks a FriendsListAdapter for forwarding or a FriendsGroupedAdapter
 * otherwise. refresh re-reads the shared lists and notifies the adapter in use. succeed finishes
 * the host activity when a BusEvent with code 8 arrives during forwarding.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.friends;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.model.entity.AddNewFriends;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.pojo.ForwardData;
import com.fenlatro.app.im.pojo.ThreadLocalForward;
import com.fenlatro.app.im.ui.fragment.addfriends.AddFriendsFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.localcontact.LocalContactFragment;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.view.CenterTipView;
import com.fenlatro.app.im.ui.view.RecyclerViewDivider;
import com.fenlatro.app.im.ui.view.RightIndexView;

import org.greenrobot.eventbus.EventBus;
import app.common.event.BusEvent;
import chat.forward.ForwardFragment2;
import app.im.friends.FriendsBaseView;
import app.im.friends.FriendsListView;
import app.im.friends.FriendsPresenter;
import app.im.friends.list.FriendsGroupedAdapter;
import app.im.friends.list.FriendsListAdapter;
import app.ui.ids.DimenRes;
import app.ui.ids.LayoutRes;
import app.base.mvp.BaseFragment;
import app.ads.DensityUtil;
import app.util.LogUtils;

import java.util.ArrayList;

public class FriendsFragment extends BaseFragment<FriendsBaseView> implements FriendsListView {

    @BindView(4257)
    public RecyclerView mFriendsNewReList;

    @BindView(4259)
    public CenterTipView mFriendsNewTvCenterTip;

    @BindView(4258)
    public RightIndexView mFriendsNewRightContainer;

    @BindView(4250)
    public ImageView mFriendsNewEmptyImg;

    @BindView(4251)
    public TextView mFriendsNewEmptyMessage;

    @BindView(4249)
    public RelativeLayout mFriendsNewEmpty;

    public FriendsGroupedAdapter groupedAdapter;
    public FriendsListAdapter listAdapter;
    public ForwardData forwardData;

    public LinearLayoutManager layoutManager;
    public Search searchEvent;

    /**
     * Shared by reference with the presenter and the adapter in use, so it must be changed in
     * place rather than replaced.
     */
    public ArrayList<Friends> friends;
    /**
     * Only the grouped adapter receives this list, but its size also sets the index scroll offset
     * in normal mode.
     */
    public ArrayList<AddNewFriends> newFriends;

    /**
     * 偏移量
     */
    public int offset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_new_friends, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initViews() {
        friends = new ArrayList<>();
        newFriends = new ArrayList<>();

        // Read before the presenter is built, so forwardData is already set when the presenter's
        // start call runs.
        forwardData = ThreadLocalForward.getInstance().getMessage();
        // 模型层和视图层进行绑定。
        new FriendsPresenter(this, friends, newFriends);
        // As in the line above, the presenter is not stored here; mPresenter must already refer to
        // it for this call.
        mPresenter.onStart();

        // 构造视图更新UI
        updateEmptyState();

        layoutManager = new LinearLayoutManager(mActivity);
        mFriendsNewReList.setLayoutManager(layoutManager);
        mFriendsNewReList.addItemDecoration(new RecyclerViewDivider(
                LinearLayoutManager.VERTICAL,
                15263976,
                mActivity,
                DimenRes.dimen_12dp, DimenRes.dp_20));

        if (forwardData != null) {
            listAdapter = new FriendsListAdapter(friends, mActivity);
            mFriendsNewReList.setAdapter(listAdapter);
            bindForwardClickListener();
        } else {
            groupedAdapter = new FriendsGroupedAdapter(friends, newFriends, mActivity);
            mFriendsNewReList.setAdapter(groupedAdapter);
            bindGroupedClickListener();
        }
    }

    @Override
    public void initEvents() {
        mFriendsNewRightContainer.init();
        // Jumps to the first friend whose firstPinyin matches the touched letter. The loop
        // index, shifted past the leading rows, is passed as the scroll position. If nothing
        // matches, there is no scroll.
        mFriendsNewRightContainer.setOnRightTouchMoveListener((y, text, isShow) -> {
            mFriendsNewRightContainer.showCenterTip(text, isShow, mFriendsNewTvCenterTip);
            for (int i = 0; i < friends.size(); i++) {
                Friends mFriends = friends.get(i);
                if (mFriends.firstPinyin.equals(text)) {
                    // In forwarding mode only the search row precedes the friends; in grouped mode
                    // the offset is newFriends.size() + 3. With 2 new friends and a match at index
                    // 0, the target position is 0 + 2 + 3 = 5.
                    mFriendsNewRightContainer.scrollToPosition(i + (forwardData != null ? 1 : newFriends.size() + 3), mFriendsNewReList, layoutManager);
                    break;
                }
            }
        });
    }

    /**
     * Only the index visibility changes here; this class never shows or hides the empty layout.
     */
    public final void updateEmptyState() {
        boolean isEmpty = friends.isEmpty();
        mFriendsNewRightContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    public final void bindGroupedClickListener() {
        // Positions 0 to 2 are the fixed rows, checked before any friend row is handled.
        groupedAdapter.setOnItemClickListener((pos, friend, view) -> {
            if (pos == 0) {
                postSearch(view);
            } else if (pos == 1) {
                /**
                 * 申请新朋友
                 */
                targetFragment(AddFriendsFragment.class.getName());
            } else if (pos == 2) {
                /**
                 * 添加本地通讯录
                 */
                targetFragment(LocalContactFragment.class.getName());
            } else if (groupedAdapter.hasFriends() && pos == groupedAdapter.getItemCount() - 1) {
                // When friends exist, the last adapter row is not a friend, so a tap on it does
                // nothing.
                return;
            } else {
                /**
                 *  聊天
                 */
                Chat chat = new Chat(0, friend.getAccount(), friend.getNickName(), friend.avatar);
                // Logged under the tag shown here, which differs from this class name.
                LogUtils.debug("NewFriendsFragment", chat.toString());
                targetFragment4P(ConversionFragment.class.getName(), chat);
            }
        });
    }

    public final void bindForwardClickListener() {
        listAdapter.setOnItemClickListener((pos, friend, view) -> {
            if (pos == 0) {
                // Stores the current forward data in ThreadLocalForward again before the search
                // event is posted.
                ThreadLocalForward.getInstance().setMessage(forwardData);
                postSearch(view);
            } else {
                ForwardFragment2.showForwardDialogForFriend(friend, forwardData, getChildFragmentManager());
            }

        });
    }

    public final void postSearch(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mFriendsNewReList.getLayoutParams();
        offset = location[1] - DensityUtil.getStatusBarHeight();
        // Same offset rule as the tap example: row top on screen minus status bar height, sent
        // with 1 as the first Search argument.
        searchEvent = new Search(1, offset);
        EventBus.getDefault().post(searchEvent);
    }

    @Override
    public void refresh() {
        updateEmptyState();
        // Overrides updateEmptyState: the index shows only for two or more friends, so a single
        // friend hides it.
        mFriendsNewRightContainer.setVisibility(friends.size() > 1 ? View.VISIBLE : View.GONE);
        if (forwardData != null) {
            listAdapter.notifyDataSetChanged();
        } else {
            groupedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void succeed(Object object) {
        // Any other object, or code 8 outside forwarding mode, is ignored.
        if (object instanceof BusEvent) {
            if (8 == ((BusEvent) object).code) {
                if (forwardData != null) {
                    mActivity.finish();
                }
            }
        }
    }
}
