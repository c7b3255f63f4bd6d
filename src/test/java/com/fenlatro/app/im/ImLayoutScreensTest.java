/*
 * Robolectric tests that open IM fragments inside ContentActivity through ActivityRouter intents
 * and check that each screen's bound views are present and filled: the chat input's function
 * panel, a single-picture viewer, the conversation picture pager and the group list reached from
 * the group-chat tab. A StubServer is started before each test and shut down after it, and the
 * static ChatManager.instance is reset before each test. openFragment builds the activity, drains
 * the main looper and hands back its first fragment. Tests that need an account either set one
 * locally with signInAs or log in through the server with Session.logIn.
 */
package com.fenlatro.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.ImPic;
import com.fenlatro.app.im.ui.fragment.chat.GroupChatFragment;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.new_chat.MyGroupChat;
import com.fenlatro.app.im.ui.fragment.pic.PicVpFragment;
import com.fenlatro.app.im.ui.fragment.pic.vp.PicFragment;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.im.chat.XsyImConversation;
import com.obsatro.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import app.core.base.AccountManager;
import app.im.ui.panel.EmojiFunctionFragment;
import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;
import server.StubServer;
import testing.Session;

/** IM screens whose layouts must hold the views their code binds and casts: the chat's "+" panel,
 *  the picture viewers, and the group lists opened from the group-chat tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ImLayoutScreensTest {
    private StubServer server;
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void start() throws Exception {
        server = Session.startServer();
        // Reset before every test because the field is static and would otherwise keep the
        // previous test's chat manager.
        ChatManager.instance = null;
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Sets the current account locally with no server login: the same id serves as inner account
     * and user name, with a fixed access token.
     */
    private void signInAs(String id) {
        Account me = new Account();
        me.innerAccount = id;
        me.userName = id;
        me.accessToken = "t";
        AccountManager.getInstance().setCurrentAccount(me);
    }

    /**
     * Builds ContentActivity through its whole lifecycle setup and drains the main looper so
     * pending fragment transactions run, then returns the manager's first fragment; the cast is
     * unchecked, so a wrong T fails only at the caller's assignment.
     */
    private <T> T openFragment(Intent intent) {
        ContentActivity screen = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked")
        T fragment = (T) screen.getSupportFragmentManager().getFragments().get(0);
        return fragment;
    }

    /**
     * Writes a 40 by 30 RGB PNG into the app cache directory and returns its absolute path; every
     * call overwrites the same pic.png.
     */
    private String picture() throws Exception {
        File file = new File(context.getCacheDir(), "pic.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }

    @Test
    public void plusButtonOpensTheFunctionPanel() {
        signInAs("10001");
        ConversionFragment chat = openFragment(ActivityRouter.getPContentActivity(context,
                ConversionFragment.class.getName(), new Chat(0, "10002", "Bob")));

        // With an empty input the send button is the "+" that opens the function page.
        chat.emojiFragment.mIvMoreSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Index 2 of the emotion pager is the function page, and emojiPages holds the page
        // fragments in the same order.
        assertEquals(2, chat.emojiFragment.mVpEmotionviewLayout.getCurrentItem());
        EmojiFunctionFragment panel = (EmojiFunctionFragment) chat.emojiFragment.emojiPages.get(2);
        assertNotNull(panel.pagerAdapter);
        GridView grid = (GridView) panel.pagerAdapter.pages.get(0);
        // The first grid page holds at most eight functions: with 11 functions it shows 8 cells,
        // with 5 it shows all 5.
        assertEquals(Math.min(8, panel.functions.size()), grid.getAdapter().getCount());
    }

    @Test
    public void pictureViewerShowsThePicture() throws Exception {
        PicFragment viewer = openFragment(ActivityRouter.getStrContentActivity(context,
                PicFragment.class.getName(), picture()));

        // Glide waits for the view's first layout: let the frame clock run, then for the decode.
        for (int i = 0; i < 300 && viewer.attacher == null; i++) {
            // Each round advances the main looper clock by 20 ms and gives Glide's background
            // threads 10 ms of real time; 300 rounds cap the wait at 6 s of looper time before the
            // assertion fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // The attacher is made once Glide has put the picture into the PhotoView.
        assertNotNull(viewer.attacher);
        // The picture, not the placeholder shape, is shown.
        assertTrue(viewer.mConBigPic.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void conversationPicturesAreListedInThePager() throws Exception {
        signInAs("10001");
        String path = picture();
        // The message goes through the repository and the server asynchronously, so the next step
        // polls until the conversation with 10002 exists and holds a message.
        FriendRepository.getInstance().sendImageMessage(0, "10002", path, false);
        await(() -> {
            XsyImConversation c = ChatManager.getInstance().getConversationStore().getConversation("10002");
            return c != null && c.getAllMessageCount() > 0;
        });
        // Only chatId is set; the pager lists the pictures of that conversation.
        ImPic pic = new ImPic();
        pic.chatId = "10002";

        PicVpFragment pager = openFragment(ActivityRouter.getPContentActivity(context,
                PicVpFragment.class.getName(), pic));

        assertNotNull(pager.mShowPicVp);
        // Exactly one picture was sent, so the list holds one entry, and its path must point to an
        // existing file.
        assertEquals(1, pager.picList.size());
        assertTrue(new File(pager.picList.get(0).path).isFile());
    }

    @Test
    public void groupTabOpensTheUsersGroups() {
        // A real login through the server, since the group list is fetched for the logged-in user.
        Session.logIn("13800000001", "abc12345");
        GroupChatFragment tab = openFragment(ActivityRouter.getStrContentActivity(context,
                GroupChatFragment.class.getName(), "child"));

        tab.lookGroupView.performClick();
        // Robolectric only records the started intent, so the test reads it and builds MyGroupChat
        // from it by hand.
        Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(MyGroupChat.class.getName(), next.getComponent().getClassName());
        MyGroupChat groups = Robolectric.buildActivity(MyGroupChat.class, next).setup().get();

        // The created-groups tab lists the group user 1001 owns.
        await(() -> groups.ownerFragment.adapter != null && groups.ownerFragment.adapter.getCount() == 1);
        // Asks the adapter for row 0 directly, so no layout pass of the list is needed, and reads
        // that row's name view.
        TextView name = (TextView) groups.ownerFragment.mGroupList.getAdapter()
                .getView(0, null, groups.ownerFragment.mGroupList).findViewById(com.obsatro.app.R.id.group_list_name);
        assertEquals("Book Club", name.getText().toString());
    }
}
