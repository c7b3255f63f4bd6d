/*
 * Actions for handing a group to a new owner: list members, search them, transfer ownership.
 */
package com.fenlatro.app.im.ui.fragment.group.changeowner;

import app.base.mvp.BasePresenter;

public interface ChangeGroupOwnerPresenter extends BasePresenter {
    void loadMembers(String groupId);

    void searchMembers(String keyword, String groupId);

    void transferOwner(String groupId, String account, String name);
}
