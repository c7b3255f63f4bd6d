/*
 * Checks the video home as the "me" tab reaches it, through an intent that ActivityRouter builds
 * from the class name string. After a stub-server login, it checks the tab bar's size and first
 * label, and that tabs 3 and 4 move the pager to their own pages. Tab 2 never moves the pager, but
 * once the camera, audio and storage permissions are granted it starts the recorder.
 */
package com.fenlatro.newlivevideo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.newversion.ui.fragment.newlive.NewLiveTongChengFragment;
import com.fenlatro.video.app.mainui.UserFragment;
import com.obsatro.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.ids.ViewIds;
import server.StubServer;
import testing.Session;

/** The video home as the "me" tab opens it (ActivityRouter by class name). */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveVideoMainActivityTest {
    /**
     * Started fresh in setUp and shut down in tearDown, so no server outlives a test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Session.startServer();
        // Logging in here, before the test builds the home, means the home always opens for a
        // logged-in account.
        Session.logIn("13800000001", "abc12345");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void tabsSwitchPagesAndPlusOpensTheRecorderAfterPermissions() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = ActivityRouter.getIntent(context, "com.fenlatro.newlivevideo.main.LiveVideoMainActivity");
        LiveVideoMainActivity home = Robolectric.buildActivity(LiveVideoMainActivity.class, intent).setup().get();
        assertEquals(5, home.tlMain.getTabCount());
        assertEquals("首页", ((TextView) home.tlMain.getTabAt(0).getCustomView().findViewById(ViewIds.tab_tv)).getText().toString());

        home.tlMain.getTabAt(3).select();
        assertEquals(3, home.vpMain.getCurrentItem());
        assertTrue(home.tabs.get(3).getFragment() instanceof NewLiveTongChengFragment);
        home.tlMain.getTabAt(4).select();
        assertTrue(home.tabs.get(home.vpMain.getCurrentItem()).getFragment() instanceof UserFragment);

        // Tab 2 is the "+" tab: selecting it with no permissions granted leaves the pager on page
        // 4, where the previous step left it.
        home.tlMain.getTabAt(2).select();
        assertEquals(4, home.vpMain.getCurrentItem());
        shadowOf(home).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Selected again, now with the four permissions granted, the same tab starts
        // LiveVideoRecordActivity while the pager still stays on page 4.
        home.tlMain.getTabAt(2).select();
        Intent recorder = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveVideoRecordActivity.class.getName(), recorder.getComponent().getClassName());
        assertEquals(4, home.vpMain.getCurrentItem());
    }
}
