/*
 * Opens three screens directly by intent, as their callers would. The recommended lives page is
 * checked for the title extra in its title bar. The play detail screen is checked for playing its
 * url extra and for finishing when it has none. The replay test starts a stub server for itself,
 * reads a seeded past live of room 2001, passes its recording, cover and title as the user page
 * does, and checks the name and the player's url and state.
 */
package com.fenlatro.lives.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.lives.ui.activity.txlive.replay.ReplayLiveActivity;
import com.google.gson.JsonObject;
import com.obsatro.app.App;
import com.obsatro.app.R;

import app.ui.ids.ViewIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.StubServer;
import testing.Session;

/** The recommended lives page and the replay player (screens nothing in the build opens), and a past live replayed as the user page opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RecommendAndReplayScreensTest {

    @Test
    public void recommendedLivesShowTheirTitle() {
        // This test needs no server; only the title extra is checked.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), NewRecommandLiveActivity.class).putExtra("title", "推荐直播");
        NewRecommandLiveActivity screen = Robolectric.buildActivity(NewRecommandLiveActivity.class, intent).setup().get();
        assertEquals("推荐直播", ((TextView) screen.findViewById(R.id.tv_titlebar_name)).getText().toString());
    }

    @Test
    public void playDetailPlaysTheUrlAndClosesWithoutOne() {
        String url = "http://127.0.0.1/replay/501.m3u8";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PlayDetailActivity.class).putExtra("url", url);
        PlayDetailActivity screen = Robolectric.buildActivity(PlayDetailActivity.class, intent).setup().get();
        VideoView video = screen.findViewById(ViewIds.video);
        // The VideoView shadow records the URI that the screen set, so the url can be compared
        // without real playback.
        assertEquals(url, shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());

        // Without a url extra the screen finishes itself during setup, which isFinishing then
        // reports.
        PlayDetailActivity empty = Robolectric.buildActivity(PlayDetailActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PlayDetailActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void pastLiveIsReplayedFromItsRecording() throws Exception {
        StubServer server = Session.startServer();
        // Takes the entry at index 1 of room 2001's seeded playbacks, so the expected values below
        // come from the seed data.
        JsonObject past = server.store().seed("liveRoom").getAsJsonObject("playbacks").getAsJsonArray("2001").get(1).getAsJsonObject();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ReplayLiveActivity.class).putExtra("roomId", "2001")
                .putExtra("record_url", past.get("record_url").getAsString()).putExtra("img", past.get("cover").getAsString())
                .putExtra("title", past.get("room_name").getAsString());
        ReplayLiveActivity screen = Robolectric.buildActivity(ReplayLiveActivity.class, intent).setup().get();
        // The title extra reaches the name view, and the recording url reaches the player
        // unchanged.
        assertEquals("Evening songs", screen.liveName.getText().toString());
        assertEquals("http://127.0.0.1/replay/502.m3u8", screen.mSuperPlayerView.player.playUrl);
        assertTrue(screen.mSuperPlayerView.player.isPlaying());
        // The server is shut down inside the test because the class has no @After method.
        server.shutdown();
    }
}
