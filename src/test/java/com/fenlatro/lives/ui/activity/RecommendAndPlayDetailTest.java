package com.fenlatro.lives.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.test.core.app.ApplicationProvider;

import com.obsatro.app.App;
import com.obsatro.app.R;

import app.ui.ids.ViewIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Screens nothing in the build opens, by their intents: the recommended lives page and the replay player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RecommendAndPlayDetailTest {

    @Test
    public void recommendedLivesShowTheirTitle() {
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
        assertEquals(url, shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());

        PlayDetailActivity empty = Robolectric.buildActivity(PlayDetailActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PlayDetailActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
    }
}
