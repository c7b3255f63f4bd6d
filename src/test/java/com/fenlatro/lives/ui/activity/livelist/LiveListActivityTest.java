package com.fenlatro.lives.ui.activity.livelist;

import static org.junit.Assert.assertEquals;
import static testing.Session.await;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.fenlatro.lives.model.LiveRoomBean;
import app.module.live.ui.room.play.LiveRoomFragment;
import androidx.fragment.app.Fragment;
import com.obsatro.app.App;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.StubServer;
import testing.Session;

/**
 * The vertical live list, opened from a room list with the tapped room, is refreshed by a pull down
 * to the rooms the server holds, and a swipe moves to the next room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveListActivityTest {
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
        await(() -> "Evening songs".equals(shownRoomName(screen)));

        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        await(() -> "2002".equals(screen.getCurrentRoomId()));
        await(() -> "Cooking live".equals(shownRoomName(screen)));
    }

    /** The room name the current room's layer shows. */
    private static String shownRoomName(LiveListActivity screen) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof LiveRoomFragment && ((LiveRoomFragment) page).liveFragment != null
                    && ((LiveRoomFragment) page).liveFragment.roomInfo != null) {
                return ((LiveRoomFragment) page).liveFragment.nameText.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void pullDownShowsServerRooms() {
        LiveRoomBean tapped = new LiveRoomBean();
        tapped.setRoom_id("2002");
        tapped.setRoom_cover_photo("img/room2.png");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LiveListActivity.class)
                .putExtra("position", 0).putExtra("page", 1)
                .putParcelableArrayListExtra("livelist", new ArrayList<>(Collections.singletonList(tapped)));
        LiveListActivity screen = Robolectric.buildActivity(LiveListActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(ViewIds.vertical_view_pager);
        assertEquals("2002", screen.getCurrentRoomId());
        assertEquals(1, pager.getAdapter().getCount());

        View refresh = screen.findViewById(ViewIds.srl);
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 400, 0));
        await(() -> "2001".equals(screen.getCurrentRoomId()));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }
}
