/*
 * Shows the blocked users in a scrolling list with a side letter index and an empty-state panel.
 * initViews builds the users list and passes that same list object to the presenter and to the
 * adapter, so whatever the presenter places in it is what the adapter shows once refreshBlackList
 * notifies it. The list is asked to reload both in initViews and in every onResume. Row 0 of the
 * list is a search entry, and row i shows users.get(i - 1). Dragging on the side index shows the
 * touched letter in a centre tip and scrolls to the first user with that initial.
 */
package com.fenlatro.app.im.ui.fragment.setting.item.blacklist;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.BlackUser;
import com.fenlatro.app.im.ui.fragment.detial.single.DetailFragment;
import com.fenlatro.app.im.ui.fragment.setting.item.blacklistsearch.BlackListSearchFragment;
import com.fenlatro.app.im.ui.view.CenterTipView;
import com.fenlatro.app.im.ui.view.RecyclerViewDivider;
import com.fenlatro.app.im.ui.view.RightIndexView;

import lib.common.app.R;
import app.base.mvp.BaseFragment;
import lib.common.app.im.ui.fragment.setting.item.blacklist.BlackListPresenter;
import lib.common.app.im.ui.fragment.setting.item.blacklist.BlackListPresenterImpl;
import lib.common.app.im.ui.fragment.setting.item.blacklist.BlackListView;
import lib.common.app.im.ui.fragment.setting.item.blacklist.adapter.BlackListAdapter;
import app.ads.DensityUtil;

import java.util.ArrayList;

public class BlackListFragment extends BaseFragment<BlackListPresenter> implements BlackListView {
    @BindView(4422)
    public TopBackBar mImBlackListTopbar;
    @BindView(4420)
    public RecyclerView mImBlackListList;
    @BindView(4416)
    public CenterTipView mImBlackListCenterTip;
    @BindView(4417)
    public RightIndexView mImBlackListContainer;
    @BindView(4418)
    public RelativeLayout mImBlackListEmpty;

    /**
     * Created in initViews and shared by reference with the presenter and the adapter, so
     * replacing it with a new list would break that link.
     */
    public ArrayList<BlackUser> users;
    public ArrayList<String> indexLetters = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public BlackListAdapter adapter;
    /**
     * Set when the search row is tapped: the row's top on screen minus the status-bar height, e.g.
     * 300 - 60 = 240 px.
     */
    public int topOffset;

    @Override
    public void initViews() {
        mImBlackListTopbar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        mImBlackListTopbar.setTitle(R.string.balck_list, R.color.default_titlebar_title_color);
        users = new ArrayList<>();
        new BlackListPresenterImpl(this, users);
        // mPresenter is used straight after the presenter constructor, so that constructor must
        // leave mPresenter set.
        mPresenter.loadBlackList();
        adapter = new BlackListAdapter(users, mActivity);
        // Sets the empty panel and the index from the list's current contents; refreshBlackList
        // repeats this whenever the presenter reports changes.
        updateEmptyState();

        layoutManager = new LinearLayoutManager(mActivity);
        mImBlackListList.setLayoutManager(layoutManager);
        mImBlackListList.addItemDecoration(new RecyclerViewDivider(LinearLayoutManager.VERTICAL, Color.LTGRAY, mActivity));
        mImBlackListList.setAdapter(adapter);
        setupListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_black_list, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void initEvents() {

    }

    /** Back from a user's page (where the user may have been taken off the list): the list again. */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.loadBlackList();
    }

    public final void setupListeners() {
        adapter.setOnItemClickListener(new BlackListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BlackUser item, View v) {
                // Position 0 is the search row, so it opens the search page; any other position
                // opens the detail page for the tapped user.
                switch (position) {
                    case 0:
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        ViewGroup.LayoutParams lp = mImBlackListList.getLayoutParams();
                        topOffset = location[1] - DensityUtil.getStatusBarHeight();
                        targetFragment(BlackListSearchFragment.class.getName());
                        break;
                    default:
                        String account = item.getAccount();
                        String name = item.getNickName();
                        String icon = item.avatar;
                        Chat chat = new Chat(0, account, name, icon);
                        // The Chat built from the user's account, nickname and avatar is passed as
                        // the parameter of the detail page.
                        targetFragment4P(DetailFragment.class.getName(), chat);
                }
            }
        });

        // Clearing first keeps the index from growing if setupListeners runs again.
        indexLetters.clear();
        indexLetters.add(getString(R.string.contact_up));
        indexLetters.add(getString(R.string.contact_star));
        // Adding i to 65 gives 'A' through 'Z', so the index holds 29 entries: the two text
        // labels, A to Z, then "#".
        for (int i = 0; i < 26; i++) indexLetters.add(String.valueOf((char) (i + 65)));
        indexLetters.add("#");
        mImBlackListContainer.setData(indexLetters);
        mImBlackListContainer.setOnRightTouchMoveListener(new RightIndexView.OnRightTouchMoveListener() {
            @Override
            public void onTouchMove(int position, String letter, boolean isDown) {
                // The tip shows only while the finger is down, but the scroll below runs on
                // release as well.
                if (isDown) {
                    mImBlackListCenterTip.setVisibility(View.VISIBLE);
                    mImBlackListCenterTip.setText(letter);
                } else {
                    mImBlackListCenterTip.setVisibility(View.INVISIBLE);
                }
                // Scroll to the first user whose initial matches the touched index letter
                // (row i shows users.get(i - 1): row 0 is the search row)
                for (int i = 1; i <= users.size(); i++) {
                    // The initial must equal the touched label exactly; if no user matches, the
                    // loop ends with no scroll.
                    if (users.get(i - 1).firstPinYin.equals(letter)) {
                        mImBlackListList.stopScroll();
                        int first = layoutManager.findFirstVisibleItemPosition();
                        int end = layoutManager.findLastVisibleItemPosition();
                        // Targets at or above the first visible row are scrolled to directly;
                        // targets below the last visible row are brought just into view.
                        if (i <= first) mImBlackListList.scrollToPosition(i);
                        else if (i <= end) {
                            // For a visible target, children are counted from the first visible
                            // row, e.g. first = 3 and i = 5 gives child 2, and scrolling by its
                            // top moves that row to the top of the list.
                            int top = mImBlackListList.getChildAt(i - first).getTop();
                            mImBlackListList.scrollBy(0, top);
                        } else mImBlackListList.scrollToPosition(i);
                        // Stops at the first match, so only the earliest user with that initial is
                        // used.
                        break;
                    }
                }
            }
        });
    }

    /**
     * The empty panel and the index are never shown together: an empty list shows the panel and
     * hides the index, otherwise the reverse.
     */
    public final void updateEmptyState() {
        boolean isEmpty = users.isEmpty();
        mImBlackListEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mImBlackListContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Callback from the presenter after the shared list changes; the visibility state is updated
     * before the adapter redraws.
     */
    @Override
    public void refreshBlackList() {
        updateEmptyState();
        adapter.notifyDataSetChanged();
    }
}
