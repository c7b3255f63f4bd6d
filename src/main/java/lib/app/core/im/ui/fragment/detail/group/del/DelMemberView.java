/*
 * Callbacks the removal screen gets after loading, searching and deleting members.
 */
package lib.app.core.im.ui.fragment.detail.group.del;

import app.base.mvp.BaseView;

public interface DelMemberView extends BaseView<DelMemberPresenter> {
    void refreshMembers();

    void notifyDataChanged();

    void onDeleteSuccess();
}
