/*
 * Drives the conversation hub and the group list in Robolectric against a stub chat server. Before
 * each test a signed-in, chat-connected account is set up, and after each test the server is shut
 * down. Messages are injected through the server as JSON built from XsyMessage. The lists are read
 * back by inflating adapter rows, offset past any header rows, and reading their TextViews by id.
 * Long-press menu actions go through choose, which finds the ChatDialog child fragment by its tag
 * and clicks the entry whose label matches a string resource. Group screens that the list's footer
 * starts are built by hand from the intents it records.
 */
package com.fenlatro.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.ui.dialog.chat.ChatDialog;
import com.fenlatro.app.im.ui.fragment.chat.ChatFragment;
import com.fenlatro.app.im.ui.fragment.chat.GroupChatFragment;
import com.fenlatro.app.im.ui.fragment.detial.group.GDetialFragment;
import com.fenlatro.app.im.ui.fragment.group.NewGroupNameFragment;
import com.fenlatro.app.im.ui.fragment.new_chat.AllGroupChat;
import com.fenlatro.app.im.ui.fragment.new_chat.MyGroupChat;
import com.fenlatro.app.im.ui.fragment.new_chat.NewChatFragment;
import com.fenlatro.app.im.ui.fragment.search.SearchFragment;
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
import org.robolectric.shadows.ShadowToast;

import app.ui.ids.ViewIds;
import chat.delete.dialog.DeleteDialog;
import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;
import server.StubServer;
import testing.Session;

