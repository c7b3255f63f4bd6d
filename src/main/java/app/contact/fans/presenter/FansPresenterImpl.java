/*
 * Loads the fans list from FriendRepository into a list shared with the view and reloads it when
 * the friends content URI reports a change. attach registers the content observer and runs the
 * first load; detach unregisters it, disposes pending callbacks and drops the view. Each load
 * refills the list in place, then calls view.refresh.
 */
package app.contact.fans.presenter;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.fenlatro.app.im.model.entity.Friends;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import app.common.FriendsObservables;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class FansPresenterImpl implements FansPresenter {


    public FansView view;

    public List<Friends> friends;

    public FriendRepository repository;

    public CompositeDisposable disposables;

    public FansPresenterImpl(FansView view, List<Friends> friends) {
        this.view = view;
        this.friends = friends;
        this.view.setPresenter(this);
        repository = FriendRepository.getInstance();
        disposables = new CompositeDisposable();
    }

    @Override
    public void detach() {
        // Must run before view is nulled, since unregistering goes through view.getContext().
        unregisterObserver();
        disposables.dispose();
        view = null;
    }

    @Override
    public void attach() {
        registerObserver();
        getData();
    }

    public void getData() {
        DataCallback<List<Friends>> dataCallback = new DataCallback<List<Friends>>() {
            @Override
            public void onResult(List<Friends> friendsList) {
                FriendsObservables.from(friendsList)
                        .subscribe(friendsList1 -> {
                            // Refills the same list object instead of replacing it, so holders of
                            // that reference see the new entries.
                            friends.clear();
                            friends.addAll(friendsList1);
                            view.refresh();
                        });
            }
        };
        repository.loadFans(dataCallback);
        // Being a Disposable, the callback is disposed together with the others in detach.
        disposables.add(dataCallback);
    }

    // Reloads the list whenever the friends content changes
    public ContentObserver friendsObserver = new ContentObserver(new Handler()) {

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        // Runs on the looper of the thread that built the presenter, because the observer's
        // Handler is created there; only this Uri overload reloads.
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            getData();
        }

        @Override
        public void onChange(boolean selfChange) {

        }
    };

    public final void registerObserver() {
        Uri uri = Uri.parse("content://app.notify.provider.example/friends");
        view.getContext().getApplicationContext().getContentResolver().registerContentObserver(
                uri,
                true,
                friendsObserver);
    }

    public final void unregisterObserver() {
        view.getContext().getApplicationContext().getContentResolver().unregisterContentObserver(friendsObserver);
    }
}
