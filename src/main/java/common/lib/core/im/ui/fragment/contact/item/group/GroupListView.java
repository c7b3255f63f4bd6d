/*
 * Redraw hook the group presenters call after refilling the shared list.
 */
package common.lib.core.im.ui.fragment.contact.item.group;

import app.base.mvp.BaseView;

public interface GroupListView extends BaseView<GroupListPresenter> {
    void showGroupList();
}