/** The conversation hub's two lists: recent chats with unread counts and last message, pinned first then newest, and the long-press menu; the group list's footer: all groups, a new community, the user's groups. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ConversationListsTest {
    /**
     * Started fresh in start and shut down in stop, so no queued message or room change carries
     * over between tests.
     */
    private StubServer server;
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void start() throws Exception {
        // The server must run before the login, and the chat login takes the session that logIn
        // returns.
        server = Session.startServer();
        Session.logInToChat(Session.logIn("13800000001", "abc12345"));
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void hubListsChatsPinnedFirstThenNewestAndTheLongPressMenuActs() throws Exception {
        // Two messages are queued before the hub exists: a direct one from 1002 to this account
        // and a group one to 9001. Each list therefore has to pick up its conversation when it
        // loads.
        server.chat().send("1002", "1001", "chat", text("hi there"));
        server.chat().send("1002", "9001", "groupchat", text("book of the month?"));
        ContentActivity screen = Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getEmptyContentIntent(app, NewChatFragment.class.getName())).setup().get();
        // Index 0 of the hub's fragments must be the single-chat list and index 1 the group list,
        // or these casts fail.
        NewChatFragment hub = (NewChatFragment) screen.getSupportFragmentManager().getFragments().get(0);
        ChatFragment single = (ChatFragment) hub.fragments.get(0);
        GroupChatFragment groups = (GroupChatFragment) hub.fragments.get(1);
        // The waiting is done on both counts, so the assertions below start from exactly one
        // conversation per list.
        await(() -> single.adapter.getCount() == 1 && groups.adapter.getCount() == 1);
        // The brief pause puts the location message's timestamp after the received message, so
        // newest-first ordering places the location chat at row 0 rather than tying with it.
        Thread.sleep(5);
        // Type 0 matches the single-chat Chat objects used elsewhere. Sending to 1003 opens a
        // second single conversation, which is why the count goes from one to two.
        FriendRepository.getInstance().sendLocationMessage(0, "1003", 31.2f, 121.5f, "Harbour Rd");
        await(() -> single.adapter.getCount() == 2);

        // Newest first; the unread count and last message of each.
        assertEquals("[位置]Harbour Rd", text(single.mChatRcv, 0, R.id.conversation_message));
        assertEquals("hi there", text(single.mChatRcv, 1, R.id.conversation_message));
        // Row 1 is the chat with 1002, and its single incoming message shows an unread badge of
        // "1"; the group list's one row carries its own "1".
        assertEquals("1", text(single.mChatRcv, 1, R.id.conversation_unread));
        assertEquals("1", text(groups.mChatRcv, 0, R.id.conversation_unread));
        assertEquals("book of the month?", text(groups.mChatRcv, 0, R.id.conversation_message));

        // Pinned goes first.
        choose(single, single.mChatRcv, 1, R.string.g_circle_take_top);
        // After pinning, 1002's older chat sits above the newer location chat. The wait is on the
        // text because pinning only reorders and leaves the count at two.
        await(() -> "hi there".equals(text(single.mChatRcv, 0, R.id.conversation_message)));
        // Row 0 is now the pinned chat, and marking it read hides the badge (GONE) rather than
        // showing "0".
        choose(single, single.mChatRcv, 0, R.string.read_conversion);
        await(() -> unreadView(single.mChatRcv, 0).getVisibility() == View.GONE);
        // Marking it unread again brings the badge back visible, and it shows "1".
        choose(single, single.mChatRcv, 0, R.string.unread_conversion);
        await(() -> "1".equals(text(single.mChatRcv, 0, R.id.conversation_unread)) && unreadView(single.mChatRcv, 0).getVisibility() == View.VISIBLE);
        // Unpinning restores plain newest-first order, so the location chat returns to row 0.
        choose(single, single.mChatRcv, 0, R.string.g_circle_cancel_top);
        await(() -> "[位置]Harbour Rd".equals(text(single.mChatRcv, 0, R.id.conversation_message)));

        // Deleting removes the conversation from the list.
        choose(single, single.mChatRcv, 0, R.string.delete_message);
        // Row 0 was the location chat, so deleting it leaves one row: 1002's chat.
        await(() -> single.adapter.getCount() == 1);
        assertTrue("hi there".equals(text(single.mChatRcv, 0, R.id.conversation_message)));
    }

    @Test
    public void groupListFooterOpensAllGroupsWhereBookClubsHistoryIsCleared() {
        // Only this group message is queued, so the 9001 conversation ends up holding exactly one
        // message.
        server.chat().send("1002", "9001", "groupchat", text("book of the month?"));
        // club() returns whatever the store holds for 9001, which is null until the message
        // arrives, so the null check comes before the count.
        await(() -> club() != null && club().getAllMessageCount() == 1);
        GroupChatFragment groups = groupList();

        // Robolectric records started activities instead of launching them. The next line
        // therefore builds AllGroupChat from the intent that this footer tap recorded.
        groups.lookYouLikeView.performClick();
        AllGroupChat all = Robolectric.buildActivity(AllGroupChat.class, shadowOf(groups.getActivity()).getNextStartedActivity()).setup().get();

        await(() -> all.groupFragment.adapter.getCount() == 1);
        assertEquals("Book Club", ((TextView) all.groupFragment.mGroupList.getAdapter()
                .getView(0, null, all.groupFragment.mGroupList).findViewById(R.id.group_list_name)).getText().toString());

        // Lin is a member: Book Club opens its detail, where clearing the history empties its conversation.
        all.groupFragment.mGroupList.performItemClick(null, 0, 0);
        // Row 0 is Book Club. Because the account is a member, the tap leads to the group detail
        // rather than a join screen.
        GDetialFragment detail = ContactsTest.screen(shadowOf(all).getNextStartedActivity());
        // The clear button asks for confirmation through a DeleteDialog, and the next line presses
        // its delete button.
        detail.getView().findViewById(ViewIds.gdetial_clear).performClick();
        ((DeleteDialog) ShadowDialog.getLatestDialog()).deleteButton.performClick();
        // The count is asserted with no wait, so clearing the history has to take effect during
        // the click itself.
        assertEquals(0, club().getAllMessageCount());
    }

    @Test
    public void groupListFooterCreatesACommunityWithTheAlbumPictureAsItsLogo() throws Exception {
        // Storage permission is granted up front so the logo picture flow below is not stopped by
        // a permission request.
        shadowOf((Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GroupChatFragment groups = groupList();
        groups.createGroupView.performClick();
        // The footer's create entry leads to the naming screen, where only the name is filled in
        // at first.
        NewGroupNameFragment naming = ContactsTest.next(groups);
        naming.mGroupNameEdName.setText("Cyclists");

        // Confirming with a name but no logo only raises the upload-an-avatar toast, and the group
        // is not created yet.
        naming.mGroupNameTopBar.getRighter().performClick();
        assertEquals(app.getString(R.string.please_upload_a_group_avatar), ShadowToast.getTextOfLatestToast());

        // Tapping the logo opens a dialog whose operation1 entry starts the picture flow.
        // Session.pickAndCropPicture then supplies the picked and cropped picture to the activity.
        naming.groupLogo.performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.operation1).performClick();
        Session.pickAndCropPicture(naming.getActivity());
        // The logo's drawable being set is what shows that the picture was taken in.
        await(() -> naming.groupLogo.getDrawable() != null);
        naming.mGroupNameTopBar.getRighter().performClick();
        // A second confirm, with the logo in place, creates the group; the naming activity
        // finishing marks that the creation has completed.
        await(() -> naming.getActivity().isFinishing());

        // 我的群: the groups Lin created, Cyclists with its logo.
        groups.lookGroupView.performClick();
        // The footer's own-groups entry starts MyGroupChat, which is built from its recorded
        // intent in the same way as AllGroupChat.
        MyGroupChat mine = Robolectric.buildActivity(MyGroupChat.class, shadowOf(groups.getActivity()).getNextStartedActivity()).setup().get();
        // The adapter stays null until the owner list loads, so it is checked before the count.
        // The two rows are Book Club and the new Cyclists group.
        await(() -> mine.ownerFragment.adapter != null && mine.ownerFragment.adapter.getCount() == 2);
        ListView rows = mine.ownerFragment.mGroupList;
        assertEquals("Book Club", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.group_list_name)).getText().toString());
        // The same inflated row is kept so that the later wait sees the logo image being set on it
        // after the name is already shown.
        View cyclists = rows.getAdapter().getView(1, null, rows);
        assertEquals("Cyclists", ((TextView) cyclists.findViewById(R.id.group_list_name)).getText().toString());
        await(() -> ((ImageView) cyclists.findViewById(R.id.group_list_logo)).getDrawable() != null);

        // Its search bar opens the group search: "Book" finds the Book Club.
        mine.findViewById(ViewIds.search).performClick();
        // The search bar starts SearchFragment. The query "Book" has to narrow its groups list to
        // the single Book Club entry.
        SearchFragment search = ContactsTest.screen(shadowOf(mine).getNextStartedActivity());
        search.mSearchContent.setText("Book");
        await(() -> search.groups.size() == 1);
        assertEquals("Book Club", search.groups.get(0).groupName);
    }

    private static XsyImConversation club() {
        // The conversation of group 9001, or null before any message to it has been stored.
        return ChatManager.getInstance().getConversationStore().getConversation("9001");
    }

    private GroupChatFragment groupList() {
        // The group list is opened with the string parameter "child", as the footer tests use it.
        ContentActivity screen = Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getStrContentActivity(app, GroupChatFragment.class.getName(), "child")).setup().get();
        return (GroupChatFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    /** Long press on the list row (after the list's header rows), then the menu entry with this text. */
    private void choose(Fragment list, ListView rows, int row, int entry) {
        // The caller's row counts only data rows, so header views are added to reach the adapter
        // position. For example, with one header, row 0 becomes position 1.
        int position = row + rows.getHeaderViewsCount();
        // The long-click listener is called directly with a freshly inflated row, and the position
        // is also passed as the id.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getAdapter().getView(position, null, rows), position, position);
        // Idling the main looper lets the menu's fragment transaction commit before it is looked
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        ChatDialog menu = (ChatDialog) list.getChildFragmentManager().findFragmentByTag("ChatDialog");
        // The entry is matched by its label. If the menu lacks that label, indexOf gives -1 and
        // the click on the next line fails.
        int item = menu.menuItems.indexOf(app.getString(entry));
        menu.mDialogChat.performItemClick(menu.mDialogChat.getAdapter().getView(item, null, menu.mDialogChat), item, item);
        // A second idle runs the action's posted work before the caller starts waiting on the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View unreadView(ListView rows, int row) {
        // Inflates a fresh row each time, so the caller always sees the badge's current
        // visibility.
        return rows.getAdapter().getView(row + rows.getHeaderViewsCount(), null, rows).findViewById(R.id.conversation_unread);
    }

    private static String text(ListView rows, int row, int id) {
        // Reads the TextView with the given id from a freshly inflated row, offset past any
        // headers in the same way as choose.
        return ((TextView) rows.getAdapter().getView(row + rows.getHeaderViewsCount(), null, rows).findViewById(id)).getText().toString();
    }

    private static JsonObject text(String text) {
        // This overload builds a text message rather than reading one. Gson serialises the
        // XsyMessage's fields into the JSON shape that the server's send takes.
        XsyMessage m = new XsyMessage();
        m.type = XsyMessage.Type.TXT;
        m.body = new MessageBody(text);
        return new Gson().toJsonTree(m).getAsJsonObject();
    }
}
