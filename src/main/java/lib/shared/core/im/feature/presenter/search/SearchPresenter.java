package lib.shared.core.im.feature.presenter.search;

import app.base.mvp.BasePresenter;

/** Search of the new search screen (chat, contacts, group, online list, groups, online users). */
public interface SearchPresenter extends BasePresenter {
    void searchInChat(String keyword);

    void searchInContacts(String keyword);

    void searchInGroup(String keyword);

    void searchInOnlineList(String keyword);

    void searchGroups(String keyword);

    void searchOnline(String keyword);
}
