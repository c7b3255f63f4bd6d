/*
 * Presenter for choosing group members. It loads friends into the members list, group members into
 * the candidates list and the group's tags, and it adds or invites a selection. Both lists come
 * from the caller and are cleared and refilled in place, so the host sees the new contents when
 * showMembers or showMembersUpdated runs. Each repository callback is added to a
 * CompositeDisposable, which detach disposes before dropping the view. start calls getData, so
 * friends load as soon as the presenter starts.
 */
package app.group.members;

import android.util.Log;

import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.model.entity.ImGroup;

import org.greenrobot.eventbus.EventBus;
import client.core.app.im.callback.DataCallback;
import app.common.event.BusEvent;
import client.core.app.im.repository.FriendRepository;
import app.common.FriendsObservables;
import app.ui.ids.StringRes;
import core.shop.chat.ChatManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class GroupMembersPresenter implements GroupMembersView {

    private FriendRepository repository;
    private GroupMembersHost view;
    /**
     * Caller-owned list that getData refills with the user's friends.
     */
    private List<Friends> members;
    /**
     * Caller-owned list that loadMembers refills with a group's members.
     */
    private List<Friends> candidates;
    private CompositeDisposable disposables;

    public GroupMembersPresenter(GroupMembersHost view, List<Friends> members, List<Friends> candidates) {
        this.view = view;
        this.view.setPresenter(this);
        this.members = members;
        this.candidates = candidates;
        this.repository = FriendRepository.getInstance();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void start() {
        this.getData();
    }

    @Override
    public void detach() {
        this.disposables.dispose();
        this.view = null;
    }

    @Override
    public void getData() {
        DataCallback<List<Friends>> callback = new DataCallback<List<Friends>>() {
            @Override
            public void onResult(List<Friends> result) {
                if (result != null) {
                    // A non-null result passes through FriendsObservables before replacing
                    // members. A null result still calls showMembers, so the host redraws whatever
                    // members already holds.
                    FriendsObservables
                            .from(result)
                            .subscribe(friends -> {
                                members.clear();
                                members.addAll(friends);
                                view.showMembers();
                            });
                }
                else {
                    view.showMembers();
                }
            }
        };
        repository.getFriends(callback);
        this.disposables.add(callback);
    }

    @Override
    public void loadMembers(String aid) {
        DataCallback<List<Friends>> callback = new DataCallback<List<Friends>>() {
            @Override
            public void onResult(List<Friends> result) {
                candidates.clear();
                candidates.addAll(result);
                view.showMembersUpdated();
            }
        };
        repository.getGroupMembers(aid, callback);
        this.disposables.add(callback);
    }

    @Override
    public void addMembers(final String groupId, List<Friends> selected, final int addToIm) {
        // Joins the selected accounts with commas: a1 and b2 give "a1,b2,", and dropping the last
        // character gives "a1,b2". selected must hold at least one entry.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selected.size(); i++) {
            builder.append(selected.get(i).account);
            builder.append(",");
        }
        final String selectedIds = builder.substring(0, builder.length() - 1);
        DataCallback<ImGroup> callback = new DataCallback<ImGroup>(view, view.getContext().getString(StringRes.invite)) {

            @Override
            public void onError(Throwable throwable) {
                // Keeps the base error handling, then hides the host's progress.
                super.onError(throwable);

                view.hideProgress();
            }

            @Override
            public void onResult(ImGroup result) {
                // An addToIm of zero skips registering the accounts with the chat group manager.
                // Any other value splits them back out and adds them.
                if (addToIm != 0) {
                    String[] newmembers = selectedIds.split(",");
                    Log.d("logXsyGroupManager", "addGroupMembers()" + groupId + ", ids=" + selectedIds);
                    if (newmembers != null && newmembers.length > 0) {
                        ChatManager.getInstance().getGroupManager().addGroupMembers(groupId, newmembers);
                    }
                }
                // Posts BusEvent 9 on the default EventBus after every result, whether or not
                // addToIm was set.
                EventBus.getDefault().post(new BusEvent(9));

                view.showGroup(result);
            }
        };
        repository.addGroupMembers(groupId, selectedIds, 2, callback);
        this.disposables.add(callback);
    }

    @Override
    public void inviteSelected(List<Friends> selected) {
        if(selected == null) {
            return;
        }

        // Builds the same comma-joined string as addMembers, and the capacity is only an initial
        // size.
        StringBuilder builder = new StringBuilder(selected.size() * 3);
        for(Friends member : selected) {
            builder.append(member.account);
            builder.append(",");
        }
        final String imAccountStr = builder.substring(0, builder.length() - 1);
        // Hides progress before handing the accounts to the host, since no request is made here.
        view.hideProgress();
        view.inviteAccounts(imAccountStr);
    }

    @Override
    public void loadGroupTags(String groupId) {
        DataCallback<List<String>> callback = new DataCallback<List<String>>() {
            @Override
            public void onResult(List<String> result) {
                view.showTags(result);
            }
        };
        repository.getGroupTags(groupId, callback);
        this.disposables.add(callback);
    }
}
