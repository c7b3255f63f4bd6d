/*
 * Lists the group detail page's operations: loading the group and sending each change to the
 * server. Implementations answer through GroupDetailView.
 */
package core.app.base.im.ui.fragment.detail.group;

import com.fenlatro.app.im.model.entity.ImGroup;

import app.base.mvp.BasePresenter;

public interface GroupDetailPresenterContract extends BasePresenter {
    void loadGroup(String groupId);

    void getOnlineGroupInfo(String groupId);

    void getGroupMember(String groupId, String account);

    void setNoDisturb(ImGroup group);

    void cancelNoDisturb(ImGroup group);

    /**
     * authSee is sent as given, and the view then gets true when it is 0.
     */
    void setAuthSee(ImGroup group, int authSee);

    void shieldGroup(ImGroup group);

    void unshieldGroup(ImGroup group);

    void dismissGroup(String groupId);

    void leaveGroup(String groupId);

    void joinGroup(String groupId, int inviteAuth);

    /**
     * The new name comes from group.groupName. The notice is sent as a chat text afterwards.
     */
    void modifyGroupName(int chatType, String notice, ImGroup group);

    void modifyNickname(String groupId, String nickname);

    void setInviteOpen(String groupId);

    void setInviteGroup(String groupId);

    void setInviteOwnerOnly(String groupId);

    void updateGroupLogo(ImGroup group, String logoOld);
}
