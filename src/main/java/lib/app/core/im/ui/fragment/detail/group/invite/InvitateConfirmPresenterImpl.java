/*
 * Presenter of the invitation confirm screen. joinGroup asks the repository to add the signed-in
 * user to the group and hands the resulting group to the view. detach disposes the pending
 * request.
 */
package lib.app.core.im.ui.fragment.detail.group.invite;

import com.fenlatro.app.im.model.entity.ImGroup;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;
import io.reactivex.disposables.CompositeDisposable;

/** Joins the group the user was invited to, as the signed-in user. */
public class InvitateConfirmPresenterImpl implements InvitateConfirmPresenter {
    public InvitateConfirmView view;
    public CompositeDisposable disposables = new CompositeDisposable();

    public InvitateConfirmPresenterImpl(InvitateConfirmView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void joinGroup(String groupId) {
        DataCallback<ImGroup> callback = new DataCallback<ImGroup>() {
            @Override
            public void onResult(ImGroup result) {
                view.onInviteResult(result);
            }
        };
        // The member added is the current chat user's id, read when the call is made.
        FriendRepository.getInstance().addGroupMembers(groupId, ChatManager.getInstance().getCurrentUserId(), 1, callback);
        disposables.add(callback);
    }

    @Override
    public void detach() {
        disposables.dispose();
    }
}
