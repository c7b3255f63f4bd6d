/*
 * Presenter actions for group browsing: load group info, a friend or articles, or join a group.
 */
package app.group.browse;

import app.base.mvp.BasePresenter;

public interface GroupBrowseView extends BasePresenter {

    public void loadGroup(String groupId);

    public void loadFriends(String mAccount);

    public void loadArticles(String groupId);

    public void joinGroup(String groupId, int openState);
}
