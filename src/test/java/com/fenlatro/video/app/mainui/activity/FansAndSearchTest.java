/*
 * Exercises the fans list and the user search as user 1001 against the stub server. The fans list
 * shows a header row at position 0 ahead of the fans, so list row 1 is fans entry 0; following
 * back goes through a confirm dialog and turns the row's label to the mutual-follow text. The
 * search lists users as the field's text changes and clears its results locally when the field is
 * emptied.
 */
package com.fenlatro.video.app.mainui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.obsatro.app.App;
import com.obsatro.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ui.ids.ViewIds;
import server.StubServer;
import testing.Session;

/** The user page's fans list (follow back from a row) and the user search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class FansAndSearchTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void fansListShowsFollowerAndFollowsBack() {
        FenSi screen = Robolectric.buildActivity(FenSi.class).setup().get();
        ListView list = screen.findViewById(ViewIds.listview);
        // Two adapter rows: the header plus one fan, Chen.
        Session.await(() -> list.getAdapter().getCount() == 2);
        TextView name = list.getAdapter().getView(1, null, list).findViewById(ViewIds.nameTextView);
        assertEquals("Chen", name.getText().toString());

        // getView binds a row to position 1 whose follow button opens the confirm dialog; the
        // latest dialog is that confirmation.
        list.getAdapter().getView(1, null, list).findViewById(ViewIds.guanzhuTextView).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_dialog_yes).performClick();
        // fans index 0 is the list's row 1; relation "1" marks the follow back.
        Session.await(() -> "1".equals(screen.fans.get(0).getRelation()));
        TextView follow = list.getAdapter().getView(1, null, list).findViewById(ViewIds.guanzhuTextView);
        assertEquals("相互关注", follow.getText().toString());
    }

    @Test
    public void tappingTheHeaderRowOpensNoUser() {
        FenSi screen = Robolectric.buildActivity(FenSi.class).setup().get();
        ListView list = screen.findViewById(ViewIds.listview);
        Session.await(() -> list.getAdapter().getCount() == 2);
        // Position 0 is the header, so tapping it starts no activity.
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void searchByNameListsTheUser() {
        DYSearch screen = Robolectric.buildActivity(DYSearch.class).setup().get();
        ((TextView) screen.findViewById(ViewIds.searchEditText)).setText("Che");
        Session.await(() -> screen.searchResults.size() == 1);
        assertEquals("1002", screen.searchResults.get(0).getUid());
    }

    @Test
    public void emptyingTheFieldClearsResultsWithoutARequest() {
        DYSearch screen = Robolectric.buildActivity(DYSearch.class).setup().get();
        TextView field = screen.findViewById(ViewIds.searchEditText);
        field.setText("Che");
        Session.await(() -> screen.searchResults.size() == 1);
        // Read after the first search has answered, so any request made by clearing the field
        // would raise the count.
        int requests = server.requestCount();
        field.setText("");
        // Results clear immediately, without waiting for the server.
        assertEquals(0, screen.searchResults.size());
        assertEquals(requests, server.requestCount());
    }
}
