/*
 * Exercises the contact screens against a stub server. Each test signs in through Session, opens
 * screens in ContentActivity from ActivityRouter intents, and waits with await until the server's
 * answers reach the fragments' adapters and fields. Static helpers do the plumbing: screen builds
 * an activity from an intent and returns its first fragment, next follows the activity a fragment
 * started last, row binds one RecyclerView position without a layout, and text reads a TextView
 * from it. Tests act as a second account either by signing in again with Session or by calling the
 * server through OtherUser, and then check the first account's lists.
 */
package com.fenlatro.app.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.ui.fragment.addfriends.AddFriendsFragment;
import com.fenlatro.app.im.ui.fragment.contact.ContactFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.fans.FansFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.focus.FocusFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.friends.FriendsFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.group.GroupFragment;
import com.fenlatro.app.im.ui.fragment.conversion.forward.ForwardFragment;
import com.fenlatro.app.im.ui.fragment.search.NewSearchFragment;
import com.fenlatro.app.im.ui.fragment.search.SearchFragment;
import com.fenlatro.im.chat.XsyMessage;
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
import org.robolectric.shadows.ShadowToast;

import app.ui.ids.ViewIds;
import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;
import server.StubServer;
import testing.OtherUser;
import testing.Session;

/** The contacts host and its tabs (friends by letter, fans and follows by their remark or nickname, groups); adding friends: a request reaches the other account, is accepted, or withdrawn; the searches as the chat lists and the forward screen open them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ContactsTest {
    /**
     * Started for each test in start() and shut down in stop().
     */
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

    /**
     * The cast is unchecked, so the caller's target type decides T, and a wrong type fails with
     * ClassCastException at the assignment.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T screen(Intent intent) {
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        // Idling the main looper runs the work posted while the activity started, before the
        // fragment is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 relies on the routed fragment being the first one the content activity holds.
        return (T) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** The screen the fragment's activity started last. */
    static <T extends Fragment> T next(Fragment from) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call follows
        // a different start.
        return screen(shadowOf(from.getActivity()).getNextStartedActivity());
    }

    static View row(RecyclerView list, int position) {
        // Creating and binding a holder directly gives a row for any position, even one a laid-out
        // list would not show; each call inflates a new view that carries the adapter's listeners.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View row, int id) {
        // The view with this id must be a TextView, or the cast fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private ContactFragment contacts() {
        return screen(ActivityRouter.getEmptyContentIntent(app, ContactFragment.class.getName()));
    }

    /** Looks the user up in the add-friends screen and taps its row's button. */
    private static void tapFound(AddFriendsFragment add, String keyword, String name, int relation) {
        add.input.setText(keyword);
        add.look.performClick();
        // Waits for a row with this nickname and this relation, since the result arrives from the
        // server after the click.
        await(() -> add.rows.stream().anyMatch(f -> name.equals(f.nickName) && f.relation == relation));
        int at = 0;
        while (!name.equals(add.rows.get(at).nickName)) at++;
        // getView builds a fresh row for that index, and clicking its button sends the row's
        // action.
        add.adapter.getView(at, null, add.list).findViewById(R.id.add_friends_item_btn).performClick();
    }

    @Test
    public void hostShowsTheTabsWithTheirCounts() {
        Session.logIn("13800000001", "abc12345");
        ContactFragment host = contacts();

        // Five tabs: four pages, whose first four entries are read from pages below, and a fifth
        // tab after them.
        assertEquals(5, host.tabs.getTabCount());
        assertEquals("好友", host.tabs.getTabAt(0).getText().toString());
        assertEquals("添加", host.tabs.getTabAt(4).getText().toString());
        FriendsFragment friends = (FriendsFragment) host.pages.get(0);
        // Five items for this account: search, new friends, phone contacts, Chen and the count
        // row, so the count sits at position 4.
        await(() -> friends.groupedAdapter.getItemCount() == 5);
        assertEquals("1位联系人", text(row(friends.mFriendsNewReList, 4), ViewIds.contact_buttom_count));
        FansFragment fans = (FansFragment) host.pages.get(1);
        // Three fan rows: search, Chen at 1 and the count at 2.
        await(() -> fans.normalAdapter.getItemCount() == 3);
        assertEquals("Chen", text(row(fans.mFansNewReList, 1), ViewIds.friends_new_list_item_name));
        assertEquals("1位粉丝", text(row(fans.mFansNewReList, 2), ViewIds.contact_buttom_count));
        // The follows tab holds a single item here, with no count row.
        assertEquals(1, ((FocusFragment) host.pages.get(2)).focusAdapter.getItemCount());
        GroupFragment groups = (GroupFragment) host.pages.get(3);
        await(() -> groups.groups.size() == 1);
        assertEquals("Book Club", groups.groups.get(0).groupName);

        // A tab's search row: the host opens the contact search of that tab.
        row(friends.mFriendsNewReList, 0).findViewById(ViewIds.search).performClick();
        SearchFragment search = next(host);
        // The host opens the contact search with scope 1 for this tab.
        assertEquals("PARAM_SEARCH_CONTACT", search.searchType);
        assertEquals(1, search.searchParam.scope);
    }

    @Test
    public void friendsAreListedByLetterAndARequestIsAccepted() {
        Session.logIn("13800000003", "wang1234");
        AddFriendsFragment wang = screen(AddFriendsFragment.getIntent(app));
        // Wang looks up Lin and taps the button while the relation is 0; afterwards it reads 2.
        tapFound(wang, "Lin", "Lin", 0);
        await(() -> wang.rows.get(0).relation == 2);

        // Signing in as the other account replaces the session; the request is then read from the
        // server.
        Session.logIn("13800000001", "abc12345");
        FriendsFragment friends = (FriendsFragment) contacts().pages.get(0);
        // search, new friends, phone contacts, Wang's request, Chen, count
        await(() -> friends.groupedAdapter.getItemCount() == 6);
        // Position 3 is the request, after the three fixed rows.
        View request = row(friends.mFriendsNewReList, 3);
        assertEquals("Wang", text(request, ViewIds.friends_new_list_item_name));
        // Chen's row at 4 carries the letter header "C".
        assertEquals("C", text(row(friends.mFriendsNewReList, 4), ViewIds.friends_new_header));

        // Tapping the request opens the add-friends screen with that one request.
        request.findViewById(ViewIds.friends_new_parent).performClick();
        AddFriendsFragment add = next(friends);
        await(() -> add.rows.size() == 1);
        add.adapter.getView(0, null, add.list).findViewById(R.id.add_friends_item_btn).performClick();
        // After the accept the relation is 1.
        await(() -> add.rows.get(0).relation == 1);

        // Accepted: Wang leaves the requests and is a friend under W, the index bar shown.
        await(() -> friends.friends.size() == 2 && friends.newFriends.isEmpty());
        // Two friends now, Wang second under "W".
        assertEquals("W", friends.friends.get(1).firstPinyin);
        // Rows are now search, new friends, phone contacts, Chen (3) and Wang (4), so position 4
        // carries the header "W" instead of Chen's "C".
        assertEquals("W", text(row(friends.mFriendsNewReList, 4), ViewIds.friends_new_header));
        // The letter index bar is shown once there are friends under more than one letter.
        assertEquals(View.VISIBLE, friends.mFriendsNewRightContainer.getVisibility());
    }

    @Test
    public void followingAndUnfollowingShowInTheFollowsTab() {
        Session.logIn("13800000003", "wang1234");
        ContactFragment host = contacts();
        FocusFragment follows = (FocusFragment) host.pages.get(2);
        // focusAdapter is null until the tab's data arrives, so the wait comes before the count is
        // read.
        await(() -> follows.focusAdapter != null);
        assertEquals(1, follows.focusAdapter.getItemCount());

        FriendsFragment friends = (FriendsFragment) host.pages.get(0);
        // Three items for Wang; position 1 opens the add-friends screen.
        await(() -> friends.groupedAdapter.getItemCount() == 3);
        row(friends.mFriendsNewReList, 1).findViewById(ViewIds.icon_tv_name).performClick();
        AddFriendsFragment add = next(friends);
        // Following Chen from this screen updates the follows tab of the same host.
        tapFound(add, "Chen", "Chen", 0);
        // With one follow, the tab's rows are search, Chen and the count at 2.
        await(() -> follows.friendList.size() == 1);
        assertEquals("1位关注", text(row(follows.mFocusNewReList, 2), ViewIds.contact_buttom_count));

        // Withdrawn: the button now reads "cancel", and the follow is gone.
        View button = add.adapter.getView(0, null, add.list).findViewById(R.id.add_friends_item_btn);
        assertEquals(app.getString(R.string.cancel), ((TextView) button).getText().toString());
        button.performClick();
        // After withdrawing, the follows list is empty and the relation is 0 again.
        await(() -> follows.friendList.isEmpty() && add.rows.get(0).relation == 0);
    }

    @Test
    public void fansAndFollowsShowTheRemarkGivenElseTheNickname() {
        // Wang adds 1001 through a direct server call, without any screen.
        OtherUser.logIn(server, "13800000003", "wang1234").call("im/friend/add", "account", "1001");
        OtherUser lin = OtherUser.logIn(server, "13800000001", "abc12345");
        // The remark is set before the add, and both the fans and follows tabs below still show
        // it.
        lin.call("im/friend/remark", "account", "1002", "remark_name", "Old Chen");
        lin.call("im/friend/add", "account", "1002");

        Session.logIn("13800000001", "abc12345");
        ContactFragment host = contacts();
        FansFragment fans = (FansFragment) host.pages.get(1);
        // Two fans: Chen at row 1 under the remark, Wang at row 2 under his nickname.
        await(() -> fans.friends.size() == 2);
        assertEquals("Old Chen", text(row(fans.mFansNewReList, 1), ViewIds.friends_new_list_item_name));
        assertEquals("Wang", text(row(fans.mFansNewReList, 2), ViewIds.friends_new_list_item_name));
        FocusFragment follows = (FocusFragment) host.pages.get(2);
        await(() -> follows.friendList.size() == 1);
        assertEquals("Old Chen", text(row(follows.mFocusNewReList, 1), ViewIds.friends_new_list_item_name));
    }

    @Test
    public void aFriendRequestReachesTheOtherAccount() {
        // The chat connection is opened too, since the request is checked below as a chat message.
        Session.logInToChat(Session.logIn("13800000001", "abc12345"));
        FriendsFragment friends = (FriendsFragment) contacts().pages.get(0);
        await(() -> friends.groupedAdapter.getItemCount() == 5);
        row(friends.mFriendsNewReList, 1).findViewById(ViewIds.icon_tv_name).performClick();
        AddFriendsFragment add = next(friends);
        tapFound(add, "13800000003", "Wang", 0);

        // Polls the messages the chat server holds for 1003 until one has MSG_TYPE
        // "MESSAGE_FOCUS_TYPE" in its attributes.
        await(() -> server.chat().waiting("1003").stream()
                .anyMatch(m -> "MESSAGE_FOCUS_TYPE".equals(m.getAsJsonObject("attributes").get("MSG_TYPE").getAsString())));
        Session.logIn("13800000003", "wang1234");
        AddFriendsFragment wang = screen(AddFriendsFragment.getIntent(app));
        // Signed in as Wang, the add-friends screen lists the single request from Lin.
        await(() -> wang.rows.size() == 1);
        assertEquals("Lin", wang.rows.get(0).nickName);
        // The row's button carries the accept label.
        assertEquals(app.getString(R.string.im_add_friends_ok),
                text(wang.adapter.getView(0, null, wang.list), R.id.add_friends_item_btn));
        FansFragment fans = (FansFragment) contacts().pages.get(1);
        await(() -> fans.friends.size() == 1);
        assertEquals("Lin", fans.friends.get(0).nickName);
    }

    @Test
    public void forwardSearchOffersTheGroupsTheUserIsInOrNothing() {
        // This account is in "Book Club", so searching the forward screen finds that group.
        Session.logIn("13800000002", "qwe12345");
        // the screen the chat's "forward" opens for a message
        ActivityController<ContentActivity> screen = Robolectric.buildActivity(ContentActivity.class, ActivityRouter.getPContentActivity(
                app, ForwardFragment.class.getName(), XsyMessage.createTxtSendMessage("see this", "1001"))).setup();
        // The forward screen receives the message to forward through the routed intent.
        ForwardFragment forward = (ForwardFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        forward.mForwardSearch.setText("Book");
        await(() -> forward.searchAdapter.getCount() == 1);
        assertEquals("Book Club", text(forward.searchAdapter.getView(0, null, forward.mForwardLatestList), R.id.forward_item_name));

        // "zzz": both answers (friends, then groups) come and offer nothing
        int[] answers = {0};
        forward.searchAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                answers[0]++;
            }
        });
        forward.mForwardSearch.setText("zzz");
        // Two changes mean the friends answer and the groups answer both arrived, so the empty
        // count is the final one and no late answer remains.
        await(() -> answers[0] == 2);
        assertEquals(0, forward.searchAdapter.getCount());
        // left: the message to forward goes with the screen (else a later search would offer to forward it)
        screen.pause().stop().destroy();
    }

    /**
     * Search(0) with type set picks which search a search screen runs.
     */
    private static Search search(String type) {
        Search search = new Search(0);
        search.type = type;
        return search;
    }

    @Test
    public void contactsMessagesUsersAndGroupsAreFoundOrNothingIsShown() {
        Session.logIn("13800000001", "abc12345");
        // Sends a text so a conversation with 1002 exists; the "noon" search below finds Chen
        // through that message.
        FriendRepository.getInstance().sendTextMessage(0, "1002", "see you at noon");
        await(() -> ChatManager.getInstance().getConversationStore().getConversation("1002") != null);

        // The chat list's contact search.
        SearchFragment contacts = screen(ActivityRouter.getPContentActivity(app, SearchFragment.class.getName(), search("PARAM_SEARCH_CONTACT")));
        // Each step waits for its own answer (a change that only it makes), so no answer comes after the next search.
        contacts.mSearchContent.setText("Che");
        // A hit lists one friend and shows the result list.
        await(() -> contacts.friends.size() == 1 && contacts.mSearchList.getVisibility() == View.VISIBLE);

        contacts.mSearchContent.setText("zzz");
        // With no local hit the screen shows the search_empty toast and offers the online search.
        await(() -> app.getString(R.string.search_empty).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, contacts.mOnlineSearch.getVisibility());
        // Resetting makes the next await wait for a new toast, not the one already shown.
        ShadowToast.reset();
        contacts.mSearchSearchText.performClick();
        // The online search for "zzz" ends with the same empty toast.
        await(() -> app.getString(R.string.search_empty).equals(ShadowToast.getTextOfLatestToast()));

        contacts.mSearchContent.setText("noon");
        // "noon" matches only the message text, yet the result is the conversation's friend, Chen.
        await(() -> contacts.friends.size() == 1 && "Chen".equals(contacts.friends.get(0).nickName));

        // Not among the friends: the users on the server.
        ShadowToast.reset();
        contacts.mSearchContent.setText("Wang");
        // Wang is not a friend of this account, so the local search comes up empty.
        await(() -> app.getString(R.string.search_empty).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, contacts.mOnlineSearch.getVisibility());
        contacts.mSearchSearchText.performClick();
        // The online search then lists the server user 1003.
        await(() -> contacts.friends.size() == 1 && contacts.mSearchList.getVisibility() == View.VISIBLE
                && "1003".equals(contacts.friends.get(0).account));

        // The chat list's group search.
        NewSearchFragment groups = screen(ActivityRouter.getPContentActivity(app, NewSearchFragment.class.getName(), search("PARAM_SEARCH_GROUP")));
        groups.mSearchContent.setText("Book");
        // The group search shows "Book Club" in the result list.
        await(() -> groups.groups.size() == 1 && groups.mSearchList.getVisibility() == View.VISIBLE);
        assertEquals("Book Club", groups.groups.get(0).groupName);
        groups.mSearchContent.setText("zzz");
        // With no group found, the empty view is shown and the list is empty.
        await(() -> groups.mSearchEmpty.getVisibility() == View.VISIBLE && groups.groups.isEmpty());
    }

    @Test
    public void usersFoundInTheOnlineSearchAreListed() {
        Session.logIn("13800000001", "abc12345");
        SearchFragment online = screen(ActivityRouter.getPContentActivity(app, SearchFragment.class.getName(), search("PARAM_SEARCH_ONLINE")));
        online.mSearchContent.setText("Wang");
        // The online search is offered as soon as text is entered, before any answer.
        assertEquals(View.VISIBLE, online.mOnlineSearch.getVisibility());
        online.mSearchSearchText.performClick();
        // One user found for "Wang", shown in the list.
        await(() -> online.mSearchList.getVisibility() == View.VISIBLE && online.mSearchList.getAdapter().getCount() == 1);
        assertEquals("1003", online.friends.get(0).account);

        // The same search on the other search screen.
        NewSearchFragment other = screen(ActivityRouter.getPContentActivity(app, NewSearchFragment.class.getName(), search("PARAM_SEARCH_ONLINE")));
        other.mSearchContent.setText("Wang");
        other.mSearchSearchText.performClick();
        // NewSearchFragment gives the same single result for the same online search.
        await(() -> other.mSearchList.getVisibility() == View.VISIBLE && other.mSearchList.getAdapter().getCount() == 1);
        assertEquals("1003", other.friends.get(0).account);
    }
}
