/*
 * Tests the vertical live list as a tap on a room list opens it: every intent carries position 0,
 * page 1 and a livelist of rooms. shownRoom scans the fragments for the room page whose layer has
 * room info, and most tests poll through it. The tests cover a swipe to the next room, a pull-down
 * that replaces the tapped room with the server's rooms, entering a room during a PK or a link
 * (set up on the server by linkedWithChen through API clients before a third account opens the
 * room), the paused-push image, and a connectivity broadcast while the screen is paused.
 */
package com.fenlatro.lives.ui.activity.livelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.fenlatro.lives.model.LiveRoomBean;
import com.fenlatro.lives.model.LiverOutBean;
import app.module.live.ui.room.play.LiveRoomFragment;
import androidx.fragment.app.Fragment;
import com.obsatro.app.App;
import com.obsatro.app.R;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import server.StubServer;
import testing.OtherUser;
import testing.Session;

/**
 * The vertical live list, opened from a room list with the tapped room, is refreshed by a pull down
 * to the rooms the server holds, and a swipe moves to the next room; a viewer entering a room whose
 * anchor is in a PK or a link sees it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveListActivityTest {
    /**
     * Started before and shut down after each test, so the server state set by one test never
     * reaches another.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Session.startServer();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void swipeMovesToTheNextRoomWhichLoads() {
        // The two rooms carry only an id and a cover; their names come from the server once each
        // page loads.
        ArrayList<LiveRoomBean> rooms = new ArrayList<>();
        for (String id : new String[] {"2001", "2002"}) {
            LiveRoomBean room = new LiveRoomBean();
            room.setRoom_id(id);
            room.setRoom_cover_photo("img/room1.png");
            rooms.add(room);
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LiveListActivity.class)
                .putExtra("position", 0).putExtra("page", 1).putParcelableArrayListExtra("livelist", rooms);
        LiveListActivity screen = Robolectric.buildActivity(LiveListActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(ViewIds.vertical_view_pager);
        // "Evening songs" is the seeded name of room 2001, so this waits for the first page's room
        // info.
        await(() -> "Evening songs".equals(shownRoomName(screen)));

        // A negative drag of 80% of the width goes past halfway, so the pager settles on the next
        // item, room 2002.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        await(() -> "2002".equals(screen.getCurrentRoomId()));
        await(() -> "Cooking live".equals(shownRoomName(screen)));
    }

    /** The room name the current room's layer shows. */
    private static String shownRoomName(LiveListActivity screen) {
        LiveRoomFragment room = shownRoom(screen);
        // Returns null while no page has room info, so await can poll it without throwing.
        return room == null ? null : room.liveFragment.nameText.getText().toString();
    }

    /** The room page whose layer has its room info. */
    private static LiveRoomFragment shownRoom(LiveListActivity screen) {
        // The first matching fragment wins, and the loop returns null until a page's layer has
        // both a fragment and its room info.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof LiveRoomFragment && ((LiveRoomFragment) page).liveFragment != null
                    && ((LiveRoomFragment) page).liveFragment.roomInfo != null) {
                return (LiveRoomFragment) page;
            }
        }
        return null;
    }

    @Test
    public void pullDownShowsServerRooms() {
        // A single tapped room gives an adapter of one page before any refresh.
        LiveListActivity screen = tapped("2002", "img/room2.png");
        ViewPager pager = screen.findViewById(ViewIds.vertical_view_pager);
        assertEquals("2002", screen.getCurrentRoomId());
        assertEquals(1, pager.getAdapter().getCount());

        View refresh = screen.findViewById(ViewIds.srl);
        // Moving from y 100 to y 400 is a 300-pixel downward drag starting near the top, which
        // starts the refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 400, 0));
        // After the refresh the server's list begins with 2001, and the pager is back at item 0.
        await(() -> "2001".equals(screen.getCurrentRoomId()));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void enteringDuringAPkShowsItsBarTimeLeftAndBothSidesGifts() throws InterruptedException {
        OtherUser lin = linkedWithChen("pk");
        // Three gifts go to room 2002, the other side of the PK, so the other score is 3 and the
        // own score stays 0.
        lin.call("liveRoom/gift/sendGift", "room_id", "2002", "gift_id", "1", "number", "3");
        // A real sleep is used because the PK's time left is counted by the server's clock, not by
        // the main looper.
        Thread.sleep(1000); // a second of the PK's 5 minutes passes
        LiveRoomFragment room = shownRoom(wangEntersLinsRoom());
        // Bounded by 300 because the PK lasts 5 minutes, or 300 seconds.
        int left = room.liveFragment.roomInfo.getPk_timeremain();
        assertTrue(left > 0 && left < 300);
        // For example, 299 seconds left is shown as "PK  04:59".
        await(() -> String.format("PK  %02d:%02d", left / 60, left % 60).contentEquals(room.pkTimeText.getText()));
        assertEquals(View.VISIBLE, room.pkTopLayout.getVisibility());
        assertEquals("0", room.mePkNumText.getText().toString());
        assertEquals("3", room.otherPkNumText.getText().toString());
    }

    @Test
    public void enteringDuringALinkShowsTheSwitchToTheOtherRoom() {
        linkedWithChen("talk");
        LiveListActivity screen = wangEntersLinsRoom();
        // The switch shows only because room 2001's anchor is linked with another room.
        View switchView = shownRoom(screen).liveFragment.switchView;
        assertEquals(View.VISIBLE, switchView.getVisibility());
        switchView.performClick();
        // Confirming the dialog moves the list to the linked room, 2002.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_yes).performClick();
        await(() -> "2002".equals(screen.getCurrentRoomId()));
    }

    @Test
    public void anchorWhoPausedThePushIsShownByThePauseImage() {
        LiveListActivity screen = tapped("2001", "img/room1.png");
        // Playing must have started first; otherwise the pause image could not be told apart from
        // a room that had not loaded.
        await(() -> shownRoom(screen) != null && shownRoom(screen).player.playing);
        LiveRoomFragment room = shownRoom(screen);
        LiverOutBean paused = new LiverOutBean();
        // A room still broadcasting with a stream status of 0 is the paused-push case the screen
        // handles.
        paused.broadcasting = 1;
        paused.stream_status = 0;
        // Called directly, as the screen's own handler of the anchor's status would call it.
        screen.showLiverOut(paused);
        assertEquals(View.VISIBLE, room.tipText.getVisibility());
    }

    @Test
    public void networkChangeInTheBackgroundLeavesTheRoomStoppedUntilItReturns() {
        LiveRoomBean tapped = new LiveRoomBean();
        tapped.setRoom_id("2001");
        tapped.setRoom_cover_photo("img/room1.png");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LiveListActivity.class)
                .putExtra("position", 0).putExtra("page", 1)
                .putParcelableArrayListExtra("livelist", new ArrayList<>(Collections.singletonList(tapped)));
        ActivityController<LiveListActivity> controller = Robolectric.buildActivity(LiveListActivity.class, intent).setup();
        await(() -> shownRoom(controller.get()) != null && shownRoom(controller.get()).player.playing);
        LiveRoomFragment room = shownRoom(controller.get());

        // Pausing the activity stops the player.
        controller.pause();
        assertFalse(room.player.playing);
        // The connectivity broadcast arrives while the screen is paused and must not restart
        // playback.
        ApplicationProvider.getApplicationContext().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the broadcast before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(room.player.playing);

        // Resuming restarts the same room's player.
        controller.resume();
        assertTrue(room.player.playing);
        // and it counts as playing again, so a stream change stops it before starting the new one
        assertTrue(room.isPlaying);
    }

    /** Lin and Chen live, Lin agreeing to Chen's PK or link ("pk", "talk"); Lin's device. */
    private OtherUser linkedWithChen(String kind) {
        // Both anchors are API clients and not the app, so the app's own session stays free for
        // the viewer who enters later.
        OtherUser lin = OtherUser.logIn(server, "13800000001", "abc12345");
        OtherUser chen = OtherUser.logIn(server, "13800000002", "qwe12345");
        lin.call("liveRoom/anchor/start");
        chen.call("liveRoom/anchor/start");
        // kind is joined to the path, giving pkapply or pkaudit for "pk" and talkapply or
        // talkaudit for "talk"; 1002 asks 1001.
        chen.call("liveRoom/anchor/" + kind + "apply", "uid", "1001");
        // A status of 1 means the server accepted the agreement, so the PK or link is live before
        // the viewer enters.
        assertEquals(1, lin.call("liveRoom/anchor/" + kind + "audit", "uid", "1002", "operate", "agree").get("status").getAsInt());
        return lin;
    }

    /** Wang, signed in, taps Lin's room (2001) in the live list; the list once the room is shown. */
    private static LiveListActivity wangEntersLinsRoom() {
        // The third account logs into the app itself, so the screen opened next is that viewer's.
        Session.logIn("13800000003", "wang1234");
        LiveListActivity screen = tapped("2001", "img/room1.png");
        // Waiting for room info means the room's PK or link state has been read.
        await(() -> shownRoom(screen) != null);
        return screen;
    }

    /** The live list as a tap on one room of a list opens it, with that room alone. */
    private static LiveListActivity tapped(String roomId, String cover) {
        // A list holding only the tapped room, as a tap sends it; the room's details come from the
        // server afterwards.
        LiveRoomBean tapped = new LiveRoomBean();
        tapped.setRoom_id(roomId);
        tapped.setRoom_cover_photo(cover);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LiveListActivity.class)
                .putExtra("position", 0).putExtra("page", 1)
                .putParcelableArrayListExtra("livelist", new ArrayList<>(Collections.singletonList(tapped)));
        return Robolectric.buildActivity(LiveListActivity.class, intent).setup().get();
    }
}
