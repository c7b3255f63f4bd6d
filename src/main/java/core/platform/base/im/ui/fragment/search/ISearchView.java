/*
 * Screen side of the contact search, redrawn after each search.
 */
package core.platform.base.im.ui.fragment.search;

import app.base.mvp.BaseView;

public interface ISearchView extends BaseView<ISearchPresenter> {
    void notifySearchResult();

    void showSearchResult();
}
