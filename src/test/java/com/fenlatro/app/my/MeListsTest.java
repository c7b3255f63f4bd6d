/*
 * Opens the me fragment in a content activity against a stub server and follows its entries to the
 * collections, footprints and coupon screens. Each screen's fragment is taken from its fragment
 * container. Lists are reached through PagedListFragment's list and Row items, or through the
 * fragment's own fields. Tests wait for the server's seeded rows and then check titles, or delete
 * a row and wait for the count to drop. The two collections entries open the same CollectFragment
 * on different pages, which the pager's current item tells apart.
 */
package com.fenlatro.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Context;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.fragment.me.NewMeFragment;
import com.fenlatro.app.base.fragment.me.collect.CollectFragment;
import com.fenlatro.app.base.fragment.me.history.HistoryFragment;
import com.fenlatro.app.base.fragment.me.wallet.item.coupon.CouponFragment;
import com.fenlatro.app.base.fragment.mall.model.AdvertEntity;
import com.fenlatro.app.my.history.History;
import com.fenlatro.app.my.wallet.walletdetail.WalletQuanDetailActivity;
import com.obsatro.app.App;
import com.obsatro.app.R;

import app.ads.AdvertRouter;
import app.base.mvp.PagedListFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import server.StubServer;
import testing.Session;

/** The "me" tab's lists: collections and footprints (list, delete) and the coupons by state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MeListsTest {
    private StubServer server;
    private ContentActivity me;

    @Before
    public void openMe() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
        Context context = ApplicationProvider.getApplicationContext();
        me = Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getEmptyContentIntent(context, NewMeFragment.class.getName())).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void collectedProductIsDeleted() {
        CollectFragment collect = collections(R.id.shoucangLinearLayout);
        // Page 0 holds the collected products and page 1 the shops.
        ListView products = ((PagedListFragment) collect.fragments.get(0)).list;
        ListView shops = ((PagedListFragment) collect.fragments.get(1)).list;
        await(() -> products.getAdapter().getCount() == 1 && shops.getAdapter().getCount() == 1);
        assertEquals("Pocket phone", title(products, 0));
        assertEquals("小陈的店", title(shops, 0));
        // This entry opens the pager on page 0.
        assertEquals(0, collect.mCommonVp.getCurrentItem());

        shadowOf(products).populateItems();
        // The long click is sent to the listener directly on the first laid-out row and asks for
        // confirmation; pressing yes deletes the product.
        products.getOnItemLongClickListener().onItemLongClick(products, products.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_yes).performClick();
        await(() -> products.getAdapter().getCount() == 0);
    }

    @Test
    public void followedOpensOnTheShops() {
        // The second entry opens the same fragment on page 1.
        CollectFragment collect = collections(R.id.shoucangLinearLayout1);
        ListView shops = ((PagedListFragment) collect.fragments.get(1)).list;
        // getAdapter() is null until an adapter is set, so it is checked first.
        await(() -> shops.getAdapter() != null && shops.getAdapter().getCount() == 1);
        assertEquals(1, collect.mCommonVp.getCurrentItem());
        assertEquals("小陈的店", title(shops, 0));
    }

    @Test
    public void checkedFootprintIsDeleted() {
        me.findViewById(R.id.zujiLinearLayout).performClick();
        History screen = Session.next(me, History.class);
        HistoryFragment history = (HistoryFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ListView list = history.mHistoryLs;
        await(() -> list.getAdapter().getCount() == 2);

        // The top bar's right control changes the state that getState() reports, to -2 here and to
        // 1 after the delete.
        history.mHistoryTopbar.getRighter().performClick();
        assertEquals(-2, history.getState());
        shadowOf(list).populateItems();
        // Clicking the first row checks it, and bottomView then deletes the checked footprints.
        list.performItemClick(list.getChildAt(0), 0, 0);
        history.bottomView.performClick();
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, history.getState());
        // These adapter items are strings, and the one left starts with the other product's name.
        assertTrue(((String) list.getAdapter().getItem(0)).startsWith("Pocket phone"));
    }

    @Test
    public void couponsAreListedByState() {
        // The coupon screen is opened through AdvertRouter with an AdvertEntity, not a view click,
        // and Session.next takes the screen it started.
        AdvertRouter.openAdvert(me, new AdvertEntity("优惠券", "", "", "quan", ""));
        WalletQuanDetailActivity screen = Session.next(me, WalletQuanDetailActivity.class);
        CouponFragment coupons = (CouponFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Tab 0 lists the unused coupons and tab 1 the used ones.
        ListView unused = ((PagedListFragment) coupons.tabFragments.get(0)).list;
        ListView used = ((PagedListFragment) coupons.tabFragments.get(1)).list;
        await(() -> unused.getAdapter().getCount() == 1 && used.getAdapter().getCount() == 1);
        assertEquals("满100减10", title(unused, 0));
        assertEquals("满50减5", title(used, 0));
    }

    /** Taps the "me" tab's entry and returns the collections it opens. */
    private CollectFragment collections(int entry) {
        me.findViewById(entry).performClick();
        Collection screen = Session.next(me, Collection.class);
        // The collections fragment is the one placed in the screen's fragment container.
        return (CollectFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String title(ListView list, int position) {
        // Casts the item to Row, so this works only on lists whose items are Rows.
        return ((PagedListFragment.Row) list.getAdapter().getItem(position)).title;
    }
}
