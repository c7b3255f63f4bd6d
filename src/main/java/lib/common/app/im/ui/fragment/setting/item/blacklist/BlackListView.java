/*
 * Told to redraw once the blocked-user list has been refilled.
 */
package lib.common.app.im.ui.fragment.setting.item.blacklist;

import app.base.mvp.BaseView;

public interface BlackListView extends BaseView<BlackListPresenter> {
    void refreshBlackList();
}
