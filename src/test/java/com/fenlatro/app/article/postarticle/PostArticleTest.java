/*
 * Opens group 9001's circle as a GroupCircleFragment inside ContentActivity, then follows the
 * circle's publish popup into the post or list screen. The first test walks the posting flow: an
 * empty body is refused with a toast, a file is attached through ACTION_GET_CONTENT, and after
 * posting, the reloaded circle shows the new article first with its uploaded picture. The second
 * test has another account post to the group through FriendRepository, then checks that the
 * logged-in user's own list leaves that post out.
 */
package com.fenlatro.app.article.postarticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.pojo.GroupArticleBean;
import com.fenlatro.app.im.ui.fragment.group.circle.GroupCircleFragment;
import com.obsatro.app.App;
import com.obsatro.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import server.StubServer;
import testing.Session;

/** Posting an article with a picture to group 9001's circle, and the user's own articles, both opened from the circle's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PostArticleTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Session.startServer();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void articleWithItsPictureIsPostedToTheCircle() throws Exception {
        Session.logIn("13800000001", "abc12345");
        ContentActivity screen = openCircle();
        // The circle is the activity's only fragment, hence index 0.
        GroupCircleFragment circle = (GroupCircleFragment) screen.getSupportFragmentManager().getFragments().get(0);
        circle.publishPopup.getContentView().findViewById(R.id.publish_article).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        // Built from the exact intent the popup started, so the post screen gets whatever extras
        // the popup put in it.
        PostArticleActivity post = Robolectric.buildActivity(PostArticleActivity.class, opened.intent).setup().get();

        post.findViewById(R.id.post_article).performClick();
        // Posting before any body is typed must stop at the empty-body toast.
        assertEquals(post.getString(R.string.please_enter_the_body_of_the_article), ShadowToast.getTextOfLatestToast());

        post.findViewById(R.id.add_article_img).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File picture = File.createTempFile("hike", ".jpg");
        // Three bytes are enough: the file's content is never checked, only that an upload key
        // ends up in the article's image URL.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Hands the picker's result back as if the user had chosen the temp file, with its file
        // URI as the data.
        shadowOf(post).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Only the first line, Hiking on Sunday, is expected to become the title.
        post.body.setText("Hiking on Sunday\nBring water.");
        post.findViewById(R.id.post_article).performClick();
        await(post::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());

        // Reloading page 1 of group 9001 should give the article already there plus the new one,
        // newest first at index 0.
        circle.mPresenter.loadArticles(1, "9001", null);
        await(() -> circle.articles.size() == 2);
        GroupArticleBean posted = circle.articles.get(0);
        assertEquals("Hiking on Sunday", posted.getTitle());
        assertEquals(1, posted.getImages().size());
        // The image URL must end with one of the keys in the server's upload store, tying the
        // article's picture to the uploaded file.
        assertTrue(server.store().uploads.keySet().stream().anyMatch(posted.getImages().get(0)::endsWith));
    }

    @Test
    public void myArticlesListsOnlyTheUsersOwn() {
        Session.logIn("13800000002", "qwe12345");
        AtomicReference<GroupArticleBean> theirs = new AtomicReference<>();
        // The second account posts to the same group directly through the repository, so its
        // article exists before the first account opens its list.
        FriendRepository.getInstance().fetch("im/group/article_post", FriendRepository.params("group_id", "9001", "content", "Chen's notes"),
                GroupArticleBean.class, new DataCallback<GroupArticleBean>() {
                    @Override
                    public void onResult(GroupArticleBean result) {
                        theirs.set(result);
                    }
                });
        // The posted article's id is needed for the exclusion check at the end.
        await(() -> theirs.get() != null);

        Session.logIn("13800000001", "abc12345");
        ContentActivity screen = openCircle();
        GroupCircleFragment circle = (GroupCircleFragment) screen.getSupportFragmentManager().getFragments().get(0);
        circle.publishPopup.getContentView().findViewById(R.id.my_article).performClick();
        PostArticleListActivity mine = Session.next(screen, PostArticleListActivity.class);
        // Only the existing Welcome article belongs to the first account, so one item is expected
        // and the other account's post must be absent.
        await(() -> mine.articles.size() == 1);
        assertEquals("Welcome", mine.articles.get(0).getTitle());
        assertFalse(mine.articles.stream().anyMatch(a -> a.getArticle_id().equals(theirs.get().getArticle_id())));
    }

    /**
     * Waits until the circle's first load has produced articles, then drains the main looper so
     * pending UI work finishes before callers touch the fragment.
     */
    private static ContentActivity openCircle() {
        ContentActivity screen = Robolectric.buildActivity(ContentActivity.class, ActivityRouter.getStrContentActivity(
                ApplicationProvider.getApplicationContext(), GroupCircleFragment.class.getName(), "9001")).setup().get();
        GroupCircleFragment circle = (GroupCircleFragment) screen.getSupportFragmentManager().getFragments().get(0);
        await(() -> !circle.articles.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
