/*
 * Opens the me fragment in a content activity and taps the menu row whose second child carries the
 * address entry's label. It then takes the Address screen that started and waits for its two
 * seeded addresses. Tests act on row buttons and dialogs, wait for the list to reload from the
 * stub server, and compare the rows and the server's stored addresses. The row helpers lay out the
 * ListView again before each read, because the adapter rebuilds its rows.
 */
package com.fenlatro.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.fragment.me.NewMeFragment;
import com.obsatro.app.App;
import com.obsatro.app.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;
import testing.Session;

/** The address list from the "me" tab's menu: set default, edit, add, delete, and choosing one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AddressTest {
    private StubServer server;
    private Address screen;
    private ListView list;

    @Before
    public void openAddresses() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
        ContentActivity me = Robolectric.buildActivity(ContentActivity.class, ActivityRouter.getEmptyContentIntent(
                ApplicationProvider.getApplicationContext(), NewMeFragment.class.getName())).setup().get();
        RecyclerView menu = me.findViewById(R.id.me_menu);
        // The menu is a RecyclerView, so each laid-out item is checked by the label in its child
        // 1.
        for (int i = 0; i < menu.getChildCount(); i++) {
            ViewGroup item = (ViewGroup) menu.getChildAt(i);
            if ("收货地址".equals(((TextView) item.getChildAt(1)).getText().toString())) {
                item.performClick();
            }
        }
        screen = Session.next(me, Address.class);
        list = screen.findViewById(R.id.address_list);
        // Two rows are the seeded addresses; the tests depend on this starting count.
        await(() -> list.getAdapter().getCount() == 2);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void listShowsTheAddressesAndTheDefaultMoves() {
        assertEquals("浙江省杭州市西湖区灵隐街道 文三路 90 号", text(0, R.id.address_detail));
        // Row 0 starts as the default, so its set-default button is disabled.
        assertFalse(row(0).findViewById(R.id.address_set_default).isEnabled());

        // After the success toast and reload, the two rows swap labels, and the server marks the
        // second address with is_default "1".
        row(1).findViewById(R.id.address_set_default).performClick();
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> "默认".equals(text(1, R.id.address_set_default)));
        assertEquals("设为默认", text(0, R.id.address_set_default));
        assertEquals("1", server.store().addresses.get("13800000001").get(1).get("is_default"));
    }

    @Test
    public void editedAndAddedAddressesComeBackToTheList() {
        // Saving with xinzeng goes back to the list, which reloads, and row 0 then shows the
        // edited detail.
        row(0).findViewById(R.id.address_edit).performClick();
        NewAddress edit = Session.next(screen, NewAddress.class);
        ((EditText) edit.findViewById(R.id.detail)).setText("文三路 100 号");
        edit.findViewById(R.id.xinzeng).performClick();
        await(() -> text(0, R.id.address_detail).endsWith("文三路 100 号"));

        screen.findViewById(R.id.btn_titlebar_right).performClick();
        NewAddress add = Session.next(screen, NewAddress.class);
        ((EditText) add.findViewById(R.id.name)).setText("林三");
        ((EditText) add.findViewById(R.id.detail)).setText("延安路 5 号");
        // The new address copies the first seeded address's province, city, county and town, so it
        // has a full area without running the picker.
        com.fenlatro.app.pojo.Address seeded = (com.fenlatro.app.pojo.Address) list.getAdapter().getItem(0);
        AreaSelectActivity.SelectedArea area = new AreaSelectActivity.SelectedArea();
        area.province = seeded.getProvince();
        area.city = seeded.getCity();
        area.county = seeded.getCounty();
        area.town = seeded.getTown();
        add.findViewById(R.id.dizhi).performClick();
        // The intent started by the area button is popped and answered by hand with RESULT_OK and
        // the area under "addressInfo".
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("addressInfo", area));
        // Idling one second of looper time runs delayed main-thread tasks before saving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        add.findViewById(R.id.xinzeng).performClick();
        await(() -> list.getAdapter().getCount() == 3);
        // The added address is row 2, after the two seeded ones; the name row shows the name, two
        // spaces and the phone.
        assertEquals("林三  13800000001", text(2, R.id.address_name));
    }

    @Test
    public void deletedAddressLeavesTheList() {
        row(1).findViewById(R.id.address_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_yes).performClick();
        await(() -> list.getAdapter().getCount() == 1);
        // The server keeps one address for the user once the second one is deleted.
        assertEquals(1, server.store().addresses.get("13800000001").size());
    }

    private View row(int position) {
        // populateItems lays out the rows. getChildAt counts from the first laid-out child, so a
        // position matches an adapter position only while the list starts at its top.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }
}
