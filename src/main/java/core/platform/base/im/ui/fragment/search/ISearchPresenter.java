package core.platform.base.im.ui.fragment.search;

import app.base.mvp.BasePresenter;

/** Search of the contacts screen: the lists are filled in place, then the view is told. */
public interface ISearchPresenter extends BasePresenter {
    void searchContacts(String keyword);

    void searchFriends(String keyword);

    void searchMembers(String keyword);

    void searchRecentContacts(String keyword);

    void searchGroups(String keyword);

    void searchOnline(String keyword);
}
