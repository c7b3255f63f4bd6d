/*
 * View contract the focus presenter uses: a Context and a refresh call.
 */
package app.contact.focus.presenter;

import app.base.mvp.BaseView;

public interface FocusView extends BaseView<FocusPresenter> {
    android.content.Context getContext();
    void refresh();
}
