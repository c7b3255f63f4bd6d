/*
 * Drives a search screen that looks up contacts, groups or online users and shows them in one
 * list. The mode comes from a type string in the incoming Search parameter. initViews picks the
 * adapter and which views show, then passes this view and the same friends and groups lists to a
 * SearchDataHelper. Results come back through notifySearchResult and showSearchResult, which
 * redraw the adapters built over those lists. initEvents wires typing to presenter queries, the
 * online row to searchOnline, and list taps to forwarding, profiles or group screens. Forward
 * data, read once in initViews, changes what a contact tap does.
 */
package com.fenlatro.app.im.ui.fragment.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.ForwardData;
import com.fenlatro.app.im.pojo.ThreadLocalForward;
import com.fenlatro.app.im.ui.fragment.detial.group.GDetialFragment;
import com.fenlatro.app.im.ui.fragment.detial.single.DetailFragment;
import com.fenlatro.app.im.ui.fragment.group.circle.browse.GroupBrowserFragment;
import com.fenlatro.app.lg4e.entity.Account;

import app.core.base.AccountManager;
import chat.forward.ForwardFragment2;
import core.platform.base.im.ui.fragment.search.ISearchPresenter;
import core.platform.base.im.ui.fragment.search.ISearchView;
import core.platform.base.im.ui.fragment.search.SearchDataHelper;
import core.platform.base.im.ui.fragment.search.adapter.FriendsAdapter;
import core.platform.base.im.ui.fragment.search.adapter.GroupAdapter;
import app.base.mvp.BaseFragment;
import app.res.AnimRes;
import app.ui.ids.ColorResources;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ads.DensityUtil;
import app.util.LogUtils;
import app.ads.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment<ISearchPresenter> implements ISearchView {

    @BindView(5135) public View mSearchBack;
    @BindView(5628) public Button mSearchButton;
    @BindView(5140) public EditText mSearchContent;
    @BindView(5142) public TextView mSearchEmpty;
    @BindView(5149) public ListView mSearchList;
    @BindView(5152) public TextView mSearchSearchText;
    @BindView(4837) public LinearLayout mOnlineSearch;
    @BindView(5148) public View mSearchLine;

    /**
     * The adapters and the SearchDataHelper hold these same list instances, so empty them in place
     * rather than assigning new lists.
     */
    public List<Friends> friends = new ArrayList<>();
    public List<ImGroup> groups = new ArrayList<>();
    /**
     * Only initViews sets the adapters: friendsAdapter for the chat-message, contact and online
     * types, groupAdapter for the group type, and neither for any other type, so code must switch
     * on searchType before using one.
     */
    public FriendsAdapter friendsAdapter;
    public GroupAdapter groupAdapter;
    /**
     * Null when the incoming parameter is not a Search; contact searches then use scope 0.
     */
    public Search searchParam;
    //搜索类型
    public String searchType = "PARAM_SEARCH_CONTACT";
    //待转发的数据
    public ForwardData forwardData;

    /**
     * Compared with the trimmed query length in afterTextChanged; nothing in this class writes it,
     * so it keeps its starting value of 0.
     */
    public int previousLength = 0;

    @Override
    public void getBundleData(boolean isNewBundle) {
        super.getBundleData(true);
        // Only a Search parameter changes the type; any other parameter keeps the contact default.
        if (mParamData instanceof Search) {
            searchParam = (Search) mParamData;
            searchType = searchParam.type;
        }
    }

    @Override
    public void initViews() {
        // The online row and its divider start hidden in every mode; typing in online mode or
        // showSearchResult reveals them.
        applyOnlineVisibility(false);
        // 26dp is converted to pixels for the current screen density before sizing the search
        // icon.
        setLeftDrawable(mSearchContent, DrawableRes.common_search, DensityUtil.dp2px(mActivity, 26.0F));
        // Only chat-message mode gets an empty view. Online mode keeps the list hidden until the
        // users found fill it, and an unrecognised type leaves every view as inflated.
        switch (searchType) {
            case "PARAM_SEARCH_CHAT_MESSAGE":
                mSearchList.setVisibility(View.VISIBLE);
                mSearchButton.setVisibility(View.VISIBLE);
                mSearchEmpty.setVisibility(View.VISIBLE);
                // The empty view shows in place of the list whenever the friends adapter has no
                // rows.
                mSearchList.setEmptyView(mSearchEmpty);
                friendsAdapter = new FriendsAdapter(mActivity, friends);
                mSearchList.setAdapter(friendsAdapter);
                break;
            case "PARAM_SEARCH_CONTACT":
                mSearchList.setVisibility(View.VISIBLE);
                mSearchButton.setVisibility(View.GONE);
                friendsAdapter = new FriendsAdapter(mActivity, friends);
                mSearchList.setAdapter(friendsAdapter);
                mSearchEmpty.setVisibility(View.GONE);
                break;
            case "PARAM_SEARCH_GROUP":
                mSearchList.setVisibility(View.VISIBLE);
                mSearchButton.setVisibility(View.GONE);
                groupAdapter = new GroupAdapter(mActivity, groups);
                mSearchList.setAdapter(groupAdapter);
                mSearchEmpty.setVisibility(View.GONE);
                break;
            case "PARAM_SEARCH_ONLINE":
                // Online results start hidden; showSearchResult shows the list only when at least
                // one row came back.
                mSearchList.setVisibility(View.GONE);
                mSearchButton.setVisibility(View.GONE);
                mSearchEmpty.setVisibility(View.GONE);
                friendsAdapter = new FriendsAdapter(mActivity, friends);
                mSearchList.setAdapter(friendsAdapter);
                break;
        }
        // Receives this view and the very lists the adapters wrap.
        new SearchDataHelper(this, friends, groups);
        // Read once here; when non-null, tapping a contact opens the forward dialog instead of the
        // profile.
        this.forwardData = ThreadLocalForward.getInstance().getClearMessage();
    }

    @Override
    public void initEvents() {
        mSearchBack.setOnClickListener(v -> closeSearch());
        mSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit re-enables the online search text after a click disabled it.
                mSearchSearchText.setEnabled(true);
                // Reads the field rather than s, and trims it, so text made only of spaces counts
                // as empty.
                String sb = mSearchContent.getText().toString().trim();
                switch (searchType) {
                    case "PARAM_SEARCH_CONTACT":
                        //联系人
                        if (sb.length() <= 0 && previousLength >= sb.length()) {
                            // For a query of only spaces, trim gives length 0 and 0 >= 0 holds, so
                            // results are cleared and redrawn instead of queried.
                            friends.clear();
                            friendsAdapter.notifyDataSetChanged();
                        } else {
                            // Indices 0 and 3 bound the three-character prefix 搜索： that comes
                            // before the query; typing abc gives 搜索：abc, six characters.
                            mSearchSearchText.setText(SpanUtils.styledText("搜索：" + sb, 0, 3, (int) mSearchSearchText.getTextSize(), ColorResources.default_titlebar_title_color));
                            friendsAdapter.setKeyword(sb);
                            //按搜索参数中的模式选择查询方式
                            switch (searchParam != null ? searchParam.scope : 0) {
                                // Scope 0 also covers the case where no Search parameter arrived;
                                // a scope outside 0 to 3 runs no query, though the keyword is
                                // still set.
                                case 0:
                                    mPresenter.searchContacts(sb);
                                    break;
                                case 1:
                                    mPresenter.searchFriends(sb);
                                    break;
                                case 2:
                                    mPresenter.searchMembers(sb);
                                    break;
                                case 3:
                                    mPresenter.searchRecentContacts(sb);
                                    break;
                            }
                        }
                        break;
                    case "PARAM_SEARCH_GROUP":
                        //群
                        if (sb.length() <= 0 && previousLength >= sb.length()) {
                            // Same empty-query rule as contacts, applied to the group list and
                            // adapter.
                            groups.clear();
                            groupAdapter.notifyDataSetChanged();
                        } else {
                            mSearchSearchText.setText(SpanUtils.styledText("搜索：" + sb, 0, 3, (int) mSearchSearchText.getTextSize(), ColorResources.default_titlebar_title_color));
                            groupAdapter.setKeyword(sb);
                            mPresenter.searchGroups(sb);
                        }
                        break;
                    case "PARAM_SEARCH_ONLINE":
                        // Online mode only shows or hides the row here; the query itself runs when
                        // the row text is clicked.
                        if (sb.length() > 0) {
                            applyOnlineVisibility(true);
                            mSearchSearchText.setText(SpanUtils.styledText("搜索：" + sb, 0, 3, (int) mSearchSearchText.getTextSize(), ColorResources.default_titlebar_title_color));
                        } else {
                            applyOnlineVisibility(false);
                            mSearchSearchText.setText("");
                        }
                        break;
                }
            }
        });
        // Disabled on click so repeated taps do not start more online queries; editing the text or
        // resuming the screen enables it again.
        mSearchSearchText.setOnClickListener(v -> {
            mSearchSearchText.setEnabled(false);
            String sb = mSearchContent.getText().toString().trim();
            mPresenter.searchOnline(sb);
        });

        // Chat-message and online modes have no case here, so tapping their rows does nothing.
        mSearchList.setOnItemClickListener((parent, view, position, id) -> {
            switch (searchType) {
                case "PARAM_SEARCH_CONTACT":
                    // This local shadows the friends list field.
                    Friends friends = (Friends) friendsAdapter.getItem(position);
                    if (forwardData != null) {
                        ForwardFragment2.showForwardDialogForFriend(friends, forwardData, getChildFragmentManager());
                    } else {
                        showFriendProfile(friends);
                    }
                    break;
                case "PARAM_SEARCH_GROUP":
                    ImGroup imGroup = (ImGroup) groupAdapter.getItem(position);
                    // When mInGroup is 1, the group detail opens with a Chat built from kind 1,
                    // the group id and name; any other value opens the group browser keyed by the
                    // group id.
                    if (imGroup.mInGroup == 1) {
                        Chat chat = new Chat(1, imGroup.groupId, imGroup.groupName);
                        targetFragment4P(GDetialFragment.class.getName(), chat);
                    } else {
                        targetFragment4S(GroupBrowserFragment.class.getName(), imGroup.groupId);
                    }
                    break;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_search, container, false);
        // The binder is stored in mUnbinder so its unbind can later null these view fields.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mSearchSearchText.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        closeSearch();
    }

    @Override
    public void notifySearchResult() {
        switch (searchType) {
            case "PARAM_SEARCH_CONTACT":
                friendsAdapter.notifyDataSetChanged();
                break;
            case "PARAM_SEARCH_GROUP":
                LogUtils.debug("SearchPresenter", "============");
                groupAdapter.notifyDataSetChanged();
                break;
            case "PARAM_SEARCH_ONLINE":
                friendsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showSearchResult() {
        // Zero rows hides the list and shows the online row with its divider; otherwise the row is
        // hidden, the list shown and the adapter redrawn.
        if (friendsAdapter.getCount() == 0) {
            mSearchList.setVisibility(View.GONE);
            applyOnlineVisibility(true);
        } else {
            applyOnlineVisibility(false);
            mSearchList.setVisibility(View.VISIBLE);
            friendsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the user's own personal info screen when the tapped contact's account equals the
     * signed-in innerAccount, otherwise the contact detail; with no signed-in account it goes to
     * the detail.
     */
    public void showFriendProfile(Friends friends) {
        Account account = AccountManager.getInstance().getAccount();
        if (account != null && TextUtils.equals(friends.account, account.innerAccount)) {
            ActivityRouter.startActivity(mActivity, "com.fenlatro.app.my.personal_info.PersonalInfoActivity");
        } else {
            targetFragment4P(DetailFragment.class.getName(), friends);
        }
    }


    public final void closeSearch() {
        // -1 is Activity.RESULT_OK; overridePendingTransition comes right after finish so the
        // search exit and enter animations apply to this close.
        mActivity.setResult(-1);
        mActivity.finish();
        mActivity.overridePendingTransition(AnimRes.search_exit, AnimRes.search_enter);
    }

    /**
     * Shows or hides the online row and its divider together.
     */
    public final void applyOnlineVisibility(boolean visibility) {
        if (visibility) {
            mOnlineSearch.setVisibility(View.VISIBLE);
            mSearchLine.setVisibility(View.VISIBLE);
        } else {
            mOnlineSearch.setVisibility(View.GONE);
            mSearchLine.setVisibility(View.GONE);
        }
    }
}
