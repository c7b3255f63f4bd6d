/*
 * Presenter actions for a group invite: load the invite details and add the invited members.
 */
package app.group.invite;

import app.base.mvp.BasePresenter;

public interface GroupInviteActions extends BasePresenter {

    void loadInviteInfo(String groupId);

    void addMembers(String groupId, String ids);
}
