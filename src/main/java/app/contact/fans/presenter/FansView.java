/*
 * View contract the fans presenter uses: a Context and a refresh call.
 */
package app.contact.fans.presenter;

import app.base.mvp.BaseView;

public interface FansView extends BaseView<FansPresenter> {
    android.content.Context getContext();
    void refresh();
}
