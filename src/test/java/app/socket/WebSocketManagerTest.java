package app.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenlatro.app.base.fragment.mall.model.BaseEntity;
import com.fenlatro.app.lg4e.entity.Account;
import com.obsatro.app.App;

import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.ads.AppConfig;
import app.core.base.AccountManager;
import app.live.base.net.http.api.callback.ApiCallback;
import app.network.ApiClientProvider;
import app.remote.api.UserApi;
import io.reactivex.observers.TestObserver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.StubServer;

/** Live chat over the stub server's WebSocket: authorize, join a room, and see a sent danmu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WebSocketManagerTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        AppConfig.setBaseUrl(server.baseUrl());
        AppConfig.setWsUrl(server.wsUrl());
        ApiClientProvider.init();
        AccountManager.instance = null;
        WebSocketManager.instance = null;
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
        assertEquals(1, first(ws.authorize(logIn())).getStatus());
        assertEquals(1, first(ws.joinRoom("2001", "inroom", 0)).getStatus());
        TestObserver<BaseEntity> messages = ws.subscribeMessages("2001").test();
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

    /** Logs in through UserApi; the socket's userid is numeric, so the account carries the user id. */
    private String logIn() {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("mobile", "13800000001");
        params.put("password", "abc12345");
        AtomicReference<Account> account = new AtomicReference<>();
        UserApi.getInstance().login(params, new ApiCallback<Account>(null) {
            @Override
            public void onSuccess(Account result) {
                account.set(result);
            }
        });
        await(() -> account.get() != null);
        account.get().innerAccount = "1001";
        AccountManager.getInstance().setCurrentAccount(account.get());
        return account.get().accessToken;
    }

    private static BaseEntity first(io.reactivex.Observable<BaseEntity> call) {
        TestObserver<BaseEntity> observer = call.test();
        await(() -> observer.valueCount() > 0);
        return observer.values().get(0);
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
