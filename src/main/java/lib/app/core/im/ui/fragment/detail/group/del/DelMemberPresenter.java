/*
 * Actions of the member-removal screen: loading a group's members, searching them by keyword, and
 * removing the chosen ones.
 */
package lib.app.core.im.ui.fragment.detail.group.del;

import com.fenlatro.app.im.model.entity.GroupMember;

import java.util.List;

import app.base.mvp.BasePresenter;

public interface DelMemberPresenter extends BasePresenter {
    void loadMembers(String groupId);

    void searchMembers(String keyword, String groupId);

    void deleteMembers(String groupId, List<GroupMember> members);
}
