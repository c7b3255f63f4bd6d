package common.lib.core.im.ui.fragment.contact.item.group;

import app.base.mvp.BasePresenter;

public interface GroupListPresenter extends BasePresenter {
    /** First load of the list. */
    void loadGroups();

    /** Loads the next data (a page, where the list has pages). */
    void getData();
}
