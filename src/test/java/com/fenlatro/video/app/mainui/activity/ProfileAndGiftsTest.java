/*
 * Checks the signed-in user's gift records screen and the nickname and intro editors against the
 * stub server, logged in as user 1001 in every test. The gift screen holds two GmListFragment
 * pages, received at index 0 and sent at index 1, each loading its own records. The editors take
 * their text from an EditText, save on tv_save and finish once the save succeeds, with the
 * nickname also updated in the local account.
 */
package com.fenlatro.video.app.mainui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Session.await;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obsatro.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.core.base.AccountManager;
import app.ui.ids.ViewIds;
import app.video.showlist.ui.GmListFragment;
import server.StubServer;
import testing.Session;

/** The signed-in user's gift records, and the nickname and intro edits saved on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ProfileAndGiftsTest {
    private StubServer server;

    @Before
    public void logIn() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void giftRecordsListReceivedAndSentGifts() {
        // setupActivity runs the lifecycle up to resume, so both pages start loading.
        GMList screen = Robolectric.setupActivity(GMList.class);
        GmListFragment received = screen.fragments.get(0);
        GmListFragment sent = screen.fragments.get(1);
        // Waits for both pages: one received record, and the sent page's empty view since user
        // 1001 has sent nothing.
        await(() -> received.dataList.size() == 1 && sent.noDataView.getVisibility() == View.VISIBLE);

        ListView rows = received.listView;
        View row = rows.getAdapter().getView(0, null, rows);
        // The label may hold non-breaking spaces, so they are turned into plain spaces before
        // comparing.
        assertEquals("收到 Chen 送的 Rocket", ((TextView) row.findViewById(ViewIds.tv_liwuname)).getText().toString().replace('\u00a0', ' '));
        // Count 1 and contribution 50 open the detail line; the rest of it is not checked.
        assertTrue(((TextView) row.findViewById(ViewIds.idTextView)).getText().toString().startsWith("数量 1 |贡献 50"));
        // With no sent records the list's refresh layout is gone while the empty view shows.
        assertEquals(View.GONE, sent.refreshLayout.getVisibility());
    }

    @Test
    public void giftRecordsOpenWithItsTwoTabsWhileLoggedOut() {
        // Logged out, the screen still builds both tabs.
        AccountManager.logout();
        GMList screen = Robolectric.setupActivity(GMList.class);
        assertEquals(2, screen.tabLayout.getTabCount());
    }

    @Test
    public void aNewNicknameIsSavedOnTheServer() {
        // The nicheng extra prefills the field with the current nickname.
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), UpdataNickActivity.class).putExtra("nicheng", "Lin");
        UpdataNickActivity screen = Robolectric.buildActivity(UpdataNickActivity.class, open).setup().get();
        EditText nick = screen.findViewById(ViewIds.nikeNamEdit);
        assertEquals("Lin", nick.getText().toString());
        nick.setText("Lin Wei");
        screen.findViewById(ViewIds.tv_save).performClick();

        // The screen finishes only after the save; by then the server, the local account and the
        // toast all show the new name.
        await(screen::isFinishing);
        assertEquals("Lin Wei", server.store().userById("1001").nick_name);
        assertEquals("Lin Wei", AccountManager.getInstance().getAccount().getNickName());
        assertEquals("个人资料修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyNicknameIsNotSentAndANewIntroIsSaved() {
        // Opened without the nicheng extra; saving an empty field sends nothing, so the server
        // keeps "Lin".
        UpdataNickActivity nickScreen = Robolectric.setupActivity(UpdataNickActivity.class);
        ((EditText) nickScreen.findViewById(ViewIds.nikeNamEdit)).setText("");
        nickScreen.findViewById(ViewIds.tv_save).performClick();
        assertEquals("Lin", server.store().userById("1001").nick_name);

        // The intro editor reuses the nikeNamEdit id for its field and saves the text as the
        // user's synopsis.
        UpdataJianjActivity screen = Robolectric.setupActivity(UpdataJianjActivity.class);
        ((EditText) screen.findViewById(ViewIds.nikeNamEdit)).setText("Morning runs");
        screen.findViewById(ViewIds.tv_save).performClick();
        await(screen::isFinishing);
        assertEquals("Morning runs", server.store().userById("1001").synopsis);
    }
}
