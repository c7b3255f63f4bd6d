package com.fenlatro.app.im;

import static org.junit.Assert.assertEquals;
import static testing.Session.await;

import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.ui.fragment.search.NewSearchFragment;
import com.fenlatro.app.im.ui.fragment.search.SearchFragment;
import com.obsatro.app.App;
import com.obsatro.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;
import server.StubServer;
import testing.Session;

/** The IM searches as the chat lists open them: contacts by name or by a message of their chat, users on the server, groups; nothing found is said. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ImSearchTest {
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

    private static Search search(String type) {
        Search search = new Search(0);
        search.type = type;
        return search;
    }

    @Test
    public void contactsMessagesUsersAndGroupsAreFoundOrNothingIsShown() {
        Session.logIn("13800000001", "abc12345");
        FriendRepository.getInstance().sendTextMessage(0, "1002", "see you at noon");
        await(() -> ChatManager.getInstance().getConversationStore().getConversation("1002") != null);

        // The chat list's contact search.
        SearchFragment contacts = ContactsTest.screen(ActivityRouter.getPContentActivity(app, SearchFragment.class.getName(), search("PARAM_SEARCH_CONTACT")));
        contacts.mSearchContent.setText("Che");
        await(() -> contacts.friends.size() == 1 && contacts.mSearchList.getVisibility() == View.VISIBLE);
        contacts.mSearchContent.setText("noon");
        await(() -> contacts.friends.size() == 1 && "Chen".equals(contacts.friends.get(0).nickName));

        contacts.mSearchContent.setText("zzz");
        await(() -> app.getString(R.string.search_empty).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, contacts.mOnlineSearch.getVisibility());
        ShadowToast.reset();
        contacts.mSearchSearchText.performClick();
        await(() -> app.getString(R.string.search_empty).equals(ShadowToast.getTextOfLatestToast()));

        // Not among the friends: the users on the server.
        contacts.mSearchContent.setText("Wang");
        await(() -> contacts.mOnlineSearch.getVisibility() == View.VISIBLE);
        contacts.mSearchSearchText.performClick();
        await(() -> contacts.friends.size() == 1 && contacts.mSearchList.getVisibility() == View.VISIBLE);
        assertEquals("1003", contacts.friends.get(0).account);

        // The chat list's group search.
        NewSearchFragment groups = ContactsTest.screen(ActivityRouter.getPContentActivity(app, NewSearchFragment.class.getName(), search("PARAM_SEARCH_GROUP")));
        groups.mSearchContent.setText("Book");
        await(() -> groups.groups.size() == 1 && groups.mSearchList.getVisibility() == View.VISIBLE);
        assertEquals("Book Club", groups.groups.get(0).groupName);
        groups.mSearchContent.setText("zzz");
        await(() -> groups.mSearchEmpty.getVisibility() == View.VISIBLE && groups.groups.isEmpty());
    }
}
