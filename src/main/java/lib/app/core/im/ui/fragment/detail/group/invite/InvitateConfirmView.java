/*
 * Receives the group answer once the join request from the confirm screen finishes.
 */
package lib.app.core.im.ui.fragment.detail.group.invite;

import com.fenlatro.app.im.model.entity.ImGroup;

import app.base.mvp.BaseView;

public interface InvitateConfirmView extends BaseView<InvitateConfirmPresenter> {
    void onInviteResult(ImGroup group);
}
