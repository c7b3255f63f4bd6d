/*
 * Presenter of the blocked-users screen. It fetches the blocklist, copies it into the list the
 * view's adapter shares, gives each user an index letter and asks the view to redraw. Detach
 * disposes the pending request and drops the view.
 */
package lib.common.app.im.ui.fragment.setting.item.blacklist;

import com.fenlatro.app.im.model.entity.BlackUser;

import java.util.List;

import app.common.FriendsObservables;
import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import io.reactivex.disposables.CompositeDisposable;

/** Loads the blocked users into the list shared with the view. */
public class BlackListPresenterImpl implements BlackListPresenter {
    public BlackListView view;
    public List<BlackUser> users;
    public CompositeDisposable disposables = new CompositeDisposable();

    public BlackListPresenterImpl(BlackListView view, List<BlackUser> users) {
        this.view = view;
        this.users = users;
        view.setPresenter(this);
    }

    @Override
    public void loadBlackList() {
        DataCallback<List<BlackUser>> callback = new DataCallback<List<BlackUser>>() {
            @Override
            public void onResult(List<BlackUser> result) {
                // Clears and refills the list instead of replacing it, because the view holds this
                // same list object.
                users.clear();
                users.addAll(result);
                // the index letter the screen jumps by, from the name the row shows
                for (BlackUser user : users) user.firstPinYin = FriendsObservables.letter(user.nickName);
                // After detach the view is null, so a late answer only updates the list.
                if (view != null) {
                    view.refreshBlackList();
                }
            }
        };
        FriendRepository.getInstance().getBlackList(callback);
        disposables.add(callback);
    }

    @Override
    public void detach() {
        disposables.dispose();
        view = null;
    }
}
