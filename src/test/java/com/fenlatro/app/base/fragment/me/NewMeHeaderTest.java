/*
 * Opens MainActivity on tab 2 and checks the me tab's header and menu against the server's seeded
 * store. For the first account, the three header counts must match the store and the 开启直播 entry
 * must be absent. For the shop account, with audio, camera and storage permissions granted, that
 * entry opens LiveVideoRecordActivity, whose notice field fills with the stored text.
 */
package com.fenlatro.app.base.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;
import static testing.Session.texts;

import android.Manifest;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.base.activity.MainActivity;
import com.fenlatro.newlivevideo.main.LiveVideoRecordActivity;
import com.google.android.material.tabs.TabLayout;
import com.obsatro.app.App;
import com.obsatro.app.R;

import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.StubServer;
import testing.Session;

/** The launcher's "me" tab: the header's counts from the server's store and a shop's go-live entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NewMeHeaderTest {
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
    public void countsMatchTheStore() {
        Session.logIn("13800000001", "abc12345");
        MainActivity main = openMeTab();
        // Lin's seeded favourites: one product, one shop; two footprints. Lin is no shop.
        await(() -> "2".equals(text(main, R.id.zujinumTextView)));
        assertEquals("1", text(main, R.id.soucangnumTextView));
        assertEquals("1", text(main, R.id.guanzhunumTextView));
        assertFalse(texts(main.findViewById(R.id.me_menu)).contains("开启直播"));
    }

    @Test
    public void shopAccountOpensTheRecorder() {
        Session.logIn("13800000002", "qwe12345");
        // The permissions are granted before launch, so the click below is expected to open the
        // recorder directly.
        shadowOf((App) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openMeTab();
        await(() -> texts(main.findViewById(R.id.me_menu)).contains("开启直播"));
        NewMeLogoutTest.menuItem(main, "开启直播").performClick();
        LiveVideoRecordActivity recorder = Session.next(main, LiveVideoRecordActivity.class);
        EditText notice = recorder.findViewById(ViewIds.live_notice);
        // The notice field fills asynchronously, so its text is awaited.
        await(() -> "Cooking live".equals(notice.getText().toString()));
    }

    /**
     * Tab 2 is selected before idling, so the me fragment's view exists when the caller reads it.
     */
    private static MainActivity openMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * The id must resolve to a TextView in the activity's hierarchy, or the cast fails.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
