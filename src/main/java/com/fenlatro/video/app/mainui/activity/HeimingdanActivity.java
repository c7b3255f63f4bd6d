package com.fenlatro.video.app.mainui.activity;

/**
 * The room's blacklist (extras roomId, num, max from the user page): the managers' screen over the
 * blacklist, each row's button lifting the ban as the anchor's room tools do (checkRoomUser).
 */
public class HeimingdanActivity extends GuanliActivity {

    @Override
    public void initData() {
        viewModel.observe(viewModel.blacklist, this::showMembers);
        viewModel.observe(viewModel.roomUserResult, result -> loadMembers());
        loadMembers();
    }

    @Override
    public void loadMembers() {
        viewModel.loadBlacklist(roomId, 1);
    }

    @Override
    public void removeMember(int userId) {
        viewModel.checkRoomUser(roomId, userId);
    }
}
