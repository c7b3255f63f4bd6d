/*
 * Presenter contract for loading a group's members or searching them by keyword.
 */
package base.app.core.im.ui.fragment.detail.group.more;

import app.base.mvp.BasePresenter;

public interface GDetialMorePresenter extends BasePresenter {
    void loadMembers(String groupId);

    void searchMembers(String keyword, String groupId);
}
