package com.fenlatro.app.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.ui.fragment.contact.item.group.AllGroupFragment;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.detial.group.invitate_confirm.InvitateConfirmFragment;
import com.fenlatro.app.im.ui.fragment.detial.group.invitate_invalid.InvitateInvalidFragment;
import com.fenlatro.app.im.ui.fragment.group.circle.browse.GroupBrowserFragment;
import com.obsatro.app.App;
import com.obsatro.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import server.StubServer;
import testing.Session;

/** Joining a group one is not in: refused or confirmed from the group's page, by an invitation, and an invitation the group doesn't take. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GroupJoinTest {
    private StubServer server;
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void start() throws Exception {
        server = Session.startServer();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** The group as the server answers it to the signed-in user. */
    private static ImGroup group(String id) {
        AtomicReference<ImGroup> group = new AtomicReference<>();
        FriendRepository.getInstance().getGroupInfo(id, new DataCallback<ImGroup>() {
            @Override
            public void onResult(ImGroup result) {
                group.set(result);
            }
        });
        await(() -> group.get() != null);
        return group.get();
    }

    private Intent next;

    /** Opens the invitation to the group, joins, and keeps the screen it opened. */
    private void invite(ImGroup group) {
        InvitateConfirmFragment confirm = ContactsTest.screen(ActivityRouter.getPContentActivity(app, InvitateConfirmFragment.class.getName(), group));
        assertEquals(group.groupName, confirm.mGroupInvitateConfirmName.getText().toString());
        confirm.mGroupInvitateConfirmJoin.performClick();
        await(() -> shadowOf(confirm.getActivity()).peekNextStartedActivity() != null);
        next = shadowOf(confirm.getActivity()).getNextStartedActivity();
    }

    @Test
    public void refusedConfirmedAndInvalidInvitations() {
        Session.logIn("13800000001", "abc12345");
        AtomicReference<ImGroup> closed = new AtomicReference<>();
        FriendRepository.getInstance().createGroup("Closed", "", "", "", new DataCallback<ImGroup>() {
            @Override
            public void onResult(ImGroup result) {
                FriendRepository.getInstance().updateGroup(result.groupId, "auth", 0, new DataCallback<ImGroup>() {
                    @Override
                    public void onResult(ImGroup result) {
                        closed.set(result);
                    }
                });
            }
        });
        await(() -> closed.get() != null);

        Session.logIn("13800000003", "wang1234");
        AllGroupFragment all = ContactsTest.screen(ActivityRouter.getEmptyContentIntent(app, AllGroupFragment.class.getName()));
        await(() -> all.imGroups.size() == 2);
        all.mGroupList.performItemClick(null, 0, 0);
        GroupBrowserFragment browser = ContactsTest.next(all);
        await(() -> "Book Club".contentEquals(browser.nameView.getText()));

        // Refused: nothing changes.
        browser.getView().findViewById(R.id.browse_group_join).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, group("9001").mInGroup);

        // An invitation to a group only its owner may invite to: the invalid screen.
        invite(group(closed.get().groupId));
        InvitateInvalidFragment invalid = ContactsTest.screen(next);
        assertEquals(app.getString(R.string.need_qunzhu_invitation), invalid.mGroupInvitateInvalidTips.getText().toString());
        assertEquals(0, group(closed.get().groupId).mInGroup);

        // Confirmed: a member, and the group's chat opens.
        invite(group("9001"));
        assertEquals(ConversionFragment.class.getName(), next.getStringExtra(ActivityRouter.EXTRA_CLASS));
        assertEquals("9001", ((Chat) next.getParcelableExtra(ActivityRouter.EXTRA_DATA)).getTargetId());
        assertEquals(1, group("9001").mInGroup);
    }
}
