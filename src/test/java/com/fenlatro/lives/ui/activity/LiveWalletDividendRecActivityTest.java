/*
 * Seeds the stub server with one refused dividend application for the logged-in user, opens the
 * records screen, and checks that row's ratio, status and refusal reason. A synthetic pull-up on
 * the refresh layout then asks for the next page; the test waits for the "no more" toast and
 * checks that the list still holds one row, so a later page adds no repeats.
 */
package com.fenlatro.lives.ui.activity;

import static org.junit.Assert.assertEquals;
import static testing.Session.await;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obsatro.app.App;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.ids.StringRes;
import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;
import testing.Session;

/** The dividend records list what the server holds, with the refusal reason of a refused one, and a pull up adds no repeats. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveWalletDividendRecActivityTest {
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
    public void listsApplicationsOnce() {
        Session.logIn("13800000001", "abc12345");
        // A LinkedHashMap keeps the fields in insertion order, like a parsed JSON object; status 2
        // is the value that the row renders with the failure text asserted below.
        Map<String, Object> refused = new LinkedHashMap<>();
        refused.put("id", "1");
        refused.put("pct_new", "20:10");
        refused.put("status", 2);
        refused.put("remark", "too high");
        List<Map<String, Object>> applies = new ArrayList<>();
        applies.add(refused);
        // The list is put into the store before the screen opens, so the screen's first load
        // returns it.
        server.store().bonusApplies.put("13800000001", applies);

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LiveWalletDividendRecActivity.class);
        LiveWalletDividendRecActivity screen = Robolectric.buildActivity(LiveWalletDividendRecActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(ViewIds.live_wallet_dividend_rec_rv);
        await(() -> list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out so that it creates view holders that the row lookup
        // can find.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("平台:我 = 20:10", ((TextView) row.itemView.findViewById(ViewIds.live_wallet_dividend_precent)).getText().toString());
        assertEquals("审核失败", ((TextView) row.itemView.findViewById(ViewIds.live_wallet_dividend_status)).getText().toString());
        assertEquals("too high", ((TextView) row.itemView.findViewById(ViewIds.live_wallet_dividend_reason)).getText().toString());

        // Both events share the same down time; moving from y 1000 to y 600 is an upward drag of
        // 400 pixels, which the refresh layout takes as a load-more pull.
        long now = SystemClock.uptimeMillis();
        screen.mRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 1000, 0));
        screen.mRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 500, 600, 0));
        // The toast text comes from the has_no_more string resource, so the check follows the
        // app's own wording.
        await(() -> screen.getString(StringRes.has_no_more).equals(ShadowToast.getTextOfLatestToast()));
        // Still one row: the page that was loaded appended nothing.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
