/*
 * Callbacks for the owner transfer screen: member list refreshes and transfer success.
 */
package com.fenlatro.app.im.ui.fragment.group.changeowner;

import app.base.mvp.BaseView;

public interface ChangeGroupOwnerView extends BaseView<ChangeGroupOwnerPresenter> {
    void refreshMemberList();

    void refreshMembers();

    void onTransferSuccess(String newOwnerName);
}
