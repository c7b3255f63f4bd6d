/*
 * Hosts the live tab fragment alone in a ContentActivity and waits until it shows the server's two
 * rooms. It then lays out the tab's list so rows can be tapped directly. The tests read the
 * intents Robolectric records when a row or the search icon is tapped, and confirm the dialog
 * raised by row 0. They also drag the refresh layout to request a page that the server returns
 * empty.
 */
package com.fenlatro.newversion.ui.fragment.newlive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.lives.model.LiveRoomBean;
import com.fenlatro.lives.ui.activity.livelist.LiveListActivity;
import com.fenlatro.lives.ui.activity.txlive.camerapush.CameraPusherActivity;
import com.fenlatro.newlivevideo.seach.SeachLiveVideoActivity;
import com.obsatro.app.App;
import com.obsatro.app.R;

import java.util.ArrayList;

import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;
import testing.Session;

/** The live tab of the video home: rooms paged from the server, a room opens the swiper, search opens the live search, one's own room on air offers the pusher. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NewLiveZhiBoChildFragmentTest {
    private StubServer server;
    private ContentActivity host;
    private NewLiveZhiBoChildFragment tab;

    @Before
    public void open() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
        shadowOf((App) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The router's empty content intent names the fragment class; ContentActivity places that
        // fragment in fragment_container, where it is looked up next.
        Intent intent = ActivityRouter.getEmptyContentIntent(ApplicationProvider.getApplicationContext(), NewLiveZhiBoChildFragment.class.getName());
        host = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        tab = (NewLiveZhiBoChildFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Rooms load in the background, so setup waits for both before the layout pass that makes
        // view holders exist for the taps.
        await(() -> tab.adapter.getItemCount() == 2);
        tab.rvList.measure(0, 0);
        tab.rvList.layout(0, 0, 1080, 1920);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void roomsAreListedAndOneOpensTheSwiper() {
        assertEquals("Cooking live", ((TextView) tab.rvList.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.tvName)).getText().toString());
        tab.rvList.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The swiper receives the tapped room's id "2002", its index 1 and the full list of two
        // rooms as a parcelable list.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2002", next.getStringExtra("roomId"));
        assertEquals(1, next.getIntExtra("position", -1));
        ArrayList<LiveRoomBean> rooms = next.getParcelableArrayListExtra("livelist");
        assertEquals(2, rooms.size());

        host.findViewById(ViewIds.ivSearch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The search icon starts the live search screen, read back as the next recorded intent.
        assertEquals(SeachLiveVideoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ownRoomOnAirOffersToGoBackToThePusher() {
        // Tapping row 0 raises a confirm dialog; its yes button starts CameraPusherActivity.
        tab.rvList.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_yes).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CameraPusherActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEmptyNextPageKeepsTheRooms() {
        long now = SystemClock.uptimeMillis();
        // Pressing at y 1000 and dragging to y 600 is an upward pull that asks for the next page.
        // The toast shows that the page came back empty, and the adapter still holds the first two
        // rooms.
        tab.srl.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 1000, 0));
        tab.srl.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 500, 600, 0));
        await(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, tab.adapter.getItemCount());
    }
}
