/*
 * Exercises the WebSocketManager singleton against the server's WebSocket. Each call returns an
 * Observable of BaseEntity replies, and first() subscribes a TestObserver and waits until one
 * reply arrives. The static callback and cached-request collections are cleared before each test,
 * so entries left by an earlier test cannot answer this one.
 */
package app.socket;

import static org.junit.Assert.assertEquals;
import static testing.Session.await;

import com.fenlatro.app.base.fragment.mall.model.BaseEntity;
import com.obsatro.app.App;

import io.reactivex.observers.TestObserver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.StubServer;
import testing.Session;

/** Live chat over the stub server's WebSocket: authorize, join a room, and see a sent danmu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WebSocketManagerTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Session.startServer();
        WebSocketManager.getCallbacks().clear();
        WebSocketManager.getCachedRequests().clear();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void danmuReachesRoomSubscribers() {
        WebSocketManager ws = WebSocketManager.getInstance();
        // Status 1 marks success. The token comes from a fresh login, and the room is joined only
        // after authorization succeeds.
        assertEquals(1, first(ws.authorize(Session.logIn("13800000001", "abc12345").accessToken)).getStatus());
        assertEquals(1, first(ws.joinRoom("2001", "inroom", 0)).getStatus());
        TestObserver<BaseEntity> messages = ws.subscribeMessages("2001").test();
        // The subscription gets a first value before any chat is sent, so the sent danmu is
        // expected as the second value, at index 1.
        await(() -> messages.valueCount() > 0);

        ws.sendChatMessage("2001", "danmu", "hello room").test();
        await(() -> messages.valueCount() > 1);
        BaseEntity chat = messages.values().get(1);
        assertEquals("hello room", chat.getData().getAsJsonObject().get("content").getAsString());
        assertEquals("danmu", chat.getData().getAsJsonObject().get("msgtype").getAsString());
    }

    @Test
    public void unknownTokenIsRefused() {
        BaseEntity reply = first(WebSocketManager.getInstance().authorize("no-such-token"));
        assertEquals(0, reply.getStatus());
        assertEquals("未登录", reply.getInfo());
    }

    /**
     * test() subscribes and so starts the request. The wait polls valueCount so that a reply
     * delivered on another thread is seen.
     */
    private static BaseEntity first(io.reactivex.Observable<BaseEntity> call) {
        TestObserver<BaseEntity> observer = call.test();
        await(() -> observer.valueCount() > 0);
        return observer.values().get(0);
    }
}
