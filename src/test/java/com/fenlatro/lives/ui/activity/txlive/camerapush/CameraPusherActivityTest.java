package com.fenlatro.lives.ui.activity.txlive.camerapush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.beauty.model.BeautyInfo;
import com.google.gson.Gson;
import com.obsatro.app.App;

import java.time.Duration;

import app.live.dialog.CountdownDialog;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.StubServer;
import testing.Session;

/** Going live: the pusher opened as the recorder opens it counts down from 3, then starts pushing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CameraPusherActivityTest {
    private StubServer server;

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void goingLiveCountsDownThenPushes() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf((App) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(context, CameraPusherActivity.class).putExtra("mFrontCamera", true)
                .putExtra("beautyInfo", new Gson().toJson(new BeautyInfo()));
        CameraPusherActivity screen = Robolectric.buildActivity(CameraPusherActivity.class, intent).setup().get();

        await(() -> screen.liveToUserFragment.pkCountdownDialog != null);
        CountdownDialog countdown = screen.liveToUserFragment.pkCountdownDialog;
        await(() -> "3".contentEquals(countdown.timeText.getText()));
        assertTrue(countdown.dialog.isShowing());
        assertFalse(screen.mPushing);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", countdown.timeText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(countdown.dialog.isShowing());
        await(() -> screen.mPushing);
        assertEquals("rtmp://", screen.mPushUrl.substring(0, 7));
    }
}
