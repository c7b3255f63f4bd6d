package com.fenlatro.app.im.ui.fragment.group.circle;

import com.fenlatro.app.im.model.entity.ImGroup;

import app.base.mvp.BasePresenter;

public interface ArticlePresenter extends BasePresenter {
    void loadGroup(String groupId);

    /** A page of the group's articles, those matching keyword when it is not null. */
    void loadArticles(int page, String groupId, String keyword);

    void setArticleTop(String groupId, String articleId, int position);

    void deleteArticle(String articleId, int position);

    void updateGroupBackground(ImGroup group, String background);

    void applyJoinGroup(String groupId, String reason, int type);
}
