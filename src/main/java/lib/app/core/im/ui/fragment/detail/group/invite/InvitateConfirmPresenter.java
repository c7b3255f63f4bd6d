/*
 * Action of the invitation confirm screen: join the given group.
 */
package lib.app.core.im.ui.fragment.detail.group.invite;

import app.base.mvp.BasePresenter;

public interface InvitateConfirmPresenter extends BasePresenter {
    void joinGroup(String groupId);
}
