/*
 * Robolectric tests of the one-to-one chat's detail page, run against a stub server with 1001
 * logged in and connected to chat. Each screen is a ContentActivity built from a route intent, and
 * open() returns the first fragment it holds once the main looper is idle. openDetailFromChat
 * reaches the page the way a user does, replaying the intent the chat's top-bar button starts for
 * a result. Server state is read back through FriendRepository callbacks via fetch, which blocks
 * with await until a non-null result arrives, so on-screen values can be compared with stored
 * ones.
 */
package com.fenlatro.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.model.entity.BlackUser;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.ui.dialog.edit.EditDialogFragment;
import com.fenlatro.app.im.ui.fragment.con_search.ConversionSearchFragment;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.detial.single.DetailFragment;
import com.fenlatro.app.im.ui.fragment.detial.single.more.DetailMoreFragment;
import com.fenlatro.app.im.ui.fragment.search.SearchFragment;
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

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;
import server.StubServer;
import testing.Session;

/** The one-to-one chat's detail page against the server (opened from the chat or from the contact search): remark, do-not-disturb, blacklist, friendship, clear history, search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ChatDetailTest {
    private StubServer server;
    /**
     * The application context, used for building route intents and looking up strings.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void start() throws Exception {
        server = Session.startServer();
        // Session.logIn returns the account that logInToChat then connects, so every test runs as
        // 1001 talking to 1002.
        Session.logInToChat(Session.logIn("13800000001", "abc12345"));
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void detailChangesAreKeptOnTheServer() {
        DetailFragment detail = openDetailFromChat();
        // friends is filled when the page's server load returns, and every click below depends on
        // it.
        await(() -> detail.friends != null);

        detail.mDetialCkNickName.performClick();
        // Idles the main looper so the edit dialog's fragment transaction commits before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        EditDialogFragment edit = (EditDialogFragment) detail.getChildFragmentManager().findFragmentByTag("EditDialogFragment");
        edit.mDialogEditContent.setText("Old Chen");
        edit.mDialogEditOk.performClick();
        // The shown name changes only once the new remark has been applied, so waiting on it
        // orders the clicks that follow.
        await(() -> "Old Chen".contentEquals(detail.mDetialNickName.getText()));
        detail.mDetialDisturbingSlide.performClick();
        // Each switch's flag is awaited before the next click; the server copy is checked after
        // all three.
        await(() -> detail.friends.isBother == 1);
        detail.mDetialShieldSlide.performClick();
        await(() -> detail.friends.isShield == 1);

        Friends kept = serverFriend();
        assertEquals("Old Chen", kept.remarkName);
        assertEquals(1, kept.isBother);
        assertEquals(1, kept.isShield);
        // The shield switch also puts 1002 on the blacklist, where it comes back as the first
        // entry.
        List<BlackUser> blacklist = fetch(callback -> FriendRepository.getInstance().getBlackList(callback));
        assertEquals("1002", blacklist.get(0).account);

        // Deleting the friend asks first; adding again needs no confirmation.
        detail.mDetialFocus.performClick();
        // Confirms in the latest dialog; the removal only goes ahead after this click.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_yes).performClick();
        await(() -> !detail.friends.isMyFriends());
        assertEquals(0, serverFriend().relation);
        // Once the friend is removed, the same button shows the add-friend string and clicking it
        // adds the friend straight away.
        assertEquals(app.getString(R.string.im_friends_add_btn), detail.mDetialFocus.getText().toString());
        detail.mDetialFocus.performClick();
        await(() -> detail.friends.isMyFriends());
        assertEquals(1, serverFriend().relation);
    }

    @Test
    public void tooLongRemarkKeepsTheDialogOpen() {
        DetailFragment detail = openDetailFromChat();
        await(() -> detail.friends != null);

        detail.mDetialCkNickName.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditDialogFragment edit = (EditDialogFragment) detail.getChildFragmentManager().findFragmentByTag("EditDialogFragment");
        // This 14-character remark is refused where the 8-character "Old Chen" was accepted, so
        // the dialog stays added instead of dismissing.
        edit.mDialogEditContent.setText("Chen the Elder");
        edit.mDialogEditOk.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.isAdded());
    }

    @Test
    public void clearHistoryEmptiesTheChat() {
        // Sent before the page opens, so there is a conversation with 1002 holding a message to
        // clear.
        FriendRepository.getInstance().sendTextMessage(0, "1002", "old news");
        DetailFragment detail = openDetailFromChat();

        detail.mDetialClearCache.performClick();
        // The clear goes through the dialog's delete button; afterwards the conversation is empty
        // and the detail screen finishes.
        detail.clearCacheDialog.deleteButton.performClick();

        assertEquals(0, ChatManager.getInstance().getConversationStore().getConversation("1002").getAllMessageCount());
        assertTrue(detail.getActivity().isFinishing());
    }

    @Test
    public void searchFindsTheChatsMessagesThatHoldTheWords() {
        FriendRepository.getInstance().sendTextMessage(0, "1002", "lunch at noon?");
        FriendRepository.getInstance().sendTextMessage(0, "1002", "see you");
        FriendRepository.getInstance().sendTextMessage(0, "1002", "noon is fine");
        DetailFragment detail = openDetailFromChat();

        detail.mDetialContent.performClick();
        // The detail page starts the search screen, and its intent is replayed in a new
        // ContentActivity.
        Intent next = shadowOf(detail.getActivity()).getNextStartedActivity();
        ConversionSearchFragment search = open(next);
        // Results follow the text change alone, with no search button pressed.
        search.searchText.setText("noon");

        // Two of the three messages contain "noon", listed newest first, so the last one sent is
        // row 0.
        assertEquals(2, search.resultList.getAdapter().getCount());
        assertEquals("noon is fine", message(search, 0));
        assertEquals("lunch at noon?", message(search, 1));
        // The time column begins with today's date in yyyy-MM-dd form, because the messages were
        // sent during the test.
        assertTrue(((TextView) search.resultList.getAdapter().getView(0, null, search.resultList).findViewById(R.id.con_search_item_time))
                .getText().toString().startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        search.searchText.setText("dinner");
        // No message contains "dinner", so the list empties.
        assertEquals(0, search.resultList.getAdapter().getCount());
    }

    @Test
    public void aContactFoundBySearchHasItsChatSearchedAndCleared() {
        FriendRepository.getInstance().sendTextMessage(0, "1002", "old news");
        Search type = new Search(0);
        // The type string makes the search screen look through contacts rather than messages.
        type.type = "PARAM_SEARCH_CONTACT";
        SearchFragment contacts = open(ActivityRouter.getPContentActivity(app, SearchFragment.class.getName(), type));
        contacts.mSearchContent.setText("Chen");
        // Waits both for exactly one friend match and for the list to be visible before its row is
        // clicked.
        await(() -> contacts.friends.size() == 1 && contacts.mSearchList.getVisibility() == View.VISIBLE);
        // The row view is built afresh for the click; position 0 is the single match, and the
        // activity it starts is the detail page.
        contacts.mSearchList.performItemClick(contacts.friendsAdapter.getView(0, null, contacts.mSearchList), 0, 0);
        DetailFragment detail = open(shadowOf(contacts.getActivity()).getNextStartedActivity());

        detail.mDetialContent.performClick();
        ConversionSearchFragment search = open(shadowOf(detail.getActivity()).getNextStartedActivity());
        search.searchText.setText("news");
        // A detail page reached from contact search searches the same conversation with 1002.
        assertEquals("old news", message(search, 0));

        detail.mDetialClearCache.performClick();
        detail.clearCacheDialog.deleteButton.performClick();
        assertEquals(0, ChatManager.getInstance().getConversationStore().getConversation("1002").getAllMessageCount());
    }

    @Test
    public void moreDetailSetsTheRemarkOfTheFriendItIsOpenedWith() {
        Friends chen = new Friends();
        chen.account = "1002";
        chen.nickName = "Chen";
        // The detail-more screen gets its friend from the route intent, with only the account and
        // nickname set.
        DetailMoreFragment more = open(ActivityRouter.getPContentActivity(app, DetailMoreFragment.class.getName(), chen));

        more.mDetialMorePremark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        more.editDialog.mDialogEditContent.setText("Teacher Chen");
        more.editDialog.mDialogEditOk.performClick();

        // Waits for the screen's remark label, then checks that the server stored the same remark
        // for 1002.
        await(() -> "Teacher Chen".contentEquals(more.mDetialMoreRemarkName.getText()));
        assertEquals("Teacher Chen", serverFriend().remarkName);
    }

    /** The chat with 1002, then its detail button (top right), as the user opens it. */
    private DetailFragment openDetailFromChat() {
        ContentActivity chatScreen = Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getPContentActivity(app, ConversionFragment.class.getName(), new Chat(0, "1002", "Chen"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment of ContentActivity is the one named in the route intent.
        ConversionFragment chat = (ConversionFragment) chatScreen.getSupportFragmentManager().getFragments().get(0);
        chat.mConversionTopbar.getRighter().performClick();
        // The detail button starts its screen for a result, and the test replays that intent.
        return open(shadowOf(chatScreen).getNextStartedActivityForResult().intent);
    }

    private static String message(ConversionSearchFragment search, int row) {
        // Passing a null convertView makes the adapter build a fresh row for the given position.
        return ((TextView) search.resultList.getAdapter().getView(row, null, search.resultList)
                .findViewById(R.id.con_search_item_message)).getText().toString();
    }

    private static <T extends Fragment> T open(Intent intent) {
        ContentActivity screen = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast is unchecked here, so a wrong type only fails as a ClassCastException at the
        // caller's assignment.
        @SuppressWarnings("unchecked")
        T fragment = (T) screen.getSupportFragmentManager().getFragments().get(0);
        return fragment;
    }

    /** 1002 as the server now holds it for 1001. */
    private static Friends serverFriend() {
        // Asks the server through the repository, not the detail page, so screen values are
        // checked against what is stored.
        return fetch(callback -> FriendRepository.getInstance().getFriendInfo("1002", callback));
    }

    /**
     * Turns a callback call into a blocking one; a callback that only delivers null never
     * satisfies the await.
     */
    private static <T> T fetch(java.util.function.Consumer<DataCallback<T>> call) {
        AtomicReference<T> answer = new AtomicReference<>();
        call.accept(new DataCallback<T>() {
            @Override
            public void onResult(T result) {
                answer.set(result);
            }
        });
        await(() -> answer.get() != null);
        return answer.get();
    }
}
