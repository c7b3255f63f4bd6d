package app.live.player.ui;

import app.live.viewmodel.LiveRoomViewModel;
import app.live.dialog.PkTypeDialog;

/**
 * Both choices set invite type 1 before loadFollowRooms reads it back, close the link menu, and
 * load rooms with "nofriend".
 */
public class FriendRequestCallback implements PkTypeDialog.OnPkTypeListener {
    public final LiveRoomAnchorFragment presenter;

    public FriendRequestCallback(LiveRoomAnchorFragment presenter1) {
        presenter = presenter1;
    }

    @Override
    public void onLianxianClick() {
        // This choice stores mode "pk".
        LiveRoomAnchorFragment.setPkMode(presenter, "pk");
        LiveRoomAnchorFragment.setInviteType(presenter,1);
        LiveRoomAnchorFragment.getLinkMenuDialog(presenter).dismiss();
        ((LiveRoomViewModel) LiveRoomAnchorFragment.getHidePresenter(presenter)).loadFollowRooms("nofriend",LiveRoomAnchorFragment.getInviteType(presenter));
    }

    @Override
    public void onLifePkClick() {
        // This choice stores mode "link".
        LiveRoomAnchorFragment.setPkMode(presenter,"link");
        LiveRoomAnchorFragment.setInviteType(presenter,1);
        LiveRoomAnchorFragment.getLinkMenuDialog(presenter).dismiss();
        ((LiveRoomViewModel) LiveRoomAnchorFragment.getBanPresenter(presenter)).loadFollowRooms("nofriend",LiveRoomAnchorFragment.getInviteType(presenter));
    }
}
