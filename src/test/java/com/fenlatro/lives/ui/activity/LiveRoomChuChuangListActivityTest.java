package com.fenlatro.lives.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.annotation.Config;
import server.StubServer;

/** The anchor's shop window: a product from the library is put on the room's window. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveRoomChuChuangListActivityTest {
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
    public void libraryProductGoesOnWindow() {
        logIn();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LiveRoomChuChuangListActivity.class)
                .putExtra("roomId", "2001");
        LiveRoomChuChuangListActivity screen = Robolectric.buildActivity(LiveRoomChuChuangListActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(ViewIds.pager);
        RecyclerView window = pager.getChildAt(0).findViewById(ViewIds.rvList);
        RecyclerView library = pager.getChildAt(1).findViewById(ViewIds.rvList);
        await(() -> library.getAdapter().getItemCount() == 2);
        assertEquals(0, window.getAdapter().getItemCount());

        pager.setCurrentItem(1);
        layout(library);
        TextView putOn = library.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.delete);
        assertEquals("上架", putOn.getText().toString());
        putOn.performClick();

        await(() -> window.getAdapter().getItemCount() == 1);
        assertEquals(1, library.getAdapter().getItemCount());
        layout(window);
        TextView name = window.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.product_name);
        assertEquals("Pocket phone", name.getText().toString());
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
        AccountManager.getInstance().login(account.get());
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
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
