/*
 * Tests the blacklist page against the stub server, with 13800000001 logged in before each test.
 * Users are blocked directly through the friend repository's update, the same write the user's
 * page makes. The list is then opened the way the privacy settings' row opens it, and polled until
 * it lists the expected number of users. Rows are bound by hand from the adapter. The letter index
 * is driven with raw touch events placed by splitting its height into 29 equal slots.
 */
package com.fenlatro.app.im.ui.fragment.setting.item.blacklist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.ui.fragment.detial.single.DetailFragment;
import com.fenlatro.app.im.ui.fragment.setting.item.privacy.ImSettingPrivacyFragment;
import com.obsatro.app.App;
import com.obsatro.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import app.ui.ids.ViewIds;
import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import server.StubServer;
import testing.Session;

/** The blacklist, opened from the privacy settings: a blocked user listed, unblocked on the user's page and gone from the list; its letter index. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BlackListTest {
    /**
     * Started before and shut down after each test, so each test gets a fresh server.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Blocks the user as the user's page does (its blacklist switch). */
    private static void block(String account) {
        // The result arrives in a callback, so it is held in an AtomicReference that the await
        // polls; a non-null Friends means the update has finished.
        AtomicReference<Friends> blocked = new AtomicReference<>();
        // Writes is_shield as 1 for the given account, which is what puts the user on the
        // blacklist.
        FriendRepository.getInstance().updateFriend(account, "is_shield", 1, new DataCallback<Friends>() {
            @Override
            public void onResult(Friends result) {
                blocked.set(result);
            }
        });
        await(() -> blocked.get() != null);
    }

    /** The blacklist as the privacy settings' row opens it, once it lists count users. */
    private static ActivityController<ContentActivity> openBlackList(int count) {
        // The privacy screen is only a way in: its row click records the list's intent, which is
        // then built as a second activity.
        ContentActivity privacy = Robolectric.buildActivity(ContentActivity.class, ActivityRouter.getEmptyContentIntent(
                ApplicationProvider.getApplicationContext(), ImSettingPrivacyFragment.class.getName())).setup().get();
        privacy.findViewById(ViewIds.im_setting_privacy_blcaklist).performClick();
        // The controller, not just the activity, is returned so a test can drive later lifecycle
        // steps such as pause and resume.
        ActivityController<ContentActivity> listScreen = Robolectric.buildActivity(ContentActivity.class, shadowOf(privacy).getNextStartedActivity()).setup();
        BlackListFragment list = (BlackListFragment) listScreen.get().getSupportFragmentManager().getFragments().get(0);
        // Waits for the list's load to reach count users; a count that is never reached keeps the
        // await polling.
        await(() -> list.users.size() == count);
        return listScreen;
    }

    @Test
    public void blockedUserIsListedAndTakenOffOnTheUsersPage() {
        block("1002");
        ActivityController<ContentActivity> listScreen = openBlackList(1);
        BlackListFragment list = (BlackListFragment) listScreen.get().getSupportFragmentManager().getFragments().get(0);
        // Position 1 is bound because position 0 holds the search row; the view type is asked for
        // that position so the matching holder kind is created.
        RecyclerView.ViewHolder row = list.adapter.createViewHolder(list.mImBlackListList, list.adapter.getItemViewType(1));
        list.adapter.bindViewHolder(row, 1);
        assertEquals("Chen", ((TextView) row.itemView.findViewById(R.id.black_user_name)).getText().toString());
        // With a user listed, the empty view is hidden.
        assertEquals(View.GONE, list.mImBlackListEmpty.getVisibility());

        // The row's click opens the user's detail page, whose shield switch starts open because
        // the user is blocked.
        row.itemView.performClick();
        ContentActivity userPage = Robolectric.buildActivity(ContentActivity.class, shadowOf(listScreen.get()).getNextStartedActivity()).setup().get();
        DetailFragment detail = (DetailFragment) userPage.getSupportFragmentManager().getFragments().get(0);
        await(() -> detail.friends != null && detail.mDetialShieldSlide.isOpen());
        // Unblocks through the switch; the await on isShield confirms the update came back from
        // the server.
        detail.mDetialShieldSlide.setChecked(false);
        await(() -> detail.friends.isShield == 0);

        // The test relies on pausing and resuming the list screen for the list to load again and
        // drop the unblocked user.
        listScreen.pause().resume();
        await(() -> list.users.isEmpty());
        assertEquals(View.VISIBLE, list.mImBlackListEmpty.getVisibility());
    }

    /** On a screen too short for the search row and both users, so the list has to scroll. */
    @Test
    @Config(qualifiers = "w320dp-h200dp")
    public void touchingALetterOfTheIndexGoesToTheFirstUserOfItAndALetterNobodyHasMovesNothing() {
        // Two users are blocked so that the short screen has to scroll; only 1002, named Chen, is
        // checked by name.
        block("1002");
        block("1003");
        BlackListFragment list = (BlackListFragment) openBlackList(2).get().getSupportFragmentManager().getFragments().get(0);
        LinearLayoutManager rows = list.layoutManager;

        // C is Chen's initial: the centre tip shows the letter, and the list scrolls until Chen's
        // row is the first visible one.
        touch(list.mImBlackListContainer, "C");
        assertEquals("C", list.mImBlackListCenterTip.getText().toString());
        int top = rows.findFirstVisibleItemPosition();
        assertEquals("Chen", ((TextView) rows.findViewByPosition(top).findViewById(R.id.black_user_name)).getText().toString());

        // No listed user starts with A: the tip still shows A, but the first visible row stays
        // where the C touch left it.
        touch(list.mImBlackListContainer, "A");
        assertEquals("A", list.mImBlackListCenterTip.getText().toString());
        assertEquals(top, rows.findFirstVisibleItemPosition());
    }

    /** A finger put on the index at the letter (the index holds "up", "star", A to Z, "#"). */
    private static void touch(View index, String letter) {
        // Waits for a layout to give the index a height; at zero height every y would be 0.
        await(() -> index.getHeight() > 0);
        // Aims at the centre of the letter's slot, with A in slot 2 after "up" and "star". For C
        // that is 2 + 2.5 = 4.5 of 29 slots, so on a 290-pixel index y is 45.
        float y = index.getHeight() * (letter.charAt(0) - 'A' + 2.5f) / 29;
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, at x 5, with no move or up; the looper is then idled so work
        // queued by the touch runs before the assertions.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
