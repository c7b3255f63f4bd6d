package com.fenlatro.app.im.ui.fragment.setting.item.blacklist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.view.View;
import android.widget.TextView;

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

/** The blacklist, opened from the privacy settings: a blocked user listed, unblocked on the user's page and gone from the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BlackListTest {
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

    @Test
    public void blockedUserIsListedAndTakenOffOnTheUsersPage() {
        AtomicReference<Friends> blocked = new AtomicReference<>();
        FriendRepository.getInstance().updateFriend("1002", "is_shield", 1, new DataCallback<Friends>() {
            @Override
            public void onResult(Friends result) {
                blocked.set(result);
            }
        });
        await(() -> blocked.get() != null);

        ContentActivity privacy = Robolectric.buildActivity(ContentActivity.class, ActivityRouter.getEmptyContentIntent(
                ApplicationProvider.getApplicationContext(), ImSettingPrivacyFragment.class.getName())).setup().get();
        privacy.findViewById(ViewIds.im_setting_privacy_blcaklist).performClick();
        ActivityController<ContentActivity> listScreen = Robolectric.buildActivity(ContentActivity.class, shadowOf(privacy).getNextStartedActivity()).setup();
        BlackListFragment list = (BlackListFragment) listScreen.get().getSupportFragmentManager().getFragments().get(0);
        await(() -> list.users.size() == 1);
        RecyclerView.ViewHolder row = list.adapter.createViewHolder(list.mImBlackListList, list.adapter.getItemViewType(1));
        list.adapter.bindViewHolder(row, 1);
        assertEquals("Chen", ((TextView) row.itemView.findViewById(R.id.black_user_name)).getText().toString());
        assertEquals(View.GONE, list.mImBlackListEmpty.getVisibility());

        row.itemView.performClick();
        ContentActivity userPage = Robolectric.buildActivity(ContentActivity.class, shadowOf(listScreen.get()).getNextStartedActivity()).setup().get();
        DetailFragment detail = (DetailFragment) userPage.getSupportFragmentManager().getFragments().get(0);
        await(() -> detail.friends != null && detail.mDetialShieldSlide.isOpen());
        detail.mDetialShieldSlide.setChecked(false);
        await(() -> detail.friends.isShield == 0);

        listScreen.pause().resume();
        await(() -> list.users.isEmpty());
        assertEquals(View.VISIBLE, list.mImBlackListEmpty.getVisibility());
    }
}
