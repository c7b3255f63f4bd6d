/*
 * Drives the video search screen end to end against a server started through Session, logging in
 * before the activity is created. Every background Rx IO task runs through an executor that counts
 * the tasks still in flight. answered() waits for that count to reach zero and then drains the
 * main looper, so a new search starts only after the earlier answers have landed. Tests type into
 * the search box and submit it through the editor action. They then poll the screen's tab
 * fragments, filter popups and history store until the expected lists appear.
 */
package com.fenlatro.newlivevideo.seach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.lives.ui.activity.txlive.liveplayer.LivePlayerActivity;
import com.fenlatro.video.app.mainui.bean.VideoShowList;
import com.obsatro.app.App;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.im.search.LiveSearchRecord;
import app.live.search.LiveSearchMenuPopup;
import app.ui.ids.ViewIds;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.StubServer;
import testing.OtherUser;
import testing.Session;

/** The video search: suggestions, each tab searched on the server with its filters, the kept history, a found room opened, found users paged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SeachLiveVideoActivityTest {
    private StubServer server;
    private SeachLiveVideoActivity screen;
    /** The app's background work (its calls to the server) still running. */
    private final AtomicInteger running = new AtomicInteger();
    /**
     * A cached pool starts a new thread whenever none is idle, so the server calls run side by
     * side rather than queuing behind one another.
     */
    private final ExecutorService io = Executors.newCachedThreadPool();

    @Before
    public void open() throws Exception {
        // Every IO scheduler the app asks for becomes an executor that bumps the counter before it
        // hands the task to the pool and drops the counter in finally. A task therefore counts as
        // running from the moment it is scheduled, and a task that throws still counts down.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(task -> {
            running.incrementAndGet();
            io.execute(() -> {
                try {
                    task.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        }));
        // The server and the session exist before setupActivity, so any request the screen sends
        // while it is being created finds both.
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
        screen = Robolectric.setupActivity(SeachLiveVideoActivity.class);
    }

    @After
    public void stopServer() throws Exception {
        // Resetting the plugins removes the counting handler so it does not carry into the next
        // test; shutdown lets tasks already in the pool finish but accepts no new ones.
        RxJavaPlugins.reset();
        io.shutdown();
        server.shutdown();
    }

    private void search(String keyword) {
        // Waiting first stops a late answer to the previous search from overwriting this search's
        // results.
        answered();
        EditText box = screen.findViewById(ViewIds.seach_text);
        box.setText(keyword);
        // Firing the search editor action runs the screen's editor listener the way the keyboard's
        // search key would; setting the text is not enough to run a search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Waits until every call the app sent is answered and shown: an answer that came late would overwrite a newer
     * one (a tab's first search asks twice, from its initData and the base's loadData, and a search asks every tab).
     */
    private void answered() {
        await(() -> running.get() == 0);
        // Idling the main looper delivers the results that background tasks posted back to the UI
        // thread, which the counter alone cannot see.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The list keeps its order, so comparing it with an expected list checks the ranking as well
     * as the contents.
     */
    private static List<String> titles(List<VideoShowList> videos) {
        List<String> titles = new ArrayList<>();
        for (VideoShowList video : videos) {
            titles.add(video.getContent());
        }
        return titles;
    }

    private static void pick(LiveSearchMenuPopup menu, int row) {
        ListView items = menu.getContentView().findViewById(ViewIds.listview);
        // Clicks the row through the ListView's own item-click path with no row view, using the
        // row index as both the position and the id.
        items.performItemClick(null, row, row);
    }

    @Test
    public void typingListsMatchingKeywords() {
        ((EditText) screen.findViewById(ViewIds.seach_text)).setText("Summer");

        ListView tips = screen.findViewById(ViewIds.seach_tishi);
        // Suggestions arrive in the background, so the test polls until both matches for "Summer"
        // are in the adapter instead of asserting at once.
        await(() -> tips.getAdapter().getCount() == 2);
        // Builds the first row with a fresh view so the test can read the text the adapter binds
        // into it.
        TextView first = tips.getAdapter().getView(0, null, tips).findViewById(ViewIds.seach_text);
        assertEquals("Summer Rain", first.getText().toString());
    }

    @Test
    public void aSearchIsKeptInTheHistoryUntilCleared() {
        search("coffee");
        assertEquals(View.VISIBLE, screen.seachViewpageLin.getVisibility());
        await(() -> titles(screen.videoFragment.videoList).equals(List.of("Morning coffee")));
        // The keyword is already stored under "1001" right after the search, before the screen
        // goes back.
        List<LiveSearchRecord> kept = screen.historyStore.loadHistory("1001", 0);
        assertEquals("coffee", kept.get(0).getName());

        // Going back shows the history view again, and its in-memory list now holds the stored
        // keyword.
        screen.backImg.performClick();
        assertEquals(View.VISIBLE, screen.seachView.getVisibility());
        assertEquals(List.of("coffee"), screen.histotyList);
        screen.seachHistoryLookCleanAll.performClick();
        screen.seachHistoryLookCleanAll.performClick();

        // After clearing, the in-memory list, the stored history and the visible no-data view must
        // all agree.
        assertTrue(screen.histotyList.isEmpty());
        assertTrue(screen.historyStore.loadHistory("1001", 0).isEmpty());
        assertEquals(View.VISIBLE, screen.nodata.getVisibility());
    }

    @Test
    public void clearingTheHistoryKeepsAnotherUsersHistory() {
        // A record saved for "1002" before the search proves that clearing leaves another id's
        // entries in place.
        screen.historyStore.saveHistory(new LiveSearchRecord("1002", "tea"));
        search("coffee");
        screen.backImg.performClick();
        screen.seachHistoryLookCleanAll.performClick();

        assertTrue(screen.historyStore.loadHistory("1001", 0).isEmpty());
        assertEquals("tea", screen.historyStore.loadHistory("1002", 0).get(0).getName());
    }

    @Test
    public void eachTabSearchesTheServerWithItsFilters() {
        search("e");
        SeachLiveVideoFragment videos = screen.videoFragment;
        // "e" matches three videos, and this is their order before any filter is picked.
        await(() -> titles(videos.videoList).equals(List.of("River lights", "Morning coffee", "Evening run")));
        // Waiting here keeps an unfiltered answer still in flight from replacing the list that the
        // filter produces.
        answered();
        // Row 2 of zongheWindow moves "Evening run" ahead of "Morning coffee"; row 1 of timeWindow
        // then leaves no results, which shows as the tab's no-data view.
        pick(videos.zongheWindow, 2);
        await(() -> titles(videos.videoList).equals(List.of("River lights", "Evening run", "Morning coffee")));
        pick(videos.timeWindow, 1);
        await(() -> videos.lNoData.getVisibility() == View.VISIBLE);

        // One search asks every tab, so the live tab and the product tab are awaited in a single
        // condition on the same keyword.
        search("Cook");
        await(() -> screen.liveFragment.roomList.size() == 1 && screen.productFragment.productList.size() == 1
                && "Cooking live".equals(screen.liveFragment.roomList.get(0).room_title)
                && "Cook book".equals(screen.productFragment.productList.get(0).getProduct_name()));
        search("Chen");
        await(() -> screen.userFragment.users.size() == 1 && "1002".equals(screen.userFragment.users.get(0).getUid()));

        // The address tab returns its two matches for the city keyword, in this order.
        search("杭州");
        await(() -> titles(screen.addressFragment.videoList).equals(List.of("River lights", "Evening run")));
    }

    /** Taps the live tab's first room as the user does; the screen it starts. */
    private Intent tapFirstRoom(SeachLiveFragment live) {
        // Measuring and laying out the list makes the RecyclerView create view holders; without
        // this, findViewHolderForAdapterPosition returns null.
        live.rvList.measure(0, 0);
        live.rvList.layout(0, 0, 1080, 1920);
        live.rvList.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the activity's shadow.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aFoundRoomOpensThePlayerOrTheLinkItsAnchorSet() {
        shadowOf((App) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        search("Cook");
        SeachLiveFragment live = screen.liveFragment;
        await(() -> live.roomList.size() == 1);
        answered();
        Intent player = tapFirstRoom(live);
        assertEquals(LivePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("2002", player.getStringExtra("roomId"));

        // A second account updates the room through the server API, setting platform 2 and a short
        // link; the call is expected to answer with status 1.
        OtherUser chen = OtherUser.logIn(server, "13800000002", "qwe12345");
        assertEquals(1, chen.call("livevideo/rooms/Update", "room_name", "Cooking live", "room_cover_photo", "img/room2.png",
                "platform", "2", "short_url", "https://kuaishou.example/2002").get("status").getAsInt());
        search("Cook");
        // Polling on platform 2 waits for the new search to return the updated room, not the old
        // copy still in the list.
        await(() -> live.roomList.size() == 1 && live.roomList.get(0).platform == 2);
        answered();
        Intent link = tapFirstRoom(live);
        // For a room with platform 2, the tap opens the room's short link with ACTION_VIEW instead
        // of starting the player.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://kuaishou.example/2002"), link.getData());

        search("zzz");
        // A keyword that matches no room empties the list and shows the tab's no-data view.
        await(() -> live.roomList.isEmpty());
        assertEquals(View.VISIBLE, live.lNoData.getVisibility());
    }

    @Test
    public void pullingUpTheFoundUsersAddsNoRepeats() {
        search("Chen");
        SeachLiveVideoUserFragment users = screen.userFragment;
        await(() -> users.users.size() == 1);
        answered();
        // An exact 1920-pixel spec gives the refresh layout a real size, so the drag below lands
        // inside it.
        int screenful = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY);
        users.srl.measure(screenful, screenful);
        users.srl.layout(0, 0, 1920, 1920);
        long now = SystemClock.uptimeMillis();
        // Pressing at y 1000 and moving to y 600 drags 400 pixels upward, the pull-up gesture that
        // asks for the next page.
        users.srl.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 1000, 0));
        users.srl.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 500, 600, 0));
        // The toast signals that the next page brought nothing new; the list still holds only user
        // "1002", so no repeat was appended.
        await(() -> "没有更多数据了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, users.users.size());
        assertEquals("1002", users.users.get(0).getUid());
    }
}
