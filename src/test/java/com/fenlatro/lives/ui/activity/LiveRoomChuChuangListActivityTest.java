/*
 * Opens the shop-window list for room 2001, whose pager holds the window on page 0 and the product
 * library on page 1, each with its own rvList. Putting the first library product on the window
 * moves it there: the window goes from zero items to one, showing Pocket phone, and Cook book
 * becomes the library's first item.
 */
package com.fenlatro.lives.ui.activity;

import static org.junit.Assert.assertEquals;
import static testing.Session.await;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.obsatro.app.App;

import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.StubServer;
import testing.Session;

/** The anchor's shop window: a product from the library is put on the room's window. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveRoomChuChuangListActivityTest {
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
    public void libraryProductGoesOnWindow() {
        Session.logIn("13800000001", "abc12345");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LiveRoomChuChuangListActivity.class)
                .putExtra("roomId", "2001");
        LiveRoomChuChuangListActivity screen = Robolectric.buildActivity(LiveRoomChuChuangListActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(ViewIds.pager);
        RecyclerView window = pager.getChildAt(0).findViewById(ViewIds.rvList);
        RecyclerView library = pager.getChildAt(1).findViewById(ViewIds.rvList);
        await(() -> library.getAdapter().getItemCount() == 10);
        assertEquals(0, window.getAdapter().getItemCount());

        // Switching to the library page and laying it out gives its rows view holders, so the 上架
        // button at position 0 can be found and tapped.
        pager.setCurrentItem(1);
        layout(library);
        TextView putOn = library.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.delete);
        assertEquals("上架", putOn.getText().toString());
        putOn.performClick();

        // Once the window holds one item, both lists are laid out again because their rows were
        // rebound.
        await(() -> window.getAdapter().getItemCount() == 1);
        layout(library);
        TextView nowFirst = library.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.product_name);
        assertEquals("Cook book", nowFirst.getText().toString());
        layout(window);
        TextView name = window.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.product_name);
        assertEquals("Pocket phone", name.getText().toString());
    }

    /**
     * Measures the list and lays it out at 1080×1920 so that findViewHolderForAdapterPosition
     * returns holders for its visible rows.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }
}
