/*
 * Handles the two choices offered by PkTypeDialog. Both set inviteType to 1, dismiss
 * linkMenuDialog and ask the view model to load follow rooms with "nofriend" and that invite type.
 * They differ only in the pkMode string they store on the fragment.
 */
package app.live.player.ui;

import app.live.dialog.PkTypeDialog;

public class FriendRequestCallback implements PkTypeDialog.OnPkTypeListener {
    public final LiveRoomAnchorFragment presenter;

    public FriendRequestCallback(LiveRoomAnchorFragment presenter1) {
        presenter = presenter1;
    }

    @Override
    public void onLianxianClick() {
        // This choice stores "pk", while onLifePkClick stores "link".
        presenter.pkMode = "pk";
        presenter.inviteType = 1;
        presenter.linkMenuDialog.dismiss();
        presenter.getViewModel().loadFollowRooms("nofriend",presenter.inviteType);
    }

    @Override
    public void onLifePkClick() {
        presenter.pkMode = "link";
        presenter.inviteType = 1;
        presenter.linkMenuDialog.dismiss();
        presenter.getViewModel().loadFollowRooms("nofriend",presenter.inviteType);
    }
}
