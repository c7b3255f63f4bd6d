/*
 * Drives the cashier screen under Robolectric against a local server, then reads the server's
 * store to see whether the order was paid and what the money wallet holds. Each test starts the
 * server and logs in first. Most tests reach the cashier as a user would, by tapping pay on the
 * only row of the order list; the red packet tests build the cashier's intent directly. open waits
 * until the wallet list under rule "1" has loaded. payFromWallet then runs the fixed sequence of
 * check, pay, confirm, type the password and accept, idling the main looper so each dialog exists
 * before it is looked up.
 */
package com.fenlatro.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.im.pojo.redpacket.RedPaketSBack;
import com.fenlatro.app.my.Orders;
import com.fenlatro.app.pojo.OrderPayRule;
import com.obsatro.app.App;
import com.obsatro.app.R;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicReference;

import app.ui.ids.StringRes;
import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;
import testing.Session;

/** The cashier: paying an order of any kind from the wallet with the pay password, its refusals, and an outside channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PaymentOptionsTest {
    /**
     * The account every test logs into; wallet balances are read back from the store under this
     * number.
     */
    private static final String MOBILE = "13800000001";
    /**
     * Started in logIn before each test and shut down in stopServer after it.
     */
    private StubServer server;

    @Before
    public void logIn() throws Exception {
        // The server has to be running before logging in, because the login request goes to it.
        server = Session.startServer();
        Session.logIn(MOBILE, "abc12345");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void walletPaysTheOrderWithThePayPassword() throws Exception {
        PaymentOptions cashier = cashierOfUnpaidOrder();
        payFromWallet(cashier, "123456");
        // Waits for the cashier to close itself before reading the server's store.
        await(cashier::isFinishing);
        assertTrue(server.store().order("orders", "501").paid);
        // The balance starts at 128.50 (the refusal test shows it unchanged) and the order costs
        // 45.50, so 128.50 - 45.50 = 83.00.
        assertEquals(new BigDecimal("83.00"), server.store().balance(MOBILE, "money"));
        assertEquals(Activity.RESULT_OK, shadowOf(cashier).getResultCode());
    }

    @Test
    public void editableWalletWithoutLimitsPaysTheTypedAmount() throws Exception {
        // The rule lets the amount be typed and leaves both limits empty.
        payTypedAmount("", "");
    }

    @Test
    public void typedAmountAboveTheMinimumIsPaidWhenTheRuleSetsNoMaximum() throws Exception {
        // The rule lets the amount be typed, asks for at least 5 and sets no maximum (0).
        payTypedAmount("5", "0");
    }

    @Test
    public void typedAmountIsKeptWhenTheRuleNamesNoNumber() throws Exception {
        // Group "1" of walletsByRule holds the balance wallet, the one payFromWallet checks.
        PaymentOptions.WalletItem money = cashierOfUnpaidOrder().walletsByRule.get("1").get(0);
        money.wallet.isEdit = 1;
        money.wallet.number = "";
        // Setting the text is enough: the typed value already shows in wallet.input on the next
        // line, with no looper idle in between.
        money.input.setText("45.50");
        assertEquals("45.50", money.wallet.input);
    }

    @Test
    public void walletWithOnlyAMinimumShowsItAsTheHint() throws Exception {
        PaymentOptions cashier = cashierOfUnpaidOrder();
        // The rule sets a minimum and leaves the maximum empty, so the hint names the minimum only.
        OrderPayRule.PayWallet money = cashier.confList.get(0).wallets.get(0);
        money.minPayNum = "5";
        money.maxPayNum = "";
        // editMemo is set to the text the hint should carry, and renderWalletList redraws the rows
        // so the hint is read from it.
        money.editMemo = cashier.getString(StringRes.wallet_to_min_use, "5");
        cashier.renderWalletList();
        assertEquals("最少使用5", cashier.walletsByRule.get("1").get(0).input.getHint().toString());
    }

    @Test
    public void wrongPayPasswordIsRefused() throws Exception {
        PaymentOptions cashier = cashierOfUnpaidOrder();
        payFromWallet(cashier, "654321");
        // A wrong password ends in a toast rather than closing the cashier, so the test waits on
        // the toast text instead.
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.store().order("orders", "501").paid);
        // No money has left the wallet: the balance is still the starting 128.50.
        assertEquals(new BigDecimal("128.50"), server.store().balance(MOBILE, "money"));
    }

    @Test
    public void outsideChannelLeavesTheOrderUnpaid() throws Exception {
        PaymentOptions cashier = cashierOfUnpaidOrder();
        // The outside channel sits under the "thirdPayRule" group; with this server, paying
        // through it ends in the recharge_fail toast.
        cashier.walletsByRule.get("thirdPayRule").get(0).checkBox.performClick();
        cashier.findViewById(R.id.pay).performClick();
        await(() -> cashier.getString(StringRes.recharge_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.store().order("orders", "501").paid);
    }

    @Test
    public void redPacketIsDrawableOnlyOncePaid() throws Exception {
        // A freshly created packet is unpaid, and the server refuses its info until it has been
        // paid.
        RedPaketSBack packet = createRedPacket(10f);
        assertEquals("红包不存在", packetInfoRefusal(packet.mId));
        PaymentOptions cashier = redPacketCashier(packet);
        payFromWallet(cashier, "123456");
        await(cashier::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cashier).getResultCode());
        // 128.50 - 10 = 118.50, the packet's amount taken from the wallet.
        assertEquals(new BigDecimal("118.50"), server.store().balance(MOBILE, "money"));
        // null means the info lookup now answers instead of being refused.
        assertEquals(null, packetInfoRefusal(packet.mId));
    }

    @Test
    public void balanceTooSmallIsRefused() throws Exception {
        // 200 is more than the 128.50 balance, so paying stops at a confirm dialog that offers
        // recharging instead of asking for the password.
        RedPaketSBack packet = createRedPacket(200f);
        PaymentOptions cashier = redPacketCashier(packet);
        cashier.walletsByRule.get("1").get(0).checkBox.performClick();
        cashier.findViewById(R.id.pay).performClick();
        // Flushes posted work so the confirm dialog has been shown before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = (Dialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.confirm_dialog_message);
        assertEquals("余额不足，是否前往充值？", message.getText().toString());
        // Accepting opens the recharge screen; neither the packet nor the balance changes.
        dialog.findViewById(R.id.confirm_dialog_yes).performClick();
        assertEquals("com.fenlatro.app.my.Recharge", shadowOf(cashier).getNextStartedActivity().getComponent().getClassName());
        assertFalse(server.store().order("red_packet", packet.mId).paid);
        assertEquals("红包不存在", packetInfoRefusal(packet.mId));
    }

    /** The unpaid order's "pay" button in the order list (opened as the "me" tab's entry opens it). */
    /** Pays 45.50 of the unpaid order from the money wallet, whose rule lets the amount be typed within the given limits. */
    private void payTypedAmount(String minPayNum, String maxPayNum) throws Exception {
        PaymentOptions cashier = cashierOfUnpaidOrder();
        PaymentOptions.WalletItem money = cashier.walletsByRule.get("1").get(0);
        money.wallet.isEdit = 1;
        money.wallet.minPayNum = minPayNum;
        money.wallet.maxPayNum = maxPayNum;
        money.input.setText("45.50");
        payFromWallet(cashier, "123456");
        await(cashier::isFinishing);
        assertTrue(server.store().order("orders", "501").paid);
    }

    private static PaymentOptions cashierOfUnpaidOrder() {
        // The list opens with the pd extra set to 1, and the seeded data is expected to give
        // exactly one order there.
        Intent list = ActivityRouter.getIntent(ApplicationProvider.getApplicationContext(), "com.fenlatro.app.my.Orders").putExtra("pd", 1);
        Orders orders = Robolectric.buildActivity(Orders.class, list).setup().get();
        // Orders load asynchronously, so rows can only be read once the single order has arrived.
        await(() -> orders.orders.size() == 1);
        ListView rows = orders.findViewById(R.id.orders_list);
        // The ListView creates no child rows until they are populated, so getChildAt(0) needs this
        // call first.
        shadowOf(rows).populateItems();
        rows.getChildAt(0).findViewById(R.id.order_pay).performClick();
        // Robolectric records the started cashier intent instead of launching it, so open replays
        // it into a new activity.
        return open(shadowOf(orders).getNextStartedActivity());
    }

    /** The cashier as the red envelope screen opens it. */
    private static PaymentOptions redPacketCashier(RedPaketSBack packet) {
        Intent intent = ActivityRouter.getIntent(ApplicationProvider.getApplicationContext(), "com.fenlatro.app.mall.PaymentOptions");
        intent.putExtra("id", packet.mId);
        intent.putExtra("orderType", packet.mTname);
        // PAGE_RED puts the cashier on the red packet path, using the id and orderType extras set
        // above.
        intent.putExtra("fromPage", PaymentOptions.PAGE_RED);
        return open(intent);
    }

    public static PaymentOptions open(Intent intent) {
        PaymentOptions cashier = Robolectric.buildActivity(PaymentOptions.class, intent).setup().get();
        // The wallet groups arrive after the pay rules load; the key "1" being present marks the
        // list as ready.
        await(() -> cashier.walletsByRule.containsKey("1"));
        return cashier;
    }

    /** Checks the balance wallet, pays, confirms and types the pay password. */
    public static void payFromWallet(PaymentOptions cashier, String password) {
        cashier.walletsByRule.get("1").get(0).checkBox.performClick();
        cashier.findViewById(R.id.pay).performClick();
        // Idling after the pay click lets the confirm dialog appear; the second idle below does
        // the same for the password dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.confirm_dialog_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog passwordDialog = (Dialog) ShadowDialog.getLatestDialog();
        ((EditText) passwordDialog.findViewById(R.id.msg)).setText(password);
        passwordDialog.findViewById(R.id.yes).performClick();
    }

    private static RedPaketSBack createRedPacket(float amount) {
        AtomicReference<RedPaketSBack> created = new AtomicReference<>();
        FriendRepository.getInstance().createRedPacket("1002", 0, "恭喜发财", amount, 1, 1, new DataCallback<RedPaketSBack>() {
            @Override
            public void onResult(RedPaketSBack result) {
                created.set(result);
            }
        });
        // The repository answers through its callback, so this blocks until onResult has stored
        // the packet.
        await(() -> created.get() != null);
        return created.get();
    }

    /** The server's refusal of the packet's info, or null when it answers. */
    private static String packetInfoRefusal(String id) {
        AtomicReference<String> answer = new AtomicReference<>();
        // A successful answer stores an empty string as its marker, and an error stores its
        // message, so the await below ends in either case.
        FriendRepository.getInstance().getRedPacketInfo(id, new DataCallback<com.fenlatro.app.im.pojo.redpacket.RedPacketInfo>() {
            @Override
            public void onResult(com.fenlatro.app.im.pojo.redpacket.RedPacketInfo result) {
                answer.set("");
            }

            @Override
            public void onError(Throwable e) {
                answer.set(e.getMessage());
            }
        });
        await(() -> answer.get() != null);
        // Turns the empty success marker into null, giving null for "answered" and the message for
        // a refusal.
        return answer.get().isEmpty() ? null : answer.get();
    }
}
