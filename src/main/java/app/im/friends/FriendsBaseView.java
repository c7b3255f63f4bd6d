/*
 * Presenter contract for the friends screen: base presenter plus a start hook.
 */
package app.im.friends;

import app.base.mvp.BasePresenter;

public interface FriendsBaseView extends BasePresenter {
    void onStart();
}
