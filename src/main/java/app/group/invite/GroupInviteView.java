/*
 * View side of the invite screen: it shows the invite details and reacts once members are added.
 */
package app.group.invite;

import com.fenlatro.app.im.pojo.GroupInvitateInfo;

import app.base.mvp.BaseView;

public interface GroupInviteView extends BaseView<GroupInviteActions> {

    void onMembersAdded();

    void showInviteInfo(GroupInvitateInfo result);
}
