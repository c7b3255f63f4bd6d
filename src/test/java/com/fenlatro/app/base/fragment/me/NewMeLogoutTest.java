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
import com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment;
import com.obsatro.app.App;
import com.obsatro.app.R;

import app.core.base.AccountManager;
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
        ContentActivity login = open(LoginFragment.getIntent(context()));
        ((EditText) login.findViewById(R.id.et_login)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void exitEndsSessionAndOpensLogin() {
        ContentActivity me = openMe();
        await(() -> "Lin".equals(((TextView) me.findViewById(R.id.name)).getText().toString()));
        menuItem(me, "退出登录").performClick();
        await(() -> AccountManager.getInstance().getAccount() == null);
        AccountManager.instance = null;
        assertNull(AccountManager.getInstance().getAccount());
        assertFalse(server.store().signedIn(MOBILE));
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(LoginFragment.class.getName(), next.getStringExtra(ActivityRouter.EXTRA_CLASS));
    }

    @Test
    public void refusedLogoutKeepsAccount() throws Exception {
        ContentActivity me = openMe();
        server.shutdown();
        server = Session.startServer();
        ShadowToast.reset();
        menuItem(me, "退出登录").performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(AccountManager.getInstance().getAccount());
    }

    private static ContentActivity openMe() {
        return open(ActivityRouter.getEmptyContentIntent(context(), NewMeFragment.class.getName()));
    }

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
        return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
    }
}
