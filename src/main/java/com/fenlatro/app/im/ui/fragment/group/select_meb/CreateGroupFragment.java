/*
 * Lets the user pick contacts either for a new group chat or, when the parameter is a GroupType
 * whose type is "GROUP_INVITE", for adding to an existing group. initViews builds the adapters
 * over shared lists (friends, searchResults, selectedFriends) and asks the presenter for data.
 * initEvents then wires the clicks, the search box, the sticky letter header and the A–Z side
 * index, so it depends on the adapters that initViews creates. Every selection path adds to or
 * removes from the one selectedFriends list, which the contact list, the selected-icon strip and
 * the search strip all read. The presenter answers through showMembers, showTags, showGroup,
 * inviteAccounts and succeed, and submitGroup hands the selection on.
 */
package com.fenlatro.app.im.ui.fragment.group.select_meb;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.ui.fragment.contact.item.invitation.InvitationFragment;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.group.GroupNameFragment;
import com.fenlatro.app.im.ui.view.CenterTipView;
import com.fenlatro.app.im.ui.view.RecyclerViewDivider;
import com.fenlatro.app.im.ui.view.RightIndexView;

import app.util.LogUtils;
import app.ads.SpanUtils;
import app.res.AnimRes;
import app.ui.ids.ColorResources;
import app.ui.ids.DimenRes;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.mvp.BaseFragment;
import app.base.mvp.BasePresenter;
import app.common.event.BusEvent;
import app.group.create.ui.ContactListAdapter;
import app.group.create.ui.SearchFriendsAdapter;
import app.group.create.ui.SelectMemberAdapter;
import app.group.members.GroupMembersHost;
import app.group.members.GroupMembersPresenter;
import app.group.members.GroupMembersView;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupFragment extends BaseFragment<GroupMembersView> implements GroupMembersHost {

    /**
     * Parcelable argument that picks the screen mode (type), names the target group (groupId) and
     * carries an int flag that submitGroup passes to addMembers in invite mode.
     */
    public static class GroupType implements Parcelable {

        /**
         * Rebuilds instances through the Parcel constructor, so the read order there must match
         * writeToParcel.
         */
        public static final Creator<GroupType> CREATOR = new Creator<GroupType>() {
            @Override public GroupType createFromParcel(Parcel parcel) {
                return new GroupType(parcel);
            }

            @Override public GroupType[] newArray(int i) {
                return new GroupType[i];
            }
        };
        public String type;
        public String groupId;
        public int flag;

        public GroupType(String type, String groupId, int f) {
            this.type = type;
            this.groupId = groupId;
            this.flag = f;
        }

        /**
         * Leaves flag at its int default of 0.
         */
        public GroupType(String type, String groupId) {
            this.type = type;
            this.groupId = groupId;
        }

        /**
         * Reads type, groupId, flag in the same order writeToParcel writes them; changing one
         * order without the other swaps the values.
         */
        public GroupType(Parcel parcel) {
            this.type = parcel.readString();
            this.groupId = parcel.readString();
            this.flag = parcel.readInt();
        }

        @Override public int describeContents() {
            return 0;
        }

        /**
         * Omits flag, so two instances that differ only in flag print the same.
         */
        @Override public String toString() {
            return "GroupType{" +
                    "mType='" + type + '\'' +
                    ", mGIdl='" + groupId + '\'' +
                    '}';
        }

        @Override public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.type);
            parcel.writeString(this.groupId);
            parcel.writeInt(this.flag);
        }
    }

    /**
     * Assigned when ButterKnife.bind runs in onCreateView and set back to null by the binding's
     * unbind, so these views are usable only between those two calls.
     */
    @BindView(4998) public RecyclerView mRecyclerView;
    @BindView(5483) public TextView mTvFriendsHeader;
    @BindView(5448) public CenterTipView mTvCenterTip;
    @BindView(5562) public RightIndexView mVgRightContainer;
    @BindView(4039) public TopBackBar mCreateGroupTopbar;
    @BindView(4028) public RelativeLayout mCreateGroupNormal;
    @BindView(4033) public ListView mCreateGroupSearchList;
    @BindView(4032) public EditText mCreateGroupSearch;
    @BindView(4023) public ImageView mCreateGroupEmpty;
    @BindView(4024) public TextView mCreateGroupEmptyMsg;
    @BindView(4026) public ImageView mCreateGroupLoadingAnim;
    @BindView(4027) public TextView mCreateGroupLoadingMsg;
    @BindView(4025) public LinearLayout mCreateGroupLoading;
    @BindView(5000) public TextView mRecyclerViewIcoCount;
    @BindView(4999) public RecyclerView mRecyclerViewIco;
    @BindView(5001) public RelativeLayout mRecyclerViewIcoParent;
    @BindView(4034) public TextView mCreateGroupSearchOk;
    @BindView(4036) public RecyclerView mCreateGroupSearchRv;
    @BindView(4035) public RelativeLayout mCreateGroupSearchParent;

    public ArrayList<String> indexLetters;
    public GroupType groupType;
    public AnimationDrawable loadingAnim;
    /**
     * The single selection list, shared by reference with ContactListAdapter, SearchFriendsAdapter
     * and both SelectMemberAdapters. Each change shows up in those adapters after
     * notifyDataSetChanged, and reassigning this field would leave them reading the old list.
     * remove and contains depend on how Friends defines equality.
     */
    public List<Friends> selectedFriends = new ArrayList<>();
    public SearchFriendsAdapter searchAdapter;
    /**
     * Starts as REFRESH_NORMAL and becomes REFRESH_SEARCH when the search box gains focus;
     * updateSearchVisibility picks its layout from it.
     */
    public int searchMode = REFRESH_NORMAL;
    private static final int REFRESH_NORMAL = 0x101;
    private static final int REFRESH_SEARCH = 0x100;
    public ContactListAdapter friendsAdapter;
    /**
     * Contact rows in display order; the side index scans it by position, so index i here must be
     * adapter position i in mRecyclerView.
     */
    public List<Friends> friends;
    public List<Friends> searchResults;
    public LinearLayoutManager layoutManager;
    public SelectMemberAdapter icoAdapter;
    public LinearLayoutManager icoLayoutManager;
    public SelectMemberAdapter searchResultAdapter;
    public LinearLayoutManager searchLayoutManager;

    /**
     * The lists must exist before initViews hands them to the adapters and the presenter.
     */
    public CreateGroupFragment() {
        friends = new ArrayList<>();
        searchResults = new ArrayList<>();
        indexLetters = new ArrayList<>();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View inflaterView = inflater.inflate(LayoutRes.fragment_create_group, container, false);
        // Must run before initViews or initEvents touch any view field; mUnbinder keeps the handle
        // for clearing the bindings.
        mUnbinder = ButterKnife.bind(this, inflaterView);
        return inflaterView;
    }

    /**
     * True only when a GroupType was received and its type equals "GROUP_INVITE"; a GroupType is
     * expected to carry a non-null type.
     */
    public final boolean isInviteMode() {
        return (groupType != null && groupType.type.equals("GROUP_INVITE"));
    }

    /**
     * Uses icoAdapter, searchResultAdapter and friendsAdapter, which initViews creates, so
     * initViews must run first.
     */
    @Override public void initEvents() {

        // Both confirm labels, the one in search mode and the one on the icon strip, submit the
        // same selection.
        mCreateGroupSearchOk.setOnClickListener(v -> {
            submitGroup();
        });

        mRecyclerViewIcoCount.setOnClickListener(v -> {
            submitGroup();
        });

        // 取消选中
        icoAdapter.setOnItemClickListener((view, position, item) -> {
            // updateSelectedCount then hides the icon strip if this was the last selected contact.
            selectedFriends.remove(item);
            updateSelectedCount();
        });

        // Refreshes only the search-mode count and strip; the contact list and the icon strip are
        // not notified here.
        searchResultAdapter.setOnItemClickListener((view, position, item) -> {
            // 如果再一次单击则去删除列表中存在的数据
            selectedFriends.remove(item);
            mCreateGroupSearchOk.setText(String.format(getString(StringRes.select_ok),
                    String.valueOf(selectedFriends.size())));
            searchResultAdapter.notifyDataSetChanged();
        });

        mCreateGroupEmpty.setOnClickListener(v -> {
            targetFragment(InvitationFragment.class.getName());
        });

        mCreateGroupSearch.clearFocus();
        setupSearchListeners();
        mCreateGroupSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    searchMode = REFRESH_SEARCH;
                    // Focusing the search box switches to search mode. The selection made so far
                    // is kept and counted on the search confirm label.
                    mCreateGroupSearchOk.setText(String.format(getString(StringRes.select_ok),
                            String.valueOf(selectedFriends.size())));
                    // searchMode was just set to REFRESH_SEARCH, so this takes the search branch;
                    // showSearchLayout(true) then sets the same visibility again.
                    refreshSearchView(CreateGroupFragment.this);
                    showSearchLayout(true);
                }
            }
        });

        // A tap toggles selection: a second tap on a selected contact removes it.
        friendsAdapter.setOnItemClickListener((position, pFriends) -> {
            if (selectedFriends.contains(pFriends)) {
                selectedFriends.remove(pFriends);
                updateSelectedCount();
            } else {
                selectedFriends.add(pFriends);
                updateSelectedCount();
            }
        });

        //RecyclerView滑动、悬停
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Keeps the floating letter header in step with the list. The row under y=1 supplies
            // the letter through its content description. The row just below the header decides
            // the offset: if it is a section row (tag 1) still below the top, the header shifts up
            // by top minus header height. For example, a 40 px header with the next section row at
            // top 30 gives dealtY -10, so the old letter is pushed up by 10 px. A content row (tag
            // 2) resets the offset.
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                View stickyInfoView = recyclerView.findChildViewUnder(0, 1);
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    mTvFriendsHeader.setText(
                            String.valueOf(stickyInfoView.getContentDescription()));
                }

                View transInfoView = recyclerView.findChildViewUnder(0, mTvFriendsHeader.getMeasuredHeight() + 1);
                if (transInfoView != null && transInfoView.getTag() != null) {
                    // Assumes the adapter stores Integer tags on its rows.
                    int tag = (int) transInfoView.getTag();
                    int dealtY = transInfoView.getTop() - mTvFriendsHeader.getMeasuredHeight();
                    // 1: section header, 2: content item
                    if (tag == 1) {
                        if (transInfoView.getTop() > 0) {
                            mTvFriendsHeader.setTranslationY(dealtY);
                        } else {
                            mTvFriendsHeader.setTranslationY(0);
                        }
                    } else if (tag == 2) {
                        mTvFriendsHeader.setTranslationY(0);
                    }
                }
            }
        });

        // Skipped while the list is still empty, leaving the header text as the layout set it.
        if (friends != null && friends.size() > 0) {
            mTvFriendsHeader.setText(friends.get(0).getFirstPinyin());
        }

        // 添加字母
        for (int index = 0; index < 26; index++) {
            indexLetters.add(String.valueOf((char) ('A' + index)));
        }

        indexLetters.add("#");
        mVgRightContainer.setData(indexLetters);
        mVgRightContainer.setOnRightTouchMoveListener(
                new RightIndexView.OnRightTouchMoveListener() {

                    // Shows the touched letter in the centre tip while the finger is down, then
                    // scrolls to the first contact whose first pinyin equals that letter. A letter
                    // with no match leaves the list where it is.
                    @Override public void onTouchMove(int position, String s, boolean isShow) {
                        if (isShow) {
                            mTvCenterTip.setVisibility(View.VISIBLE);
                            LogUtils.debug("CreateGroupFragment", s);
                            mTvCenterTip.setText(s);
                        } else {
                            mTvCenterTip.setVisibility(View.INVISIBLE);
                        }

                        for (int i = 0; i < getFriendsOf(CreateGroupFragment.this).size(); i++) {
                            String pinyin =
                                    ((Friends) getFriendsOf(CreateGroupFragment.this).get(i)).getFirstPinyin();

                            if (pinyin.equals(s)) {
                                mRecyclerView.stopScroll();
                                int firstPosition =
                                        getLayoutManagerOf(CreateGroupFragment.this).findFirstVisibleItemPosition();
                                int lastPosition =
                                        getLayoutManagerOf(CreateGroupFragment.this).findLastVisibleItemPosition();
                                // A row above the visible range, or below it in the else branch,
                                // is brought into view with scrollToPosition. A visible row is
                                // scrolled by its own top instead, so it lands at the top edge.
                                // For example, with first visible 10 and match 13, child 3 at top
                                // 180 px gives scrollBy(0, 180).
                                if (i <= firstPosition) {
                                    mRecyclerView.scrollToPosition(i);
                                } else if (i <= lastPosition) {
                                    int top = mRecyclerView.getChildAt(i - firstPosition).getTop();
                                    mRecyclerView.scrollBy(0, top);
                                } else {
                                    mRecyclerView.scrollToPosition(i);
                                }
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * 刷新当前选中的个数
     */
    public final void updateSelectedCount() {
        // The icon strip only takes space while something is selected; both lists are redrawn so
        // that the selection marks and icons match selectedFriends.
        mRecyclerViewIcoParent.setVisibility(selectedFriends.size() > 0 ? View.VISIBLE : View.GONE);
        icoAdapter.notifyDataSetChanged();
        friendsAdapter.notifyDataSetChanged();
        mRecyclerViewIcoCount.setText(String.format(getString(StringRes.select_ok),
                String.valueOf(selectedFriends.size())));
    }

    /**
     * setLoading(true) runs first, so loadingAnim exists when showMembers later calls
     * setLoading(false).
     */
    @Override public void initViews() {
        setLoading(true);
        mCreateGroupSearch.setHint(SpanUtils.absoluteSizeText(getActivity(), StringRes.search,
                DimenRes.hintsize));
        searchAdapter = new SearchFriendsAdapter(searchResults, selectedFriends);
        mCreateGroupSearchList.setAdapter(searchAdapter);
        TopBackBar mTopbar = mCreateGroupTopbar;
        mTopbar.setOnBackClickListener(v -> {
            onBackPressed();
        });
        mTopbar.setTitle(StringRes.create_group, ColorResources.default_titlebar_title_color);
        setViewsVisible(false, mTvFriendsHeader, mTvCenterTip, mVgRightContainer);

        // Receives the same friends and searchResults lists that the adapters display; mPresenter
        // is called a few lines below, so this line must come before the data request.
        new GroupMembersPresenter(this, friends, searchResults);

        friendsAdapter = new ContactListAdapter(friends, mActivity, selectedFriends);

        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        // 设置分割线
        mRecyclerView.addItemDecoration(
                new RecyclerViewDivider(DividerItemDecoration.VERTICAL, 0xe8e8e8, mActivity));
        mRecyclerView.setAdapter(friendsAdapter);
        // Invite mode first asks for the group's existing members, and showTags then loads the
        // contacts; create mode loads the contacts at once.
        if (isInviteMode()) {
            mPresenter.loadGroupTags(groupType.groupId);
        } else {
            mPresenter.getData();
        }

        // 选中的控制ICO
        icoAdapter = new SelectMemberAdapter(mActivity, selectedFriends);
        icoLayoutManager = new LinearLayoutManager(mActivity);
        icoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewIco.setLayoutManager(icoLayoutManager);
        // 选中的控制数据
        mRecyclerViewIco.setAdapter(icoAdapter);

        // 选中的控制数据
        searchResultAdapter = new SelectMemberAdapter(mActivity, selectedFriends);
        searchLayoutManager = new LinearLayoutManager(mActivity);
        searchLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCreateGroupSearchRv.setLayoutManager(searchLayoutManager);
        mCreateGroupSearchRv.setAdapter(searchResultAdapter);
    }

    /**
     * An empty selection only shows a tip. Otherwise invite mode adds the selection to
     * groupType.groupId with groupType.flag, and create mode passes it to inviteSelected.
     */
    public final void submitGroup() {
        if (selectedFriends.size() > 0) {
            if (isInviteMode()) {
                mPresenter.addMembers(groupType.groupId, selectedFriends, groupType.flag);
            } else {
                mPresenter.inviteSelected(selectedFriends);
            }
            LogUtils.debug("CreateGroupFragment", selectedFriends.toString());
        } else {
            showMsg(StringRes.create_group_tips);
        }
    }

    /**
     * Always passes true whatever addHistory is. Any parameter that is not a GroupType leaves
     * groupType null, which means create mode.
     */
    @Override public void getBundleData(boolean addHistory) {
        super.getBundleData(true);
        if (mParamData instanceof GroupType) {
            groupType = (GroupType) mParamData;
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        mActivity.overridePendingTransition(AnimRes.down_up_exit, AnimRes.down_up_enter);
    }

    /**
     * Ends loading and shows either the list with its header, index and search box, or the empty
     * image and message when no contacts came back; tapping that image opens InvitationFragment.
     */
    @Override public void showMembers() {
        setLoading(false);
        friendsAdapter.notifyDataSetChanged();
        if (friends.size() > 0) {
            setViewsVisible(true, mTvFriendsHeader, mVgRightContainer, mCreateGroupSearch);
            setViewsVisible(false, mCreateGroupEmpty, mCreateGroupEmptyMsg);
        } else {
            setViewsVisible(false, mTvFriendsHeader, mVgRightContainer, mCreateGroupSearch);
            setViewsVisible(true, mCreateGroupEmpty, mCreateGroupEmptyMsg);
        }
    }

    /**
     * Opens the new group's chat as chat type 1 with a missing invitePeople replaced by an empty
     * string, then finishes this activity with the same slide animation as back.
     */
    @Override
    @Deprecated
    public void showGroup(ImGroup group) {
        LogUtils.debug("ConversionFragment", group.invitePeople);
        String groupId = group.getGroupId();
        String groupName = group.getGroupName();
        String invitePeople = TextUtils.isEmpty(group.invitePeople) ? "" : group.invitePeople;
        // group chat
        int chatType = 1;
        String mInviteId = group.mInviteId;
        String groupOwner = group.groupOwner;
        Chat chat = new Chat(groupId, groupName, invitePeople, chatType, mInviteId, groupOwner);
        targetFragment4P(ConversionFragment.class.getName(), chat);
        mActivity.finish();
        mActivity.overridePendingTransition(AnimRes.down_up_exit, AnimRes.down_up_enter);
    }

    /**
     * Passes the accounts string on to GroupNameFragment.
     */
    @Override public void inviteAccounts(String accounts) {
        targetFragment4S(GroupNameFragment.class.getName(), accounts);
    }

    /**
     * Marks the group's existing members in the contact adapter before the contacts are loaded, so
     * they show as already present.
     */
    @Override public void showTags(List<String> groupMembers) {
        friendsAdapter.setSelectedAccounts(groupMembers);
        mPresenter.getData();
    }

    /**
     * Redraws the search result list after a loadMembers query.
     */
    @Override public void showMembersUpdated() {
        searchAdapter.notifyDataSetChanged();
    }

    @Override public void hideProgress() {
        mCreateGroupTopbar.getRighter().setEnabled(true);
    }

    /**
     * Finishes the activity only for a BusEvent with code 8 or 9; any other tag is ignored.
     */
    @Override public void succeed(Object tag) {
        if (tag instanceof BusEvent) {
            int code = ((BusEvent) tag).code;
            if (9 == code || 8 == code) {
                mActivity.finish();
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE so hidden views take no layout space.
     */
    public final void setViewsVisible(boolean visible, View... views) {
        int i = 0;
        for (; i < views.length; ++i) {
            if (visible) {
                views[i].setVisibility(View.VISIBLE);
            } else {
                views[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * true swaps the main content for the loading block and starts the frame animation; false
     * reverses it and needs an earlier true call to have set loadingAnim.
     */
    public final void setLoading(boolean enable) {
        if (enable) {
            mCreateGroupNormal.setVisibility(View.GONE);
            mCreateGroupLoadingAnim.setVisibility(View.VISIBLE);
            mCreateGroupLoadingMsg.setVisibility(View.VISIBLE);
            mCreateGroupLoading.setVisibility(View.VISIBLE);
            // 加载动画
            mCreateGroupLoadingAnim.setImageResource(DrawableRes.waitting);
            // The cast requires the drawable to be an animation list.
            loadingAnim = (AnimationDrawable) mCreateGroupLoadingAnim.getDrawable();
            loadingAnim.start();
        } else {
            loadingAnim.stop();
            mCreateGroupNormal.setVisibility(View.VISIBLE);
            mCreateGroupLoadingAnim.setVisibility(View.GONE);
            mCreateGroupLoadingMsg.setVisibility(View.GONE);
            mCreateGroupLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the search results list and the search box. A tap on a result toggles that contact,
     * then empties the box and the results.
     */
    public final void setupSearchListeners() {
        mCreateGroupSearchList.setOnItemClickListener((parent, view, position, id) -> {
            LogUtils.debug("CreateGroupFragment", "=========================111111==================");
            Friends f = (Friends) parent.getAdapter().getItem(position);
            if (selectedFriends.contains(f)) {
                selectedFriends.remove(f);
            } else {
                selectedFriends.add(f);
            }

            // 清除搜索框
            mCreateGroupSearch.setText("");
            // The setText("") above fires afterTextChanged with blank text, which sends no query,
            // so the old results are cleared here.
            searchResults.clear();
            searchAdapter.notifyDataSetChanged();
            mCreateGroupSearchOk.setText(String.format(getString(StringRes.select_ok),
                    String.valueOf(selectedFriends.size())));
            // 刷新视图
            searchResultAdapter.notifyDataSetChanged();
        });

        mCreateGroupSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each non-blank trimmed change sends a query; a blank box keeps whatever results were
            // showing.
            @Override public void afterTextChanged(Editable s) {
                String search = mCreateGroupSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    mPresenter.loadMembers(search);
                }
            }
        });
    }

    /**
     * Static helpers that take the fragment explicitly; setMode returns the value it stored.
     */
    public static BasePresenter presenterOf(CreateGroupFragment g) {
        return g.mPresenter;
    }

    public static int setMode(CreateGroupFragment g, int i) {
        return g.searchMode = i;
    }

    public static List getSelectedFriends(CreateGroupFragment g) {
        return g.selectedFriends;
    }

    public static void refreshSearchView(CreateGroupFragment g) {
        g.updateSearchVisibility();
    }

    public static void showSearchLayoutOf(CreateGroupFragment g, boolean visible) {
        g.showSearchLayout(visible);
    }

    public static List getFriendsOf(CreateGroupFragment g) {
        return g.friends;
    }

    public static LinearLayoutManager getLayoutManagerOf(CreateGroupFragment g) {
        return g.layoutManager;
    }

    /**
     * Shows exactly one of the normal container and the search container.
     */
    public final void showSearchLayout(boolean visible) {
        if (visible) {
            mCreateGroupNormal.setVisibility(View.GONE);
            mCreateGroupSearchParent.setVisibility(View.VISIBLE);
        } else {
            mCreateGroupNormal.setVisibility(View.VISIBLE);
            mCreateGroupSearchParent.setVisibility(View.GONE);
        }
    }

    /**
     * Same swap as showSearchLayout, driven by searchMode. In normal mode it also clears the box's
     * focus, so that a later tap makes the focus listener fire again.
     */
    public final void updateSearchVisibility() {

        if (REFRESH_NORMAL == searchMode) {
            mCreateGroupNormal.setVisibility(View.VISIBLE);
            mCreateGroupSearchParent.setVisibility(View.GONE);
            mCreateGroupSearch.clearFocus();
        } else {
            mCreateGroupNormal.setVisibility(View.GONE);
            mCreateGroupSearchParent.setVisibility(View.VISIBLE);
        }
    }
}
