/*
 * Covers the sending side of red packets through the app's own screens, signed in as 13800000001
 * with a chat session. Each payment test fills the single or group send screen, waits for the
 * screen to open the cashier for a result, pays from the wallet there, and hands the cashier's
 * result back; it then checks the READ_PACKET message held for 1002, the wallet balance and that
 * the screen finishes. Two of these tests recreate the screen between paying and the result. The
 * asserted balances fit a start of 128.50: paying 10 leaves 118.50, paying 6 leaves 122.50, and a
 * refused 200 leaves it unchanged. The keyboard tests use a touch and a laid-out grid to check the
 * custom amount keys.
 */
package com.fenlatro.app.im.ui.fragment.red_envelopes.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.ChatExtrasTest;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowNotice;
import com.fenlatro.app.im.ui.fragment.red_envelopes.RedPacketTest;
import com.fenlatro.app.im.ui.fragment.red_envelopes.detial.RedEnvelopesDetialFragment;
import com.fenlatro.app.mall.PaymentOptions;
import com.fenlatro.app.mall.PaymentOptionsTest;
import com.fenlatro.im.chat.XsyMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obsatro.app.R;
import com.obsatro.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.ui.ids.StringRes;
import server.StubServer;
import testing.OtherUser;
import testing.Session;

/**
 * The chat's red-envelope screens, opened from the chat's "+" panel or as it opens them (the router,
 * the chat's target id): a packet is paid at the cashier from the wallet, and only then its message
 * goes out; once drawn, its sender's tap on it shows its detail (and a group's chat names the drawer).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RedEnvelopesSendTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Session.startServer();
        // The chat login is needed so that the message sent after payment reaches the stub chat
        // server.
        Session.logInToChat(Session.logIn("13800000001", "abc12345"));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void groupScreenShowsTheGroupAndSlidesInItsKeyboard() {
        ContentActivity screen = open(SRedEnvelopesFragment.class.getName(), "9001");
        SRedEnvelopesFragment page = (SRedEnvelopesFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The group's member count loads asynchronously, and 9001 has two members.
        await(() -> "本群共 2 人".contentEquals(page.mTvGroupCount.getText()));

        // A single touch on the amount field is enough to bring the custom keyboard into view.
        touch(page.mEtMoneyAmount);
        assertEquals(View.VISIBLE, page.mRedEnvelopesKeyboard.getVisibility());

        // the keyboard as drawn: its tenth key is the point; while the amount has no focus the keys
        // go to the count, a whole number, which drops the point
        page.gridView.measure(0, 0);
        // Without a measure and a layout the grid has no child views, so getChildAt would return
        // null.
        page.gridView.layout(0, 0, 1080, 1200);
        assertEquals(".", ((TextView) page.gridView.getChildAt(9).findViewById(R.id.btn_keys)).getText().toString());
        // Key 0 and then the point (key 9) go to the count field; the count keeps "1" and drops
        // the point.
        page.gridView.performItemClick(page.gridView.getChildAt(0), 0, 0);
        page.gridView.performItemClick(page.gridView.getChildAt(9), 9, 9);
        assertEquals("1", page.mEtMoneyCount.getText().toString());
    }

    @Test
    public void singleScreenSlidesInItsKeyboard() {
        ContentActivity screen = open(SingleRedEnvelopesFragment.class.getName(), "1002");
        SingleRedEnvelopesFragment page = (SingleRedEnvelopesFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The displayed total starts at 0.00 before any amount is typed.
        assertEquals("0.00", page.mSingleRedEnvelopesTvMoney.getText().toString());

        touch(page.mSingleReadEnvelopEtMoneyAmount);
        assertEquals(View.VISIBLE, page.mSingleRedEnvelopesKeyboard.getVisibility());
    }

    @Test
    public void friendPacketFromThePlusPanelIsPaidReachesTheChatAndOnceDrawnItsSenderSeesTheDetail() {
        ConversionFragment chat = chat(new Chat(0, "1002", "Chen"));
        ContentActivity screen = fromPlusPanel(chat, "redpackt");
        SingleRedEnvelopesFragment page = (SingleRedEnvelopesFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The send button stays disabled until an amount is entered.
        assertFalse(page.mSingleBtnGroupPutMoney.isEnabled());
        page.mSingleReadEnvelopEtMoneyAmount.setText("10");
        page.mSingleReadEnvelopEdGreeting.setText("新年快乐");
        page.mSingleBtnGroupPutMoney.performClick();

        // Paying at the cashier and handing its result back is what releases the message; the
        // cashier intent's "id" extra is the packet id.
        String packetId = payAtTheCashier(screen, "123456");
        JsonObject sent = await1002("READ_PACKET");
        assertEquals("新年快乐", sent.getAsJsonObject("body").get("text").getAsString());
        assertEquals(packetId, sent.getAsJsonObject("attributes").get("CUSTOM_MSG_ID").getAsString());
        // 128.50 minus the 10 paid leaves 118.50.
        assertEquals(new BigDecimal("118.50"), server.store().balance("13800000001", "money"));
        // After the message goes out, the send screen finishes itself.
        assertTrue(screen.isFinishing());

        // 1002 draws through a separate session on the server, so the app under test stays signed
        // in as the sender.
        OtherUser.logIn(server, "13800000002", "qwe12345").call("im/redpacket/open", "id", packetId);
        AlertDialog packet = RedPacketTest.tapPacket(chat);
        assertEquals("新年快乐", shadowOf(packet).getMessage().toString());
        // The neutral button opens the packet's detail, passing the packet id as EXTRA_DATA.
        packet.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(chat.getActivity()).getNextStartedActivity();
        assertEquals(RedEnvelopesDetialFragment.class.getName(), detail.getStringExtra(ActivityRouter.EXTRA_CLASS));
        assertEquals(packetId, detail.getStringExtra(ActivityRouter.EXTRA_DATA));
        RedEnvelopesDetialFragment drawn = (RedEnvelopesDetialFragment) Robolectric.buildActivity(ContentActivity.class, detail)
                .setup().get().getSupportFragmentManager().getFragments().get(0);
        // The detail lists exactly one drawer, 1002, under the nickname Chen.
        await(() -> drawn.drawUsers.size() == 1 && "Chen".equals(drawn.drawUsers.get(0).mNickname));
    }

    @Test
    public void groupPacketFromThePlusPanelIsPaidAtTheCashierThenReachesTheGroupAndOnceDrawnOutItsSenderOnlySeesIt() {
        ConversionFragment chat = chat(new Chat(1, "9001", "Book Club"));
        ContentActivity screen = fromPlusPanel(chat, "redpackt");
        SRedEnvelopesFragment page = (SRedEnvelopesFragment) screen.getSupportFragmentManager().getFragments().get(0);
        await(() -> page.group != null);
        page.mEtMoneyAmount.setText("6");
        page.mEtMoneyCount.setText("1");
        page.mEdGreeting.setText("读书快乐");
        page.mBtnGroupPutMoney.performClick();

        String packetId = payAtTheCashier(screen, "123456");
        JsonObject sent = await1002("READ_PACKET");
        // The recipient address holds the group id before the "@".
        assertEquals("9001", sent.get("to").getAsString().split("@")[0]);
        assertEquals(packetId, sent.getAsJsonObject("attributes").get("CUSTOM_MSG_ID").getAsString());
        // 128.50 minus the 6 paid leaves 122.50.
        assertEquals(new BigDecimal("122.50"), server.store().balance("13800000001", "money"));

        OtherUser.logIn(server, "13800000002", "qwe12345").call("im/redpacket/open", "id", packetId);
        // Chen's client tells the group he drew it: Lin's chat names him
        XsyMessage receipt = XsyMessage.createTxtSendMessage(String.format(chat.getString(R.string.read_packet_group_back), "Lin"), "9001");
        receipt.setAttribute("MSG_TYPE", "READ_PACKET_BACK");
        receipt.setAttribute("CUSTOM_MSG_ID", packetId);
        // MESSAGE_PACK_FROM names the packet's sender, 1001, the user signed in here.
        receipt.setAttribute("MESSAGE_PACK_FROM", "1001");
        server.chat().send("1002", "9001", "groupchat", new Gson().toJsonTree(receipt).getAsJsonObject());
        await(() -> notices(chat).contains("Chen领取了 你 的红包"));
        AlertDialog packet = RedPacketTest.tapPacket(chat);
        assertEquals("读书快乐", shadowOf(packet).getMessage().toString());
        // With its one share drawn, the packet shows no draw button, only the way to its detail.
        assertNotEquals(View.VISIBLE, packet.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        packet.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RedEnvelopesDetialFragment drawn = (RedEnvelopesDetialFragment) Robolectric.buildActivity(ContentActivity.class,
                shadowOf(chat.getActivity()).getNextStartedActivity()).setup().get().getSupportFragmentManager().getFragments().get(0);
        await(() -> drawn.drawUsers.size() == 1 && "Chen".equals(drawn.drawUsers.get(0).mNickname));
    }

    @Test
    public void friendPacketPaidWhileItsScreenIsRecreatedStillReachesTheChat() {
        // The controller is kept so that the test can recreate the activity later.
        ActivityController<ContentActivity> controller = build(SingleRedEnvelopesFragment.class.getName(), "1002");
        SingleRedEnvelopesFragment page = (SingleRedEnvelopesFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        page.mSingleReadEnvelopEtMoneyAmount.setText("10");
        page.mSingleReadEnvelopEdGreeting.setText("新年快乐");
        page.mSingleBtnGroupPutMoney.performClick();

        // The cashier's result lands on the recreated screen, and the message must still go out
        // from there.
        String packetId = payAcrossARecreation(controller);
        JsonObject sent = await1002("READ_PACKET");
        assertEquals("新年快乐", sent.getAsJsonObject("body").get("text").getAsString());
        assertEquals(packetId, sent.getAsJsonObject("attributes").get("CUSTOM_MSG_ID").getAsString());
        // controller.get() returns the new activity after recreate, so this checks that the
        // recreated screen finishes.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void groupPacketPaidWhileItsScreenIsRecreatedStillReachesTheGroup() {
        ActivityController<ContentActivity> controller = build(SRedEnvelopesFragment.class.getName(), "9001");
        SRedEnvelopesFragment page = (SRedEnvelopesFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        await(() -> page.group != null);
        page.mEtMoneyAmount.setText("6");
        page.mEtMoneyCount.setText("1");
        page.mBtnGroupPutMoney.performClick();

        String packetId = payAcrossARecreation(controller);
        JsonObject sent = await1002("READ_PACKET");
        assertEquals("9001", sent.get("to").getAsString().split("@")[0]);
        assertEquals(packetId, sent.getAsJsonObject("attributes").get("CUSTOM_MSG_ID").getAsString());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void emptyAmountAndAmountOverTheBalanceAreRefused() {
        ContentActivity screen = open(SRedEnvelopesFragment.class.getName(), "9001");
        SRedEnvelopesFragment page = (SRedEnvelopesFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // A count with no amount is refused by a toast, and no cashier is opened.
        page.mEtMoneyCount.setText("2");
        page.mBtnGroupPutMoney.performClick();
        assertEquals(screen.getString(StringRes.send_redpacket_sigle_err), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        // 200 is more than the 128.50 in the wallet, so the cashier opens but the payment is
        // refused.
        page.mEtMoneyAmount.setText("200");
        page.mBtnGroupPutMoney.performClick();
        ShadowActivity.IntentForResult cashier = awaitCashier(screen);
        PaymentOptions payment = PaymentOptionsTest.open(cashier.intent);
        // The first wallet under the "1" rule is ticked before paying.
        payment.walletsByRule.get("1").get(0).checkBox.performClick();
        payment.findViewById(R.id.pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.confirm_dialog_message);
        // The cashier's confirm dialog shows the balance check message; the money, the chat and
        // the screen are all left as they were.
        assertEquals(payment.getString(StringRes.pay_check_balance), message.getText().toString());
        assertEquals(new BigDecimal("128.50"), server.store().balance("13800000001", "money"));
        assertTrue(server.chat().waiting("1002").isEmpty());
        assertFalse(screen.isFinishing());
    }

    /** Pays the order the screen opened the cashier for, hands the cashier's answer back; the packet's id. */
    private static String payAtTheCashier(ContentActivity screen, String password) {
        ShadowActivity.IntentForResult cashier = awaitCashier(screen);
        PaymentOptions payment = PaymentOptionsTest.open(cashier.intent);
        PaymentOptionsTest.payFromWallet(payment, password);
        // The cashier finishes once it has paid, and only then do its result code and intent hold
        // the answer.
        await(payment::isFinishing);
        // receiveResult delivers the cashier's answer to the screen as an activity result, under
        // the same intent that started the cashier.
        shadowOf(screen).receiveResult(cashier.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        return cashier.intent.getStringExtra("id");
    }

    /** Pays at the cashier while the system recreates the screen behind it, then hands the cashier's answer to the new screen; the packet's id. */
    private static String payAcrossARecreation(ActivityController<ContentActivity> controller) {
        ShadowActivity.IntentForResult cashier = awaitCashier(controller.get());
        PaymentOptions payment = PaymentOptionsTest.open(cashier.intent);
        PaymentOptionsTest.payFromWallet(payment, "123456");
        await(payment::isFinishing);
        // recreate() destroys the screen and builds a new one, as the system would while the
        // cashier sits on top.
        controller.recreate();
        shadowOf(controller.get()).receiveResult(cashier.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        return cashier.intent.getStringExtra("id");
    }

    private static ShadowActivity.IntentForResult awaitCashier(ContentActivity screen) {
        ShadowActivity.IntentForResult[] cashier = {null};
        // getNextStartedActivityForResult consumes the intent, so once found it is kept rather
        // than polled again and lost.
        await(() -> cashier[0] != null || (cashier[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        // The screen must have started the cashier activity, not some other screen.
        assertEquals(PaymentOptions.class.getName(), cashier[0].intent.getComponent().getClassName());
        return cashier[0];
    }

    /** The first message of this type held for 1002 at the chat server. */
    private JsonObject await1002(String type) {
        JsonObject[] found = {null};
        // Messages without attributes are skipped so the filter never reads a missing field.
        await(() -> (found[0] = server.chat().waiting("1002").stream()
                .filter(m -> m.has("attributes") && type.equals(m.getAsJsonObject("attributes").get("MSG_TYPE").getAsString())).findFirst().orElse(null)) != null);
        return found[0];
    }

    /** The lines of the chat's notice rows. */
    private static List<String> notices(ConversionFragment chat) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < chat.messageAdapter.getCount(); i++) {
            // Each row is rebuilt with a null convertView, and only notice rows add their text.
            View row = chat.messageAdapter.getView(i, null, chat.mLvConList);
            if (row instanceof ConRowNotice) lines.add(((ConRowNotice) row).noticeText.getText().toString());
        }
        return lines;
    }

    private static ConversionFragment chat(Chat chat) {
        ContentActivity screen = Robolectric.buildActivity(ContentActivity.class, ActivityRouter.getPContentActivity(
                RuntimeEnvironment.getApplication(), ConversionFragment.class.getName(), chat)).setup().get();
        return (ConversionFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    /** The screen the chat's "+" panel entry opens. */
    private static ContentActivity fromPlusPanel(ConversionFragment chat, String function) {
        // ChatExtrasTest.plusOpens gives the intent that the chat's "+" entry of this name starts.
        return Robolectric.buildActivity(ContentActivity.class, ChatExtrasTest.plusOpens(chat, function)).setup().get();
    }

    private static ActivityController<ContentActivity> build(String page, String target) {
        return Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getStrContentActivity(RuntimeEnvironment.getApplication(), page, target)).setup();
    }

    private static ContentActivity open(String page, String target) {
        return Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getStrContentActivity(RuntimeEnvironment.getApplication(), page, target)).setup().get();
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN at (1, 1) is sent, with no ACTION_UP; it is dispatched directly to
        // the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }
}
