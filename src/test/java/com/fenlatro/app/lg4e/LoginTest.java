/*
 * Checks the login, password-retrieval and logout flows by typing into the login screens' fields,
 * with a fresh stub server for each test. Outcomes are read from the toast text, from whether the
 * screen finishes, and from the server store's record of who is signed in. The account manager and
 * IM login helper singletons show what the app kept. The logIn helper only clicks and returns, so
 * each caller awaits the result it expects.
 */
package com.fenlatro.app.lg4e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.Session.await;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.lg4e.ui.fragment.findPwd.RetrievePwdFragment;
import com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment;
import com.obsatro.app.App;
import com.obsatro.app.R;

import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import app.core.base.AccountManager;
import app.live.base.net.http.api.callback.ApiCallback;
import app.remote.api.UserApi;
import core.shop.app.im.ImLoginHelper;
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

/** Log in, retrieve the password and log out through the lg4e screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LoginTest {
    /**
     * The one mobile number used throughout; its account is 1001.
     */
    private static final String MOBILE = "13800000001";
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Session.startServer();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void loginKeepsAccountAndCloses() {
        ContentActivity screen = logIn(MOBILE, "abc12345");
        // A successful login finishes the screen, so its finishing is the wait condition.
        await(screen::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1001", AccountManager.getInstance().getAccount().innerAccount);
        // Clearing the singleton makes the next getInstance rebuild it, so a non-empty token shows
        // the token was stored and not only held in memory.
        AccountManager.instance = null;
        assertFalse(AccountManager.getInstance().getToken().isEmpty());
        assertTrue(server.store().signedIn(MOBILE));
        // The IM helper is logged in under the same inner account.
        assertEquals("1001", ImLoginHelper.getInstance().account);
    }

    @Test
    public void wrongPasswordShowsMessageAndStays() {
        ContentActivity screen = logIn(MOBILE, "wrong999");
        // Waits for the toast, because the error arrives only after the server answers.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // A failed login stores no account.
        assertNull(AccountManager.getInstance().getAccount());
    }

    @Test
    public void emptyPasswordShowsMessage() {
        ContentActivity screen = logIn(MOBILE, "");
        // There is no await here: the empty-password check runs before any request is made, which
        // the zero request count confirms.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, server.requestCount());
    }

    @Test
    public void retrievedPasswordReplacesOldOne() {
        ContentActivity screen = open(RetrievePwdFragment.getIntent(ApplicationProvider.getApplicationContext()));
        type(screen, R.id.etMobile, MOBILE);
        screen.findViewById(R.id.get_code).performClick();
        // The store records the last code sent to each mobile, and that code is typed back in.
        await(() -> server.store().lastCode(MOBILE) != null);
        type(screen, R.id.auth_code_et, server.store().lastCode(MOBILE));
        type(screen, R.id.etPwd, "new54321");
        screen.findViewById(R.id.btnSubmit).performClick();
        await(screen::isFinishing);
        assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());

        // Resetting makes the await below wait for the next login's toast instead of the earlier
        // one.
        ShadowToast.reset();
        ContentActivity old = logIn(MOBILE, "abc12345");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(old.isFinishing());
        // The new password works, so that login screen finishes.
        await(logIn(MOBILE, "new54321")::isFinishing);
    }

    @Test
    public void logoutEndsTheSession() {
        await(logIn(MOBILE, "abc12345")::isFinishing);
        AtomicReference<String> outcome = new AtomicReference<>();
        // A failure message is stored as the outcome, so a failing assertEquals shows it instead
        // of a bare null.
        UserApi.getInstance().logout(new TreeMap<>(), new ApiCallback<Boolean>(null) {
            @Override
            public void onSuccess(Boolean result) {
                outcome.set("ok");
            }

            @Override
            public void onFailure(String message, Boolean result, Throwable tr) {
                outcome.set(message);
            }
        });
        await(() -> outcome.get() != null);
        assertEquals("ok", outcome.get());
        // After logout the server no longer counts the mobile as signed in.
        assertFalse(server.store().signedIn(MOBILE));
    }

    /**
     * Returns right after the click and does not wait for anything the click starts.
     */
    private ContentActivity logIn(String mobile, String password) {
        ContentActivity screen = open(LoginFragment.getIntent(ApplicationProvider.getApplicationContext()));
        type(screen, R.id.et_login, mobile);
        type(screen, R.id.et_password, password);
        screen.findViewById(R.id.btn_login).performClick();
        return screen;
    }

    private static ContentActivity open(Intent intent) {
        return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
    }

    /**
     * Sets the EditText's text directly; no key events are sent.
     */
    private static void type(ContentActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
