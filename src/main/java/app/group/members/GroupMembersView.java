/*
 * Presenter actions for the members screen: load friends, group members or tags, add a selection
 * to a group, or invite it.
 */
package app.group.members;

import com.fenlatro.app.im.model.entity.Friends;

import app.base.mvp.BasePresenter;

import java.util.List;

public interface GroupMembersView  extends BasePresenter {

    void getData();

    void loadMembers(String aid);
    //添加成员
    void addMembers(String groupId, List<Friends> mob0, int addToIm);

    void inviteSelected(List<Friends> data);

    public void loadGroupTags(String aid);
}
