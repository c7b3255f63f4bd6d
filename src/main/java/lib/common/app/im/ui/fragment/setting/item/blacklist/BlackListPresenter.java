/*
 * Action of the blocked-users screen: load the list of blocked users.
 */
package lib.common.app.im.ui.fragment.setting.item.blacklist;

import app.base.mvp.BasePresenter;

public interface BlackListPresenter extends BasePresenter {
    void loadBlackList();
}
