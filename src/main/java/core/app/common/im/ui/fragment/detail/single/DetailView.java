/*
 * Screen side of the detail page: receives the presenter and the friend to show.
 */
package core.app.common.im.ui.fragment.detail.single;

import com.fenlatro.app.im.model.entity.Friends;

import app.base.mvp.BaseView;

public interface DetailView extends BaseView<DetailPresenter> {
    void showFriend(Friends friends);
}
