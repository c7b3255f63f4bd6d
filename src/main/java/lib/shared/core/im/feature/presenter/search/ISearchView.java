/*
 * View side of the search screen, refreshed when results change.
 */
package lib.shared.core.im.feature.presenter.search;

import app.base.mvp.BaseView;

public interface ISearchView extends BaseView<SearchPresenter> {
    void refreshList();

    void refreshEmptyState();
}
