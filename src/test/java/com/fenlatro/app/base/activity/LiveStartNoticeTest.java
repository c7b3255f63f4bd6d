/*
 * Signs in the second seeded account, starts MainActivity and waits until it registers a notice
 * callback on WebSocketManager. Another account then starts a live room through OtherUser, and
 * exactly one notification carrying the anchor's name must appear.
 */
package com.fenlatro.app.base.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.obsatro.app.App;

import java.time.Duration;

import app.socket.WebSocketManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.StubServer;
import testing.OtherUser;
import testing.Session;

/** An anchor going live reaches a signed-in user's launcher as a notification through the live socket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveStartNoticeTest {
    private StubServer server;

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void anchorStartShowsANotification() throws Exception {
        server = Session.startServer();
        // Clearing the static callbacks first means the containsKey wait below sees only this
        // launcher's registration.
        WebSocketManager.getCallbacks().clear();
        Session.logIn("13800000002", "qwe12345");
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> WebSocketManager.getCallbacks().containsKey("notice"));
        // The extra looper time and the short sleep let the work that follows registration settle
        // before the anchor goes live.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(200);

        OtherUser.logIn(server, "13800000001", "abc12345").call("liveRoom/anchor/start");
        NotificationManager notifications = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for exactly one notification; its content text must be the anchor account's name.
        await(() -> shadowOf(notifications).size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Lin", shadowOf(shown).getContentText().toString());
    }
}
