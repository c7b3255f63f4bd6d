/*
 * Presents a group's members for an owner transfer. Loading and searching both fill the list the
 * view passed in, then ask the view to refresh. Transferring reports the chosen name back on
 * success. Each request's disposable goes into one CompositeDisposable that detach disposes.
 */
package com.fenlatro.app.im.ui.fragment.group.changeowner;

import com.fenlatro.app.im.model.entity.GroupMember;
import com.fenlatro.app.im.model.entity.ImGroup;

import java.util.List;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import io.reactivex.disposables.CompositeDisposable;

/** Members of a group to hand it to: loads and searches them into the shared list, transfers ownership. */
public class ChangeOwnerHelper implements ChangeGroupOwnerPresenter {
    public ChangeGroupOwnerView view;
    public List<GroupMember> members;
    public CompositeDisposable disposables = new CompositeDisposable();

    public ChangeOwnerHelper(ChangeGroupOwnerView view, List<GroupMember> members) {
        this.view = view;
        this.members = members;
        // The view receives the presenter during construction, so it must be ready to take it
        // before this constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void loadMembers(String groupId) {
        // An empty keyword loads all members and ends with refreshMemberList, while searchMembers
        // ends with refreshMembers.
        disposables.add(FriendRepository.getInstance().loadMembersInto(groupId, "", members, () -> view.refreshMemberList()));
    }

    @Override
    public void searchMembers(String keyword, String groupId) {
        disposables.add(FriendRepository.getInstance().loadMembersInto(groupId, keyword, members, () -> view.refreshMembers()));
    }

    @Override
    public void transferOwner(String groupId, String account, String name) {
        DataCallback<ImGroup> callback = new DataCallback<ImGroup>() {
            @Override
            public void onResult(ImGroup result) {
                // Reports the name passed in, not one read from the result.
                view.onTransferSuccess(name);
            }
        };
        FriendRepository.getInstance().transferGroupOwner(groupId, account, callback);
        disposables.add(callback);
    }

    @Override
    public void detach() {
        // A disposed CompositeDisposable disposes anything added later at once, so this helper
        // cannot be reused after detach.
        disposables.dispose();
    }
}
