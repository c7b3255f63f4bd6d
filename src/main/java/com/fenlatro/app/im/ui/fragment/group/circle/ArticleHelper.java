/*
 * Drives a group circle screen. Each presenter action other than detach sends one repository
 * request, keeps its DataCallback in a CompositeDisposable, and on success passes the result to
 * the view. Listing remembers its keyword, so pinning an article reloads the first page with the
 * same filter. After detach the disposables are disposed and the view is null.
 */
package com.fenlatro.app.im.ui.fragment.group.circle;

import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.GroupArticleBean;
import com.fenlatro.app.pojo.ResultList;

import java.util.HashMap;
import java.util.Map;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;
import io.reactivex.disposables.CompositeDisposable;

/** Presenter of a group circle: the group, pages of its articles, pin/delete, background, join. */
public class ArticleHelper implements ArticlePresenter {
    public ArticleView view;
    public FriendRepository repository = FriendRepository.getInstance();
    public CompositeDisposable disposables = new CompositeDisposable();
    /** The keyword of the last list asked for (null: the whole circle). */
    public String keyword;

    public ArticleHelper(ArticleView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadGroup(String groupId) {
        DataCallback<ImGroup> callback = new DataCallback<ImGroup>() {
            @Override
            public void onResult(ImGroup result) {
                view.onGroupLoaded(result);
            }
        };
        repository.getGroupInfo(groupId, callback);
        disposables.add(callback);
    }

    @Override
    public void loadArticles(int page, String groupId, String keyword) {
        // Stored before the request, so a later pin reloads this same search.
        this.keyword = keyword;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("group_id", groupId);
        // Every value is a string and the page size is fixed at 10. The keyword is sent only when
        // not null, so null asks for the unfiltered list.
        params.put("limit", "10");
        if (keyword != null) {
            params.put("keyword", keyword);
        }
        DataCallback<ResultList<GroupArticleBean>> callback = new DataCallback<ResultList<GroupArticleBean>>() {
            @Override
            public void onResult(ResultList<GroupArticleBean> result) {
                // The requested page goes back with the data, and the refresh indicator is closed
                // only after the list is handed over.
                view.onArticlesLoaded(result.getData(), page);
                view.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // The base class's error handling runs first; then the view stops refreshing with
                // code -1 and gets the error message.
                super.onError(e);
                view.stopRefreshing(-1);
                view.onLoadFailed(e.getMessage());
            }
        };
        repository.getGroupArticles(params, callback);
        disposables.add(callback);
    }

    @Override
    public void setArticleTop(String groupId, String articleId, int position) {
        DataCallback<Object> callback = new DataCallback<Object>() {
            @Override
            public void onResult(Object result) {
                // The view flips the row first, before the page reload below.
                view.toggleTop(position);
                // pinned articles come first: the first page again in the server's order
                loadArticles(1, groupId, keyword);
            }
        };
        repository.fetch("im/group/article_top", FriendRepository.params("group_id", groupId, "article_id", articleId), Object.class, callback);
        disposables.add(callback);
    }

    @Override
    public void deleteArticle(String articleId, int position) {
        DataCallback<Object> callback = new DataCallback<Object>() {
            @Override
            public void onResult(Object result) {
                // The view removes the row only after the server confirms the delete.
                view.removeArticle(position);
            }
        };
        repository.fetch("im/group/article_delete", FriendRepository.params("article_id", articleId), Object.class, callback);
        disposables.add(callback);
    }

    @Override
    public void updateGroupBackground(ImGroup group, String background) {
        DataCallback<ImGroup> callback = new DataCallback<ImGroup>() {
            @Override
            public void onResult(ImGroup result) {
                // The background shown is the one in the returned group, not the argument.
                view.loadBackground(result.background);
            }
        };
        repository.updateGroup(group.groupId, "background", background, callback);
        disposables.add(callback);
    }

    @Override
    public void applyJoinGroup(String groupId, String reason, int type) {
        DataCallback<ImGroup> callback = new DataCallback<ImGroup>() {
            @Override
            public void onResult(ImGroup result) {
                view.onGroupLoaded(result);
            }
        };
        // The joining member is the signed-in user from ChatManager; the returned group is shown
        // as if freshly loaded.
        repository.addGroupMembers(groupId, ChatManager.getInstance().getCurrentUserId(), type, callback);
        disposables.add(callback);
    }

    @Override
    public void detach() {
        disposables.dispose();
        // Nulling the view after dispose drops the helper's reference to the screen.
        view = null;
    }
}
