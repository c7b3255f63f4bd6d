/*
 * Shows a list of Friends in a RecyclerView with an empty-state layout and a side letter index
 * that jumps to the first entry whose firstPinyin matches the touched letter. initViews builds one
 * friendList and passes that same instance to the presenter and to whichever adapter it picks.
 * refresh, reached through the FocusView interface, re-reads that list, updates visibility and
 * notifies the active adapter. When ThreadLocalForward holds ForwardData, a FriendsListAdapter is
 * used and taps open a forward dialog; otherwise a FocusAdapter is used and taps open a
 * conversation, with position 0 posting a Search event in both modes.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.focus;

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
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.pojo.ForwardData;
import com.fenlatro.app.im.pojo.ThreadLocalForward;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.view.CenterTipView;
import com.fenlatro.app.im.ui.view.RecyclerViewDivider;
import com.fenlatro.app.im.ui.view.RightIndexView;

import org.greenrobot.eventbus.EventBus;
import chat.forward.ForwardFragment2;
import app.contact.focus.presenter.FocusPresenter;
import app.contact.focus.presenter.FocusPresenterImpl;
import app.contact.focus.presenter.FocusView;
import app.contact.focus.adapter.FocusAdapter;
import app.im.friends.list.FriendsListAdapter;
import app.ui.ids.DimenRes;
import app.ui.ids.LayoutRes;
import app.base.mvp.BaseFragment;
import app.ads.DensityUtil;

import java.util.ArrayList;

public class FocusFragment extends BaseFragment<FocusPresenter> implements FocusView {

    @BindView(4226)
    public RecyclerView mFocusNewReList;

    @BindView(4228)
    public CenterTipView mFocusNewTvCenterTip;

    @BindView(4227)
    public RightIndexView mFocusNewRightContainer;

    @BindView(4224)
    public ImageView mFocusNewEmptyImg;

    @BindView(4225)
    public TextView mFocusNewEmptyMessage;

    @BindView(4223)
    public RelativeLayout mFocusNewEmpty;

    public LinearLayoutManager layoutManager;
    public Search searchEvent;
    /**
     * The presenter and the active adapter hold this same instance, so it must be changed in
     * place; assigning a new list here would leave them reading the old one.
     */
    public ArrayList<Friends> friendList;
    public FocusAdapter focusAdapter;
    public FriendsListAdapter listAdapter;
    /**
     * Read once in initViews; null means normal chat mode and non-null means forwarding mode, and
     * refresh uses it to choose which adapter to notify.
     */
    public ForwardData forwardData;

    /**
     * 偏移量
     */
    public int offset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_new_focus, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initViews() {
        // Created before the presenter and adapters so that all of them receive the same list.
        friendList = new ArrayList<>();
        // 模型层和视图层进行绑定。
        new FocusPresenterImpl(this, friendList);
        // The new presenter is not stored by the previous line, yet this call goes through
        // mPresenter, so mPresenter must already refer to a presenter when it runs.
        mPresenter.attach();

        // 构造视图更新UI
        updateEmptyState();

        layoutManager = new LinearLayoutManager(mActivity);
        mFocusNewReList.setLayoutManager(layoutManager);
        mFocusNewReList.addItemDecoration(new RecyclerViewDivider(
                LinearLayoutManager.VERTICAL,
                15263976,
                mActivity,
                DimenRes.dimen_12dp, DimenRes.dp_20));

        // Decides the mode for this fragment's lifetime: the adapter and click listener chosen
        // below are never swapped later.
        forwardData = ThreadLocalForward.getInstance().getMessage();
        if (forwardData != null) {
            listAdapter = new FriendsListAdapter(friendList, mActivity);
            mFocusNewReList.setAdapter(listAdapter);
            bindForwardClickListener();

        } else {
            focusAdapter = new FocusAdapter(friendList, mActivity);
            mFocusNewReList.setAdapter(focusAdapter);
            bindFriendClickListener();
        }
    }

    @Override
    public void initEvents() {
        mFocusNewRightContainer.init();
        // Scans friendList in order and scrolls to the first match at i + 1, because adapter
        // position 0 is the search row; a match at list index 3 scrolls to position 4. If no entry
        // matches, only the center tip changes.
        mFocusNewRightContainer.setOnRightTouchMoveListener((y, text, isShow) -> {
            mFocusNewRightContainer.showCenterTip(text, isShow, mFocusNewTvCenterTip);
            for (int i = 0; i < friendList.size(); i++) {
                Friends mFriends = friendList.get(i);
                // equals is called on firstPinyin, so every entry needs a non-null firstPinyin or
                // the scan throws.
                if (mFriends.firstPinyin.equals(text)) {
                    mFocusNewRightContainer.scrollToPosition(i + 1, mFocusNewReList, layoutManager);
                    break;
                }
            }
        });
    }

    /**
     * An empty list shows the empty layout and hides the index; a non-empty list does the reverse.
     */
    public final void updateEmptyState() {
        boolean isEmpty = friendList.isEmpty();
        mFocusNewEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mFocusNewRightContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    public final void bindFriendClickListener() {
        focusAdapter.setOnItemClickListener((pos, friend, view) -> {
            // Position 0 is the search row, so friend is not used for this tap.
            if (pos == 0) {
                postSearch(view);
            } else {
                if (forwardData != null) {
                    ForwardFragment2.showForwardDialogForFriend(friend, forwardData, getChildFragmentManager());
                } else {
                    Chat chat = new Chat(0, friend.getAccount(), friend.getNickName(), friend.avatar);
                    targetFragment4P(ConversionFragment.class.getName(), chat);
                }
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

    /**
     * Offset is the tapped row's top on screen minus the status bar height; a row at y = 300 with
     * a 75-pixel status bar gives 225. The Search event carries 2 as its first argument and this
     * offset.
     */
    public final void postSearch(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mFocusNewReList.getLayoutParams();
        offset = location[1] - DensityUtil.getStatusBarHeight();
        searchEvent = new Search(2, offset);
        EventBus.getDefault().post(searchEvent);
    }

    @Override
    public void refresh() {
        updateEmptyState();
        // Overrides the index visibility that updateEmptyState just set: the index shows only for
        // more than 20 friends, so 20 friends hide it and 21 show it.
        mFocusNewRightContainer.setVisibility(friendList.size() > 20 ? View.VISIBLE : View.GONE);
        // Only the adapter created in initViews exists, so the forwardData check must match the
        // branch taken there.
        if (forwardData != null) {
            listAdapter.notifyDataSetChanged();
        } else {
            focusAdapter.notifyDataSetChanged();
        }
    }
}
