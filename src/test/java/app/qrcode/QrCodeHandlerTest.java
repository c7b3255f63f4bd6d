/*
 * Feeds scanned QR URLs on the local server to QrCodeHandler and checks where each one leads. A
 * quick-pay code for a known shop starts the cashier with the shop's id and the amount. An unknown
 * shop id only shows a toast. A user code scanned while logged out opens the user detail page.
 * Every test logs in the first seeded account in setUp, and the third logs out before scanning.
 */
package app.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.Activity;
import android.content.Intent;

import app.core.base.AccountManager;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.obsatro.app.App;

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

/** A scanned quick-pay code: the shop it names is read from offline/shop/Detail before paying. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class QrCodeHandlerTest {
    private StubServer server;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
        // Built without running its lifecycle; it serves as the context the handler starts
        // activities from, so shadowOf(screen) records them.
        screen = Robolectric.buildActivity(ContentActivity.class).get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void quickPayCodeOpensTheShopsCashier() {
        // The cashier start is awaited rather than checked at once. The shopId extra differs from
        // the scanned id 1002, showing it is taken from the server's shop detail reply.
        QrCodeHandler.getInstance(screen).handleQrResult(server.baseUrl() + "qr?qrtype=quickpay&id=1002&total=12.5");
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.fenlatro.app.mall.CashierActivity", cashier.getComponent().getClassName());
        assertEquals("13800000002", cashier.getStringExtra("shopId"));
        assertEquals("12.5", cashier.getStringExtra("total"));
    }

    @Test
    public void unknownShopIsRefused() {
        // Id 999 has no shop on the server and no total is given; the test waits only for the
        // refusal toast text.
        QrCodeHandler.getInstance(screen).handleQrResult(server.baseUrl() + "qr?qrtype=quickpay&id=999");
        await(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void userCodeScannedLoggedOutOpensThatUser() {
        AccountManager.logout();
        QrCodeHandler.getInstance(screen).handleQrResult(server.baseUrl() + "qr?qrtype=user&id=1003");
        // Read without waiting, so a user code is expected to start the detail screen at once,
        // without a server round trip.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.fenlatro.app.im.ui.fragment.detial.single.DetailFragment", detail.getStringExtra(ActivityRouter.EXTRA_CLASS));
    }
}
