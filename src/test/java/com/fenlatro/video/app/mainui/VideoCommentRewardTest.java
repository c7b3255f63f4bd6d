/*
 * Drives the first video of the recommended feed through its comment sheet, reward dialog and
 * share sheet, checking both the screen and the stub server's stored data. openFeed logs in, opens
 * the video home and waits for the feed's three videos, so each test starts with the first row
 * bound. Inputs inside dialogs are reached through dialogView, which waits until a tagged dialog
 * fragment has its dialog before looking a view up. send and give chain such lookups to type into
 * the input dialogs and submit, and replies reads the server's reply records for the asserts.
 */
package com.fenlatro.video.app.mainui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;
import static testing.Session.click;
import static testing.Session.row;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.newlivevideo.main.LiveVideoMainActivity;
import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import app.ui.ids.ViewIds;
import app.ui.input.CommentFragment;
import app.ui.input.RewardFragment;
import server.StubServer;
import testing.Session;

/** Commenting on, rewarding and sharing the first video of the recommended feed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class VideoCommentRewardTest {
    /**
     * Started per test in openFeed and shut down in tearDown, so stored replies, balances and
     * gifts start fresh in each test.
     */
    private StubServer server;
    private LiveVideoMainActivity home;
    private VideoPlayerMainFragment feed;
    private FragmentManager dialogs;

    @Before
    public void openFeed() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = ActivityRouter.getIntent(context, "com.fenlatro.newlivevideo.main.LiveVideoMainActivity");
        home = Robolectric.buildActivity(LiveVideoMainActivity.class, intent).setup().get();
        // Child fragment manager of the home fragment; it holds the feed page and every tagged
        // dialog the tests look up, so both feed and dialogView read from it.
        dialogs = home.homeFragment.getChildFragmentManager();
        // The feed is taken as the manager's first fragment, so this relies on the feed page being
        // there before any dialog is added.
        feed = (VideoPlayerMainFragment) dialogs.getFragments().get(0);
        // Rows looked up later at position 0 need this load of three videos to have finished.
        await(() -> feed.videoList.size() == 3);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private View dialogView(String tag, int id) {
        // Both checks are needed: a DialogFragment can be found by tag before its dialog is
        // created, and getDialog() then returns null.
        await(() -> dialogs.findFragmentByTag(tag) != null && ((DialogFragment) dialogs.findFragmentByTag(tag)).getDialog() != null);
        // the dialogs ask for the keyboard 100 ms after they open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return ((DialogFragment) dialogs.findFragmentByTag(tag)).getDialog().findViewById(id);
    }

    private void send(String text) {
        ((EditText) dialogView(" InputComment", ViewIds.commentEdit)).setText(text);
        click(dialogView(" InputComment", ViewIds.sendImg));
    }

    /**
     * The server's record of the video's replies in store order; answers are appended, so index 2
     * is the third reply written.
     */
    private JsonArray replies() {
        return server.store().seed("video").getAsJsonArray("replies");
    }

    @Test
    public void commentsAreListedPostedRepliedLikedAndTheOwnOneDeleted() {
        // Opens the comment sheet for the first video; it starts with the single seeded reply.
        click(row(feed.videoMainList, 0).findViewById(R.id.ll_video_comment));
        await(() -> dialogs.findFragmentByTag("comment") != null);
        CommentFragment sheet = (CommentFragment) dialogs.findFragmentByTag("comment");
        await(() -> sheet.replies.size() == 1);
        assertEquals("Lovely view", sheet.replies.get(0).getContent());
        assertEquals("1条评论", sheet.titleText.getText().toString());

        // Tapping the input row opens the input dialog that send then fills.
        click(sheet.getDialog().findViewById(ViewIds.rl_comment));
        send("Great light");
        await(() -> sheet.replies.size() == 2);
        // The new comment shows first in the sheet while the server appends it, and the feed row's
        // reply count follows to 2.
        assertEquals("Great light", sheet.replies.get(0).getContent());
        assertEquals(2, replies().size());
        assertEquals(2, feed.videoList.get(0).getReply_number());

        RecyclerView list = sheet.getDialog().findViewById(ViewIds.recyclerView);
        // Row 1 is now the seeded reply, pushed down by the new one; tapping its title makes the
        // next send an answer to it, stored with parent 1 and nested under that row.
        click(row(list, 1).findViewById(ViewIds.titleTv));
        send("Thanks Chen");
        await(() -> replies().size() == 3);
        JsonObject answer = replies().get(2).getAsJsonObject();
        assertEquals(1, answer.get("parent").getAsInt());
        await(() -> sheet.replies.get(1).getSubreplys().size() == 1);

        // The awaited empty thumbs list shows that this tap takes a like off the seeded reply on
        // the server.
        click(row(list, 1).findViewById(ViewIds.zanImg));
        await(() -> replies().get(0).getAsJsonObject().getAsJsonArray("thumbs").size() == 0);

        // A long press on the user's own comment at row 0 offers deletion; afterwards the sheet
        // drops to one reply and the server from 3 to 2.
        row(list, 0).findViewById(ViewIds.titleTv).performLongClick();
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(ViewIds.deleteTv));
        await(() -> sheet.replies.size() == 1);
        assertEquals(2, replies().size());
    }

    @Test
    public void anEmptyCommentIsNotSentAndABlankOneIsRefused() {
        click(row(feed.videoMainList, 0).findViewById(R.id.ll_video_comment));
        await(() -> dialogs.findFragmentByTag("comment") != null);
        CommentFragment sheet = (CommentFragment) dialogs.findFragmentByTag("comment");
        await(() -> sheet.replies.size() == 1);
        click(sheet.getDialog().findViewById(ViewIds.rl_comment));
        // An empty text is stopped on the device: a toast shows and nothing is added, so a plain
        // idle() is enough here instead of await.
        send("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sheet.replies.size());

        // Whitespace only passes the device check and is refused by the server with a different
        // toast, leaving its single reply.
        send("   ");
        await(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, replies().size());
    }

    /** Three of the first gift, paid with this pay password. */
    private void give(RecyclerView gifts, String payPassword) {
        // Each step waits through dialogView, so the pay-password dialog is only filled once the
        // amount dialog has submitted and opened it.
        click(row(gifts, 0).findViewById(ViewIds.dashangImag));
        ((EditText) dialogView(" InputDashang", ViewIds.numEdit)).setText("3");
        click(dialogView(" InputDashang", ViewIds.submintBtn));
        ((EditText) dialogView(" InputPaw", ViewIds.etPay)).setText(payPassword);
        click(dialogView(" InputPaw", ViewIds.submintBtn));
    }

    @Test
    public void aRewardIsPaidFromGoldWithThePayPasswordAndAWrongOneIsRefused() {
        // The ll_video_share view opens the reward dialog tagged "dashang", not the share sheet.
        click(row(feed.videoMainList, 0).findViewById(R.id.ll_video_share));
        await(() -> dialogs.findFragmentByTag("dashang") != null);
        RewardFragment reward = (RewardFragment) dialogs.findFragmentByTag("dashang");
        RecyclerView gifts = reward.getDialog().findViewById(ViewIds.dashangRecyclerView);

        give(gifts, "654321");
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the seeded 300 gold untouched.
        assertEquals(new BigDecimal("300"), server.store().balance("13800000001", "gold"));

        give(gifts, "123456");
        await(() -> "礼物赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Three of the first gift cost 6 gold here (300 − 294 = 6, so 2 each), and the server's
        // gift list grows to two entries.
        assertEquals(new BigDecimal("294"), server.store().balance("13800000001", "gold"));
        assertEquals(2, server.store().seed("video").getAsJsonArray("gifts").size());
    }

    @Test
    public void sharingOffersTheVideosText() {
        click(row(feed.videoMainList, 0).findViewById(R.id.shareLinearLayout));
        View forward = dialogView("ShareBottom", ViewIds.rl_friend);
        shadowOf(Looper.getMainLooper()).idle();
        // The click is retried inside await until a chooser intent is queued;
        // peekNextStartedActivity leaves it queued so getNextStartedActivity below can take it.
        await(() -> {
            click(forward);
            Intent next = shadowOf(home).peekNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        });
        // The chooser wraps the actual send intent in EXTRA_INTENT; its subject is the video's
        // title and its text ends with the share link for topic 301.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("River lights", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://app.example/share/short_video/301"));
    }
}
