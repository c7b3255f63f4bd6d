/*
 * Robolectric tests of the chat engine. The ChatManager singleton is cleared and user 10001 is
 * signed in before each test. signIn only switches the current account, so switching back and
 * forth shows whether conversations are kept per account. A text sent with no connection must end
 * up failed. receive() feeds a chat stanza from 10002 straight into ChatManager.receive, which
 * lets the notification rules be checked against the settings without a network.
 */
package core.shop.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.im.model.entity.ImSetting;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.im.chat.MessageBody;
import com.fenlatro.im.chat.XsyMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obsatro.app.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import app.core.base.AccountManager;
import client.core.app.im.repository.FriendRepository;
import module.shared.core.im.AppSession;

/** The engine's rules: one store per account, a message sent without a connection fails, notifications as the settings allow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ChatManagerTest {
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void signIn() {
        // Clearing the singleton makes getInstance build a new engine for this test.
        ChatManager.instance = null;
        signIn("10001");
    }

    @Test
    public void eachAccountKeepsItsOwnConversations() {
        // A local notice from 10002 lands in 10001's store. It must be missing while 10003 is
        // signed in and back once 10001 is.
        FriendRepository.getInstance().sendLocalNotice(0, "10002", "hi");
        signIn("10003");
        assertNull(ChatManager.getInstance().getConversationStore().getConversation("10002"));
        signIn("10001");
        assertEquals("hi", ChatManager.getInstance().getConversationStore().getConversation("10002").getLastMessage().getBody().getText());
    }

    @Test
    public void messageSentWithoutAConnectionFails() {
        FriendRepository.getInstance().sendTextMessage(0, "10002", "hello");
        XsyMessage sent = ChatManager.getInstance().getConversationStore().getConversation("10002").getLastMessage();
        // No chat server is started, so the send can never succeed. The status turns to FAIL
        // asynchronously.
        await(() -> sent.getStatus() == XsyMessage.Status.FAIL);
    }

    @Test
    public void incomingMessageNotifiesAsTheSettingsAllow() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ImSetting settings = AppSession.getInstance().getNotifySettings();
        // With rNotice 0, message "one" must raise no notification. The assert after "two" counts
        // zero, covering both.
        settings.rNotice = 0;
        receive("one");
        settings.rNotice = 1;
        settings.disturbPattern = 1;
        // The current hour in GMT+8, in seconds. For 14 o'clock, hour = 50400, so the window runs
        // from 46800 to 54000, which is 13:00 to 15:00 and contains now. At hour 0 the begin wraps
        // to 82800, which is 23:00.
        long hour = Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+8")).get(Calendar.HOUR_OF_DAY) * 3600L;
        settings.beginTime = (hour + 86400 - 3600) % 86400;
        settings.endTime = (hour + 3600) % 86400;
        receive("two");
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        // For 14 o'clock this gives 54000 to 57600, which is 15:00 to 16:00. That excludes now, so
        // "three" notifies and the count becomes 1.
        settings.beginTime = (hour + 3600) % 86400;
        settings.endTime = (hour + 7200) % 86400;
        receive("three");
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // All three messages count as unread, whether or not they notified.
        assertEquals(3, ChatManager.getInstance().getConversationStore().getConversation("10002").getUnreadMsgCount());
    }

    /**
     * Builds a TXT message, serializes it with Gson as the stanza's payload, and addresses the
     * stanza from 10002 to 10001. The user part of "to" matches the account set by signIn.
     */
    private static void receive(String text) {
        XsyMessage m = new XsyMessage();
        m.type = XsyMessage.Type.TXT;
        m.body = new MessageBody(text);
        JsonObject stanza = new JsonObject();
        stanza.addProperty("from", "10002@im.example");
        stanza.addProperty("to", "10001@im.example");
        stanza.addProperty("type", "chat");
        stanza.add("payload", new Gson().toJsonTree(m));
        ChatManager.getInstance().receive(stanza);
    }

    /**
     * The account's innerAccount and userName are both set to the given id.
     */
    private static void signIn(String innerAccount) {
        Account account = new Account();
        account.innerAccount = innerAccount;
        account.userName = innerAccount;
        AccountManager.getInstance().setCurrentAccount(account);
    }
}
