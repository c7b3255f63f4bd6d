/*
 * Drives the cart tab of the main activity against a stub server that each test starts and then
 * shuts down. Before each test it logs in, waits for a seeded line, and switches the cart into
 * edit mode. The tests press the plus button on a line's count control or move checked lines to
 * the favourites. They then wait until the list reloaded from the server, or a toast, shows the
 * result, and read the server's store. Lines are found by walking the view tree for a check box
 * whose text starts with a product name. Because the list is rebuilt on reload, every lookup is
 * repeated inside the awaited condition.
 */
package com.fenlatro.app.mall.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.obsatro.app.App;
import com.obsatro.app.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import server.MineRoutes;
import server.StubServer;
import testing.OtherUser;
import testing.Session;

/** The cart tab in edit mode: a line's count and moving lines to the favourites, kept by the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ShoppingCartFragmentTest {
    private StubServer server;
    /**
     * Root view that line() and countControl() search; the second test points it at another
     * screen's container.
     */
    private View cart;

    @Before
    public void openCart() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
        // setup() takes the activity through resume, so its fragments and views exist before the
        // tab is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(1).select();
        // The view is read only after tab 1 is selected, so the cart fragment has been shown by
        // then.
        cart = main.cartFragment.getView();
        await(() -> line("Cook book") != null);
        // The title bar's right button switches to edit mode, and idling lets its queued UI work
        // run before the tests click.
        cart.findViewById(R.id.btn_titlebar_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void plusRaisesTheLinesCount() {
        countControl("Cook book").findViewById(R.id.cart_count_plus).performClick();
        // the list is reloaded from the server once it has taken the edit
        await(() -> line("Cook book") != null && "Cook book  35.50 x2".equals(line("Cook book").getText().toString()));
        // The row text is the name, two spaces, the price, then "x" and the count, so only the
        // ending is compared here.
        assertTrue(line("Pocket phone").getText().toString().endsWith("x2"));
    }

    /**
     * The new cart is first told there are no kinds of lines, and a line is added before it reads
     * them; plus must still raise that line's count.
     */
    @Test
    public void plusRaisesTheCountWhenTheServerNamedNoKindsOfLines() throws Exception {
        // another device empties the cart, so the cart opened next is told of no kinds of lines
        OtherUser phone = OtherUser.logIn(server, "13800000001", "abc12345");
        phone.call("buyer/cart/Delete", "id", "11,21");
        // Answer count before the new cart exists; the loop below waits until it rises, which
        // means the new cart's own request was answered.
        int asked = server.answered("buyer/cart/GetNums");
        ContentActivity opened;
        // Holding the store's monitor while building makes any server code that synchronizes on
        // the same store wait until setup returns.
        synchronized (server.store()) {
            opened = Robolectric.buildActivity(ContentActivity.class,
                    ShoppingCartFragment.getIntent(ApplicationProvider.getApplicationContext())).setup().get();
        }
        // the main thread is left alone here, so the answer is not yet handed to the cart
        for (long end = System.currentTimeMillis() + 20_000; server.answered("buyer/cart/GetNums") == asked
                && System.currentTimeMillis() < end; ) {
            // Wall-clock polling every 10 ms for up to 20 s, with the main looper left idle so the
            // cart has not yet handled the answer.
            Thread.sleep(10);
        }
        // and puts a book back before the cart reads its lines
        phone.call("buyer/cart/Add", "product_ext_id", "21", "num", "1");
        // From here the helpers search the newly opened screen rather than the main activity's
        // cart.
        cart = opened.findViewById(R.id.fragment_container);
        await(() -> line("Cook book") != null);
        cart.findViewById(R.id.btn_titlebar_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        countControl("Cook book").findViewById(R.id.cart_count_plus).performClick();
        await(() -> line("Cook book") != null && "Cook book  35.50 x2".equals(line("Cook book").getText().toString()));
    }

    @Test
    public void checkedLinesMoveToTheFavourites() {
        // Clicking the check box checks the line; the favourites button then asks for confirmation
        // in a dialog, shown once the looper idles.
        line("Cook book").performClick();
        cart.findViewById(R.id.colection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(R.id.confirm_dialog_yes).performClick();
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Index 2, the third favourite of this user in the seeded store, is where the moved line
        // is expected.
        MineRoutes.Favorite added = server.store().seed("mine", MineRoutes.Mine.class).favorites.get("13800000001").get(2);
        assertEquals(List.of("1", "2"), List.of(added.type, added.obj_id));
    }

    /**
     * Returns null while no matching line is shown, which is why every awaited condition tests for
     * null first.
     */
    private CheckBox line(String name) {
        return find(cart, name);
    }

    /** The count control is the view after its line's check box. */
    private View countControl(String name) {
        CheckBox line = line(name);
        ViewGroup row = (ViewGroup) line.getParent();
        // This is the child right after the check box in the same row; if the check box is the
        // row's last child, getChildAt gives null.
        return row.getChildAt(row.indexOfChild(line) + 1);
    }

    /**
     * Depth-first search in child order. The first check box whose text starts with the prefix
     * wins, so two names sharing a prefix return the earlier one.
     */
    private static CheckBox find(View view, String prefix) {
        if (view instanceof CheckBox && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = find(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        // No check box in this subtree matched.
        return null;
    }
}
