/*
 * Lists the operations a user detail screen can ask of its presenter: loading a user and changing
 * remark, friendship, disturbing and shield settings. detach() comes from BasePresenter.
 */
package core.app.common.im.ui.fragment.detail.single;

import com.fenlatro.app.im.model.entity.Friends;

import app.base.mvp.BasePresenter;

public interface DetailPresenter extends BasePresenter {
    void loadDetail();

    void loadUser(String account);

    void loadChatUser(String account, String name);

    void saveFriend(Friends friends);

    void updateRemark(Friends friends, String remarkName);

    /** Adds the user as a friend, or deletes a friend. */
    void updateFriendship(Friends friends);

    /**
     * Each enable/disable pair maps to a single server flag set to 1 or 0.
     */
    void enableDisturbing(Friends friends);

    void disableDisturbing(Friends friends);

    void enableShield(Friends friends);

    void disableShield(Friends friends);
}
