/*
 * Opens UserActivity with a "user_id" extra, both for another user and for the logged-in user's
 * own page. Each time it waits until the UserFragment at android.R.id.content has loaded its user
 * info from the server. The tests click through following and the works, in-review, past-lives and
 * likes tabs. They also cover the cover upload, the intro edit, and the manager and blacklist
 * screens. Each step is checked in the views and in the server's store, whose seed JSON and
 * follow, upload and user records the app's calls change.
 */
package com.fenlatro.video.app.mainui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;
import static testing.Session.click;
import static testing.Session.row;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.lives.ui.activity.txlive.replay.ReplayLiveActivity;
import com.fenlatro.video.app.mainui.activity.FenSi;
import com.fenlatro.video.app.mainui.activity.GuanliActivity;
import com.fenlatro.video.app.mainui.activity.HeimingdanActivity;
import com.fenlatro.video.app.mainui.activity.MyPlayerActivity;
import com.google.gson.JsonObject;
import com.obsatro.app.App;
import com.obsatro.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.ids.ViewIds;
import app.user.works.LivePlaybackFragment;
import app.user.works.UserWorksFragment;
import server.StubServer;
import testing.Session;

/** A user's page opened as the fans list, search and players open it: UserActivity with "user_id". */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class UserPageTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
        shadowOf((App) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private UserActivity open(String userId) {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(context, UserActivity.class).putExtra("user_id", userId);
        UserActivity page = Robolectric.buildActivity(UserActivity.class, intent).setup().get();
        // Returning only after userInfo is set lets every test read the filled-in page at once.
        await(() -> userFragment(page).userInfo != null);
        return page;
    }

    private static UserFragment userFragment(UserActivity page) {
        return (UserFragment) page.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void anotherUsersPageFollowsUnfollowsAndOpensTheChat() {
        UserActivity page = open("1002");
        assertEquals("Chen", ((TextView) page.findViewById(ViewIds.nameText)).getText().toString());
        TextView follow = page.findViewById(ViewIds.guanzhu);
        assertEquals("+关注", follow.getText().toString());
        assertEquals(View.GONE, page.findViewById(ViewIds.chat_tv).getVisibility());

        click(follow);
        await(() -> "取消关注".equals(follow.getText().toString()));
        // The store maps each follower id to the ids it follows, so 1001 following 1002 shows up
        // as 1002 in 1001's collection; the page's fan count rises to 1.
        assertTrue(server.store().follows.get(1001L).contains(1002L));
        assertEquals("1", ((TextView) page.findViewById(ViewIds.fansText)).getText().toString());

        click(page.findViewById(ViewIds.chat_tv));
        // The chat opens in a ContentActivity, read back as the next recorded intent.
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), chat.getComponent().getClassName());

        // Tapping the same label again unfollows, which removes 1002 from 1001's follows on the
        // server.
        click(follow);
        await(() -> "+关注".equals(follow.getText().toString()));
        assertFalse(server.store().follows.get(1001L).contains(1002L));
    }

    @Test
    public void ownPageListsWorksInReviewAndPastLivesAndDeletesAWork() {
        UserActivity page = open("1001");
        UserFragment user = userFragment(page);
        // Each tab title carries its count: two works, one in review, two past lives and one like.
        assertEquals(4, user.viewPageList.size());
        assertEquals("作品 2", user.viewPageList.get(0).title);
        assertEquals("审核中 1", user.viewPageList.get(1).title);
        assertEquals("往期直播 2", user.viewPageList.get(2).title);
        assertEquals("喜欢 1", user.viewPageList.get(3).title);

        UserWorksFragment inReview = (UserWorksFragment) user.viewPageList.get(1).fragemnt;
        await(() -> inReview.videoList.size() == 1);
        assertEquals("0", inReview.videoList.get(0).getStatus());
        UserWorksFragment works = (UserWorksFragment) user.viewPageList.get(0).fragemnt;
        await(() -> works.videoList.size() == 2);
        // Tapping a work's cover opens the player at that work's index, which is 0 for the first
        // row.
        click(row(works.recyclerView, 0).findViewById(ViewIds.dynamicCoverImg));
        Intent player = shadowOf(page).getNextStartedActivity();
        assertEquals(MyPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(0, player.getIntExtra("position", -1));

        click(row(works.recyclerView, 0).findViewById(ViewIds.deleteImg));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_yes));
        // Deleting asks for confirmation first. After the list shrinks, the main looper is idled
        // and the size is checked again, so a reload posted later cannot quietly bring the work
        // back. The server's seeded video array is left with 3 entries.
        await(() -> works.videoList.size() == 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, works.videoList.size());
        assertEquals(303, works.videoList.get(0).getTopic_id());
        assertEquals(3, server.store().seed("video").getAsJsonArray("videos").size());
    }

    @Test
    public void pastLivesAreRenamedDeletedAndReplayed() {
        UserActivity page = open("1001");
        userFragment(page).mTabLayout.getTabAt(2).select();
        LivePlaybackFragment lives = (LivePlaybackFragment) userFragment(page).viewPageList.get(2).fragemnt;
        await(() -> lives.playbackList.size() == 2);

        click(row(lives.recyclerView, 0).findViewById(ViewIds.video_look_like_edit_parent));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(ViewIds.msg)).setText("May songs");
        click(rename.findViewById(ViewIds.yes));
        // The test holds the first stored playback object and polls its title, so the rename must
        // change that same object inside the store's "2001" array.
        JsonObject first = server.store().seed("liveRoom").getAsJsonObject("playbacks").getAsJsonArray("2001").get(0).getAsJsonObject();
        await(() -> "May songs".equals(first.get("title").getAsString()));

        click(row(lives.recyclerView, 1).findViewById(ViewIds.dynamicCoverImg));
        Intent replay = shadowOf(page).getNextStartedActivity();
        assertEquals(ReplayLiveActivity.class.getName(), replay.getComponent().getClassName());
        // The second row's cover opens ReplayLiveActivity with that playback's record URL.
        assertEquals("http://127.0.0.1/replay/502.m3u8", replay.getStringExtra("record_url"));

        click(row(lives.recyclerView, 1).findViewById(ViewIds.deleteImg));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_yes));
        await(() -> lives.playbackList.size() == 1);
        // Deleting the second row, after confirmation, leaves one playback stored under "2001".
        assertEquals(1, server.store().seed("liveRoom").getAsJsonObject("playbacks").getAsJsonArray("2001").size());
    }

    @Test
    public void coverIsUploadedAndSavedWithTheIntro() throws Exception {
        UserActivity page = open("1001");
        click(page.findViewById(ViewIds.coverImg));
        // The cover tap opens a popup whose btn2 starts an ACTION_PICK gallery pick.
        assertTrue(userFragment(page).avatarPopup.isShowing());
        click(userFragment(page).avatarPopupView.findViewById(ViewIds.btn2));
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Writing a real file gives the pick result a URI that the page can read.
        File picked = new File(page.getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Receiving the pick result makes the page start a crop whose "output" extra names the
        // file for the cropped image; the test writes bytes there so the file exists when the crop
        // result arrives.
        Intent crop = shadowOf(page).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra("output");
        try (FileOutputStream out = new FileOutputStream(new File(cropped.getPath()))) {
            out.write(new byte[]{5, 6, 7});
        }
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The cropped image is uploaded to the server, and the fragment then records the resulting
        // backgroundUrl.
        await(() -> !server.store().uploads.isEmpty());
        UserFragment user = userFragment(page);
        await(() -> user.backgroundUrl != null);

        TextView edit = page.findViewById(ViewIds.bianjiziliao);
        // The edit label toggles: the first click enters editing, and the second saves and returns
        // the label to 编辑资料.
        click(edit);
        ((EditText) page.findViewById(ViewIds.describeText)).setText("Night songs");
        click(edit);
        await(() -> "编辑资料".equals(edit.getText().toString()));
        // The saved user's background equals the URL the upload produced, so the save sent both
        // the cover and the intro.
        assertEquals(user.backgroundUrl, server.store().userById("1001").logo_video_bg);
        assertEquals("Night songs", server.store().userById("1001").synopsis);
    }

    @Test
    public void fansListAndRoomManagersAndBlacklistOpenFromTheOwnPage() {
        UserActivity page = open("1001");
        click(page.findViewById(ViewIds.fansLine));
        // The fans line opens the FenSi screen.
        assertEquals(FenSi.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        click(page.findViewById(ViewIds.mam_guanliyuan_tv));
        Intent managersIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(GuanliActivity.class.getName(), managersIntent.getComponent().getClassName());
        // Robolectric only records started intents, so the manager screen is built from the
        // captured intent to check that it loads the room's one manager.
        GuanliActivity managers = Robolectric.buildActivity(GuanliActivity.class, managersIntent).setup().get();
        await(() -> managers.members.size() == 1);
        assertEquals("1/5", managers.countView.getText().toString());
        View remove = managers.adapter.getView(0, null, null).findViewById(ViewIds.tv_sixin);
        // The row's tv_sixin view removes the member, and the server's manager array for room
        // "2001" becomes empty.
        click(remove);
        await(() -> managers.members.isEmpty());
        assertEquals(0, server.store().seed("liveRoom").getAsJsonObject("managers").getAsJsonArray("2001").size());

        click(page.findViewById(ViewIds.mam_heimingdan_tv));
        Intent blacklistIntent = shadowOf(page).getNextStartedActivity();
        // The blacklist screen is built the same way, and its single entry is removed through the
        // same row view.
        HeimingdanActivity blacklist = Robolectric.buildActivity(HeimingdanActivity.class, blacklistIntent).setup().get();
        await(() -> blacklist.members.size() == 1);
        click(blacklist.adapter.getView(0, null, null).findViewById(ViewIds.tv_sixin));
        await(() -> blacklist.members.isEmpty());
        assertEquals(0, server.store().seed("liveRoom").getAsJsonObject("blacklist").getAsJsonArray("2001").size());
    }
}
