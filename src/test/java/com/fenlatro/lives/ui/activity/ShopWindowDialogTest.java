/*
 * Opens the user page for user 1001, logged in as that user, and waits for its user info so that
 * the product button opens the shop-window dialog. The dialog has two pages: the window at index 0
 * and the library at index 1. The test taps the first library product's button and checks through
 * a separate API session that the server now lists it in the room. It then switches to the window
 * tab and taps the row's add_room button, polling the server until that product's is_show becomes
 * 1.
 */
package com.fenlatro.lives.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.video.app.mainui.UserActivity;
import com.fenlatro.video.app.mainui.UserFragment;
import com.google.gson.JsonArray;
import com.obsatro.app.App;

import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.StubServer;
import testing.OtherUser;
import testing.Session;

/** The anchor's shop-window dialog as the own user page opens it: a product of the library put in the window, then shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ShopWindowDialogTest {
    private StubServer server;

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void libraryProductIsPutInTheWindowThenShown() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
        UserActivity page = Robolectric.buildActivity(UserActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), UserActivity.class).putExtra("user_id", "1001")).setup().get();
        // the button opens the dialog only once the page has its user info (the room)
        UserFragment user = (UserFragment) page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        await(() -> user.userInfo != null);
        Session.click(page.findViewById(ViewIds.mam_product_tv));
        // Idling runs the posted fragment transaction, so the dialog exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by the tag "2001", the room id these tests use for user 1001's room.
        LiveRoomChuChuangListDialogFragment dialog = (LiveRoomChuChuangListDialogFragment) page.getSupportFragmentManager().findFragmentByTag("2001");
        // Both pages must be created before their lists are looked up by index.
        await(() -> dialog.viewPager.getChildCount() == 2);
        RecyclerView window = dialog.viewPager.getChildAt(0).findViewById(ViewIds.rvList);
        RecyclerView library = dialog.viewPager.getChildAt(1).findViewById(ViewIds.rvList);
        await(() -> library.getAdapter().getItemCount() > 0);

        // The library tab is selected before its list is laid out, so its rows get view holders.
        Session.click(dialog.shangpinku);
        library.measure(0, 0);
        library.layout(0, 0, 1080, 1920);
        // In the library, the row's button with the delete id is the one that puts the product in
        // the window.
        Session.click(Session.row(library, 0).findViewById(ViewIds.delete));
        await(() -> window.getAdapter().getItemCount() == 1);
        // A second API session for the same account reads the server's state apart from the
        // screen.
        OtherUser lin = OtherUser.logIn(server, "13800000001", "abc12345");
        JsonArray inWindow = lin.call("liveRoom/product/inroomlist").getAsJsonObject("data").getAsJsonArray("data");
        assertEquals("Pocket phone", inWindow.get(0).getAsJsonObject().get("product_name").getAsString());

        Session.click(dialog.chuchuang);
        window.measure(0, 0);
        window.layout(0, 0, 1080, 1920);
        // In the window, add_room is the button that sets the product as shown.
        Session.click(Session.row(window, 0).findViewById(ViewIds.add_room));
        await(() -> lin.call("liveRoom/product/inroomlist").getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("is_show").getAsInt() == 1);
        // The main looper is drained after the last reply, before the server is shut down.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
