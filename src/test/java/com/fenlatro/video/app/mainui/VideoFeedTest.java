/*
 * Covers the video home's two feeds against the stub server: the recommended page plays its first
 * video and records likes and follows, and the following page lists followed users' videos and
 * live rooms. Each test logs in as its own user before openHome builds the home activity through
 * the router intent, so the feeds load for that user. page picks a feed fragment by type from the
 * home fragment's children, while likers, followingPage and offersFollow read the server's like
 * lists and the rows the asserts inspect. The last test goes from the user tab's follows and fans
 * lists back to the recommended feed to see relation changes reach it.
 */
package com.fenlatro.video.app.mainui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;
import static testing.Session.click;
import static testing.Session.row;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.lives.widget.tablayout.TabLayout;
import com.fenlatro.newlivevideo.main.LiveVideoMainActivity;
import com.fenlatro.video.app.mainui.activity.FenSi;
import com.fenlatro.video.app.mainui.activity.GuanZhu;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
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

import java.time.Duration;

import app.live.player2.VodPlayerHolder;
import app.ui.ids.ViewIds;
import server.StubServer;
import testing.Session;

/** The video home's feeds: recommended (tab 0, page 0) and following (page 1). */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class VideoFeedTest {
    /**
     * Started fresh per test so stored likes and follows never carry over; login is left to each
     * test because they use different users.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Session.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private LiveVideoMainActivity openHome() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = ActivityRouter.getIntent(context, "com.fenlatro.newlivevideo.main.LiveVideoMainActivity");
        return Robolectric.buildActivity(LiveVideoMainActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(LiveVideoMainActivity home, Class<T> type) {
        // The first child fragment of the requested type is returned; with none, the
        // AssertionError names the missing type.
        for (Fragment f : home.homeFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(type);
    }

    private JsonArray likers(int topicId) {
        // Finds the stored video by topic_id and returns its likers array from the store, so each
        // call sees the latest changes; an unknown id fails with that number.
        for (JsonElement v : server.store().seed("video").getAsJsonArray("videos")) {
            if (v.getAsJsonObject().get("topic_id").getAsInt() == topicId) {
                return v.getAsJsonObject().getAsJsonArray("likers");
            }
        }
        throw new AssertionError(topicId);
    }

    @Test
    public void recommendedFeedPlaysTheFirstVideoAndKeepsLikesAndFollowsOnTheServer() {
        Session.logIn("13800000001", "abc12345");
        LiveVideoMainActivity home = openHome();
        VideoPlayerMainFragment feed = page(home, VideoPlayerMainFragment.class);
        await(() -> feed.videoList.size() == 3);
        assertEquals(301, feed.videoList.get(0).getTopic_id());
        // The play count text comes from the loaded video: "5" for topic 301.
        assertEquals("5", ((TextView) row(feed.videoMainList, 0).findViewById(R.id.tv_video_playcount)).getText().toString());
        await(() -> "http://127.0.0.1/v/301.mp4".equals(VodPlayerHolder.getPlayer().playUrl));
        assertTrue(VodPlayerHolder.getPlayer().isPlaying());

        // User 1001 as stored in likers arrays; JsonArray.contains compares elements by value, so
        // a fresh primitive matches.
        JsonPrimitive me = new JsonPrimitive(1001);
        // Video 301 starts liked by 1001, so this tap unlikes it both on the server and in the
        // list.
        click(row(feed.videoMainList, 0).findViewById(R.id.ll_video_laud));
        await(() -> !likers(301).contains(me));
        await(() -> feed.videoList.get(0).getIs_liked() == 0);

        View video = row(feed.videoMainList, 0).findViewById(R.id.tx_video_review_status);
        // Two down/up pairs with the same uptime form a double tap on the video surface; idling
        // 500 ms lets the gesture's delayed handling run, after which the video is liked again.
        for (int tap = 0; tap < 2; tap++) {
            long now = SystemClock.uptimeMillis();
            video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> likers(301).contains(me));
        await(() -> feed.videoList.get(0).getIs_liked() == 1);

        click(row(feed.videoMainList, 0).findViewById(R.id.iv_add));
        // getOrDefault covers a user with no follow entry yet; the follow button adds 1002 to
        // 1001's set.
        await(() -> server.store().follows.getOrDefault(1001L, java.util.Collections.emptySet()).contains(1002L));
    }

    @Test
    public void followingFeedListsFollowedUsersVideosAndTheirLiveRooms() {
        Session.logIn("13800000002", "qwe12345");
        LiveVideoMainActivity home = openHome();
        TCGuanzhuFragment following = page(home, TCGuanzhuFragment.class);
        TabLayout tabs = home.homeFragment.getView().findViewById(ViewIds.tab);
        // Selecting tab 1 makes the following page visible to the user, which is checked before
        // its load is awaited.
        tabs.getTabAt(1).select();
        assertTrue(following.visibleToUser);
        await(() -> following.videoList.size() == 2);
        assertEquals(302, following.videoList.get(0).getTopic_id());
        // This feed's rows live in a vertical pager, so the row view comes from followingPage
        // rather than from a list row.
        assertEquals("2", ((TextView) followingPage(following, 0).findViewById(R.id.tv_video_playcount)).getText().toString());
        // The viewer's own videos (uid 1002) are not in this feed.
        assertFalse(following.videoList.stream().anyMatch(v -> v.getUid().equals("1002")));

        await(() -> following.followLiveList.size() == 1);
        // The label counts the live rooms in followLiveList; tapping the strip's first item starts
        // a room whose intent carries roomId 2001.
        assertEquals("1 个直播", following.tvLiveNum.getText().toString());
        RecyclerView strip = following.rvHorList;
        await(() -> strip.findViewHolderForAdapterPosition(0) != null);
        click(strip.findViewHolderForAdapterPosition(0).itemView);
        Intent room = shadowOf(home).getNextStartedActivity();
        assertEquals("2001", room.getStringExtra("roomId"));
    }

    /** The page view of the following feed's pager that shows this position. */
    private static View followingPage(TCGuanzhuFragment following, int position) {
        // The pager adapter knows a position only once its player info exists; the page is then
        // found by climbing from the player view to the pager's direct child, which holds the
        // row's controls.
        await(() -> following.pagerAdapter.findPlayerInfo(position) != null);
        View view = following.pagerAdapter.findPlayerInfo(position).playerView;
        while (view.getParent() != following.verticalViewPager) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void followingFeedLikesUnlikesAndUnfollowsThroughItsOwnResults() {
        Session.logIn("13800000002", "qwe12345");
        TCGuanzhuFragment following = page(openHome(), TCGuanzhuFragment.class);
        await(() -> following.videoList.size() == 2);
        // a feed answer older than the like would show over it
        Session.settle();
        // User 1002, the viewer, as stored in likers arrays.
        JsonPrimitive me = new JsonPrimitive(1002);

        click(followingPage(following, 0).findViewById(R.id.ll_video_laud));
        await(() -> following.videoList.get(0).getIs_liked() == 1);
        assertTrue(likers(302).contains(me));
        // The like count follows the two taps 0 → 1 → 0, matching the server's likers list.
        assertEquals(1, following.videoList.get(0).getLikeNumber());

        click(followingPage(following, 0).findViewById(R.id.ll_video_laud));
        await(() -> following.videoList.get(0).getIs_liked() == 0);
        assertFalse(likers(302).contains(me));
        assertEquals(0, following.videoList.get(0).getLikeNumber());

        click(followingPage(following, 0).findViewById(R.id.iv_add));
        // Unfollowing 1001 removes the viewer's only followed user.
        await(() -> !server.store().follows.get(1002L).contains(1001L));
        // the unfollow reloads the feed, which then holds nobody's videos
        await(() -> following.videoList.isEmpty());
    }

    /** Whether the recommended feed's page of this position offers to follow its author. */
    private static boolean offersFollow(VideoPlayerMainFragment feed, int position) {
        // Scrolling first lays out the row at this position so row() can find it.
        feed.videoMainList.scrollToPosition(position);
        return row(feed.videoMainList, position).findViewById(R.id.iv_add).getVisibility() == View.VISIBLE;
    }

    @Test
    public void unfollowingFromTheFollowsListAndFollowingBackFromTheFansReachTheFeed() {
        // Adds a follow from 1001 to 1002 before login, so the viewer has the one fan the fans
        // list expects below.
        server.store().follow(1001L, 1002L, true);
        Session.logIn("13800000002", "qwe12345");
        LiveVideoMainActivity home = openHome();
        VideoPlayerMainFragment feed = page(home, VideoPlayerMainFragment.class);
        await(() -> feed.videoList.size() == 3);
        assertEquals("1001", feed.videoList.get(1).getUid());
        // The viewer already follows 1001, so that author's follow button is hidden.
        assertFalse(offersFollow(feed, 1));

        home.tlMain.getTabAt(4).select();
        // The user tab's fragment is taken from the page vpMain shows after tab 4 is selected.
        UserFragment me = (UserFragment) home.tabs.get(home.vpMain.getCurrentItem()).getFragment();
        await(() -> me.userInfo != null);
        click(me.getView().findViewById(ViewIds.focusLine));
        // The follows list opened from focusLine is built from the intent the home queued;
        // adapter.getView binds a fresh row for position 0 so its follow button can be clicked.
        GuanZhu follows = Robolectric.buildActivity(GuanZhu.class, shadowOf(home).getNextStartedActivity()).setup().get();
        await(() -> follows.fans.size() == 1);
        click(follows.adapter.getView(0, null, follows.listView).findViewById(ViewIds.guanzhuTextView));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_yes));
        // Confirming the unfollow empties the follows list, the server drops 1002 → 1001, and rows
        // 1 and 2 of the feed then show the follow button.
        await(() -> follows.fans.isEmpty());
        assertFalse(server.store().follows(1002L, 1001L));
        assertTrue(offersFollow(feed, 1));
        assertTrue(offersFollow(feed, 2));

        click(me.getView().findViewById(ViewIds.fansLine));
        FenSi fans = Robolectric.buildActivity(FenSi.class, shadowOf(home).getNextStartedActivity()).setup().get();
        await(() -> fans.fans.size() == 1);
        click(fans.adapter.getView(0, null, fans.listView).findViewById(ViewIds.guanzhuTextView));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_yes));
        // Following back from the fans list sets the row's relation to "1", the server stores the
        // follow, and the feed hides the button again.
        await(() -> "1".equals(fans.fans.get(0).getRelation()));
        assertTrue(server.store().follows(1002L, 1001L));
        assertFalse(offersFollow(feed, 1));
    }
}
