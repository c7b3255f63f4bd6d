/*
 * Updates a friend's remark through the FriendRepository singleton and reports the outcome to the
 * view. The callback changes the local Friends object only after the repository reports success,
 * then shows a message and notifies the view. The callback is also kept in a CompositeDisposable,
 * so detach can dispose it before the view is dropped.
 */
package app.im.friend.remark;

import com.fenlatro.app.im.model.entity.Friends;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import app.ui.ids.StringRes;

import io.reactivex.disposables.CompositeDisposable;

public class RemarkPresenterImpl implements RemarkPresenter {

    public RemarkView view;
    public FriendRepository repository;
    public CompositeDisposable disposables;

    /**
     * The presenter registers itself with the view during construction, so the view can call it as
     * soon as this returns.
     */
    public RemarkPresenterImpl(RemarkView view) {
        this.view = view;
        this.view.setPresenter(this);
        repository = FriendRepository.getInstance();
        disposables = new CompositeDisposable();
    }

    @Override
    public void updateRemarkName(final Friends friends, final String remarkName) {
        DataCallback<Boolean> callback = new DataCallback<Boolean>() {
            @Override
            public void onResult(Boolean isSuccess) {
                if (isSuccess){
                    // On failure the local object keeps its old name and only the failure message
                    // is shown.
                    friends.remarkName = remarkName;
                    view.showMsg(StringRes.update_nickName_sucess);
                    view.onRemarkUpdated();
                } else {
                    view.showMsg(StringRes.update_nickName_fail);
                }
            }
        };

        repository.updateRemark(friends, remarkName, callback);
        // DataCallback is added here as a Disposable, which lets detach dispose it together with
        // any other pending callbacks.
        disposables.add(callback);
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
        disposables.dispose();
        view = null;
    }
}
