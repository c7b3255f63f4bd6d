/*
 * Screen callbacks for a group circle. The group, article pages, refresh and removal must be
 * implemented, while errors, background and pin toggling default to doing nothing.
 */
package com.fenlatro.app.im.ui.fragment.group.circle;

import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.GroupArticleBean;

import java.util.List;

import app.base.mvp.BaseView;

public interface ArticleView extends BaseView<ArticlePresenter> {
    void onGroupLoaded(ImGroup group);

    void onArticlesLoaded(List<GroupArticleBean> articles, int page);

    void finishRefresh();

    void removeArticle(int position);

    default void stopRefreshing(int errCode) {
    }

    default void loadBackground(String background) {
    }

    default void onLoadFailed(String msg) {
    }

    default void toggleTop(int position) {
    }
}
