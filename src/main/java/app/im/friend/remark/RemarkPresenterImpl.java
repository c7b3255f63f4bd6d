package app.im.friend.remark;

import com.fenlatro.app.im.model.entity.Friends;

import client.core.app.im.callback.DataCallback;
import app.im.data.FriendRepository;
import app.ui.ids.StringRes;

import i.a.x.a_2;

public class RemarkPresenterImpl implements RemarkPresenter {

    public RemarkView view;
    public FriendRepository repository;
    public a_2 disposables;

    public RemarkPresenterImpl(RemarkView view) {
        this.view = view;
        // The view gets its presenter here, before any repository call can report back to it.
        this.view.setPresenter(this);
        repository = FriendRepository.getInstance();
        disposables = new a_2();
    }

    @Override
    public void updateRemarkName(final Friends friends, final String remarkName) {
        DataCallback<Boolean> callback = new DataCallback<Boolean>() {
            @Override
            public void onResult(Boolean isSuccess) {
                // isSuccess is a boxed Boolean, so a null result throws on unboxing here.
                if (isSuccess){
                    // The local Friends object changes only on success, so a failed update keeps
                    // the old remark.
                    friends.remarkName = remarkName;
                    view.showMsg(StringRes.update_nickName_sucess);
                    view.onRemarkUpdated();
                } else {
                    view.showMsg(StringRes.update_nickName_fail);
                }
            }
        };

        repository.updateRemark(friends, remarkName, callback);
        disposables.b(callback);
    }

    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
        // This runs before view is cleared; onResult reads view.
        disposables.d();
        view = null;
    }
}
