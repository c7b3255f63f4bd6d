package com.fenlatro.app.mall.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.activity.MainActivity;
import com.obsatro.app.App;

import java.util.ArrayList;
import java.util.List;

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

/** A category's product page, opened from the home's category row: a page, and the next one on pulling up at the end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MallClassFragmentTest {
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
    public void categoryProductsArePagedOnPullingUp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.mallFragment.mRvContent;
        await(() -> home.getChildCount() > 1);
        home.scrollToPosition(main.mallFragment.anchorPosition);
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) home.findViewHolderForAdapterPosition(main.mallFragment.anchorPosition).itemView).getChildAt(1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();

        ContentActivity page = Robolectric.buildActivity(ContentActivity.class, opened).setup().get();
        RecyclerView products = page.findViewById(ViewIds.youlike_product_list);
        await(() -> products.getAdapter().getItemCount() == 10);
        products.scrollToPosition(9);
        products.measure(0, 0);
        products.layout(0, 0, 1080, 1920);
        long t = SystemClock.uptimeMillis();
        page.findViewById(ViewIds.refresh_view).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        page.findViewById(ViewIds.refresh_view).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 900, 0));
        await(() -> products.getAdapter().getItemCount() == 11);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            products.scrollToPosition(i);
            products.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder cell = products.findViewHolderForAdapterPosition(i);
            names.add(((TextView) ((ViewGroup) cell.itemView).getChildAt(1)).getText().toString());
        }
        assertEquals("Pocket phone", names.get(0));
        assertFalse(names.contains("Cook book"));
    }
}
