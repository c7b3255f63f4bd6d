/*
 * Signs in through the real login screen, opens the "me" page inside ContentActivity, taps its
 * wallet entry and builds the NewWalletActivity that tap started, so each test begins on a wallet
 * whose data comes from a StubServer started fresh for that test. Server answers arrive
 * asynchronously, so the tests wait with the local await, which pumps the main looper until a
 * condition holds. One test stops the server first and checks that the wallet's entries then start
 * nothing.
 */
package com.fenlatro.app.my.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.fragment.me.NewMeFragment;
import com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment;
import com.fenlatro.app.my.BindBank;
import com.obsatro.app.App;
import com.obsatro.app.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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

/** The wallet opened from the "me" tab: the balance and the bank cards the server holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NewWalletTest {
    private StubServer server;
    private NewWalletActivity wallet;

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void openWallet() throws Exception {
        server = Session.startServer();
        Context context = ApplicationProvider.getApplicationContext();
        ContentActivity login = Robolectric.buildActivity(ContentActivity.class, LoginFragment.getIntent(context)).setup().get();
        ((EditText) login.findViewById(R.id.et_login)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishing itself marks the end of the login round trip, so the "me"
        // page is only built after that.
        await(login::isFinishing);

        ContentActivity me = Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getEmptyContentIntent(context, NewMeFragment.class.getName())).setup().get();
        me.findViewById(R.id.wallet).performClick();
        Intent opened = shadowOf(me).getNextStartedActivity();
        // The wallet is built from the very intent the tap produced, so whatever the "me" page put
        // into it reaches the activity.
        wallet = Robolectric.buildActivity(NewWalletActivity.class, opened).setup().get();
    }

    @Test
    public void walletShowsServerBalance() {
        await(() -> "128.50".equals(wallet.yue.getText().toString()));
        assertEquals("余额", ((TextView) wallet.findViewById(R.id.yue_name)).getText().toString());
    }

    @Test
    public void tapsOnTheBalanceOpenNothingWhenTheWalletsCouldNotBeLoaded() throws Exception {
        // With the server down, a second wallet built afterwards cannot load its wallets;
        // Session.settle lets those failed requests finish before the taps, and the assertNull
        // shows that none of the five entries started a screen.
        server.shutdown();
        NewWalletActivity offline = Robolectric.buildActivity(NewWalletActivity.class).setup().get();
        Session.settle();
        offline.yue.performClick();
        offline.walletItemOne.performClick();
        offline.walletNum4WalletLin.performClick();
        offline.walletNum4WalletLin2.performClick();
        offline.walletNum4WalletLin3.performClick();
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void bankCardBecomesDefault() {
        wallet.findViewById(R.id.bangdingyinhangka).performClick();
        BindBank banks = Robolectric.buildActivity(BindBank.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        ListView list = banks.findViewById(R.id.listview);
        await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 3);
        // populateItems makes the shadow lay out the list's rows so getChildAt returns them; it is
        // called again after the toast because the rows are rebound with the new state.
        shadowOf(list).populateItems();
        ((ViewGroup) list.getChildAt(1)).getChildAt(1).performClick();
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(list).populateItems();
        // After the tap, the button of row 1 reads 默认 while row 0's reads 设为默认, so the default
        // sits on the row just tapped.
        assertEquals("默认", ((Button) ((ViewGroup) list.getChildAt(1)).getChildAt(1)).getText().toString());
        assertEquals("设为默认", ((Button) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getText().toString());
    }

    /**
     * Polls up to 300 times: each round advances the main looper by 50 ms and sleeps 10 ms of real
     * time so background server calls can answer, giving about 15 s of looper time and at least 3
     * s of wall time. The final assertTrue fails the test if the condition never held, and an
     * interrupt during the sleep fails it as an AssertionError.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
