package com.fenlatro.app.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.obsatro.app.App;
import com.obsatro.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.StubServer;
import testing.OtherUser;
import testing.Session;

/** "Who may see": the friends picked in FriendData come back to Whosee; none picked falls back to "all". */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WhoseeTest {
    private StubServer server;
    private Whosee whosee;

    @Before
    public void openWhosee() throws Exception {
        server = Session.startServer();
        // Wang and Lin follow each other: Lin's friends are Chen (seeded) and Wang.
        OtherUser.logIn(server, "13800000003", "wang1234").call("im/friend/add", "account", "1001");
        OtherUser.logIn(server, "13800000001", "abc12345").call("im/friend/add", "account", "1003");
        Session.logIn("13800000001", "abc12345");
        whosee = Robolectric.buildActivity(Whosee.class).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void twoPickedFriendsComeBack() {
        FriendData picker = pick(R.id.bufen, 2);
        picker.friendList.performItemClick(null, 0, 0);
        picker.friendList.performItemClick(null, 1, 1);
        finish(picker);
        assertEquals("1002,1003", whosee.data);
        assertEquals(3, whosee.tabIndex);
        assertEquals(View.VISIBLE, whosee.partImage.getVisibility());
    }

    @Test
    public void nonePickedFallsBackToAll() {
        FriendData picker = pick(R.id.no, 2);
        finish(picker);
        assertEquals("", whosee.data);
        assertEquals(1, whosee.tabIndex);
        assertEquals(View.VISIBLE, whosee.allImage.getVisibility());
        assertEquals(View.GONE, whosee.noImage.getVisibility());
    }

    private Intent opened;

    /** Taps an option of Whosee and opens the friend picker it starts, once the friends are listed. */
    private FriendData pick(int option, int friends) {
        whosee.findViewById(option).performClick();
        opened = shadowOf(whosee).getNextStartedActivity();
        FriendData picker = Robolectric.buildActivity(FriendData.class, opened).setup().get();
        ListView list = picker.friendList;
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == friends);
        return picker;
    }

    /** Taps the picker's done button and hands its result to Whosee. */
    private void finish(FriendData picker) {
        picker.findViewById(R.id.btn_titlebar_right).performClick();
        shadowOf(whosee).receiveResult(opened, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
