/*
 * View contract the friends presenter drives: it supplies a context and redraws on request.
 */
package app.im.friends;

import app.base.mvp.BaseView;

public interface FriendsListView extends BaseView<FriendsBaseView> {
    android.content.Context getContext();

    void refresh();
}
