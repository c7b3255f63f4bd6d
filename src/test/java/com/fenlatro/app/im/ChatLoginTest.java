/*
 * Drives the chat login of a signed-in account through Robolectric screens against a stub server
 * and checks the connection states that follow. start() starts the server, hands every RxJava
 * computation-scheduler lookup to a TestScheduler and registers the test on EventBus, and stop()
 * undoes the three. Timed work therefore runs only when the test advances the clock. The test
 * reads states in two places: the broadcasts recorded by the shadow application, through states(),
 * and the ConnectStateEvent values that reach the bus, collected in events.
 */
package com.fenlatro.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.activity.MainActivity;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.ui.fragment.chat.ChatFragment;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.obsatro.app.App;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import lib.common.module.im.event.ConnectStateEvent;
import server.StubServer;
import testing.Session;

/** The launcher's chat login: a refused password gives state 2, the 11-second check logs in again and state 1 reaches the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ChatLoginTest {
    /**
     * Started again for each test in start() and shut down in stop().
     */
    private StubServer server;
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Virtual clock that moves only through advanceTimeBy, so an interval scheduled on the
     * computation scheduler waits for the test to move it.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * JUnit builds a new instance for each test method, so this list starts empty in every test
     * and keeps the bus states in arrival order.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = Session.startServer();
        // The handler must be installed before any screen is built, or a timer created earlier
        // would tick in real time instead of on clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Registered before the screens exist, so no state posted while they start is lost;
        // EventBus finds onConnectState through its @Subscribe annotation.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() throws Exception {
        // Unregistering drops the bus's reference to this instance, and reset() gives the next
        // test the default schedulers again.
        EventBus.getDefault().unregister(this);
        RxJavaPlugins.reset();
        server.shutdown();
    }

    @Subscribe
    public void onConnectState(ConnectStateEvent event) {
        // Runs on the posting thread (EventBus's default mode) and records only the int state.
        events.add(event.getState());
    }

    @Test
    public void refusedPasswordGivesStateTwoAndTheLauncherLogsInAgain() {
        // Signed in but with no chat connection yet, so the chat list built next shows its
        // network-error view.
        Session.logIn("13800000001", "abc12345");
        ContentActivity list = Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getEmptyContentIntent(app, ChatFragment.class.getName())).setup().get();
        ChatFragment chats = (ChatFragment) list.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, chats.mNetErr.getVisibility());

        // The chat screen starts the connection with its own password hash, which the server refuses.
        Robolectric.buildActivity(ContentActivity.class, ActivityRouter.getPContentActivity(app,
                ConversionFragment.class.getName(), new Chat(0, "1002", "Chen"))).setup();
        // The refused login shows up only as a state-2 broadcast from the chat engine.
        await(() -> states().contains(2));
        // After the refusal the server still has 1001 offline and nothing has reached the bus, so
        // the broadcast alone does not post a ConnectStateEvent.
        assertTrue(!server.chat().online("1001") && events.isEmpty());

        // The launcher's check every 11 seconds finds state 2 and logs in with the login hash.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Each poll moves the virtual clock 11 seconds, so the launcher's check gets a chance to
        // run on every pass until the server shows 1001 online and a state-1 broadcast exists.
        await(() -> {
            clock.advanceTimeBy(11, TimeUnit.SECONDS);
            return server.chat().online("1001") && states().contains(1);
        });
        // State 1 on the bus is what the chat list reacts to by hiding its error view.
        await(() -> events.contains(1) && chats.mNetErr.getVisibility() == View.GONE);
        // The first bus event is 2, so the refused state reached the bus before the 1 from the
        // second login.
        assertEquals(2, (int) events.get(0));
    }

    /** The states the chat engine broadcast (chat.connect.state.changed). */
    private List<Integer> states() {
        // A new list on each call, so a polling await sees every broadcast sent so far.
        List<Integer> states = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("chat.connect.state.changed".equals(intent.getAction())) {
                // An intent without a "state" extra would be counted as 0, the default given here.
                states.add(intent.getIntExtra("state", 0));
            }
        }
        return states;
    }
}
