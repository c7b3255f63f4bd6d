/*
 * Drives the one-to-one chat screen in Robolectric against a stub chat server, signed in and
 * chat-connected as account 1001 with 1002 as the peer. Outgoing messages are typed and sent
 * through the screen, then read from 1002's server-side waiting queue. Incoming messages,
 * including revokes, are pushed through the server as serialised XsyMessage JSON. What each screen
 * shows is read back by inflating adapter rows: texts() flattens the chat rows into their bubble
 * or notice text, and unreadView/unread read the list's badge. The tests also check the
 * conversation store, which keeps its messages after the chat engine singleton is cleared.
 */
package com.fenlatro.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.ui.dialog.conmenu.ContextMenu;
import com.fenlatro.app.im.ui.fragment.chat.ChatFragment;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowBubble;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowNotice;
import com.fenlatro.im.chat.MessageBody;
import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obsatro.app.App;
import com.obsatro.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;
import server.StubServer;
import testing.Session;

/** The chat screen against the chat server: sending to 1002, receiving from 1002 (acting through the server, listed and shown with today's date), revoking. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ConversionScreenTest {
    private StubServer server;
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void start() throws Exception {
        // A new server per test, so 1002's waiting queue starts empty each time.
        server = Session.startServer();
        Session.logInToChat(Session.logIn("13800000001", "abc12345"));
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void typedTextReachesThePeerThroughTheServer() {
        // The screen is opened straight on a single chat (type 0) with 1002.
        ConversionFragment chat = openChat(new Chat(0, "1002", "Chen"));
        XsyMessage sent = send(chat, "hello");

        // 1002 is never connected here, so the server keeps what is sent to it in a waiting queue
        // that the test can read.
        await(() -> !server.chat().waiting("1002").isEmpty());
        JsonObject delivered = server.chat().waiting("1002").get(0);
        assertEquals("hello", delivered.getAsJsonObject("body").get("text").getAsString());
        // The matching msgId shows that the server received the very message the screen stored,
        // not just the same text.
        assertEquals(sent.getMsgId(), delivered.get("msgId").getAsString());
        // The stored message is only marked SUCCESS once the send completes, which can happen
        // after delivery.
        await(() -> sent.getStatus() == XsyMessage.Status.SUCCESS);
    }

    @Test
    public void receivedMessageIsListedUnreadShownInTheChatAndReadOnOpening() {
        // The list is opened before the message arrives, so it has to take in the new conversation
        // while it is showing.
        ContentActivity listScreen = Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getEmptyContentIntent(app, ChatFragment.class.getName())).setup().get();
        ChatFragment list = (ChatFragment) listScreen.getSupportFragmentManager().getFragments().get(0);

        server.chat().send("1002", "1001", "chat", fromPeer("hi there"));
        // unread() returns "" while the badge is hidden, so this waits for a visible badge that
        // reads "1".
        await(() -> list.adapter.getCount() == 1 && "1".contentEquals(unread(list)));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // An incoming message while no chat is open posts exactly one notification.
        await(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        // The row's time must start with today's date in yyyy-MM-dd form. For example, a message
        // received at 14:05 shows a date prefix followed by the time.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(((TextView) list.adapter.getView(0, null, list.mChatRcv).findViewById(R.id.conversation_time)).getText().toString().startsWith(today));

        list.mChatRcv.performItemClick(list.adapter.getView(0, null, list.mChatRcv), 0, 0);
        // The row click records a start of the chat activity, and openChat builds that activity
        // from the recorded intent.
        ConversionFragment chat = openChat(shadowOf(listScreen).getNextStartedActivity());
        await(() -> texts(chat).contains("hi there"));
        // The bubble's own time text must also start with today's date.
        assertTrue(((ConRowBubble) chat.messageAdapter.getView(texts(chat).indexOf("hi there"), null, chat.mLvConList)).timeText.getText().toString().startsWith(today));
        // Idling lets the list apply the read state that opening the chat caused, before the badge
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, unreadView(list).getVisibility());

        // A second message arrives while the chat is open.
        server.chat().send("1002", "1001", "chat", fromPeer("still there?"));
        await(() -> texts(chat).contains("still there?"));
        // Because the chat is open when the message arrives, it counts as read and the unread
        // count stays 0.
        assertEquals(0, conversation("1002").getUnreadMsgCount());

        // The conversation is the account's own and outlives the engine (a restart of the app).
        ChatManager.instance = null;
        // Clearing the singleton makes conversation() below go through ChatManager.getInstance()
        // with no earlier instance, so the messages read back come from what the new instance
        // loads.
        List<String> kept = new ArrayList<>();
        for (XsyMessage m : conversation("1002").getAllMessages()) {
            kept.add(m.getBody().getText());
        }
        // Only the last two messages are compared, which leaves room for anything stored earlier
        // in the conversation.
        assertEquals(List.of("hi there", "still there?"), kept.subList(kept.size() - 2, kept.size()));
    }

    @Test
    public void revokeRemovesTheMessageOnBothSides() {
        // The screen is opened through ActivityRouter with the Chat parcel, and the activity is
        // kept because the menu result is delivered to it later.
        ContentActivity screen = Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getPContentActivity(app, ConversionFragment.class.getName(), new Chat(0, "1002", "Chen"))).setup().get();
        ConversionFragment chat = (ConversionFragment) screen.getSupportFragmentManager().getFragments().get(0);
        XsyMessage sent = send(chat, "oops");
        // Revoking needs a message that was both delivered and shown, so the wait covers both
        // conditions.
        await(() -> sent.getStatus() == XsyMessage.Status.SUCCESS && texts(chat).contains("oops"));

        // Long press on the bubble, "revoke" in the menu.
        int row = texts(chat).indexOf("oops");
        ((ConRowBubble) chat.messageAdapter.getView(row, null, chat.mLvConList)).contentText.performLongClick();
        // A long press on the bubble's text starts ContextMenu for a result, which the shadow
        // records with its intent.
        ShadowActivity.IntentForResult menu = shadowOf(screen).getNextStartedActivityForResult();
        // The menu activity is built by hand from the recorded intent, because Robolectric does
        // not launch it.
        ContextMenu contextMenu = Robolectric.buildActivity(ContextMenu.class, menu.intent).setup().get();
        // revoke is called directly with a null view. Its result code and data are then handed
        // back to the chat activity, as a returning menu would do.
        contextMenu.revoke(null);
        shadowOf(screen).receiveResult(menu.intent, shadowOf(contextMenu).getResultCode(), shadowOf(contextMenu).getResultIntent());

        // The revoke reaches 1002 as a separate queued message whose attributes point at the
        // revoked msgId.
        await(() -> server.chat().waiting("1002").stream().anyMatch(m -> isRevokeOf(m, sent.getMsgId())));
        // The message is already gone from the local store once the revoke has been sent.
        assertNull(conversation("1002").findMessage(sent.getMsgId()));
        // The bubble is replaced by the own-revoke notice rather than simply dropped.
        await(() -> texts(chat).contains(app.getString(R.string.revoke_single_msg_me)) && !texts(chat).contains("oops"));

        // The peer revokes its own message: it goes here too.
        JsonObject theirs = fromPeer("wrong chat");
        // The sent JSON keeps its msgId, which the revoke below points to.
        server.chat().send("1002", "1001", "chat", theirs);
        await(() -> texts(chat).contains("wrong chat"));
        // The peer's revoke uses the same attribute keys that isRevokeOf checks, plus the
        // original's msgId taken from the sent JSON.
        XsyMessage revoke = new XsyMessage();
        revoke.type = XsyMessage.Type.TXT;
        revoke.setAttribute("MSG_TYPE", "REVOKE_ACTION");
        revoke.setAttribute("CUSTOM_MSG_ID", theirs.get("msgId").getAsString());
        server.chat().send("1002", "1001", "chat", new Gson().toJsonTree(revoke).getAsJsonObject());
        // The peer's bubble disappears and the peer-revoke notice appears in its place.
        await(() -> !texts(chat).contains("wrong chat") && texts(chat).contains(app.getString(R.string.revoke_single_msg)));
        // The revoked message is also removed from the stored conversation, not only from the
        // screen.
        assertFalse(conversation("1002").getAllMessages().stream().anyMatch(m -> m.getMsgId().equals(theirs.get("msgId").getAsString())));
    }

    @Test
    public void ownInviteNoticeShowsYouInPlaceOfTheName() {
        // Sent as plain text through the repository, so the message lands in 1002's conversation.
        FriendRepository.getInstance().sendTextMessage(0, "1002", "[Lin]邀请Chen加入了群聊");
        // The attribute is set on the stored message before the screen opens, so the screen loads
        // it already marked and renders it as a notice with the bracketed prefix replaced.
        conversation("1002").getLastMessage().setAttribute("MSG_TYPE", "GROUP_NAME_CHANGE");
        ConversionFragment chat = openChat(new Chat(0, "1002", "Chen"));
        await(() -> texts(chat).contains("你邀请Chen加入了群聊"));
    }

    private ConversionFragment openChat(Chat chat) {
        // Builds the chat route for the given Chat and opens it through openChat(Intent).
        return openChat(ActivityRouter.getPContentActivity(app, ConversionFragment.class.getName(), chat));
    }

    private static ConversionFragment openChat(Intent intent) {
        // After setup, idling the main looper runs the fragment's posted loading before the caller
        // reads its adapter.
        ContentActivity screen = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (ConversionFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    /** Types the text and presses send, as the user does; the message the screen stored. */
    private XsyMessage send(ConversionFragment chat, String text) {
        // Typing and pressing send as the user does, then idling, stores the message before it is
        // looked up.
        chat.emojiFragment.mEtConsContent.setText(text);
        chat.emojiFragment.mIvMoreSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This always reads 1002's conversation, so send only fits chats with 1002, and the
        // assertion fails if the stored last message is not the typed text.
        XsyMessage last = conversation("1002").getLastMessage();
        assertEquals(text, last.getBody().getText());
        return last;
    }

    /** A text message as 1002's client hands it to the server. */
    public static JsonObject fromPeer(String text) {
        // Serialises a bare text XsyMessage into the JSON the server relays. The revoke test reads
        // this message's msgId back out of the JSON.
        XsyMessage m = new XsyMessage();
        m.type = XsyMessage.Type.TXT;
        m.body = new MessageBody(text);
        return new Gson().toJsonTree(m).getAsJsonObject();
    }

    private static boolean isRevokeOf(JsonObject m, String msgId) {
        // Every waiting message must carry an attributes object. A missing MSG_TYPE compares as
        // "", and CUSTOM_MSG_ID is read only when the type matches, because of the && short
        // circuit.
        JsonObject attributes = m.getAsJsonObject("attributes");
        return "REVOKE_ACTION".equals(attributes.has("MSG_TYPE") ? attributes.get("MSG_TYPE").getAsString() : "")
                && msgId.equals(attributes.get("CUSTOM_MSG_ID").getAsString());
    }

    private static XsyImConversation conversation(String id) {
        // The same store that ChatManager.getInstance() returns, whichever instance is current at
        // the time.
        return ChatManager.getInstance().getConversationStore().getConversation(id);
    }

    /** What the chat's rows show: a bubble's text or a notice's line. */
    private static List<String> texts(ConversionFragment chat) {
        // Rows that are neither a bubble nor a notice add "", which keeps list indexes equal to
        // adapter positions so indexOf can locate a row.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < chat.messageAdapter.getCount(); i++) {
            View row = chat.messageAdapter.getView(i, null, chat.mLvConList);
            TextView text = row instanceof ConRowBubble ? ((ConRowBubble) row).contentText
                    : row instanceof ConRowNotice ? ((ConRowNotice) row).noticeText : null;
            texts.add(text == null ? "" : text.getText().toString());
        }
        return texts;
    }

    private static TextView unreadView(ChatFragment list) {
        // Always row 0, since the list in that test holds a single conversation.
        return list.adapter.getView(0, null, list.mChatRcv).findViewById(R.id.conversation_unread);
    }

    private static CharSequence unread(ChatFragment list) {
        TextView view = unreadView(list);
        // A hidden badge counts as "", so a stale number left on a GONE view never matches "1".
        return view.getVisibility() == View.VISIBLE ? view.getText() : "";
    }
}
