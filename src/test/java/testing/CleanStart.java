package testing;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import app.socket.WebSocketManager;
import core.shop.app.im.ImLoginHelper;
import core.shop.chat.ChatManager;
import io.reactivex.schedulers.Schedulers;
import module.shared.core.im.AppSession;

/**
 * Starts every Robolectric test clean of what the tests before it in the same sandbox left running
 * (Robolectric makes a new application each test, but keeps the statics and threads): their timers
 * and background work, their live-chat socket and chat connection, the chat settings held in memory
 * and their screens' registrations on the event bus. Registered in META-INF/services; Robolectric
 * runs it before each test.
 */
public class CleanStart implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // timers (a screen's repeated chat check, a socket's reconnect) and work still queued
        Schedulers.shutdown();
        Schedulers.start();
        WebSocketManager socket = WebSocketManager.instance;
        if (socket != null) {
            socket.state = 4; // closing: a failure of its socket schedules no reconnect
            socket.connectionCallback = null; // its screen is gone
            if (socket.webSocket != null) {
                socket.webSocket.cancel();
            }
            WebSocketManager.instance = null;
        }
        WebSocketManager.callbacks.clear();
        WebSocketManager.cachedRequests.clear();
        ChatManager chat = ChatManager.instance;
        if (chat != null) {
            chat.connector.shutdownNow();
            chat.sender.shutdownNow();
            chat.jaxmpp.disconnect();
            ChatManager.instance = null;
        }
        ImLoginHelper.instance = null;
        // the chat settings it holds in memory are an earlier test's (a conversation muted there)
        AppSession.instance = null;
        // a new bus: the last one holds the subscriptions of screens never destroyed, and its
        // main-thread poster stays busy for good when Robolectric drops the message it posted
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
