package com.fenlatro.newlivevideo.seach;

import static org.junit.Assert.assertEquals;
import static testing.Session.await;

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

import app.ui.ids.ViewIds;
import server.StubServer;
import testing.Session;

/** Typing in the video search box lists the server's matching keywords as suggestions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SeachLiveVideoActivityTest {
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
    public void typingListsMatchingKeywords() {
        SeachLiveVideoActivity screen = Robolectric.setupActivity(SeachLiveVideoActivity.class);
        ((EditText) screen.findViewById(ViewIds.seach_text)).setText("Summer");

        ListView tips = screen.findViewById(ViewIds.seach_tishi);
        await(() -> tips.getAdapter().getCount() == 2);
        TextView first = tips.getAdapter().getView(0, null, tips).findViewById(ViewIds.seach_text);
        assertEquals("Summer Rain", first.getText().toString());
    }
}
