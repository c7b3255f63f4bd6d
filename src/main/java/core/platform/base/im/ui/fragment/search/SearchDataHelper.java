package core.platform.base.im.ui.fragment.search;

import android.text.TextUtils;

import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.model.entity.ImGroup;

import java.util.List;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;

/**
 * Fills the screen's friend and group lists with the entries whose name contains the keyword:
 * friends, fans/follows (members), groups, or users found on the server (online).
 */
public class SearchDataHelper implements ISearchPresenter {
    public ISearchView view;
    public final List<Friends> friends;
    public final List<ImGroup> groups;

    public SearchDataHelper(ISearchView view, List<Friends> friends, List<ImGroup> groups) {
        this.view = view;
        this.friends = friends;
        this.groups = groups;
        view.setPresenter(this);
    }

    public static boolean matches(Friends f, String keyword) {
        return contains(f.remarkName, keyword) || contains(f.nickName, keyword) || contains(f.userName, keyword) || contains(f.account, keyword);
    }

    public static boolean contains(String s, String keyword) {
        return !TextUtils.isEmpty(s) && s.contains(keyword);
    }

    public final DataCallback<List<Friends>> friendsInto(String keyword) {
        return new DataCallback<List<Friends>>() {
            @Override
            public void onResult(List<Friends> all) {
                friends.clear();
                for (Friends f : all) {
                    if (matches(f, keyword)) friends.add(f);
                }
                if (view != null) view.notifySearchResult();
            }
        };
    }

    @Override
    public void searchContacts(String keyword) {
        FriendRepository.getInstance().getFriends(friendsInto(keyword));
    }

    @Override
    public void searchFriends(String keyword) {
        FriendRepository.getInstance().getFriends(friendsInto(keyword));
    }

    @Override
    public void searchMembers(String keyword) {
        FriendRepository.getInstance().loadFans(friendsInto(keyword));
    }

    @Override
    public void searchRecentContacts(String keyword) {
        FriendRepository.getInstance().loadFocus(friendsInto(keyword));
    }

    @Override
    public void searchGroups(String keyword) {
        FriendRepository.getInstance().getMyGroups("1", new DataCallback<List<ImGroup>>() {
            @Override
            public void onResult(List<ImGroup> all) {
                groups.clear();
                for (ImGroup g : all) {
                    if (contains(g.groupName, keyword)) groups.add(g);
                }
                if (view != null) view.notifySearchResult();
            }
        });
    }

    @Override
    public void searchOnline(String keyword) {
        FriendRepository.getInstance().searchUsers(keyword, new DataCallback<List<Friends>>() {
            @Override
            public void onResult(List<Friends> found) {
                friends.clear();
                friends.addAll(found);
                if (view != null) view.showSearchResult();
            }
        });
    }

    @Override
    public void detach() {
        view = null;
    }
}
