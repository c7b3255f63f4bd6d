package com.fenlatro.app.im.ui.fragment.detial.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.event.Chat;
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
import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.StubServer;

/** Group detail opened from a group chat shows the group the server holds, its members in the grid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GDetialFragmentTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        AppConfig.setBaseUrl(server.baseUrl());
        ApiClientProvider.init();
        AccountManager.instance = null;
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsTheGroupFromTheServer() {
        logIn();
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getPContentActivity(RuntimeEnvironment.getApplication(), GDetialFragment.class.getName(),
                        new Chat(1, "9001", "Book Club"))).setup().get();
        TextView name = activity.findViewById(ViewIds.gdetial_name_tips);
        await(() -> "Book Club".contentEquals(name.getText()));

        // Two members, then the owner's "add" and "remove" cells.
        assertEquals(4, ((GridView) activity.findViewById(ViewIds.group_person)).getAdapter().getCount());
    }

    private void logIn() {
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
        AccountManager.getInstance().setCurrentAccount(account.get());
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
