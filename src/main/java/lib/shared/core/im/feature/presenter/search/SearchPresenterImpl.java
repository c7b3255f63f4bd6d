/*
 * Searches friends, follows, fans, groups or online users for a keyword and puts the results into
 * the list objects the screen shares with this presenter. Each search asks FriendRepository and
 * passes a callback. The callback clears one shared list, refills it in place and then asks the
 * view to refresh. Friend searches share one filtering callback made by into. Group and online
 * searches copy the repository's answer as it comes. After detach the lists are still updated, but
 * the view is no longer told.
 */
package lib.shared.core.im.feature.presenter.search;

import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.model.entity.ImGroup;

import java.util.List;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import core.platform.base.im.ui.fragment.search.SearchDataHelper;

/**
 * Fills the screen's lists with the friends (chat: also by a message of their chat; contacts),
 * follows (scope 2), fans (scope 3) or groups whose name contains the keyword, or the users the
 * server finds.
 */
public class SearchPresenterImpl implements SearchPresenter {
    /**
     * Set to null by detach, so every callback checks it before calling the view.
     */
    public ISearchView view;
    /**
     * Owned by the screen: this presenter only clears and refills it and never replaces the
     * reference.
     */
    public final List<Friends> friends;
    public final List<ImGroup> groups;
    public final FriendRepository repository = FriendRepository.getInstance();

    public SearchPresenterImpl(ISearchView view, List<Friends> friends, List<ImGroup> groups) {
        this.view = view;
        this.friends = friends;
        this.groups = groups;
        view.setPresenter(this);
    }

    public final DataCallback<List<Friends>> into(String keyword) {
        return into(keyword, false);
    }

    /**
     * Keeps the friends whose data matches the keyword. When inMessages is true it also keeps
     * those whose chat mentions the keyword, so a friend that matches either way is added once.
     */
    public final DataCallback<List<Friends>> into(String keyword, boolean inMessages) {
        return new DataCallback<List<Friends>>() {
            @Override
            public void onResult(List<Friends> all) {
                // Clearing first replaces the previous search's results instead of adding to them.
                friends.clear();
                for (Friends f : all) {
                    if (SearchDataHelper.matches(f, keyword) || (inMessages && SearchDataHelper.mentions(f, keyword))) friends.add(f);
                }
                if (view != null) view.refreshList();
            }
        };
    }

    @Override
    public void searchInChat(String keyword) {
        // The chat search is the only one here that also matches message text.
        repository.getFriends(into(keyword, true));
    }

    @Override
    public void searchInContacts(String keyword) {
        repository.getFriends(into(keyword));
    }

    @Override
    public void searchInGroup(String keyword) {
        // Same filter as contacts, applied to the follow list.
        repository.loadFocus(into(keyword));
    }

    @Override
    public void searchInOnlineList(String keyword) {
        repository.loadFans(into(keyword));
    }

    @Override
    public void searchGroups(String keyword) {
        repository.searchGroups(keyword, new DataCallback<List<ImGroup>>() {
            @Override
            public void onResult(List<ImGroup> all) {
                // Group results are not filtered here: the repository's answer replaces the list
                // whole.
                groups.clear();
                groups.addAll(all);
                if (view != null) view.refreshList();
            }
        });
    }

    @Override
    public void searchOnline(String keyword) {
        repository.searchUsers(keyword, new DataCallback<List<Friends>>() {
            @Override
            public void onResult(List<Friends> found) {
                friends.clear();
                friends.addAll(found);
                // Online results call refreshEmptyState, not refreshList.
                if (view != null) view.refreshEmptyState();
            }
        });
    }

    @Override
    public void detach() {
        view = null;
    }
}
