/*
 * Robolectric tests that start a stub server and log in through the login screen before each test.
 * Each test then drives the "me" screen's menu item titled "退出登录" and checks one outcome: the
 * account is cleared, the server's signed-in record is cleared and the login screen follows; a
 * second account's chat works in both directions; or the account stays when a restarted server
 * refuses the logout. Screens are ContentActivity instances built from route intents, and menuItem
 * finds a menu row by its title text. The server field always points at the running server,
 * because refusedLogoutKeepsAccount replaces it before stopServer shuts it down.
 */
package com.fenlatro.app.base.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.ConversionScreenTest;
import com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment;
import com.obsatro.app.App;
import com.obsatro.app.R;

import app.core.base.AccountManager;
import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;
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

/** Logging out from the "me" tab's exit item, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NewMeLogoutTest {
    private static final String MOBILE = "13800000001";
    private StubServer server;

    @Before
    public void logIn() throws Exception {
        server = Session.startServer();
        // Every test starts logged in as MOBILE; the private overload below does the screen work.
        logIn(MOBILE, "abc12345");
    }

    /** Logs in through the login screen (which also signs the account in to chat). */
    private static void logIn(String mobile, String password) {
        // The login screen is opened from its own route intent, so its real login flow runs when
        // the button is clicked.
        ContentActivity login = open(LoginFragment.getIntent(context()));
        ((EditText) login.findViewById(R.id.et_login)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // The test takes the login screen finishing itself as the sign that login completed; no
        // result is read from it.
        await(login::isFinishing);
    }

    @After
    public void stopServer() throws Exception {
        // Shuts down whatever the field holds at the end, which in refusedLogoutKeepsAccount is
        // the replacement server.
        server.shutdown();
    }

    @Test
    public void exitEndsSessionAndOpensLogin() {
        ContentActivity me = openMe();
        // Waits for the profile name loaded from the server, so the logout click lands on a fully
        // loaded screen.
        await(() -> "Lin".equals(((TextView) me.findViewById(R.id.name)).getText().toString()));
        menuItem(me, "退出登录").performClick();
        await(() -> AccountManager.getInstance().getAccount() == null);
        // Drops the cached singleton, so the assertion below runs against whatever getInstance now
        // yields rather than the instance that handled the logout.
        AccountManager.instance = null;
        assertNull(AccountManager.getInstance().getAccount());
        assertFalse(server.store().signedIn(MOBILE));
        // getNextStartedActivity gives the intent the me screen started; ContentActivity routes by
        // the EXTRA_CLASS fragment name, so comparing that extra shows the login fragment comes
        // next.
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(LoginFragment.class.getName(), next.getStringExtra(ActivityRouter.EXTRA_CLASS));
    }

    @Test
    public void nextAccountOnThePhoneChatsAtOnce() {
        // The @Before login also connects 1001 to chat; waiting here makes the logout tear down an
        // established connection.
        await(() -> Session.chatConnected("1001"));
        menuItem(openMe(), "退出登录").performClick();
        await(() -> AccountManager.getInstance().getAccount() == null);
        // A second account logs in within the same process, and the test checks that chat comes up
        // for it without any restart.
        logIn("13800000002", "qwe12345");
        await(() -> Session.chatConnected("1002"));

        // Sent under the new account to 1001, which is no longer connected, so the server keeps it
        // in 1001's waiting list.
        FriendRepository.getInstance().sendTextMessage(0, "1001", "hi Lin");
        await(() -> server.chat().waiting("1001").stream().anyMatch(m -> "hi Lin".equals(m.getAsJsonObject("body").get("text").getAsString())));
        // The reverse direction: the server pushes a message from 1001 to 1002, and it must land
        // in the local conversation with 1001.
        server.chat().send("1001", "1002", "chat", ConversionScreenTest.fromPeer("hi Chen"));
        await(() -> ChatManager.getInstance().getConversationStore().getConversation("1001").getAllMessages().stream()
                .anyMatch(m -> "hi Chen".equals(m.getBody().getText())));
    }

    @Test
    public void refusedLogoutKeepsAccount() throws Exception {
        ContentActivity me = openMe();
        // A freshly started server does not hold the session made in @Before, so the logout
        // request the click sends is refused.
        server.shutdown();
        server = Session.startServer();
        // Clears earlier toasts so the await below can only be satisfied by one shown after the
        // click.
        ShadowToast.reset();
        menuItem(me, "退出登录").performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(AccountManager.getInstance().getAccount());
    }

    private static ContentActivity openMe() {
        return open(ActivityRouter.getEmptyContentIntent(context(), NewMeFragment.class.getName()));
    }

    /**
     * Only the RecyclerView's attached children are searched, and each row's second child is read
     * as its title TextView; an AssertionError is thrown when no row matches.
     */
    static View menuItem(Activity screen, String title) {
        RecyclerView menu = screen.findViewById(R.id.me_menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            ViewGroup item = (ViewGroup) menu.getChildAt(i);
            if (title.equals(((TextView) item.getChildAt(1)).getText().toString())) {
                return item;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    private static ContentActivity open(Intent intent) {
        // setup() runs create, start, resume and visible, so the hosted fragment is attached when
        // this returns.
        return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
    }
}
