/*
 * Before each test, builds the address list, opens NewAddress from its add button and fills in the
 * name and detail, leaving the area empty. One test runs the real area picker: it checks the
 * request asks for four levels, then taps each level's name once that level has loaded. It hands
 * the picker's result back and saves, expecting the server to store the area codes. The other test
 * saves with no area and expects nothing stored and the screen still open.
 */
package com.fenlatro.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.obsatro.app.App;
import com.obsatro.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.StubServer;
import testing.Session;

/** A new address from the address list, its area picked level by level. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NewAddressTest {
    private StubServer server;
    private NewAddress screen;

    @Before
    public void openNewAddress() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
        Address list = Robolectric.buildActivity(Address.class).setup().get();
        list.findViewById(R.id.btn_titlebar_right).performClick();
        screen = Session.next(list, NewAddress.class);
        ((EditText) screen.findViewById(R.id.name)).setText("Li Lei");
        ((EditText) screen.findViewById(R.id.detail)).setText("No. 8 Garden Road");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theAreaPickedLevelByLevelIsSavedWithItsCodes() {
        screen.findViewById(R.id.dizhi).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // The area button asks the picker for four levels, down to the town.
        assertTrue(opened.getBooleanExtra("useFourLevel", false));
        // The picker is built from the very intent NewAddress started.
        AreaSelectActivity picker = Robolectric.buildActivity(AreaSelectActivity.class, opened).setup().get();
        ListView areas = picker.findViewById(R.id.listview);
        for (String name : new String[]{"浙江省", "杭州市", "西湖区", "灵隐街道"}) {
            // Each level appears only after the previous tap, so the loop waits until the next
            // name is in the adapter.
            await(() -> areas.getAdapter() != null && position(areas, name) >= 0);
            shadowOf(areas).performItemClick(position(areas, name));
        }
        // After the fourth level the title joins the four names with spaces, and the picker
        // finishes itself.
        assertEquals("浙江省 杭州市 西湖区 灵隐街道", picker.getTitle().toString());
        assertTrue(picker.isFinishing());
        // receiveResult hands the picker's result code and intent to NewAddress for the intent it
        // started.
        shadowOf(screen).receiveResult(opened, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        screen.findViewById(R.id.xinzeng).performClick();

        await(screen::isFinishing);
        List<Map<String, String>> addresses = server.store().addresses.get("13800000001");
        // The last stored address is the new one; 3 is the 2 seeded addresses plus this one.
        Map<String, String> added = addresses.get(addresses.size() - 1);
        assertEquals(3, addresses.size());
        assertEquals("No. 8 Garden Road", added.get("detail"));
        // Each stored code extends its parent's: 2, 4, 6 and then 9 characters.
        assertEquals(List.of("33", "3301", "330106", "330106001"),
                List.of(added.get("province"), added.get("city"), added.get("county"), added.get("town")));
    }

    @Test
    public void anEmptyAreaIsRefused() {
        screen.findViewById(R.id.xinzeng).performClick();
        // The refusal is seen through the latest toast's text, the screen staying open and the
        // store still holding 2 addresses.
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(2, server.store().addresses.get("13800000001").size());
    }

    /**
     * Compares each adapter item with the name using equals, so the items must be the names as
     * strings.
     */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        // Not found, which keeps the await in the loop waiting until the level loads.
        return -1;
    }
}
