/*
 * Drives the live wallet screen under Robolectric against a stub server that is started before and
 * shut down after each test. Each test logs in, builds the activity, and uses await to wait for
 * its asynchronous load before asserting. The first test checks the top balance, the remaining
 * list row and the dividend terms. The second follows a gold recharge from a list row through the
 * recharge dialog to the cashier activity, pays there, and checks the server's stored balance and
 * then the screen's refreshed list.
 */
package com.fenlatro.lives.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obsatro.app.App;

import java.math.BigDecimal;

import app.live.dialog2.RechargeDialog;

import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.StubServer;
import testing.Cashier;
import testing.Session;

/** The live wallet: the first wallet is the top balance, the others are listed, the dividend terms shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveWalletActivityTest {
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
    public void showsWallets() {
        Session.logIn("13800000001", "abc12345");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LiveWalletActivity.class);
        LiveWalletActivity screen = Robolectric.buildActivity(LiveWalletActivity.class, intent).setup().get();
        TextView top = screen.findViewById(ViewIds.live_wallet_top_balance);
        // The balance arrives from a network reply, so the test polls until the text view is
        // non-empty before reading it.
        await(() -> top.getText().length() > 0);

        assertEquals("¥128.50", top.getText().toString());
        ListView list = screen.findViewById(ViewIds.listview);
        // Only one row is listed because the first wallet is taken out of the list and shown as
        // the top balance.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.living_layout).getVisibility());
        assertEquals("每笔收入在7天后划转到零钱账户，请注意查收",
                ((TextView) screen.findViewById(ViewIds.live_wallet_balance_play_tips2)).getText().toString());
    }

    @Test
    public void goldIsRechargedThroughTheCashier() throws Exception {
        Session.logIn("13800000001", "abc12345");
        LiveWalletActivity screen = Robolectric.buildActivity(LiveWalletActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), LiveWalletActivity.class)).setup().get();
        // The first wallet (money) is the top balance; the list holds the gold.
        await(() -> screen.walletList.size() == 1);
        assertEquals("gold", screen.walletList.get(0).field);
        ListView list = screen.findViewById(ViewIds.listview);
        // getView with a null convertView inflates a fresh row bound to position 0, and clicking
        // its coin button opens the dialog tagged "dashang".
        screen.walletAdapter.getView(0, null, list).findViewById(ViewIds.live_wallet_coin_bt).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("dashang") != null);
        RechargeDialog amounts = (RechargeDialog) screen.getSupportFragmentManager().findFragmentByTag("dashang");
        // The amounts load asynchronously, so the test waits until all three are bound before it
        // picks one.
        await(() -> amounts.recyclerView.getAdapter() != null && amounts.recyclerView.getAdapter().getItemCount() == 3);
        // Without a measure and a layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        amounts.recyclerView.measure(0, 0);
        amounts.recyclerView.layout(0, 0, 1080, 1920);
        amounts.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        // peekNextStartedActivityForResult only looks, so the wait consumes nothing; the next line
        // then takes the cashier intent.
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The payment happens on the server side with the pay password "123456", before the screen
        // learns anything of it.
        Cashier.payFromWallet(pay, "123456");

        // compareTo is used rather than equals, so 360 and 360.00 count as the same balance.
        assertEquals(0, new BigDecimal("360").compareTo(server.store().balance("13800000001", "gold")));
        // Handing RESULT_OK back to the screen makes it reload its wallets, and the list's gold
        // balance becomes 360.
        shadowOf(screen).receiveResult(pay, Activity.RESULT_OK, null);
        await(() -> new BigDecimal(screen.walletList.get(0).balance).compareTo(new BigDecimal("360")) == 0);
    }
}
