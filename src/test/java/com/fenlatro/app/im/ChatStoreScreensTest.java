/*
 * Checks two screens that write to the signed-in account's chat store: the forward dialog and a
 * conversation's long-press menu. signIn() clears ChatManager's shared instance, sets account
 * "10001" as current and builds a plain FragmentActivity to host the dialogs. Each test shows a
 * dialog, idles the main looper so the fragment transaction and the click handlers run, and then
 * reads the store through ChatManager.getInstance().
 */
package com.fenlatro.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.fenlatro.app.im.pojo.ForwardData;
import com.fenlatro.app.im.pojo.ThreadLocalForward;
import com.fenlatro.app.im.ui.dialog.chat.ChatDialog;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.im.chat.XsyImConversation;
import com.obsatro.app.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import chat.forward.ForwardFragment2;
import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;
import app.core.base.AccountManager;

/** Forward a text to a friend, and delete a conversation from its long-press menu (the account's chat store). */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ChatStoreScreensTest {
    /**
     * A new host for each test; both dialogs are added to its fragment manager.
     */
    private FragmentActivity activity;

    @Before
    public void signIn() {
        // Clearing the shared instance makes the later getInstance() calls work on a store for
        // this test's account, so conversations from an earlier test do not change the counts.
        ChatManager.instance = null;
        Account me = new Account();
        me.innerAccount = "10001";
        // The account must be current before the activity and the dialogs are created.
        AccountManager.getInstance().setCurrentAccount(me);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void forwardSendsTextAndNoteToTheFriend() {
        // The pending message is put in ThreadLocalForward, and the dialog receives the same
        // object through getMessage().
        ThreadLocalForward.getInstance().setMessage(new ForwardData().setType(4098).setData("hello"));
        ForwardFragment2.showForwardDialog("10002", "Bob", null, false, ThreadLocalForward.getInstance().getMessage(),
                activity.getSupportFragmentManager());
        // Idling commits the dialog's transaction; without it findFragmentByTag would return null.
        shadowOf(Looper.getMainLooper()).idle();
        ForwardFragment2 dialog = (ForwardFragment2) activity.getSupportFragmentManager().findFragmentByTag("ForwardFragment2");
        dialog.messageInput.setText("see this");
        // The OK click sends both the forwarded text and the note typed just before it.
        dialog.okView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        XsyImConversation c = ChatManager.getInstance().getConversationStore().getConversation("10002");
        // Two messages in order: the forwarded "hello" first, then the note.
        assertEquals(2, c.getAllMessageCount());
        assertEquals("hello", c.getAllMessages().get(0).getBody().getText());
        assertEquals("see this", c.getAllMessages().get(1).getBody().getText());
        // After sending, the pending forward is cleared and the host activity is finishing.
        assertNull(ThreadLocalForward.getInstance().getMessage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressMenuDeletesTheConversation() {
        // Sending a message first creates conversation "10003", so the menu has something to
        // delete.
        FriendRepository.getInstance().sendTextMessage(0, "10003", "hi");
        ChatDialog dialog = ChatDialog.newInstance("10003", false, false);
        dialog.showDialog(activity.getSupportFragmentManager(), "menu");
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = dialog.mDialogChat;
        // The row for position 0 is built straight from the adapter, so the click works without a
        // layout pass; the assertion below shows that the first entry deletes.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ChatManager.getInstance().getConversationStore().getConversation("10003"));
    }
}
