/*
 * Drives the IM settings screens through the content activity and reads the outcome back from the
 * session singleton's notify settings, an ImSetting. Each test clears that singleton first. Some
 * tests clear it again midway, so the next read must rebuild it from what the pages stored; this
 * is how keeping settings across a restart is checked. Most tests set the account directly on the
 * account manager. The muting test instead logs in against the stub server, has the server push
 * chat messages, and inspects the shadowed notification manager.
 */
package com.fenlatro.app.im.ui.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.view.SlideSwitchButton;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.ImSetting;
import com.fenlatro.app.im.ui.fragment.detial.single.DetailFragment;
import com.fenlatro.app.im.ui.fragment.setting.item.disturb.ImSettingDisturbFragment;
import com.fenlatro.app.im.ui.fragment.setting.item.notice.ImSettingNoticeFragment;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.im.chat.MessageBody;
import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obsatro.app.App;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.base.AccountManager;
import app.ui.ids.ViewIds;
import core.shop.chat.ChatManager;
import module.shared.core.im.AppSession;
import server.StubServer;
import testing.Session;

/**
 * IM settings: the menu opens the notice page, whose voice switch turns voice alerts off; do-not-disturb
 * on sets 9:00-21:00; the pages' choices are kept across a restart; a conversation muted on its
 * detail page raises no notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ImSettingTest {

    /**
     * Drops the shared session so that settings an earlier test built or changed in the same
     * process are not read back here.
     */
    @Before
    public void freshSession() {
        AppSession.instance = null;
    }

    @Test
    public void choicesAreKeptAcrossARestart() {
        // Settings are held per account, so choices made as 20001 must not show up when 20002 is
        // signed in later.
        signIn("20001");
        ContentActivity menu = open(ActivityRouter.getEmptyContentIntent(RuntimeEnvironment.getApplication(), ImSettingFragment.class.getName()));
        // Each menu row click only records a started intent; open() builds that activity so the
        // switch on the opened page can be flipped.
        menu.findViewById(ViewIds.im_seeting_msg_chat).performClick();
        ((SlideSwitchButton) open(shadowOf(menu).getNextStartedActivity()).findViewById(ViewIds.im_setting_chat_enter_slide)).setChecked(true);
        menu.findViewById(ViewIds.im_seeting_msg_not_disturb).performClick();
        ((SlideSwitchButton) open(shadowOf(menu).getNextStartedActivity()).findViewById(ViewIds.im_setting_disturb_slide)).setChecked(true);

        // Clearing the singleton stands for a restart: the next getInstance must rebuild the
        // settings instead of returning the objects changed above.
        AppSession.instance = null;
        signIn("20002");
        // 20002 never turned do-not-disturb on, so false here shows the setting is kept per
        // account and not globally.
        assertFalse(AppSession.getInstance().getNotifySettings().isDisturbEnabled());
        signIn("20001");
        // The same menu activity is reused; only the signed-in account changed between the clicks.
        menu.findViewById(ViewIds.im_seeting_msg_chat).performClick();
        ContentActivity chat = open(shadowOf(menu).getNextStartedActivity());
        assertTrue(((SlideSwitchButton) chat.findViewById(ViewIds.im_setting_chat_enter_slide)).isOpen());
        // The voice switch on the chat page was never touched in this test and is expected to read
        // off.
        assertFalse(((SlideSwitchButton) chat.findViewById(ViewIds.im_setting_chat_voice_slide)).isOpen());
        assertTrue(AppSession.getInstance().getNotifySettings().isDisturbEnabled());
    }

    @Test
    public void conversationMutedOnItsDetailPageRaisesNoNotification() throws Exception {
        StubServer server = Session.startServer();
        try {
            Session.logInToChat(Session.logIn("13800000001", "abc12345"));
            // Opens 1002's detail page as the logged-in 1001; the mute switch is flipped only
            // after the await confirms the page's friend data has loaded.
            ContentActivity page = open(ActivityRouter.getPContentActivity(RuntimeEnvironment.getApplication(), DetailFragment.class.getName(), new Chat(0, "1002", "Chen")));
            DetailFragment detail = (DetailFragment) page.getSupportFragmentManager().getFragments().get(0);
            Session.await(() -> detail.friends != null);
            detail.mDetialDisturbingSlide.setChecked(true);

            // Clearing the session here makes the decision on the incoming message read the mute
            // from stored state, not from the session that flipped it.
            AppSession.instance = null;
            NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            // A one-to-one message comes from the muted 1002 to 1001, then a group message from
            // 9001, which is not muted.
            server.chat().send("1002", "1001", "chat", text("muted"));
            Session.await(() -> conversationHas("1002", "muted"));
            server.chat().send("1002", "9001", "groupchat", text("heard"));
            // Messages are taken in turn: once the second is stored, the first's notification was decided.
            Session.await(() -> conversationHas("9001", "heard"));
            // The muted message must never become the shown notification, while the group
            // message's notification must appear.
            assertNotEquals("muted", notified(notifications));
            Session.await(() -> "heard".equals(notified(notifications)));
        } finally {
            server.shutdown();
        }
    }

    /** The text of the notification shown (the app shows one at a time), or null. */
    private static String notified(NotificationManager notifications) {
        // Only the first notification is read, which is the current one while one is shown at a
        // time; String.valueOf turns a missing text into "null", not null.
        List<android.app.Notification> shown = shadowOf(notifications).getAllNotifications();
        return shown.isEmpty() ? null : String.valueOf(shown.get(0).extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
    }

    /**
     * True only when the stored conversation exists, has a last message, and that message's body
     * text equals text; any missing step gives false, so an await keeps polling.
     */
    private static boolean conversationHas(String id, String text) {
        XsyImConversation c = ChatManager.getInstance().getConversationStore().getConversation(id);
        return c != null && c.getLastMessage() != null && text.equals(c.getLastMessage().getBody().getText());
    }

    /**
     * Builds a text message with only its type and body set, and serialises it with Gson into the
     * JSON object handed to the stub chat server.
     */
    private static JsonObject text(String text) {
        XsyMessage m = new XsyMessage();
        m.type = XsyMessage.Type.TXT;
        m.body = new MessageBody(text);
        return new Gson().toJsonTree(m).getAsJsonObject();
    }

    /**
     * Sets a bare account as the current one with no server call; both the inner account and the
     * user name are the given id.
     */
    private static void signIn(String innerAccount) {
        Account account = new Account();
        account.innerAccount = innerAccount;
        account.userName = innerAccount;
        AccountManager.getInstance().setCurrentAccount(account);
    }

    private ContentActivity open(Intent intent) {
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        // Idles the main looper after setup, so work the screen queued while starting has run
        // before the caller reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void noticeRowOpensNoticePageAndVoiceSwitchTurnsVoiceOff() {
        ContentActivity menu = open(ActivityRouter.getEmptyContentIntent(RuntimeEnvironment.getApplication(), ImSettingFragment.class.getName()));
        // The click only records a started intent; its class extra names the fragment the content
        // activity will host.
        menu.findViewById(ViewIds.im_seeting_msg_notice).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ImSettingNoticeFragment.class.getName(), next.getStringExtra(ActivityRouter.EXTRA_CLASS));

        ContentActivity notice = open(next);
        SlideSwitchButton voice = notice.findViewById(ViewIds.im_setting_notice_receive_voice_slide);
        // Voice alerts start switched on.
        assertTrue(voice.isOpen());
        voice.setChecked(false);

        ImSetting setting = AppSession.getInstance().getNotifySettings();
        // Switching voice off writes 0 to voiceAvailable and hides the voice row's parent.
        assertEquals(0, setting.voiceAvailable);
        assertEquals(View.GONE, notice.findViewById(ViewIds.im_setting_notice_receive_voice_parent).getVisibility());
    }

    @Test
    public void disturbSwitchOnSetsTheDefaultRange() {
        ContentActivity page = open(ActivityRouter.getEmptyContentIntent(RuntimeEnvironment.getApplication(), ImSettingDisturbFragment.class.getName()));
        ((SlideSwitchButton) page.findViewById(ViewIds.im_setting_disturb_slide)).setChecked(true);

        ImSetting setting = AppSession.getInstance().getNotifySettings();
        assertTrue(setting.isDisturbEnabled());
        // Switching on with no stored range applies the default, in seconds from midnight: 32400
        // is 9 × 3600 (9:00) and 75600 is 21 × 3600 (21:00).
        assertEquals(32400L, setting.getDisturbTimes()[0]);
        assertEquals(75600L, setting.getDisturbTimes()[1]);
        // The begin-time row becomes visible once the mode is on.
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.im_setting_time_begin_p).getVisibility());
    }

    @Test
    public void pickingOnlyTheEndKeepsTheStoredBegin() {
        // Seeds the stored settings before the page opens, so it starts in disturb pattern 1 with
        // 36000 (10:00) to 79200 (22:00).
        ImSetting stored = AppSession.getInstance().getNotifySettings();
        stored.disturbPattern = 1;
        stored.beginTime = 36000L;
        stored.endTime = 79200L;
        ContentActivity page = open(ActivityRouter.getEmptyContentIntent(RuntimeEnvironment.getApplication(), ImSettingDisturbFragment.class.getName()));
        page.findViewById(ViewIds.im_setting_time_end_p).performClick();
        // The end row's click shows a TimePickerDialog, picked up as the latest dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 23:00 is 23 × 3600 = 82800 seconds, the end expected below, while the begin must stay at
        // 36000.
        picker.updateTime(23, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(36000L, AppSession.getInstance().getNotifySettings().getDisturbTimes()[0]);
        assertEquals(82800L, AppSession.getInstance().getNotifySettings().getDisturbTimes()[1]);
    }
}
