/*
 * Drives the group circle screen through Robolectric against a stub server that is started fresh
 * for the test and stopped after it. The single test walks one article of group 9001 through its
 * life, in order: it is listed, pinned from its row menu, found with its pin by the search
 * screens, then deleted through a confirm dialog, after which the same search finds nothing. Two
 * helpers hold the shared steps: open builds a ContentActivity from an intent and drains the main
 * looper, and menu opens the first row's popup.
 */
package com.fenlatro.app.im.ui.fragment.group.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.ui.fragment.group.circle.search.SearchArticleFragment;
import com.fenlatro.app.im.ui.fragment.group.circle.search.SearchResultFragment;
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

import server.StubServer;
import testing.Session;

/** The circle of group 9001 as its owner (1001) sees it, opened as the group's detail opens it: listed, pinned, searched, deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GroupCircleTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        // Each test gets its own server, so the article count and the pin state start the same
        // every run.
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void articlesAreListedPinnedSearchedAndDeleted() {
        // The fragment class name and the group id "9001" travel as string extras, the same way
        // the group's detail screen routes here.
        ContentActivity screen = open(ActivityRouter.getStrContentActivity(ApplicationProvider.getApplicationContext(), GroupCircleFragment.class.getName(), "9001"));
        GroupCircleFragment circle = (GroupCircleFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The list fills asynchronously from the server, so the assertion only runs once one
        // article has arrived.
        await(() -> circle.articles.size() == 1);
        assertEquals("Welcome", circle.articles.get(0).getTitle());

        menu(circle).findViewById(R.id.take_top).performClick();
        await(() -> circle.articles.get(0).getIs_top() == 1);

        // The search entry sits in the publish popup and starts a second ContentActivity, which
        // the shadow records as the next started intent.
        circle.publishPopup.getContentView().findViewById(R.id.search_article).performClick();
        ContentActivity search = open(shadowOf(screen).getNextStartedActivity());
        SearchArticleFragment searchPage = (SearchArticleFragment) search.getSupportFragmentManager().getFragments().get(0);
        searchPage.mSearchText.setText("Wel");
        // Firing the IME search action on the field is what starts the result screen; setting the
        // text alone starts nothing.
        searchPage.mSearchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultFragment results = (SearchResultFragment) open(shadowOf(search).getNextStartedActivity()).getSupportFragmentManager().getFragments().get(0);
        await(() -> results.articles.size() == 1);
        // The pin made on the circle screen must show up in the search results too.
        assertEquals(1, results.articles.get(0).getIs_top());

        menu(circle).findViewById(R.id.take_del).performClick();
        // Idling lets the delete confirmation dialog be shown before the test clicks its yes
        // button.
        shadowOf(Looper.getMainLooper()).idle();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.confirm_dialog_yes).performClick();
        await(() -> circle.articles.isEmpty());
        // The same search page searches again; getNextStartedActivity returns intents in turn, so
        // this yields the new result screen and not the first one.
        searchPage.mSearchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultFragment none = (SearchResultFragment) open(shadowOf(search).getNextStartedActivity()).getSupportFragmentManager().getFragments().get(0);
        // An empty result has no row to wait on, so the test waits for the adapter to be set and
        // then idles before it reads the count.
        await(() -> none.adapter != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, none.articles.size());
    }

    /** Taps the first article's menu button; the menu it shows. */
    private static android.view.View menu(GroupCircleFragment circle) {
        // getView with a null convertView builds a fresh row for position 0, and the menu button
        // on that row is what fills articleMenuPopup.
        circle.adapter.getView(0, null, circle.mListView).findViewById(R.id.article_menu).performClick();
        return circle.articleMenuPopup.getContentView();
    }

    private static ContentActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, and idling runs the work
        // its fragment posted to the main thread.
        ContentActivity screen = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
