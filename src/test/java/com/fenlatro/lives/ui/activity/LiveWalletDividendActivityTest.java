/*
 * Tests the dividend application screen as the wallet opens it through newIntent with an empty id,
 * 30 and "30%". Setup logs in and builds the screen for each test. The first test submits a share
 * and a remark, waits until the stub store holds the application, and checks its fields. It then
 * follows the top bar's right button to the records screen for today's date, and finally opens the
 * wallet, whose play button reopens this screen with the stored application's id, so that the
 * pending status appears. The second test leaves the remark empty and checks that only a toast
 * results.
 */
package com.fenlatro.lives.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Intent;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obsatro.app.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;
import testing.Session;

/** Applying for a dividend share, as the live wallet opens the screen (no earlier application). */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveWalletDividendActivityTest {
    private StubServer server;
    /**
     * Rebuilt in open for every test, so neither test sees the other's typed text.
     */
    private LiveWalletDividendActivity screen;

    @Before
    public void open() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
        screen = Robolectric.buildActivity(LiveWalletDividendActivity.class,
                LiveWalletDividendActivity.newIntent(ApplicationProvider.getApplicationContext(), "", 30, "30%")).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void applicationReachesServer() {
        ((EditText) screen.findViewById(ViewIds.live_wallet_dividend_percent)).setText("10");
        ((EditText) screen.findViewById(ViewIds.live_wallet_dividend_content)).setText("more streams");
        // The server is called off the main thread, so the result is only checked through the
        // await below.
        screen.findViewById(ViewIds.live_wallet_dividend_bt).performClick();

        // the server makes the user's list before it adds the application to it
        await(() -> !server.store().bonusApplies.getOrDefault("13800000001", List.of()).isEmpty());
        Map<String, Object> apply = server.store().bonusApplies.get("13800000001").get(0);
        // The entered 10 becomes the second part of the stored ratio; 20 and 10 together make the
        // 30 passed to newIntent.
        assertEquals("20:10", apply.get("pct_new"));
        assertEquals("more streams", apply.get("remark"));

        // Its record, from the screen's records entry, is dated today.
        screen.mLiveWalletDividendTopbar.getRighter().performClick();
        // Session.next takes the activity that the click started and builds it, so the records
        // screen loads from the same server.
        LiveWalletDividendRecActivity records = Session.next(screen, LiveWalletDividendRecActivity.class);
        RecyclerView list = records.findViewById(ViewIds.live_wallet_dividend_rec_rv);
        TextView time = Session.row(list, 0).findViewById(ViewIds.live_wallet_dividend_time);
        // Only the yyyy-MM-dd prefix is compared, so the time part of the record does not matter.
        assertTrue(time.getText().toString().startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())));

        // The wallet then opens the pending application (liveRoom/bonusApply/info).
        LiveWalletActivity wallet = Robolectric.buildActivity(LiveWalletActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), LiveWalletActivity.class)).setup().get();
        // The play button acts on walletBean, so the click must wait until the wallet's reply has
        // set it.
        await(() -> wallet.walletBean != null);
        wallet.findViewById(ViewIds.live_wallet_balance_play_bt).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivityForResult().intent;
        // "1" is the id the stub store gave to the application just submitted.
        assertEquals("1", next.getStringExtra("id"));

        // Building from the wallet's own intent opens the screen the way the wallet does, this
        // time with an id, so it shows the application's status instead of the form.
        LiveWalletDividendActivity pending = Robolectric.buildActivity(LiveWalletDividendActivity.class, next).setup().get();
        TextView status = pending.findViewById(ViewIds.live_wallet_dividend_reason_status);
        await(() -> "申请审核中".contentEquals(status.getText()));
    }

    @Test
    public void emptyReasonIsRefused() {
        ((EditText) screen.findViewById(ViewIds.live_wallet_dividend_percent)).setText("10");
        screen.findViewById(ViewIds.live_wallet_dividend_bt).performClick();

        // The refusal is a toast raised during the click, so no await is needed; a null entry
        // shows that the server was never reached.
        assertEquals("请输入申请说明", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().bonusApplies.get("13800000001"));
    }
}
