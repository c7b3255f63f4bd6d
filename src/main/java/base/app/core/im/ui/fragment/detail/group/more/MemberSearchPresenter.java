/*
 * Fills the member list it shares with the view through FriendRepository, then asks the view to
 * refresh. Loading everyone is a search for the empty keyword.
 */
package base.app.core.im.ui.fragment.detail.group.more;

import com.fenlatro.app.im.model.entity.GroupMember;

import java.util.List;

import client.core.app.im.repository.FriendRepository;
import io.reactivex.disposables.CompositeDisposable;

/** All members of a group, or those matching a search, in the shared list. */
public class MemberSearchPresenter implements GDetialMorePresenter {
    public GDetialMoreView view;
    public List<GroupMember> members;
    public CompositeDisposable disposables = new CompositeDisposable();

    public MemberSearchPresenter(GDetialMoreView view, List<GroupMember> members) {
        this.view = view;
        this.members = members;
        view.setPresenter(this);
    }

    @Override
    public void loadMembers(String groupId) {
        searchMembers("", groupId);
    }

    @Override
    public void searchMembers(String keyword, String groupId) {
        // Each request's callback joins the composite, so detach cancels any answer still pending.
        // A failure leaves the list as it was.
        disposables.add(FriendRepository.getInstance().loadMembersInto(groupId, keyword, members, () -> view.refreshList()));
    }

    @Override
    public void detach() {
        // A disposed composite also disposes anything added to it later.
        disposables.dispose();
    }
}
