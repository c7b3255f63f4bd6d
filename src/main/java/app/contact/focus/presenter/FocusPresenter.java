/*
 * Focus-list presenter contract: the base presenter plus an attach call.
 */
package app.contact.focus.presenter;

import app.base.mvp.BasePresenter;

public interface FocusPresenter extends BasePresenter {
    void attach();
}
