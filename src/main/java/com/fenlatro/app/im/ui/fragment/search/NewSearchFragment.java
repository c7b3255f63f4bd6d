/*
 * Runs a search screen whose behaviour is chosen by a type string taken from the Search parameter:
 * chat message, contact, group or online. initViews picks the adapter for that type and hands the
 * same friends and groups lists to a new SearchPresenterImpl. Edits in the input box send the
 * trimmed query to the presenter, and the presenter calls back refreshList or refreshEmptyState.
 * Taps on list items open a friend or group page. If a pending forward was picked up in initViews,
 * a contact tap opens a forward dialog instead. The listeners in initEvents use adapters created
 * in initViews, so initViews has to run first.
 */
package com.fenlatro.app.im.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import lib.shared.core.im.feature.presenter.search.ISearchView;
import lib.shared.core.im.feature.presenter.search.SearchPresenter;
import lib.shared.core.im.feature.presenter.search.SearchPresenterImpl;
import core.platform.base.im.ui.fragment.search.adapter.FriendsAdapter;
import core.platform.base.im.ui.fragment.search.adapter.GroupAdapter;
import chat.forward.ForwardFragment2;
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

public class NewSearchFragment extends BaseFragment<SearchPresenter>
        implements ISearchView {

    @BindView(5135)
    public TextView mSearchBack;
    @BindView(5628)
    public Button mSearchButton;
    @BindView(5140)
    public EditText mSearchContent;
    @BindView(5142)
    public TextView mSearchEmpty;
    @BindView(5149)
    public ListView mSearchList;
    @BindView(5152)
    public TextView mSearchSearchText;
    @BindView(4837)
    public LinearLayout mOnlineSearch;
    @BindView(5148)
    public View mSearchLine;

    /**
     * Wraps the Search parameter in an Intent through the base helper, naming this class as the
     * fragment to show.
     */
    public static Intent createIntent(Context context, Search search) {
        return BaseFragment.getParIntent(context, search, NewSearchFragment.class.getName());
    }

    /**
     * The adapters and the presenter hold these same list objects, and the shown code only clears
     * them and never reassigns them; reassigning would leave the adapters showing a stale list.
     */
    public List<Friends> friends = new ArrayList<>();
    public List<ImGroup> groups = new ArrayList<>();
    public FriendsAdapter friendAdapter;
    public GroupAdapter groupAdapter;
    public Search search;
    /**
     * Stays at this default when the parameter is not a Search.
     */
    public String searchType = "PARAM_SEARCH_CONTACT";

    /**
     * A non-null value makes a contact tap forward the pending message instead of opening the
     * contact's details.
     */
    public ForwardData forwardData;

    /**
     * overridePendingTransition comes after finish so the custom animation applies to this closing
     * transition.
     */
    public final void closeSearch() {
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        mActivity.overridePendingTransition(AnimRes.search_exit, AnimRes.search_enter);
    }

    public final void setSearchResultVisible(boolean searchResultVisible) {
        if (searchResultVisible) {
            mOnlineSearch.setVisibility(View.VISIBLE);
            mSearchLine.setVisibility(View.VISIBLE);
        } else {
            mOnlineSearch.setVisibility(View.GONE);
            mSearchLine.setVisibility(View.GONE);
        }
    }

    public int lastQueryLength = 0;

    /**
     * With no signed-in account, the check fails and the friend detail page always opens.
     */
    public void openFriendDetail(Friends friends) {
        Account account = AccountManager.getInstance().getAccount();
        // The signed-in user opens the own profile instead of the friend detail page
        if (account != null && TextUtils.equals(friends.account, account.innerAccount)) {
            ActivityRouter.startActivity(mActivity, "com.fenlatro.app.my.personal_info.PersonalInfoActivity");
        } else {
            targetFragment4P(DetailFragment.class.getName(), friends);
        }
    }

    /**
     * Only the group type toggles the empty view here. Contact and online just refresh the friend
     * list, and the chat-message type does nothing.
     */
    @Override
    public void refreshList() {
        switch (searchType) {
            case "PARAM_SEARCH_CONTACT":
                friendAdapter.notifyDataSetChanged();
                break;
            case "PARAM_SEARCH_GROUP":
                LogUtils.debug("SearchPresenter","============");
                if (groups == null || groups.size() < 1) {
                    mSearchEmpty.setVisibility(View.VISIBLE);
                    mSearchList.setVisibility(View.GONE);
                } else {
                    mSearchEmpty.setVisibility(View.GONE);
                    mSearchList.setVisibility(View.VISIBLE);
                }
                groupAdapter.notifyDataSetChanged();
                break;
            case "PARAM_SEARCH_ONLINE":
                friendAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void getBundleData(boolean isMainFragment) {
        super.getBundleData(true);
        if (mParamData instanceof Search) {
            search =  (Search) mParamData;
            searchType = search.type;
        }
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
                // The search prompt is re-enabled on every edit, because tapping it disables it.
                mSearchSearchText.setEnabled(true);
                // The query is trimmed, so input made only of whitespace counts as empty.
                String query = mSearchContent.getText().toString().trim();
                switch (searchType) {
                    //搜索会话
                    case "PARAM_SEARCH_CHAT_MESSAGE":
                        break;
                    //搜索联系人
                    case "PARAM_SEARCH_CONTACT":
                        // An empty query clears the results locally without calling the presenter.
                        if (query.length() <= 0 && lastQueryLength >= query.length()) {
                            friends.clear();
                            friendAdapter.notifyDataSetChanged();
                        } else {
                            // The span from 0 to 3 covers exactly the three-character prefix. For
                            // "搜索：abc" only the prefix gets the title colour and the query keeps
                            // the default style.
                            mSearchSearchText.setText(SpanUtils.styledText("搜索：" + query, 0, 3, (int) mSearchSearchText.getTextSize(), ColorResources.default_titlebar_title_color));
                            friendAdapter.setKeyword(query);
                            // The scope selects the presenter call: 0 chat, 1 contacts, 2 group, 3
                            // online list; any other value sends no query.
                            switch (search.scope) {
                                case 0:
                                    ((SearchPresenter) mPresenter).searchInChat(query);
                                    break;
                                case 1:
                                    ((SearchPresenter) mPresenter).searchInContacts(query);
                                    break;
                                case 2:
                                    ((SearchPresenter) mPresenter).searchInGroup(query);
                                    break;
                                case 3:
                                    ((SearchPresenter) mPresenter).searchInOnlineList(query);
                                    break;
                            }
                        }
                        break;
                    case "PARAM_SEARCH_GROUP":
                        if (query.length() <= 0 && lastQueryLength >= query.length()) {
                            groups.clear();
                            groupAdapter.notifyDataSetChanged();
                        } else {
                            mSearchSearchText.setText(SpanUtils.styledText("搜索：" + query, 0, 3, (int) mSearchSearchText.getTextSize(), ColorResources.default_titlebar_title_color));
                            groupAdapter.setKeyword(query);
                            // The old results are cleared before the new query, so the list is
                            // empty until the presenter answers.
                            groups.clear();
                           ((SearchPresenter) mPresenter).searchGroups(query);
                        }
                        break;
                    case "PARAM_SEARCH_ONLINE":
                        // Typing does not query here; the online search is sent only when the
                        // prompt is tapped.
                        if (query.length() > 0) {
                            setSearchResultVisible(true);
                            mSearchSearchText.setText(SpanUtils.styledText("搜索：" + query, 0, 3, (int) mSearchSearchText.getTextSize(), ColorResources.default_titlebar_title_color));
                        } else {
                            setSearchResultVisible(false);
                            mSearchSearchText.setText("");
                        }
                        break;
                }
            }
        });

        mSearchSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is disabled to stop repeat sends until the next edit or onResume
                // enables it again.
                mSearchSearchText.setEnabled(false);
                String query = mSearchContent.getText().toString().trim();
                ((SearchPresenter) mPresenter).searchOnline(query);
            }
        });


        mSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (searchType) {
                    case "PARAM_SEARCH_CHAT_MESSAGE":

                        break;
                    case "PARAM_SEARCH_CONTACT":
                        // List positions map straight to adapter items, since the list has no
                        // header views.
                        Friends friends = (Friends) friendAdapter.getItem(position);
                        if (forwardData != null) {
                            ForwardFragment2.showForwardDialogForFriend(friends, forwardData, getChildFragmentManager());
                        } else {
                            openFriendDetail(friends);
                        }
                        break;
                    case "PARAM_SEARCH_GROUP":
                        ImGroup imGroup = (ImGroup) groupAdapter.getItem(position);
                        //判断是否为群成员
                        if (imGroup.mInGroup == 1) {
                            // Members go to the group detail page with a Chat of type 1 built from
                            // the id and name; others go to the group browser with the id as a
                            // string.
                            Chat chat = new Chat(1, imGroup.id + "", imGroup.groupName);
                            targetFragment4P(GDetialFragment.class.getName(), chat);
                        } else {
                             targetFragment4S(GroupBrowserFragment.class.getName(), imGroup.id + "");
                        }
                        break;
                    case "PARAM_SEARCH_ONLINE":
                        break;

                }
            }
        });
    }

    @Override
    public void initViews() {

        // The online-search row starts hidden and appears only once there is a query or an empty
        // result.
        setSearchResultVisible(false);

        // 26f is in dp and is converted to pixels for this screen's density before the search icon
        // is set.
        setLeftDrawable(mSearchContent, DrawableRes.common_search, DensityUtil.dp2px(mActivity, 26f));
        // The online type hides the list but still creates friendAdapter, because refreshList and
        // refreshEmptyState use it for that type.
        switch (searchType) {
            case "PARAM_SEARCH_CHAT_MESSAGE":
                mSearchList.setVisibility(View.VISIBLE);
                mSearchButton.setVisibility(View.VISIBLE);
                mSearchEmpty.setVisibility(View.VISIBLE);
                // For chat messages the list shows mSearchEmpty by itself whenever the adapter is
                // empty.
                mSearchList.setEmptyView(mSearchEmpty);
                friendAdapter = new FriendsAdapter(mActivity, friends);
                mSearchList.setAdapter(friendAdapter);

                break;
            case "PARAM_SEARCH_CONTACT":
                mSearchList.setVisibility(View.VISIBLE);
                mSearchButton.setVisibility(View.GONE);
                friendAdapter = new FriendsAdapter(mActivity, friends);
                mSearchList.setAdapter(friendAdapter);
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
                mSearchList.setVisibility(View.GONE);
                mSearchButton.setVisibility(View.GONE);
                mSearchEmpty.setVisibility(View.GONE);
                friendAdapter = new FriendsAdapter(mActivity, friends);
                mSearchList.setAdapter(friendAdapter);
                break;
        }

        // The instance is not kept in a field here; the listeners reach the presenter through
        // mPresenter.
        new SearchPresenterImpl(this, friends, groups);

        // This is read once per initViews, so a forward that arrives later does not affect this
        // screen.
        forwardData = ThreadLocalForward.getInstance().getClearMessage();
    }

    @Override
    public void onBackPressed() {
        closeSearch();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragment_search, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enables the prompt again after a send, for example when the user comes back from a
        // result page.
        mSearchSearchText.setEnabled(true);
    }

    /**
     * With no friend results, the list is hidden and the online-search row is shown as a fallback.
     * Otherwise the list is shown again and refreshed.
     */
    @Override
    public void refreshEmptyState() {
        if (friendAdapter.getCount() == 0) {
            mSearchList.setVisibility(View.GONE);
            setSearchResultVisible(true);
        } else {
            setSearchResultVisible(false);
            mSearchList.setVisibility(View.VISIBLE);
            friendAdapter.notifyDataSetChanged();
        }
    }
}
