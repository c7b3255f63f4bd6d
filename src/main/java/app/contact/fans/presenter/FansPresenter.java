/*
 * Fans-list presenter contract: the base presenter plus an attach call.
 */
package app.contact.fans.presenter;

import app.base.mvp.BasePresenter;

public interface FansPresenter extends BasePresenter {
    void attach();
}
