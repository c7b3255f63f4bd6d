/*
 * Exercises group chat rooms on a stub chat server: creating, inviting, removing, dismissing,
 * leaving and joining. The server runs per test, and each test signs in as its own account.
 * Screens are opened through ActivityRouter by open, which chooses the route from the parameter's
 * type, and the screens they start are rebuilt from recorded intents. Room state is checked on the
 * server's Room fields (owner, members, admins), and membership as the client sees it through
 * getGroupInfo. The talk helper confirms that messages go both ways in a room: text sent from the
 * chat screen appears in 1002's waiting queue, and a member's reply becomes the conversation's
 * last message.
 */
package com.fenlatro.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.ui.fragment.contact.item.group.AllGroupFragment;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.detial.group.GDetialFragment;
import com.fenlatro.app.im.ui.fragment.detial.group.del.DelMemberFragment;
import com.fenlatro.app.im.ui.fragment.detial.group.invitate_confirm.InvitateConfirmFragment;
import com.fenlatro.app.im.ui.fragment.detial.group.invitate_invalid.InvitateInvalidFragment;
import com.fenlatro.app.im.ui.fragment.group.circle.browse.GroupBrowserFragment;
import com.fenlatro.app.im.ui.fragment.group.GroupNameFragment;
import com.fenlatro.app.im.ui.fragment.group.select_meb.CreateGroupFragment;
import com.fenlatro.im.chat.MessageBody;
import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obsatro.app.App;
import com.obsatro.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import app.group.create.ui.ContactListAdapter;
import app.qrcode.QrCodeHandler;
import app.ui.ids.ViewIds;
import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;
import server.ChatServer;
import server.StubServer;
import testing.Session;

