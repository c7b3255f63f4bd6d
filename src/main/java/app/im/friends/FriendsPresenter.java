/*
 * Loads the friend list and the pending new-friend requests from the shared friend repository,
 * writes them into the lists it was given, and asks the view to redraw after each load. onStart
 * registers one content observer on two notification URIs and then loads; a change notified on
 * those URIs reloads both lists. The lists are edited in place, so anything sharing the same list
 * objects, such as an adapter, sees the new rows after refresh. detach unregisters the observer,
 * disposes the pending callbacks and drops the view, after which onStart must not run again
 * because it needs the view's context.
 */
package app.im.friends;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.fenlatro.app.im.model.entity.AddNewFriends;
import com.fenlatro.app.im.model.entity.Friends;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import app.common.FriendsObservables;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class FriendsPresenter implements FriendsBaseView {
    public CompositeDisposable disposables;
    public FriendsListView view;
    public List<Friends> friends;
    public List<AddNewFriends> newFriends;
    public FriendRepository model;

    /**
     * Lists passed in are kept by reference and later cleared and refilled, never replaced; this
     * constructor starts newFriends as its own empty list.
     */
    public FriendsPresenter(FriendsListView view, List<Friends> data) {
        this.friends = data;
        this.newFriends = new ArrayList<>();
        this.view = view;
        view.setPresenter(this);
        this.disposables = new CompositeDisposable();
        model = FriendRepository.getInstance();
    }

    public FriendsPresenter(FriendsListView view, List<Friends> friends, List<AddNewFriends> newFriends) {
        this.friends = friends;
        this.newFriends = newFriends;
        this.view = view;
        view.setPresenter(this);
        this.disposables = new CompositeDisposable();
        model = FriendRepository.getInstance();
    }

    @Override
    public void detach() {
        unregisterObservers();
        if(disposables != null) {
            disposables.dispose();
        }
        view = null;
    }

    public void getData() {
        // The repository result is not copied directly: the list is refilled with what
        // FriendsObservables.from emits for it, then the view redraws if still attached.
        DataCallback<List<Friends>> disposableObserver = new DataCallback<List<Friends>>() {
            @Override
            public void onResult(List<Friends> _friends) {
                FriendsObservables.from(_friends).subscribe(friends -> {
                    FriendsPresenter.this.friends.clear();
                    FriendsPresenter.this.friends.addAll(friends);
                    if (view != null) {
                        view.refresh();
                    }
                });
            }
        };
        model.getFriends(disposableObserver);
        // Added to disposables so detach cancels it; each getData call adds two more entries.
        disposables.add(disposableObserver);

        //接入好友接口
        DataCallback<List<AddNewFriends>> newFriendsDisposableObserver = new DataCallback<List<AddNewFriends>>() {
            @Override
            public void onResult(List<AddNewFriends>  _friends) {
                // Request list is replaced wholesale with the repository result, with no
                // transformation unlike the friends path.
                FriendsPresenter.this.newFriends.clear();
                FriendsPresenter.this.newFriends.addAll(_friends);

                if (view != null) {
                    view.refresh();
                }
            }
        };
        model.getNewFriends(newFriendsDisposableObserver);
        disposables.add(newFriendsDisposableObserver);
    }

    @Override
    public void onStart() {
        registerObservers();
        getData();
    }

    /**
     * Both URIs use notifyForDescendants true, so changes on child paths also fire; one observer
     * serves both, so a single unregister removes both registrations.
     */
    public final void registerObservers() {
        final String URI_NOTIFY_FRIENDS = "content://app.notify.provider.example/friends";
        final String URI_NOTIFY_FRIENDS_FOCUS = "content://app.notify.provider.example/friends_focus";

        view.getContext().getApplicationContext().getContentResolver().registerContentObserver(Uri.parse(URI_NOTIFY_FRIENDS), true, friendsObserver);
        view.getContext().getApplicationContext().getContentResolver().registerContentObserver(Uri.parse(URI_NOTIFY_FRIENDS_FOCUS), true, friendsObserver);
    }

    public final void unregisterObservers() {
        view.getContext().getApplicationContext().getContentResolver().unregisterContentObserver(friendsObserver);
    }

    /**
     * Built with new Handler() when the presenter is constructed, so construction must happen on a
     * thread with a Looper, and onChange callbacks are posted to that thread.
     */
    public ContentObserver friendsObserver = new ContentObserver(new Handler()) {
        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            getData();
        }
    };
}
