package com.fenlatro.app.im.ui.fragment.detial.group;

import static org.junit.Assert.assertEquals;
import static testing.Session.await;

import android.widget.GridView;
import android.widget.TextView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.event.Chat;
import com.obsatro.app.App;

import app.ui.ids.ViewIds;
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

/** Group detail opened from a group chat shows the group the server holds, its members in the grid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GDetialFragmentTest {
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
    public void showsTheGroupFromTheServer() {
        Session.logIn("13800000001", "abc12345");
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getPContentActivity(RuntimeEnvironment.getApplication(), GDetialFragment.class.getName(),
                        new Chat(1, "9001", "Book Club"))).setup().get();
        TextView name = activity.findViewById(ViewIds.gdetial_name_tips);
        await(() -> "Book Club".contentEquals(name.getText()));

        // Two members, then the owner's "add" and "remove" cells.
        assertEquals(4, ((GridView) activity.findViewById(ViewIds.group_person)).getAdapter().getCount());
    }
}
