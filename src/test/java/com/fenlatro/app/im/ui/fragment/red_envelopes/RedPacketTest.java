/*
 * Exercises red packets end to end. Packets are created through FriendRepository and paid in the
 * stub server's store as 13800000001, then either delivered by the stub chat server and opened in
 * the app's chat screen, or drawn directly through the repository. The tests check three things: a
 * drawn share reaches the drawer's wallet and a receipt goes back to the sender; a packet already
 * drawn out shows the finished text and no draw button; and the detail and yearly records count
 * both shares of a two-share packet. paidPacket, draw and packetMessage prepare the server side,
 * while openChat, tapPacket and findList reach into the UI; tapPacket is public so other tests can
 * reuse it.
 */
package com.fenlatro.app.im.ui.fragment.red_envelopes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.pojo.redpacket.RedPaketSBack;
import com.fenlatro.app.im.ui.dialog.readpacket.DrawRedPacketDialog;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowBubble;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowReadPacket;
import com.fenlatro.app.im.ui.fragment.red_envelopes.all.YearRedPacketFragment;
import com.fenlatro.app.im.ui.fragment.red_envelopes.detial.RedEnvelopesDetialFragment;
import com.fenlatro.im.chat.MessageBody;
import com.fenlatro.im.chat.XsyMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obsatro.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.crypto.PasswordHasher;
import app.ui.ids.StringRes;
import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import server.StubServer;
import testing.Session;

