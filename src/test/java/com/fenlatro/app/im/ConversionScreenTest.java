package com.fenlatro.app.im;

import static org.junit.Assert.assertEquals;
import static testing.Session.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;
import com.obsatro.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.base.AccountManager;
import core.shop.chat.ChatManager;
import server.StubServer;
import testing.Session;

/** The chat screen, opened as the QR code / live room open it, sends the typed text to the peer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ConversionScreenTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Session.startServer();
        ChatManager.instance = null;
        Account me = new Account();
        me.innerAccount = "10001";
        me.userName = "10001";
        me.accessToken = "t";
        AccountManager.getInstance().setCurrentAccount(me);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void typedTextIsSentAndListed() {
        Intent intent = ActivityRouter.getPContentActivity(ApplicationProvider.getApplicationContext(),
                ConversionFragment.class.getName(), new Chat(0, "10002", "Bob"));
        ContentActivity screen = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ConversionFragment chat = (ConversionFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The screen first puts its "messages are encrypted" notice into the new conversation (io thread).
        await(() -> {
            XsyImConversation opened = ChatManager.getInstance().getConversationStore().getConversation("10002");
            return opened != null && opened.getAllMessageCount() > 0;
        });

        chat.emojiFragment.mEtConsContent.setText("hello");
        chat.emojiFragment.mIvMoreSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        XsyImConversation c = ChatManager.getInstance().getConversationStore().getConversation("10002");
        assertEquals("hello", c.getLastMessage().getBody().getText());
        chat.messageAdapter.loadMessages();
        await(() -> chat.messageAdapter.getCount() > 1);
        XsyMessage listed = (XsyMessage) chat.messageAdapter.getItem(chat.messageAdapter.getCount() - 1);
        assertEquals("hello", listed.getBody().getText());
    }
}
