package app.common.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenlatro.app.base.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import lib.common.base.module.EventMessage;

/**
 * The cart's "go to home tab" (EventMessage 17, once posted through RxBus) and a chat row's
 * BusEvent (once through another package's EventBus) reach a screen registered the way the base
 * activity registers, on the main thread, and stop reaching it once the screen is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class EventBusJoinTest {

    public static class HomeScreen extends BaseActivity {
        final List<Object> received = new ArrayList<>();
        Thread deliveredOn;

        @Override
        public void onEventMessage(Object event) {
            deliveredOn = Thread.currentThread();
            if (event instanceof EventMessage && ((EventMessage) event).type == 17) {
                received.add(event);
            } else if (event instanceof BusEvent && ((BusEvent) event).code == 17) {
                received.add(event);
            }
        }
    }

    @Test
    public void postsFromOtherPackagesReachTheBaseListener() throws Exception {
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).create();
        HomeScreen screen = controller.get();

        EventBus.getDefault().post(new EventMessage(17));
        Thread chatRow = new Thread(() -> EventBus.getDefault().post(new BusEvent(17)));
        chatRow.start();
        chatRow.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, screen.received.size());
        assertSame(Looper.getMainLooper().getThread(), screen.deliveredOn);

        controller.destroy();
        EventBus.getDefault().post(new EventMessage(17));
        assertEquals(2, screen.received.size());
    }
}