/** Group rooms on the chat server: created after the server's group with the members picked for it, members added and removed, messages to every member, leave and dismiss; joining a group: refused, by invitation, an invitation the group doesn't take, from the group browser, from its QR; a joiner talks in the room. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GroupRoomTest {
    private StubServer server;
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void start() throws Exception {
        // Only the server is started here, because each test logs in as the account it needs.
        server = Session.startServer();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void newRoomRelaysToEveryMemberAndFollowsTheMemberScreens() throws Exception {
        // Signs in with chat for account 1001, which owns the room created below.
        Session.logInToChat(Session.logIn("13800000001", "abc12345"));

        // The null parameter sends open down the empty-intent route.
        GroupNameFragment naming = open(GroupNameFragment.class, null);
        naming.mGroupNameEdName.setText("Hikers");
        naming.mGroupNameBtCreate.performClick();
        // 9002 is the id the test expects the server to assign to the new group, next to the
        // existing 9001.
        await(() -> server.chat().room("9002") != null);
        ChatServer.Room room = server.chat().room("9002");
        assertEquals("1001", room.owner);

        // The GROUP_INVITE type with the room id turns the picker into an invitation to 9002, and
        // the trailing 1 is passed through as given.
        CreateGroupFragment picker = open(CreateGroupFragment.class, new CreateGroupFragment.GroupType("GROUP_INVITE", "9002", 1));
        await(() -> picker.friends.size() == 1);
        ContactListAdapter contacts = picker.friendsAdapter;
        // The view holder is created and bound by hand so its click handler is attached without
        // any layout pass.
        RecyclerView.ViewHolder row = contacts.createViewHolder(picker.mRecyclerView, contacts.getItemViewType(0));
        contacts.bindViewHolder(row, 0);
        ((ContactListAdapter.ContactViewHolder) row).parent.performClick();
        // Confirming sends the invitation, and the server's member set is what the next line waits
        // on.
        picker.mCreateGroupSearchOk.performClick();
        await(() -> room.members.contains("1002"));

        // talk needs 1002 to be in the room, which the wait above has ensured.
        XsyImConversation group = talk(new Chat(1, "9002", "Hikers"), "hi all", "1002", "hi 1001");
        assertEquals(XsyMessage.ChatType.GroupChat, group.getLastMessage().getChatType());

        // 1002 is made an admin first, so the removal below has to clear admin rights as well as
        // membership.
        ChatManager.getInstance().getGroupManager().addAdmin("9002", "1002");
        await(() -> room.admins.contains("1002"));
        DelMemberFragment remover = open(DelMemberFragment.class, "9002");
        // The two members are 1001 and 1002, in whichever order the list gives them.
        await(() -> remover.allMembers.size() == 2);
        // Picks whichever row holds 1002, so the test does not depend on member order.
        int index = "1002".equals(remover.allMembers.get(0).account) ? 0 : 1;
        remover.adapter.getView(index, null, remover.mGdetialDelList).performClick();
        remover.mDelTv.performClick();
        // A single removal has to take 1002 out of both the member set and the admin set.
        await(() -> !room.members.contains("1002") && !room.admins.contains("1002"));

        // group_dismiss is one button whose label changes with the viewer: dismiss for the owner,
        // leave for a member, and join for an outsider.
        Button dismiss = open(GDetialFragment.class, new Chat(1, "9002", "Hikers")).getView().findViewById(ViewIds.group_dismiss);
        await(() -> app.getString(R.string.group_dismiss).contentEquals(dismiss.getText()));
        dismiss.performClick();
        // Dismissing deletes the room on the server entirely.
        await(() -> server.chat().room("9002") == null);
    }

    @Test
    public void pickedMembersAreInTheNewRoomAndItsChatOpens() {
        CreateGroupFragment picker = pickerWithTheFriendPicked();
        // Tapping the picked-count icon moves on to the naming screen with 1002 already chosen.
        picker.mRecyclerViewIcoCount.performClick();

        GroupNameFragment naming = ContactsTest.next(picker);
        naming.mGroupNameEdName.setText("Climbers");
        naming.mGroupNameBtCreate.performClick();
        // All three conditions are awaited together, because the chat is only started after the
        // room has been created.
        await(() -> server.chat().room("9002") != null && server.chat().room("9002").members.contains("1002")
                && shadowOf(naming.getActivity()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(naming.getActivity()).getNextStartedActivity();
        // The started activity carries the chat fragment's class name and a Chat whose target is
        // the new room.
        assertEquals(ConversionFragment.class.getName(), chat.getStringExtra(ActivityRouter.EXTRA_CLASS));
        assertEquals("9002", ((Chat) chat.getParcelableExtra(ActivityRouter.EXTRA_DATA)).getTargetId());
    }

    @Test
    public void membersPickedBeforeSearchingStayPickedAndAreInTheNewRoom() {
        CreateGroupFragment picker = pickerWithTheFriendPicked();

        // The user taps the search box to look for more, then confirms there.
        picker.mCreateGroupSearch.requestFocus();
        // Focusing the search box shows the search panel, and its confirm button is the one
        // pressed next.
        assertEquals(View.VISIBLE, picker.mCreateGroupSearchParent.getVisibility());
        picker.mCreateGroupSearchOk.performClick();

        GroupNameFragment naming = ContactsTest.next(picker);
        // The confirm label still counts one pick after searching, which shows that the earlier
        // pick was kept.
        assertEquals(String.format(app.getString(R.string.select_ok), "1"), picker.mCreateGroupSearchOk.getText().toString());
        naming.mGroupNameEdName.setText("Climbers");
        naming.mGroupNameBtCreate.performClick();
        await(() -> server.chat().room("9002") != null && server.chat().room("9002").members.contains("1002"));
    }

    /** The new group's member picker of 13800000001, with its one friend (1002) picked. */
    private CreateGroupFragment pickerWithTheFriendPicked() {
        // Signs in with chat for account 1001, whose one friend is 1002.
        Session.logInToChat(Session.logIn("13800000001", "abc12345"));
        // GROUP_CREATE with an empty id sets the picker up for a new group instead of an existing
        // room.
        CreateGroupFragment picker = open(CreateGroupFragment.class, new CreateGroupFragment.GroupType("GROUP_CREATE", ""));
        await(() -> picker.friends.size() == 1);
        ContactListAdapter contacts = picker.friendsAdapter;
        RecyclerView.ViewHolder row = contacts.createViewHolder(picker.mRecyclerView, contacts.getItemViewType(0));
        contacts.bindViewHolder(row, 0);
        ((ContactListAdapter.ContactViewHolder) row).parent.performClick();
        return picker;
    }

    @Test
    public void memberLeavesTheRoomFromTheGroupDetail() {
        // Signs in with chat for 1002, which starts out as a member of 9001 on the server.
        Session.logInToChat(Session.logIn("13800000002", "qwe12345"));
        assertTrue(server.chat().room("9001").members.contains("1002"));

        Button leave = open(GDetialFragment.class, new Chat(1, "9001", "Book Club")).getView().findViewById(ViewIds.group_dismiss);
        // For a member the shared button reads group_leave, and the wait makes sure that role has
        // loaded before the click.
        await(() -> app.getString(R.string.group_leave).contentEquals(leave.getText()));
        leave.performClick();
        await(() -> !server.chat().room("9001").members.contains("1002"));
        // Leaving removes only 1002: the owner stays 1001 and other members remain.
        assertEquals("1001", server.chat().room("9001").owner);
        assertFalse(server.chat().room("9001").members.isEmpty());
    }

    @Test
    public void joinedFromTheGroupBrowserWangTalksInTheRoom() {
        // Signs in with chat for 1003, which is not a member of 9001.
        Session.logInToChat(Session.logIn("13800000003", "wang1234"));
        // A count of 1 means Book Club is the only group in the list.
        GroupBrowserFragment browser = askToJoinBookClub(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_yes).performClick();
        // Answering yes in the join dialog closes the browser when the join succeeds.
        await(() -> browser.getActivity().isFinishing());

        // 1002 is a member of 9001, so talk can find the sent text in its queue, and 1001 sends
        // the reply.
        talk(new Chat(1, "9001", "Book Club"), "hello club", "1001", "welcome Wang");
    }

    @Test
    public void wangJoinsBookClubFromItsQrAndItsChatOpens() {
        Session.logInToChat(Session.logIn("13800000003", "wang1234"));
        // The activity is only created, not set up, and serves as the context for the QR handler.
        ContentActivity scanner = Robolectric.buildActivity(ContentActivity.class).get();
        // The scan result is a URL on the stub server, with its type and group id as query
        // parameters.
        QrCodeHandler.getInstance(scanner).handleQrResult(server.baseUrl() + "qr?qrtype=TYPE_NORMAL_GROUP&id=9001&TIME=1");
        GDetialFragment detail = ContactsTest.screen(shadowOf(scanner).getNextStartedActivity());
        Button join = detail.getView().findViewById(ViewIds.group_dismiss);
        // An outsider sees the shared button labelled art_enter_group.
        await(() -> app.getString(R.string.art_enter_group).contentEquals(join.getText()));

        join.performClick();
        await(() -> detail.getActivity().isFinishing());
        // The membership flag comes from a fresh server lookup through group().
        assertEquals(1, group("9001").mInGroup);
        Intent chat = shadowOf(detail.getActivity()).getNextStartedActivity();
        assertEquals(ConversionFragment.class.getName(), chat.getStringExtra(ActivityRouter.EXTRA_CLASS));
        assertEquals("9001", ((Chat) chat.getParcelableExtra(ActivityRouter.EXTRA_DATA)).getTargetId());
    }

    /**
     * Sends text from the room's chat screen, as the user does, and waits till 1002 (not connected)
     * holds it; then member sends reply to the room and it arrives; the room's conversation.
     */
    private XsyImConversation talk(Chat room, String text, String member, String reply) {
        // The room's chat screen is opened with its Chat parcel, so sends go to that room.
        ConversionFragment chat = open(ConversionFragment.class, room);
        chat.emojiFragment.mEtConsContent.setText(text);
        chat.emojiFragment.mIvMoreSend.performClick();
        // 1002 never connects in these tests, so whatever the room relays to it waits in the
        // server's queue, where it can be matched by body text.
        await(() -> server.chat().waiting("1002").stream().anyMatch(m -> text.equals(m.getAsJsonObject("body").get("text").getAsString())));
        // The reply is pushed as a groupchat message from the member to the room id.
        server.chat().send(member, room.getTargetId(), "groupchat", text(reply));
        XsyImConversation conversation = ChatManager.getInstance().getConversationStore().getConversation(room.getTargetId());
        // The conversation object is taken before the wait, and its last message has to become the
        // reply.
        await(() -> reply.equals(conversation.getLastMessage().getBody().getText()));
        return conversation;
    }

    /** Book Club opened in the group browser from the list of all groups (this many of them), its join button pressed. */
    private GroupBrowserFragment askToJoinBookClub(int groups) {
        // The groups parameter is the expected number of groups, because another test adds one
        // before calling this.
        AllGroupFragment all = ContactsTest.screen(ActivityRouter.getEmptyContentIntent(app, AllGroupFragment.class.getName()));
        // Position 0 is clicked without a header offset, and the name check below confirms that it
        // is Book Club.
        await(() -> all.imGroups.size() == groups);
        all.mGroupList.performItemClick(null, 0, 0);
        GroupBrowserFragment browser = ContactsTest.next(all);
        await(() -> "Book Club".contentEquals(browser.nameView.getText()));
        // The join button opens a confirm dialog, and callers answer it with yes or no.
        browser.getView().findViewById(R.id.browse_group_join).performClick();
        return browser;
    }

    /**
     * Opens a screen by its route: a Parcelable uses the parcel route and a String uses the string
     * route. Any other value, null included, falls to the empty route, and the first fragment is
     * returned.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(Class<T> screen, Object param) {
        Intent intent = param instanceof Parcelable
                ? ActivityRouter.getPContentActivity(app, screen.getName(), (Parcelable) param)
                : param instanceof String ? ActivityRouter.getStrContentActivity(app, screen.getName(), (String) param)
                : ActivityRouter.getEmptyContentIntent(app, screen.getName());
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        // Idling runs the fragment's posted loading before the caller uses it.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static JsonObject text(String text) {
        // Serialises a text XsyMessage into the JSON shape that the server's send relays to rooms.
        XsyMessage m = new XsyMessage();
        m.type = XsyMessage.Type.TXT;
        m.body = new MessageBody(text);
        return new Gson().toJsonTree(m).getAsJsonObject();
    }

    /** The group as the server answers it to the signed-in user. */
    private static ImGroup group(String id) {
        // The AtomicReference lets the polling check see the callback's write, whichever thread
        // the callback runs on.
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

    /**
     * Set by invite and then read by the test, so it always refers to the screen started by the
     * most recent invitation.
     */
    private Intent next;

    /** Opens the invitation to the group, joins, and keeps the screen it opened. */
    private void invite(ImGroup group) {
        // The group parcel opens the invitation screen, and the name shown must match the group
        // passed in.
        InvitateConfirmFragment confirm = ContactsTest.screen(ActivityRouter.getPContentActivity(app, InvitateConfirmFragment.class.getName(), group));
        assertEquals(group.groupName, confirm.mGroupInvitateConfirmName.getText().toString());
        confirm.mGroupInvitateConfirmJoin.performClick();
        // Peeking first waits for the start without removing it, and the next line then takes it
        // off the queue.
        await(() -> shadowOf(confirm.getActivity()).peekNextStartedActivity() != null);
        next = shadowOf(confirm.getActivity()).getNextStartedActivity();
    }

    @Test
    public void refusedConfirmedAndInvalidInvitations() {
        // Only a plain login here, with no chat connection, because this account just creates a
        // group.
        Session.logIn("13800000001", "abc12345");
        AtomicReference<ImGroup> closed = new AtomicReference<>();
        // Creation and update are chained: the update needs the new group's id, and closed is set
        // only after both have answered.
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

        // The session switches to 1003 for the rest of the test, and the group made above remains
        // on the server.
        Session.logIn("13800000003", "wang1234");

        // Refused: nothing changes.
        askToJoinBookClub(2);
        // Saying no in the join dialog must leave membership unchanged.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, group("9001").mInGroup);

        // An invitation to a group only its owner may invite to: the invalid screen.
        invite(group(closed.get().groupId));
        // The closed group's invitation leads to the invalid screen, whose tip says that the group
        // owner must invite.
        InvitateInvalidFragment invalid = ContactsTest.screen(next);
        assertEquals(app.getString(R.string.need_qunzhu_invitation), invalid.mGroupInvitateInvalidTips.getText().toString());
        assertEquals(0, group(closed.get().groupId).mInGroup);

        // Confirmed: a member, and the group's chat opens.
        invite(group("9001"));
        // A confirmed invitation to 9001 opens that group's chat, which the recorded intent's
        // extras identify.
        assertEquals(ConversionFragment.class.getName(), next.getStringExtra(ActivityRouter.EXTRA_CLASS));
        assertEquals("9001", ((Chat) next.getParcelableExtra(ActivityRouter.EXTRA_DATA)).getTargetId());
        assertEquals(1, group("9001").mInGroup);
        // Both sends are asserted without waiting. 1003's own message is not queued back to it, so
        // index 0 of its queue holds 1001's welcome.
        server.chat().send("1003", "9001", "groupchat", text("hi club"));
        server.chat().send("1001", "9001", "groupchat", text("welcome Wang"));
        assertEquals("welcome Wang", server.chat().waiting("1003").get(0).getAsJsonObject("body").get("text").getAsString());
    }
}
