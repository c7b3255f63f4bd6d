/*
 * Callbacks the group detail presenter uses to update the page after each server answer.
 */
package core.app.base.im.ui.fragment.detail.group;

import android.content.Context;

import com.fenlatro.app.im.model.entity.GroupMember;
import com.fenlatro.app.im.model.entity.ImGroup;

import app.base.mvp.BaseView;

public interface GroupDetailView extends BaseView<GroupDetailPresenterContract> {
    Context getContext();

    void onGroupInfoLoaded(ImGroup group);

    void onGroupAuthChecked(ImGroup group);

    void onMemberUpdated(GroupMember member);

    void onNicknameChanged(String nickname);

    /**
     * 1 when the user's mInGroup flag is 1, otherwise 2.
     */
    void setGroupRole(int role);

    /**
     * True when auth_see was set to 0.
     */
    void setAuthSeeState(boolean state);

    void setInviteOpenAuth();

    void setInviteGroupAuth();

    void setInviteOnlyAuth();
}
