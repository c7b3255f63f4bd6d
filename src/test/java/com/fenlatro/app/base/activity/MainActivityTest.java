/*
 * Checks MainActivity as the app's shell. It covers the three tabs and their titles, the mall home
 * filled from the server, the cart tab that needs a login, an error notice that ends the session,
 * a notice posted while the activity is in the background, and the network callback held for the
 * activity's lifetime. Each test creates the activity through start() or an ActivityController and
 * idles the main looper so that posted work runs before assertions.
 */
package com.fenlatro.app.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;
import static testing.Session.texts;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.im.ui.dialog.error.ErrorDialog;
import com.google.android.material.tabs.TabLayout;
import com.obsatro.app.App;
import com.obsatro.app.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import core.shop.app.im.event.ErrorNoticeEvent;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import server.StubServer;
import testing.Session;

/** The shell: three tabs, the mall home from the server, the cart behind the login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MainActivityTest {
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
    public void startShowsThreeTabsAndTheServersHome() {
        MainActivity main = start();
        TabLayout tabs = main.findViewById(R.id.tl_main);
        assertEquals(3, tabs.getTabCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_tv)).getText().toString());
        }
        assertEquals(List.of("首页", "购物车", "我的"), titles);
        View home = main.mallFragment.getView();
        // The home list loads asynchronously, so the first server text is awaited before the
        // others are checked.
        await(() -> texts(home).contains("Free delivery this week"));
        assertTrue(texts(home).containsAll(List.of("Coupons", "My orders")));
        // Scrolling to the anchor position brings the category section's items into view, so their
        // texts can be read.
        main.mallFragment.mRvContent.scrollToPosition(main.mallFragment.anchorPosition);
        await(() -> texts(home).containsAll(List.of("精选", "Phones", "Books")));
    }

    @Test
    public void cartTabWhileLoggedOutOpensLogin() {
        MainActivity main = start();
        TabLayout tabs = main.findViewById(R.id.tl_main);
        // Selecting the cart tab while logged out must start the login screen and leave tab 0
        // selected.
        tabs.getTabAt(1).select();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment", next.getStringExtra(ActivityRouter.EXTRA_CLASS));
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void cartTabShowsTheUsersCart() {
        Session.logIn("13800000001", "abc12345");
        MainActivity main = start();
        ((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(1).select();
        View cart = main.cartFragment.getView();
        // Each cart line is the name, two spaces, the price with two decimals, and the quantity
        // after x.
        await(() -> texts(cart).contains("Cook book  35.50 x1"));
        assertTrue(texts(cart).contains("Pocket phone  199.00 x2"));
    }

    @Test
    public void loggedOutNoticeEndsTheSessionAndOpensLogin() {
        Session.logIn("13800000001", "abc12345");
        MainActivity main = start();
        // With code 10002, confirming the dialog must end the session on the server, finish the
        // activity and open login. The dialog is shown through the main looper, hence the idle
        // before looking it up.
        EventBus.getDefault().post(new ErrorNoticeEvent("Notice", "Signed in elsewhere", 10002));
        shadowOf(Looper.getMainLooper()).idle();
        ErrorDialog dialog = (ErrorDialog) main.getSupportFragmentManager().findFragmentByTag("ErrorDialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(main::isFinishing);
        assertFalse(server.store().signedIn("13800000001"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment", next.getStringExtra(ActivityRouter.EXTRA_CLASS));
    }

    @Test
    public void noticeWaitsWhenTheLauncherIsLeftRightAfterItReturns() {
        // The notice is posted while the activity is paused, then the activity is stopped and its
        // state saved. A dialog fragment cannot be committed after state is saved, so the dialog
        // has to wait until the activity is restarted and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().pause();
        EventBus.getDefault().post(new ErrorNoticeEvent("Notice", "Maintenance tonight", 1));
        controller.resume().pause().stop().saveInstanceState(new Bundle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("ErrorDialog").isAdded());
    }

    @Test
    public void closingTheLauncherReleasesItsNetworkCallback() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The shadow is taken before setup, so callbacks registered elsewhere are already counted;
        // the test compares relative counts only.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE));
        int before = network.getNetworkCallbacks().size();
        controller.setup();
        // Setup must register exactly one callback, and destroy must unregister it.
        assertEquals(before + 1, network.getNetworkCallbacks().size());
        controller.destroy();
        assertEquals(before, network.getNetworkCallbacks().size());
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
