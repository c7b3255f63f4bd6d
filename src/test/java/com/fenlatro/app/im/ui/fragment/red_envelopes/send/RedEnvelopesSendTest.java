package com.fenlatro.app.im.ui.fragment.red_envelopes.send;

import static org.junit.Assert.assertEquals;
import static testing.Session.await;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.obsatro.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.StubServer;
import testing.Session;

/** The chat's red-envelope screens, opened as the chat's "+" panel opens them (the router, the chat's target id). */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RedEnvelopesSendTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void groupScreenShowsTheGroupAndSlidesInItsKeyboard() {
        ContentActivity screen = open(SRedEnvelopesFragment.class.getName(), "9001");
        SRedEnvelopesFragment page = (SRedEnvelopesFragment) screen.getSupportFragmentManager().getFragments().get(0);
        await(() -> "本群共 2 人".contentEquals(page.mTvGroupCount.getText()));

        touch(page.mEtMoneyAmount);
        assertEquals(View.VISIBLE, page.mRedEnvelopesKeyboard.getVisibility());
    }

    @Test
    public void singleScreenSlidesInItsKeyboard() {
        ContentActivity screen = open(SingleRedEnvelopesFragment.class.getName(), "1002");
        SingleRedEnvelopesFragment page = (SingleRedEnvelopesFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals("0.00", page.mSingleRedEnvelopesTvMoney.getText().toString());

        touch(page.mSingleReadEnvelopEtMoneyAmount);
        assertEquals(View.VISIBLE, page.mSingleRedEnvelopesKeyboard.getVisibility());
    }

    private static ContentActivity open(String page, String target) {
        return Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getStrContentActivity(RuntimeEnvironment.getApplication(), page, target)).setup().get();
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }
}
