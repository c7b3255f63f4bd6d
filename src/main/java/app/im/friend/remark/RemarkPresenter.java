/*
 * Presenter contract for setting a friend's remark name.
 */
package app.im.friend.remark;

import com.fenlatro.app.im.model.entity.Friends;

import app.base.mvp.BasePresenter;

public interface RemarkPresenter extends BasePresenter {
    void updateRemarkName(Friends friends, String remarkName);
}
