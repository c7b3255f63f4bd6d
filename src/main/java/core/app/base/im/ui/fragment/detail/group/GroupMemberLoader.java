/*
 * Sends each group detail action to the friend repository and reacts through the view once the
 * server answers. Most updates call updateGroup with a field name and value, then show the
 * returned group. then() wraps each reaction so it runs only while a view is attached and is
 * disposed on detach. Dismissing or leaving also updates the local chat group and closes the host
 * activity.
 */
package core.app.base.im.ui.fragment.detail.group;

import android.text.TextUtils;

import com.fenlatro.app.im.model.entity.GroupMember;
import com.fenlatro.app.im.model.entity.ImGroup;

import java.util.ArrayList;
import java.util.List;

import app.ads.FileUploader;
import app.ads.callback.ShareListener;
import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;
import io.reactivex.disposables.CompositeDisposable;

/** Presenter of a group's detail page: the group from the server, and each change sent to it. */
public class GroupMemberLoader implements GroupDetailPresenterContract {
    public GroupDetailView view;
    public List<GroupMember> members;
    public FriendRepository repository = FriendRepository.getInstance();
    /**
     * Holds every callback made by then() and every member load, so detach can dispose them
     * together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public GroupMemberLoader(GroupDetailView view, List<GroupMember> members) {
        this.view = view;
        this.members = members;
        view.setPresenter(this);
    }

    /**
     * Wraps action in a callback that skips it once view is null, and hands any exception to the
     * callback's onError instead of throwing it.
     */
    public <T> DataCallback<T> then(io.reactivex.functions.Consumer<T> action) {
        DataCallback<T> callback = new DataCallback<T>() {
            @Override
            public void onResult(T result) {
                if (view != null) {
                    try {
                        action.accept(result);
                    } catch (Exception e) {
                        onError(e);
                    }
                }
            }
        };
        disposables.add(callback);
        return callback;
    }

    public DataCallback<ImGroup> showing() {
        return then(group -> {
            // Role is 1 when mInGroup is 1, else 2; for example, 0 gives 2.
            view.setGroupRole(group.mInGroup == 1 ? 1 : 2);
            view.onGroupInfoLoaded(group);
        });
    }

    @Override
    public void loadGroup(String groupId) {
        repository.getGroupInfo(groupId, showing());
    }

    @Override
    public void getOnlineGroupInfo(String groupId) {
        repository.getGroupInfo(groupId, showing());
    }

    @Override
    public void getGroupMember(String groupId, String account) {
        // A local list the repository fills. The completion action reads it once the load ends.
        List<GroupMember> found = new ArrayList<>();
        disposables.add(repository.loadMembersInto(groupId, account, found, () -> {
            for (GroupMember member : found) {
                // Only the member whose account matches is reported. TextUtils.equals treats two
                // nulls as equal.
                if (view != null && TextUtils.equals(member.account, account)) {
                    view.onMemberUpdated(member);
                }
            }
        }));
    }

    @Override
    public void setNoDisturb(ImGroup group) {
        // is_bother 1 sets no-disturb and 0 cancels it. The returned group redraws the page.
        repository.updateGroup(group.groupId, "is_bother", 1, showing());
    }

    @Override
    public void cancelNoDisturb(ImGroup group) {
        repository.updateGroup(group.groupId, "is_bother", 0, showing());
    }

    @Override
    public void setAuthSee(ImGroup group, int authSee) {
        // The state follows the requested value, not the returned group: authSee 0 gives true, 1
        // gives false.
        repository.updateGroup(group.groupId, "auth_see", authSee, then(result -> view.setAuthSeeState(authSee == 0)));
    }

    @Override
    public void shieldGroup(ImGroup group) {
        repository.updateGroup(group.groupId, "is_shield", 1, showing());
    }

    @Override
    public void unshieldGroup(ImGroup group) {
        repository.updateGroup(group.groupId, "is_shield", 0, showing());
    }

    @Override
    public void dismissGroup(String groupId) {
        repository.updateGroup(groupId, "dismiss", 1, then(result -> {
            // The local chat group is destroyed only after the server accepts, and then the page
            // closes.
            ChatManager.getInstance().getGroupManager().destroyGroup(groupId);
            view.getHostActivity().finish();
        }));
    }

    @Override
    public void leaveGroup(String groupId) {
        repository.updateGroup(groupId, "leave", 1, then(result -> {
            ChatManager.getInstance().getGroupManager().leaveGroup(groupId);
            view.getHostActivity().finish();
        }));
    }

    @Override
    public void joinGroup(String groupId, int inviteAuth) {
        repository.addGroupMembers(groupId, ChatManager.getInstance().getCurrentUserId(), inviteAuth, then(group -> view.onGroupAuthChecked(group)));
    }

    @Override
    public void modifyGroupName(int chatType, String notice, ImGroup group) {
        repository.updateGroup(group.groupId, "group_name", group.groupName, then(result -> {
            // The notice goes to result.groupId only after the rename succeeds.
            repository.sendTextMessage(chatType, result.groupId, notice);
            view.onGroupInfoLoaded(result);
        }));
    }

    @Override
    public void modifyNickname(String groupId, String nickname) {
        repository.updateGroup(groupId, "nickname", nickname, then(result -> view.onNicknameChanged(nickname)));
    }

    @Override
    public void setInviteOpen(String groupId) {
        // auth is 2 here, 1 in setInviteGroup and 0 in setInviteOwnerOnly. Each success calls the
        // matching view setter.
        repository.updateGroup(groupId, "auth", 2, then(result -> view.setInviteOpenAuth()));
    }

    @Override
    public void setInviteGroup(String groupId) {
        repository.updateGroup(groupId, "auth", 1, then(result -> view.setInviteGroupAuth()));
    }

    @Override
    public void setInviteOwnerOnly(String groupId) {
        repository.updateGroup(groupId, "auth", 0, then(result -> view.setInviteOnlyAuth()));
    }

    /** The logo (a local file in group.groupLogo) is uploaded first; on failure the old logo is kept. */
    @Override
    public void updateGroupLogo(ImGroup group, String logoOld) {
        // This reads view, so it must be called while attached. group.groupLogo must hold the
        // local file to upload.
        FileUploader.upload(view.getContext(), "group", group.groupLogo, new ShareListener() {
            @Override
            public void onResult(String url) {
                // An empty url means failure: the old logo is put back into group, and nothing is
                // sent or shown.
                if (TextUtils.isEmpty(url)) {
                    group.groupLogo = logoOld;
                    return;
                }
                repository.updateGroup(group.groupId, "group_logo", url, showing());
            }
        });
    }

    @Override
    public void detach() {
        // After dispose, callbacks added later are disposed at once. Setting view to null makes
        // pending then() actions skip.
        disposables.dispose();
        view = null;
    }
}
