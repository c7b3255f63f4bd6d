/*
 * Presenter for browsing a group. Each public method builds a DataCallback, hands it to the shared
 * FriendRepository and adds it to one CompositeDisposable, and the callback forwards the result to
 * the view. The constructor registers this presenter with the view via setPresenter. detach
 * disposes the registered callbacks and then nulls the view. After that, joinGroup and
 * loadArticles must not be called, because they read view while building their callback.
 */
package app.group.browse;

import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.GroupArticleBean;
import com.fenlatro.app.pojo.ResultList;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import app.ui.ids.StringRes;
import core.shop.chat.ChatManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

public class GroupBrowsePresenter implements GroupBrowseView {

    private GroupBrowseCallbacks view;
    private FriendRepository repository;
    /**
     * Holds every callback from the load and join methods so that detach can dispose them
     * together.
     */
    private CompositeDisposable disposables;

    public GroupBrowsePresenter(GroupBrowseCallbacks view) {
        this.view = view;
        this.view.setPresenter(this);
        disposables = new CompositeDisposable();
        repository = FriendRepository.getInstance();
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        this.disposables.dispose();
        this.view = null;
    }

    @Override
    public void joinGroup(String groupId, int openState) {
        // This two-argument DataCallback form receives the view and the hold_on string, while
        // loadGroup and loadFriends use the no-argument form.
        DataCallback<ImGroup> callback = new DataCallback<ImGroup>(view, view.getHostActivity().getString(StringRes.hold_on)) {
            @Override
            public void onResult(ImGroup result) {
                view.showGroup(result);
            }
        };
        // Joins as the current chat user, and openState is passed through unchanged as the third
        // argument.
        repository.addGroupMembers(groupId, ChatManager.getInstance().getCurrentUserId(), openState, callback);
        this.disposables.add(callback);
    }

    @Override
    public void loadArticles(String groupId) {

        // Requests page 1 with limit 3, and the result is shown as page 1, so later pages are
        // never requested here.
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("group_id", groupId);
        params.put("limit", "3");

        DataCallback<ResultList<GroupArticleBean>> callback = new DataCallback<ResultList<GroupArticleBean>>(view, view.getHostActivity().getString(StringRes.hold_on)) {
            @Override
            public void onResult(ResultList<GroupArticleBean> articleResultList) {
                // A null result list skips showArticles entirely.
                if (articleResultList != null) {
                    view.showArticles(articleResultList.getData(), 1);
                }
            }
        };

        repository.getGroupArticles(params, callback);
        this.disposables.add(callback);
    }

    @Override
    public void loadGroup(String accountGroup) {
        DataCallback<ImGroup> callback = new DataCallback<ImGroup>() {
            @Override
            public void onResult(ImGroup result) {
                view.showGroupInfo(result);
            }
        };
        repository.getGroupInfo(accountGroup, callback);
        this.disposables.add(callback);
    }

    @Override
    public void loadFriends(String mAccount) {
        DataCallback<Friends> callback = new DataCallback<Friends>() {
            @Override
            public void onResult(Friends result) {
                view.showFriend(result);
            }
        };
        repository.getFriendInfo(mAccount, callback);
        this.disposables.add(callback);
    }

}
