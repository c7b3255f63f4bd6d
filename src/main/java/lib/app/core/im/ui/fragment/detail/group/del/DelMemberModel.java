/*
 * Presenter of the member-removal screen. It fills the member list it shares with the screen
 * through the repository, and removes selected members first on the server, then from the chat
 * room. Requests are held in one CompositeDisposable that detach disposes, so detach belongs at
 * the end of the screen's life.
 */
package lib.app.core.im.ui.fragment.detail.group.del;

import com.fenlatro.app.im.model.entity.GroupMember;
import com.fenlatro.app.im.model.entity.ImGroup;

import java.util.List;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import app.util.LogUtils;
import core.shop.chat.ChatManager;
import io.reactivex.disposables.CompositeDisposable;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;

/** Members of a group for removal: loads and searches them into the shared list, removes the chosen ones (server group, then chat room). */
public class DelMemberModel implements DelMemberPresenter {
    public DelMemberView view;
    public List<GroupMember> members;
    public CompositeDisposable disposables = new CompositeDisposable();

    public DelMemberModel(DelMemberView view, List<GroupMember> members) {
        this.view = view;
        this.members = members;
        view.setPresenter(this);
    }

    @Override
    public void loadMembers(String groupId) {
        // An empty keyword loads every member. searchMembers makes the same call with a keyword
        // and a different view callback, into the same list.
        disposables.add(FriendRepository.getInstance().loadMembersInto(groupId, "", members, () -> view.refreshMembers()));
    }

    @Override
    public void searchMembers(String keyword, String groupId) {
        disposables.add(FriendRepository.getInstance().loadMembersInto(groupId, keyword, members, () -> view.notifyDataChanged()));
    }

    @Override
    public void deleteMembers(String groupId, List<GroupMember> selected) {
        StringBuilder accounts = new StringBuilder();
        for (GroupMember member : selected) {
            // Joins the accounts with commas, so accounts a and b give a,b. The same string is
            // split again for the chat room; with nothing selected it is empty, and split yields
            // one empty string.
            accounts.append(accounts.length() > 0 ? "," : "").append(member.account);
        }
        DataCallback<ImGroup> callback = new DataCallback<ImGroup>() {
            @Override
            public void onResult(ImGroup result) {
                try {
                    ChatManager.getInstance().getGroupManager().removeMembers(groupId, accounts.toString().split(","));
                } catch (JaxmppException e) {
                    LogUtils.debug("DelMemberModel", e.getMessage());
                }
                // Reached even when the chat-room removal throws, since that exception is only
                // logged.
                view.onDeleteSuccess();
            }
        };
        FriendRepository.getInstance().deleteGroupMembers(groupId, accounts.toString(), callback);
        // Held so that detach disposes the pending request.
        disposables.add(callback);
    }

    @Override
    public void detach() {
        disposables.dispose();
    }
}
