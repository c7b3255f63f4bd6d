/*
 * Opens LivePlayerActivity with a roomId extra against a fresh server for each test and checks the
 * room name, viewer count and play URL the server provides. A password room must hold playback
 * until the right password is entered. Anchor status and lifecycle are then driven directly on the
 * activity. Answers from the server arrive asynchronously, so checks that depend on them go
 * through Session.await; assertions on the player read its playUrl and playing fields.
 */
package app.live.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.lives.model.LiverOutBean;
import com.fenlatro.lives.ui.activity.txlive.liveplayer.LivePlayerActivity;
import com.obsatro.app.App;

import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;
import testing.Session;

/** Opening a live room: the viewer layer shows the room the server holds and its stream plays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveRoomFragmentTest {
    /**
     * Started before and shut down after every test, so no room state carries between tests.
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
    public void openRoomShowsItAndPlaysItsStream() {
        // Room 2001 has no password, so the screen plays as soon as the room answer arrives.
        LivePlayerActivity screen = open("2001");
        TextView name = screen.findViewById(ViewIds.tvName);
        await(() -> "Evening songs".contentEquals(name.getText()));

        TextView watching = screen.findViewById(ViewIds.tvHasSeeNum);
        // Only the leading digits are checked, since the view may carry text after the count.
        assertTrue(watching.getText().toString().startsWith("12"));
        await(() -> screen.livePlayer.playUrl != null);
        // The play URL ends in the room id, here 2001.
        assertEquals("rtmp://live.example/live/2001", screen.livePlayer.playUrl);
    }

    @Test
    public void passwordRoomPlaysOnlyAfterTheRightPassword() {
        // Room 2002 has a password: the password dialog is shown and nothing plays until it is
        // accepted.
        LivePlayerActivity screen = open("2002");
        LiveRoomFragment layer = screen.liveFragment;
        await(() -> layer.passwordDialog.getDialog().isShowing());
        assertNull(screen.livePlayer.playUrl);

        // "1234" is refused: the error counter reaches 1, the error toast is shown and playUrl
        // stays null.
        layer.passwordDialog.getEditText().setText("1234");
        layer.passwordDialog.getDialog().findViewById(ViewIds.yes).performClick();
        await(() -> layer.passwordErrors == 1);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(screen.livePlayer.playUrl);

        // "8888" is accepted and the stream starts with a URL ending in 2002.
        layer.passwordDialog.getEditText().setText("8888");
        layer.passwordDialog.getDialog().findViewById(ViewIds.yes).performClick();
        await(() -> screen.livePlayer.playUrl != null);
        assertEquals("rtmp://live.example/live/2002", screen.livePlayer.playUrl);
    }

    @Test
    public void anchorWhoPausedThePushIsShownByThePauseImage() {
        LivePlayerActivity screen = open("2001");
        await(() -> screen.livePlayer.playing);
        LiverOutBean paused = new LiverOutBean();
        // broadcasting 1 with stream_status 0 is the paused-push case; the status is handed
        // straight to the activity instead of waiting for the server.
        paused.broadcasting = 1;
        paused.stream_status = 0;
        screen.onAnchorStatus(paused);
        assertEquals(View.VISIBLE, screen.statusText.getVisibility());
    }

    @Test
    public void networkChangeInTheBackgroundLeavesTheStreamStoppedUntilTheRoomReturns() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LivePlayerActivity.class)
                .putExtra("roomId", "2001");
        // The controller is kept so the test can pause and resume the same activity.
        ActivityController<LivePlayerActivity> controller = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup();
        LivePlayerActivity screen = controller.get();
        await(() -> screen.livePlayer.playing);

        controller.pause();
        assertFalse(screen.livePlayer.playing);
        // A connectivity broadcast while paused must not restart playback; idling delivers it
        // before the check.
        ApplicationProvider.getApplicationContext().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.livePlayer.playing);

        // Only the return to the foreground starts playback again.
        controller.resume();
        assertTrue(screen.livePlayer.playing);
    }

    /**
     * Builds the activity through setup for the given room and returns it without waiting for the
     * server.
     */
    private static LivePlayerActivity open(String roomId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LivePlayerActivity.class)
                .putExtra("roomId", roomId);
        return Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();
    }
}
