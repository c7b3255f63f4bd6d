/*
 * Lists the user's friends in one of two modes, chosen in initViews by whether ThreadLocalForward
 * holds a pending ForwardData. Without it, a grouped contact list shows header rows for search,
 * group creation and new invitations, and tapping a friend opens a conversation. With it, a plain
 * list shows and tapping a friend opens the forward dialog for that payload. The friends list is
 * shared between FriendsPresenter and the adapter, refresh redraws it after changes, and an
 * alphabet index on the right scrolls to the first friend under a letter.
 */
package com.fenlatro.app.im.ui.fragment.new_chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.pojo.ForwardData;
import com.fenlatro.app.im.pojo.ThreadLocalForward;
import com.fenlatro.app.im.ui.fragment.contact.item.new_invitation.NewInvitationFragment;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.group.select_meb.CreateGroupFragment;
import com.fenlatro.app.im.ui.fragment.search.SearchFragment;
import com.fenlatro.app.im.ui.view.CenterTipView;
import com.fenlatro.app.im.ui.view.RecyclerViewDivider;
import com.fenlatro.app.im.ui.view.RightIndexView;

import lib.shared.base.R;
import app.common.event.BusEvent;
import chat.forward.ForwardFragment2;
import app.im.friends.FriendsBaseView;
import app.im.friends.FriendsListView;
import app.im.friends.FriendsPresenter;
import app.im.friends.list.FriendsGroupedAdapter;
import app.im.friends.list.FriendsListAdapter;
import app.base.mvp.BaseFragment;
import app.ads.DensityUtil;
import app.util.LogUtils;

import java.util.ArrayList;

public class MyContactFragment extends BaseFragment<FriendsBaseView> implements FriendsListView {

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

    public LinearLayoutManager layoutManager;

    /**
     * One list instance is given to FriendsPresenter and to whichever adapter is in use, so
     * changes made through the presenter show on refresh without copying.
     */
    public ArrayList<Friends> friends;
    public FriendsGroupedAdapter contactAdapter;
    public FriendsListAdapter forwardAdapter;
    /**
     * Non-null selects forward mode; read once in initViews, and refresh, the index offset and
     * succeed all test it.
     */
    public ForwardData forwardData;

    public int topOffset;
    public Search search;

    /**
     * Uses the tapped view's screen y minus the status bar height as the search screen's top
     * offset, for example a view at y 300 with a 60 px status bar gives 240, then opens
     * SearchFragment for a result with a custom transition.
     */
    public final void openSearch(View v) {
        int[] position = new int[2];
        v.getLocationOnScreen(position);

        mFriendsNewReList.getLayoutParams();

        topOffset = position[1] - DensityUtil.getStatusBarHeight();

        search = new Search(1, topOffset);

        search.type = "PARAM_SEARCH_CONTACT";
        targetFragment4PForResult(SearchFragment.class.getName(), search);
        mActivity.overridePendingTransition(R.anim.search_enter, R.anim.search_exit);
    }

