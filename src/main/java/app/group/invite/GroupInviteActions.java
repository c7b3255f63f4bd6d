package app.group.invite;

import client.core.app.mvp.base.BasePresenter;

public interface GroupInviteActions extends BasePresenter {

    void loadInviteInfo(String groupId);

    /**
     * ids is a comma-separated list of accounts.
     */
    void addMembers(String groupId, String ids);
}
