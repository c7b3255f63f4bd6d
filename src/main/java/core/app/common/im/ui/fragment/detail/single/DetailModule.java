/*
 * Connects a user detail screen to FriendRepository. The constructor registers this presenter with
 * the view. Each load or update call asks the repository and passes it a new callback from
 * showing(), and that callback pushes the returned Friends to the view. All callbacks are
 * collected in one CompositeDisposable, so detach() disposes every pending one and clears the
 * view.
 */
package core.app.common.im.ui.fragment.detail.single;

import com.fenlatro.app.im.model.entity.Friends;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import io.reactivex.disposables.CompositeDisposable;

/** Presenter of a user's detail page: loads the user and sends each change, showing the user the server returns. */
public class DetailModule implements DetailPresenter {
    public DetailView view;
    public Friends friends;
    public FriendRepository repository = FriendRepository.getInstance();
    public CompositeDisposable disposables = new CompositeDisposable();

    public DetailModule(DetailView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Builds a new callback for each request instead of sharing one. It is registered before it is
     * returned, so detach() can dispose it even while its request is still pending.
     */
    public DataCallback<Friends> showing() {
        DataCallback<Friends> callback = new DataCallback<Friends>() {
            @Override
            public void onResult(Friends result) {
                // The view is null after detach(); a result that still arrives then is dropped.
                if (view != null) {
                    view.showFriend(result);
                }
            }
        };
        disposables.add(callback);
        return callback;
    }

    @Override
    public void loadDetail() {
    }

    @Override
    public void loadUser(String account) {
        repository.getFriendInfo(account, showing());
    }

    @Override
    public void loadChatUser(String account, String name) {
        repository.getFriendInfo(account, showing());
    }

    @Override
    public void saveFriend(Friends friends) {
        this.friends = friends;
    }

    @Override
    public void updateRemark(Friends friends, String remarkName) {
        // Each update names one server field and its new value, and the reply is shown exactly
        // like a load.
        repository.updateFriend(friends.account, "remark_name", remarkName, showing());
    }

    @Override
    public void updateFriendship(Friends friends) {
        // Toggles the relation: a current friend (isMyFriends() true) sends 0, the delete case;
        // anyone else sends 1.
        repository.updateFriend(friends.account, "relation", friends.isMyFriends() ? 0 : 1, showing());
    }

    @Override
    public void enableDisturbing(Friends friends) {
        // Enable and disable differ only in the value written to the same flag, 1 or 0.
        repository.updateFriend(friends.account, "is_bother", 1, showing());
    }

    @Override
    public void disableDisturbing(Friends friends) {
        repository.updateFriend(friends.account, "is_bother", 0, showing());
    }

    @Override
    public void enableShield(Friends friends) {
        repository.updateFriend(friends.account, "is_shield", 1, showing());
    }

    @Override
    public void disableShield(Friends friends) {
        repository.updateFriend(friends.account, "is_shield", 0, showing());
    }

    @Override
    public void detach() {
        // After dispose, RxJava's CompositeDisposable disposes any callback added later at once,
        // so requests made after detach never reach a view.
        disposables.dispose();
        view = null;
    }
}
