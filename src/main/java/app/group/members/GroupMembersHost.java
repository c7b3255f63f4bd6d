/*
 * View side of the members screen. It renders members, candidate updates, tags and the group,
 * hides progress, and receives a comma-separated account string to invite.
 */
package app.group.members;

import com.fenlatro.app.im.model.entity.ImGroup;

import app.base.mvp.BaseView;

import java.util.List;

public interface GroupMembersHost extends BaseView<GroupMembersView> {
    android.content.Context getContext();
    void showMembers();
    void showTags(List<String> tags);
    void showGroup(ImGroup group);

    public void showMembersUpdated();

    void inviteAccounts(String imAccountStr);

    void hideProgress();
}
