/*
 * Runs the contact screen's searches through FriendRepository and writes the results into the
 * friend and group lists it was given, which the screen's adapters also read. Each search replaces
 * its list's contents inside a repository callback, then tells the view to redraw and shows the
 * empty-result message when nothing matched. The constructor registers this helper as the view's
 * presenter. detach drops the view, so callbacks that arrive later only fill the lists.
 */
package core.platform.base.im.ui.fragment.search;

import android.text.TextUtils;

import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;

import java.util.List;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import app.ui.ids.StringRes;
import core.shop.chat.ChatManager;

/**
 * Fills the screen's friend and group lists with the entries whose name contains the keyword:
 * scope 0 (the chat list) friends by name or by a message of their chat, 1 friends, 2 follows,
 * 3 fans; groups; or users found on the server (online). Nothing found is said in a message.
 */
public class SearchDataHelper implements ISearchPresenter {
    public ISearchView view;
    /**
     * Shared with the view's adapter, so it is cleared and refilled in place and never replaced;
     * this keeps the adapter reading the same list.
     */
    public final List<Friends> friends;
    public final List<ImGroup> groups;

    public SearchDataHelper(ISearchView view, List<Friends> friends, List<ImGroup> groups) {
        this.view = view;
        this.friends = friends;
        this.groups = groups;
        view.setPresenter(this);
    }

    /**
     * True when the remark name, nickname, user name or account contains the keyword,
     * case-sensitive; for example, keyword "an" matches nickName "Dan" but not "DAN".
     */
    public static boolean matches(Friends f, String keyword) {
        return contains(f.remarkName, keyword) || contains(f.nickName, keyword) || contains(f.userName, keyword) || contains(f.account, keyword);
    }

    /**
     * A null or empty field never matches, so an empty keyword still matches only friends who have
     * at least one non-empty name field.
     */
    public static boolean contains(String s, String keyword) {
        return !TextUtils.isEmpty(s) && s.contains(keyword);
    }

    /** Whether the chat with the friend holds a message whose text contains the keyword. */
    public static boolean mentions(Friends f, String keyword) {
        // Scans every stored message of the chat looked up by the friend's account, so its cost
        // grows with the chat history.
        XsyImConversation chat = ChatManager.getInstance().getConversationStore().getConversation(f.account);
        if (chat != null) {
            for (XsyMessage m : chat.getAllMessages()) {
                if (m.getBody() != null && contains(m.getBody().getText(), keyword)) return true;
            }
        }
        return false;
    }

    /**
     * inMessages is true only for the chat-list scope; matches is tried first, so the message scan
     * runs only for friends whose names miss.
     */
    public final DataCallback<List<Friends>> friendsInto(String keyword, boolean inMessages) {
        return new DataCallback<List<Friends>>() {
            @Override
            public void onResult(List<Friends> all) {
                friends.clear();
                for (Friends f : all) {
                    if (matches(f, keyword) || (inMessages && mentions(f, keyword))) friends.add(f);
                }
                if (view != null) {
                    view.notifySearchResult();
                    // Nothing found here offers the search among all users.
                    view.showSearchResult();
                }
                // found checks the view itself, so a detached helper still fills the list but
                // shows no message.
                found(friends.isEmpty());
            }
        };
    }

    public final DataCallback<List<Friends>> friendsInto(String keyword) {
        return friendsInto(keyword, false);
    }

    public final void found(boolean nothing) {
        if (view != null && nothing) view.showMsg(StringRes.search_empty);
    }

    @Override
    public void searchContacts(String keyword) {
        FriendRepository.getInstance().getFriends(friendsInto(keyword, true));
    }

    @Override
    public void searchFriends(String keyword) {
        FriendRepository.getInstance().getFriends(friendsInto(keyword));
    }

    @Override
    public void searchMembers(String keyword) {
        FriendRepository.getInstance().loadFocus(friendsInto(keyword));
    }

    @Override
    public void searchRecentContacts(String keyword) {
        FriendRepository.getInstance().loadFans(friendsInto(keyword));
    }

    @Override
    public void searchGroups(String keyword) {
        FriendRepository.getInstance().searchGroups(keyword, new DataCallback<List<ImGroup>>() {
            @Override
            public void onResult(List<ImGroup> all) {
                // The repository does the filtering here, so every group it returns is kept.
                groups.clear();
                groups.addAll(all);
                if (view != null) view.notifySearchResult();
                found(groups.isEmpty());
            }
        });
    }

    @Override
    public void searchOnline(String keyword) {
        FriendRepository.getInstance().searchUsers(keyword, new DataCallback<List<Friends>>() {
            @Override
            public void onResult(List<Friends> found) {
                // Replaces the friend list with the server's users; only showSearchResult is
                // called here, not notifySearchResult.
                friends.clear();
                friends.addAll(found);
                if (view != null) view.showSearchResult();
                found(found.isEmpty());
            }
        });
    }

    @Override
    public void detach() {
        view = null;
    }
}
