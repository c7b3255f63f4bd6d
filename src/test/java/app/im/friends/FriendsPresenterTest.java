/*
 * Each test runs against a fresh stub server that is started before it and shut down after it. The
 * view stub only counts refresh calls. The presenter fills the list it is given, so the tests read
 * results straight from that list. Signed in, the single friend arrives with its index letter;
 * signed out, the test waits until the server has seen two requests, then checks that nothing was
 * added.
 */
package app.im.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.fenlatro.app.im.model.entity.AddNewFriends;
import com.fenlatro.app.im.model.entity.Friends;
import com.obsatro.app.App;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.StubServer;
import testing.Session;

/** The friends list loads the signed-in user's friends from the server, sorted under their index letter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class FriendsPresenterTest {
    private StubServer server;
    /**
     * Counts the presenter's refresh calls; JUnit makes a new test instance for each test, so it
     * starts at zero every time.
     */
    private int refreshes;

    @Before
    public void startServer() throws Exception {
        server = Session.startServer();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private FriendsListView view() {
        return new FriendsListView() {
            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public void refresh() {
                refreshes++;
            }

            @Override
            public void setPresenter(FriendsBaseView presenter) {
            }

            @Override
            public FragmentActivity getHostActivity() {
                return null;
            }

            @Override
            public void showMsg(int resId) {
            }
        };
    }

    @Test
    public void signedInUserSeesFriendsFromServer() {
        Session.logIn("13800000001", "abc12345");
        List<Friends> friends = new ArrayList<>();
        new FriendsPresenter(view(), friends, new ArrayList<AddNewFriends>()).getData();
        // The test waits until the presenter has put something into the list.
        await(() -> !friends.isEmpty());

        assertEquals(1, friends.size());
        assertEquals("Chen", friends.get(0).nickName);
        // firstPinyin holds the index letter, which is C for the nickname Chen.
        assertEquals("C", friends.get(0).firstPinyin);
        // A positive count shows the view was told to redraw after the data came in.
        assertTrue(refreshes > 0);
    }

    @Test
    public void signedOutUserGetsNoFriends() {
        List<Friends> friends = new ArrayList<>();
        new FriendsPresenter(view(), friends, new ArrayList<AddNewFriends>()).getData();
        // No friend will be added here, so the wait is on the server having seen two requests.
        // Idling the main looper then runs any posted callbacks before the checks.
        await(() -> server.requestCount() >= 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(friends.isEmpty());
        // The view is never asked to redraw when no friends come back.
        assertEquals(0, refreshes);
    }
}