    @Override
    public void refresh() {
        updateEmptyState();
        // The index bar shows only above ten friends, for example 11 shows it and 10 hides it;
        // this overrides the emptiness rule just applied by updateEmptyState.
        mFriendsNewRightContainer.setVisibility(friends.size() > 10 ? View.VISIBLE : View.GONE);
        // Only the adapter for the mode chosen in initViews exists, so the same test picks which
        // one to notify.
        if (forwardData != null) {
            forwardAdapter.notifyDataSetChanged();
        } else {
            contactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initEvents() {
        mFriendsNewRightContainer.init();
        mFriendsNewRightContainer.setOnRightTouchMoveListener(new RightIndexView.OnRightTouchMoveListener() {
            @Override
            public void onTouchMove(int len, String letter, boolean isTouch) {
                mFriendsNewRightContainer.showCenterTip(letter, isTouch, mFriendsNewTvCenterTip);
                // Scroll to the first friend under the touched letter
                for (int i = 0; i < friends.size(); i++) {
                    if (friends.get(i).firstPinyin.equals(letter)) {
                        mFriendsNewRightContainer.scrollToPosition(i + (forwardData != null ? 1 : 3), mFriendsNewReList, layoutManager);
                        break;
                    }
                }
            }
        });

    }

    @Override
    public void initViews() {
        friends = new ArrayList<>();

        forwardData = ThreadLocalForward.getInstance().getMessage();

        new FriendsPresenter(this, friends);

        // mPresenter is used right after the presenter is constructed, so it must be assigned by
        // then.
        mPresenter.onStart();

        // Hides the index bar if friends is still empty once the presenter has started.
        updateEmptyState();
        layoutManager = new LinearLayoutManager(mActivity);
        mFriendsNewReList.setLayoutManager(layoutManager);
        RecyclerViewDivider divider = new RecyclerViewDivider(
                DividerItemDecoration.VERTICAL,
                0xE8E8E8,
                mActivity,
                R.dimen.dimen_12dp,
                R.dimen.dp_20);
        mFriendsNewReList.addItemDecoration(divider);
        // The adapter and click handler must follow the same forwardData test that refresh and the
        // index offset use.
        if (forwardData != null) {
            forwardAdapter = new FriendsListAdapter(friends, mActivity);
            mFriendsNewReList.setAdapter(forwardAdapter);
            setupForwardItemClick();
        } else {
            contactAdapter = new FriendsGroupedAdapter(friends, mActivity);
            mFriendsNewReList.setAdapter(contactAdapter);
            setupContactItemClick();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mycontact, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    public final void updateEmptyState() {
        // Only the index bar reacts to emptiness here; the bound empty-state views are not
        // changed.
        boolean hasFriends = !friends.isEmpty();
        mFriendsNewRightContainer.setVisibility(hasFriends ? View.VISIBLE : View.GONE);
    }

    @Override
    public void succeed(Object msg) {
        if (msg instanceof BusEvent) {
            BusEvent event = (BusEvent) msg;
            // Event code 8 closes the activity only in forward mode; other codes and messages that
            // are not a BusEvent are ignored.
            if (event.code == 8 && forwardData != null) {
                mActivity.finish();
            }
        }
    }

    public final void setupContactItemClick() {
        contactAdapter.setOnItemClickListener(new FriendsGroupedAdapter.GroupedItemClickListener() {
            @Override
            public void onItemClick(int position, Friends friends, View anchor) {
                // In contact mode, rows 0 to 2 are the search, group creation and new invitation
                // headers, and friend rows start at 3.
                if (position == 0) {
                    openSearch(anchor);
                    return;
                }
                if (position == 1) { //群聊
                    CreateGroupFragment.GroupType groupType = new CreateGroupFragment.GroupType("GROUP_CREATE", "");
                    targetFragment4P(CreateGroupFragment.class.getName(), groupType);
                } else if (position == 2) {
                    targetFragment(NewInvitationFragment.class.getName());
                } else {
                    // When the adapter reports friends, its last row is not a friend and taps on
                    // it are ignored.
                    if (contactAdapter.hasFriends() && position == contactAdapter.getItemCount() - 1) {
                        return;
                    }
                    Chat chat = new Chat(0, friends.getAccount(), friends.getNickName(), friends.avatar);
                    LogUtils.debug("NewFriendsFragment", chat.toString());
                    targetFragment4P(ConversionFragment.class.getName(), chat);
                }
            }
        });
    }

    public final void setupForwardItemClick() {
        forwardAdapter.setOnItemClickListener(new FriendsListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, Friends friends, View anchor) {
                if (position == 0) {
                    // Puts forwardData back into ThreadLocalForward before search opens, so the
                    // holder again carries the payload for the next screen.
                    ThreadLocalForward.getInstance().setMessage(forwardData);
                    openSearch(anchor);
                } else {
                    // Every row after the single search header is a friend and goes to the forward
                    // dialog with the pending payload.
                    ForwardFragment2.showForwardDialogForFriend(friends, forwardData, getChildFragmentManager());
                }
            }
        });
    }

}