/** Red packets 13800000001 (1001) paid for, opened in the chat as 1002 would, their detail and the yearly records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RedPacketTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Session.startServer();
        // The repository calls made in paidPacket and draw act for whichever user signed in last,
        // so tests switch users by logging in again.
        Session.logIn("13800000001", "abc12345");
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void drawnShareGoesToTheWalletAndTheSenderIsTold() throws Exception {
        // A friend packet to 1002 (isGroup 0) with one share of 10, so the drawer gets the full
        // 10.00.
        String id = paidPacket("1002", 0, 10f, 1);
        // From here on the app acts as 13800000002, who receives the packet in the chat.
        Session.logInToChat(Session.logIn("13800000002", "qwe12345"));
        // The stub chat server delivers the message as if 1001's client had sent it in a
        // one-to-one chat.
        server.chat().send("1001", "1002", "chat", packetMessage(id));

        ConversionFragment chat = openChat(new Chat(0, "1001", "Lin"));
        AlertDialog dialog = tapPacket(chat);
        // The draw dialog shows the greeting the packet was created with.
        assertEquals("恭喜发财", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The wallet balance is compared with BigDecimal.equals, which also compares scale, so the
        // store must report exactly "10.00".
        await(() -> new BigDecimal("10.00").equals(server.store().balance("13800000002", "money")));
        // After the draw, the drawer's client must send a READ_PACKET_BACK message to 1001 that
        // carries the same packet id.
        await(() -> server.chat().waiting("1001").stream().anyMatch(m -> "READ_PACKET_BACK".equals(m.getAsJsonObject("attributes").get("MSG_TYPE").getAsString())
                && id.equals(m.getAsJsonObject("attributes").get("CUSTOM_MSG_ID").getAsString())));
        // Drawing also opens the packet's detail screen, which the shadow records as a started
        // intent.
        Intent detail = shadowOf(chat.getActivity()).getNextStartedActivity();
        assertEquals(RedEnvelopesDetialFragment.class.getName(), detail.getStringExtra(ActivityRouter.EXTRA_CLASS));
    }

    @Test
    public void emptiedPacketSaysSo() throws Exception {
        // One share of 5 in group 9001, drawn at once by 1001, so nothing is left when 1002 taps
        // it.
        String id = paidPacket("9001", 1, 5f, 1);
        draw(id);
        Session.logInToChat(Session.logIn("13800000002", "qwe12345"));
        server.chat().send("1001", "9001", "groupchat", packetMessage(id));

        AlertDialog dialog = tapPacket(openChat(new Chat(1, "9001", "Book Club")));
        assertEquals(dialog.getContext().getString(StringRes.get_finished_red_packet), shadowOf(dialog).getMessage().toString());
        // With nothing left, the draw button is hidden and the greeting is replaced by the
        // finished text.
        assertNotEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        // 1002 never drew, so that wallet stays at 0.00.
        assertEquals(new BigDecimal("0.00"), server.store().balance("13800000002", "money"));
    }

    @Test
    public void detailAndYearlyRecordsShowSentAndReceived() throws Exception {
        // Two shares of 6: 1001 draws one, 1002 draws the other, then 1001 signs in again to view
        // the detail as the sender.
        String id = paidPacket("9001", 1, 6f, 2);
        draw(id);
        Session.logIn("13800000002", "qwe12345");
        draw(id);
        Session.logIn("13800000001", "abc12345");

        ContentActivity screen = Robolectric.buildActivity(ContentActivity.class, ActivityRouter.getStrContentActivity(
                ApplicationProvider.getApplicationContext(), RedEnvelopesDetialFragment.class.getName(), id)).setup().get();
        RedEnvelopesDetialFragment detail = (RedEnvelopesDetialFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The line reads as 2 of 2 shares drawn, 6.00 of 6.00 in total, which holds only after
        // both draws are counted.
        await(() -> "已领取 2/2 个，共 6.00/6.00 元".contentEquals(detail.balanceText.getText()));
        // The test expects the signed-in user's share to be 3.00, half of 6.
        assertEquals("3.00 元", detail.amountText.getText().toString());
        assertEquals(2, detail.drawUsers.size());

        detail.yearRecordText.performClick();
        ContentActivity records = Robolectric.buildActivity(ContentActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        YearRedPacketFragment year = (YearRedPacketFragment) records.getSupportFragmentManager().getFragments().get(0);
        await(() -> year.receivedData != null);
        // The yearly received figures show the one 3.00 share as "3.0" with a count of 1.
        assertEquals("3.0", year.receivedAmount.getText().toString());
        assertEquals("1", year.receivedCount.getText().toString());

        // The topbar's right button opens a dialog holding a list; its first item switches the
        // page to sent records.
        year.mYearRedPacketTopbar.getRighter().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AbsListView menu = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // performItemClick takes the row view, position 0 and row id 1.
        menu.performItemClick(menu.getChildAt(0), 0, 1);
        await(() -> year.sendData != null);
        // The sent total is the whole 6.0 paid for the packet, not the 3.0 drawn back.
        assertEquals("6.0", year.sendAmount.getText().toString());
        // Switching to sent records leaves the received adapter holding its one row.
        assertEquals(1, year.receivedAdapter.getCount());
    }

    /** A packet created and paid by 13800000001 (the signed-in user) from the wallet; its id. */
    private String paidPacket(String to, int isGroup, float amount, int count) throws Exception {
        AtomicReference<RedPaketSBack> created = new AtomicReference<>();
        // The repository answers through a callback, so an AtomicReference carries the result out
        // to the waiting test thread.
        FriendRepository.getInstance().createRedPacket(to, isGroup, "恭喜发财", amount, count, 1, new DataCallback<RedPaketSBack>() {
            @Override
            public void onResult(RedPaketSBack result) {
                created.set(result);
            }
        });
        await(() -> created.get() != null);
        // Paying the store's red_packet order for the new id moves the amount out of 13800000001's
        // money wallet; the password is compared in hashed form.
        server.store().pay(server.store().order("red_packet", created.get().mId), "13800000001", PasswordHasher.hash("123456"), "money");
        return created.get().mId;
    }

    /** The signed-in user draws the packet. */
    private static void draw(String id) {
        AtomicReference<Boolean> luck = new AtomicReference<>();
        FriendRepository.getInstance().openRedPacket(id, new DataCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                luck.set(result);
            }
        });
        // The wait ends only on a TRUE result, so the draw counts only once the repository reports
        // success.
        await(() -> Boolean.TRUE.equals(luck.get()));
    }

    /** The packet's message as the sender's client hands it to the chat server. */
    private static JsonObject packetMessage(String id) {
        XsyMessage m = new XsyMessage();
        m.type = XsyMessage.Type.TXT;
        m.body = new MessageBody("恭喜发财");
        m.setAttribute("MSG_TYPE", "READ_PACKET");
        m.setAttribute("CUSTOM_MSG_ID", id);
        // Gson turns the message object into the JSON tree that server.chat().send takes.
        return new Gson().toJsonTree(m).getAsJsonObject();
    }

    private static ConversionFragment openChat(Chat chat) {
        ContentActivity screen = Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getPContentActivity(ApplicationProvider.getApplicationContext(), ConversionFragment.class.getName(), chat)).setup().get();
        return (ConversionFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    /** Taps the packet's bubble once it is in the chat; the draw dialog it shows. */
    public static AlertDialog tapPacket(ConversionFragment chat) {
        // The one-slot array lets the lambda record the row, since a lambda can only capture
        // effectively final locals.
        View[] row = {null};
        await(() -> {
            // Rows are rebuilt on each poll, and the loop stops at the first packet row found.
            for (int i = 0; i < chat.messageAdapter.getCount() && row[0] == null; i++) {
                View v = chat.messageAdapter.getView(i, null, chat.mLvConList);
                if (v instanceof ConRowReadPacket) row[0] = v;
            }
            return row[0] != null;
        });
        ((ConRowBubble) row[0]).contentText.performClick();
        // The dialog fragment is found by the tag of its simple class name; idling afterwards lets
        // its dialog be created and shown.
        await(() -> chat.getChildFragmentManager().findFragmentByTag(DrawRedPacketDialog.class.getSimpleName()) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DrawRedPacketDialog) chat.getChildFragmentManager().findFragmentByTag(DrawRedPacketDialog.class.getSimpleName())).getDialog();
    }

    private static AbsListView findList(View view) {
        // Depth-first search of the view tree for the first list; returns null when the tree holds
        // none.
        if (view instanceof AbsListView) return (AbsListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                AbsListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
