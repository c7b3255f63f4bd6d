/*
 * Runs a transfer between two stub-server users end to end. On the sender's side it goes through
 * the chat, the transfer form, its remark dialog, and the cashier with a wallet payment. On the
 * receiver's side it goes through the chat row and the transfer detail. Users are switched by
 * logging in again in the same process, so the second half sees what the first left in the
 * server's store and chat queues. Balances are read from the server store, and each user's chat
 * queue is polled for the follow-up message the receiver's action sends. The second test skips the
 * form and pays the order straight in the store before the receiver refuses it.
 */
package com.fenlatro.app.im.ui.fragment.transfer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.ChatExtrasTest;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.pojo.redpacket.RedPaketSBack;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowTransfer;
import com.fenlatro.app.im.ui.fragment.transfer.detial.TransferDetialFragment;
import com.fenlatro.app.mall.PaymentOptions;
import com.fenlatro.app.mall.PaymentOptionsTest;
import com.obsatro.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.crypto.PasswordHasher;
import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import server.StubServer;
import testing.Session;

/** Money transferred by 13800000001 (1001) to 1002 from the chat's "+" panel, with a remark, paid at the cashier; 1002 receives it or sends it back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TransferTest {
    /**
     * Started before and shut down after each test, so balances and queues start fresh.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Session.startServer();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void transferFromThePlusPanelWithARemarkPaidAtTheCashierIsReceivedFromTheChat() {
        // Logs 13800000001 in over HTTP and passes the result on to the chat login; that user is
        // 1001.
        Session.logInToChat(Session.logIn("13800000001", "abc12345"));
        ContentActivity chatWith1002 = Robolectric.buildActivity(ContentActivity.class, ActivityRouter.getPContentActivity(
                ApplicationProvider.getApplicationContext(), ConversionFragment.class.getName(), new Chat(0, "1002", "Chen"))).setup().get();
        // ChatExtrasTest.plusOpens returns the intent that the chat's "+" panel item named
        // transfer starts; that intent hosts the transfer form.
        ContentActivity screen = Robolectric.buildActivity(ContentActivity.class, ChatExtrasTest.plusOpens(
                (ConversionFragment) chatWith1002.getSupportFragmentManager().getFragments().get(0), "transfer")).setup().get();
        TransferSnedFragment send = (TransferSnedFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The form needs the friend loaded before the amount is entered and the send button is
        // used.
        await(() -> send.friend != null);
        send.mTransferSnedBalance.setText("20");
        // The tips text holds a clickable span that opens the remark dialog; the first span is
        // clicked directly, as a tap on it would be.
        Spanned addRemark = (Spanned) send.mTransferSnedTips.getText();
        addRemark.getSpans(0, addRemark.length(), ClickableSpan.class)[0].onClick(send.mTransferSnedTips);
        shadowOf(Looper.getMainLooper()).idle();
        // The remark holder's getDialog gives the AlertDialog, whose custom view is the EditText
        // filled in next.
        AlertDialog remark = (AlertDialog) send.dialog.getDialog();
        ((EditText) shadowOf(remark).getView()).setText("Lunch money");
        remark.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        send.mTransferSnedBt.performClick();
        // One-element array so the lambda can keep the result: getNextStartedActivityForResult
        // hands each started intent out once, so a found intent is kept instead of being asked for
        // again.
        ShadowActivity.IntentForResult[] cashier = {null};
        await(() -> cashier[0] != null || (cashier[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        // Opens the cashier and pays from the wallet with PIN 123456, using PaymentOptionsTest's
        // helpers.
        PaymentOptions payment = PaymentOptionsTest.open(cashier[0].intent);
        PaymentOptionsTest.payFromWallet(payment, "123456");
        await(payment::isFinishing);
        // Feeds the cashier's result code and intent back to the form's screen, as the system does
        // when the cashier returns.
        shadowOf(screen).receiveResult(cashier[0].intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        // Paying 20 leaves the sender at 108.50; the refusal test shows the 20 coming back to make
        // 128.50.
        assertEquals(new BigDecimal("108.50"), server.store().balance("13800000001", "money"));
        // A non-empty queue for 1002 on the stub chat server means the transfer message was sent.
        await(() -> !server.chat().waiting("1002").isEmpty());

        // 1002 opens the chat and the transfer's detail from its bubble, and takes the money.
        Session.logInToChat(Session.logIn("13800000002", "qwe12345"));
        // 1002 opens its chat with 1001, shown under the name Lin.
        ContentActivity chatScreen = Robolectric.buildActivity(ContentActivity.class, ActivityRouter.getPContentActivity(
                ApplicationProvider.getApplicationContext(), ConversionFragment.class.getName(), new Chat(0, "1001", "Lin"))).setup().get();
        ConversionFragment chat = (ConversionFragment) chatScreen.getSupportFragmentManager().getFragments().get(0);
        View[] row = {null};
        // Polls until the newest row's view is a ConRowTransfer, keeping that view in the array
        // for the click that follows; getView gets no old row to recycle.
        await(() -> chat.messageAdapter.getCount() > 0
                && (row[0] = chat.messageAdapter.getView(chat.messageAdapter.getCount() - 1, null, chat.mLvConList)) instanceof ConRowTransfer);
        ((ConRowTransfer) row[0]).contentText.performClick();
        TransferDetialFragment detail = detail(Robolectric.buildActivity(ContentActivity.class, shadowOf(chatScreen).getNextStartedActivity()).setup().get());
        await(() -> detail.transferInfo != null && detail.mTransferReceive.getVisibility() == View.VISIBLE);
        // The amount shows with one decimal place, and the remark goes on a second line.
        assertEquals("¥20.0\nLunch money", detail.mTransferDetialBalance.getText().toString());
        detail.mTransferReceive.performClick();

        // Status 2 marks the transfer as received here; the refusal test waits for 3 instead.
        await(() -> detail.transferInfo.mPacketStaus == 2);
        assertEquals("已收钱", detail.mTransferDetialName.getText().toString());
        // The receiver's money balance reads 20.00 after receiving.
        assertEquals(new BigDecimal("20.00"), server.store().balance("13800000002", "money"));
        // The receipt is reported back to 1001 as a chat message whose attributes.MSG_TYPE is
        // TRANSFER_MONEY_COLLECTION.
        await(() -> server.chat().waiting("1001").stream().anyMatch(m -> "TRANSFER_MONEY_COLLECTION".equals(m.getAsJsonObject("attributes").get("MSG_TYPE").getAsString())));
    }

    @Test
    public void refusedTransferGoesBackToTheSender() throws Exception {
        // Only the HTTP login is needed here, because the transfer is created through the
        // repository and not through the chat.
        Session.logIn("13800000001", "abc12345");
        AtomicReference<RedPaketSBack> created = new AtomicReference<>();
        // Creates a transfer of 20 to 1002 with a remark; the returned mId is the id the store's
        // transfer order is looked up by.
        FriendRepository.getInstance().createTransfer("1002", "20", "转账", new DataCallback<RedPaketSBack>() {
            @Override
            public void onResult(RedPaketSBack result) {
                created.set(result);
            }
        });
        await(() -> created.get() != null);
        // Pays that order directly in the store from the money balance, passing the wallet PIN
        // through PasswordHasher.hash.
        server.store().pay(server.store().order("transfer", created.get().mId), "13800000001", PasswordHasher.hash("123456"), "money");
        assertEquals(new BigDecimal("108.50"), server.store().balance("13800000001", "money"));

        Session.logInToChat(Session.logIn("13800000002", "qwe12345"));
        // The detail page is opened by the transfer id alone, through a string-parameter intent.
        TransferDetialFragment detail = detail(open(TransferDetialFragment.class.getName(), created.get().mId));
        await(() -> detail.transferInfo != null);
        Spanned tips = (Spanned) detail.mTransferDetialTips.getText();
        // Clicking the first clickable span in the tips is the refusal.
        tips.getSpans(0, tips.length(), ClickableSpan.class)[0].onClick(detail.mTransferDetialTips);

        await(() -> detail.transferInfo.mPacketStaus == 3);
        assertEquals("对方已退还", detail.mTransferDetialName.getText().toString());
        // The 20 comes back: 108.50 + 20 = 128.50 for the sender, and 1002 is left at 0.00.
        assertEquals(new BigDecimal("128.50"), server.store().balance("13800000001", "money"));
        assertEquals(new BigDecimal("0.00"), server.store().balance("13800000002", "money"));
        await(() -> server.chat().waiting("1001").stream().anyMatch(m -> "TRANSFER_MONEY_COLLECTION_REJECT".equals(m.getAsJsonObject("attributes").get("MSG_TYPE").getAsString())));
    }

    private static ContentActivity open(String page, String param) {
        return Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getStrContentActivity(ApplicationProvider.getApplicationContext(), page, param)).setup().get();
    }

    /**
     * Each content screen hosts one fragment, taken as the first one in its manager.
     */
    private static TransferDetialFragment detail(ContentActivity screen) {
        return (TransferDetialFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }
}
