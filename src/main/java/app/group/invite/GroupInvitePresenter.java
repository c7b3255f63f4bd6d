/*
 * Presenter for a group invite screen. loadInviteInfo fetches the invite details for the view.
 * addMembers sends an audit of the invite to FriendRepository, and on success it registers the new
 * members with the chat group manager and closes the host activity. Callbacks are not kept once a
 * request starts, and both onResult methods check view for null before using it.
 */
package app.group.invite;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.GroupInvitateInfo;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import app.ui.ids.StringRes;
import core.shop.chat.ChatManager;

public class GroupInvitePresenter implements GroupInviteActions {

    private GroupInviteView view;
    /**
     * Captured at construction, apart from view, so addMembers can still finish the activity after
     * detach sets view to null.
     */
    private Activity activity;
    private FriendRepository repository;

    public GroupInvitePresenter(GroupInviteView view) {
        this.view = view;
        this.view.setPresenter(this);
        this.activity = view.getHostActivity();
        this.repository = FriendRepository.getInstance();
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        this.view = null;
    }

    @Override
    public void loadInviteInfo(String groupId) {
        DataCallback<GroupInvitateInfo> callback = new DataCallback<GroupInvitateInfo>(view, view.getHostActivity().getString(StringRes.hold_on)) {
            @Override
            public void onResult(GroupInvitateInfo result) {
                if (view != null) {
                    view.showInviteInfo(result);
                }
            }
        };
        repository.getGroupInviteInfo(groupId, callback);
    }

    @Override
    public void addMembers(String groupId, String ids) {
        DataCallback<ImGroup> callback = new DataCallback<ImGroup>(view, view.getHostActivity().getString(StringRes.hold_on)) {

            @Override
            public void onResult(ImGroup result) {
                // Success needs a group with a non-null id. Otherwise nothing happens: the
                // activity stays open and the view gets no message.
                if (result != null && result.getGroupId() != null) {
                    // ids only feed the chat group manager, since the server request itself sends
                    // just groupId and 1. For example, "u1,u2" adds members u1 and u2.
                    if (!TextUtils.isEmpty(ids)) {
                        String[] newmembers = ids.split(",");
                        Log.d("logXsyGroupManager", "addGroupMembers()" + result.getGroupId() + ", ids=" + ids);
                        if (newmembers != null && newmembers.length > 0) {
                            ChatManager.getInstance().getGroupManager().addGroupMembers(result.getGroupId(), newmembers);
                        }
                    }
                    activity.finish();
                    if (view == null) {
                        return;
                    }
                    view.showMsg(StringRes.audit_success);
                    view.onMembersAdded();
                }

            }
        };
        repository.auditGroupInvite(groupId, 1, callback);
    }
}
