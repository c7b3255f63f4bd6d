/*
 * Checks that a viewer's own danmu, sent through the comment dialog, comes back through the chat
 * socket into a chat row drawn in the colour the sender's own row gets. The test authorizes
 * WebSocketManager before opening the room, as the app's start does, and then waits for the room
 * answer. It types into the comment dialog and polls the chat list until a name line ends with the
 * sent text. The server is started inside the test and shut down afterwards.
 */
package app.live.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.lives.ui.activity.txlive.liveplayer.LivePlayerActivity;
import com.obsatro.app.App;

import java.time.Duration;

import com.fenlatro.app.base.fragment.mall.model.BaseEntity;
import app.socket.WebSocketManager;
import io.reactivex.observers.TestObserver;
import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.StubServer;
import testing.Session;

/** A viewer's own danmu comes back through the live-chat socket and shows in the sender's own row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OwnDanmuRowTest {
    /**
     * Set in the test body; the teardown shuts it down.
     */
    private StubServer server;

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void sentDanmuShowsInTheOwnRow() throws Exception {
        server = Session.startServer();
        // The app's start (MainActivity.verifyToken) authorizes the socket before any room opens.
        TestObserver<BaseEntity> authorized = WebSocketManager.getInstance()
                .authorize(Session.logIn("13800000002", "qwe12345").accessToken).test();
        // The socket must be authorized before the room opens, so the wait comes first.
        await(() -> authorized.valueCount() > 0);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LivePlayerActivity.class)
                .putExtra("roomId", "2001");
        LivePlayerActivity screen = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();
        LiveRoomFragment layer = screen.liveFragment;
        // The room answer must arrive before the message input is used.
        await(() -> layer.roomInfo != null);

        layer.messageInput.performClick();
        await(() -> layer.commentDialog.getDialog() != null && layer.commentDialog.getDialog().isShowing());
        // Gives delayed work posted by the comment dialog 200 ms of looper time before its field
        // is filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ((EditText) layer.commentDialog.getDialog().findViewById(ViewIds.commentEdit)).setText("hello");
        layer.commentDialog.getDialog().findViewById(ViewIds.sendImg).performClick();

        // The row appears only once the server echoes the danmu back, so the test polls for it.
        await(() -> ownRow(layer) != null);
        // The own row's name line must carry exactly this colour.
        assertEquals(0xFFFC4343, ownRow(layer).getCurrentTextColor());
    }

    /** The chat row whose name line ends with the sent text. */
    private static TextView ownRow(LiveRoomFragment layer) {
        // Only the rows the list has created as children are scanned.
        for (int i = 0; i < layer.chatList.getChildCount(); i++) {
            TextView name = layer.chatList.getChildAt(i).findViewById(ViewIds.tvUserName);
            // The name line holds the sender's name, four spaces and the message, so the match is
            // on that ending.
            if (name != null && name.getText().toString().endsWith("    hello")) {
                return name;
            }
        }
        return null;
    }
}
