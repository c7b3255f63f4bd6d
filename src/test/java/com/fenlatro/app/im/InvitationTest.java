package com.fenlatro.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.im.ui.fragment.contact.item.invitation.InvitationFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.localcontact.LocalContactFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.new_invitation.NewInvitationFragment;
import com.fenlatro.app.my.MyQR;
import com.obsatro.app.App;
import com.obsatro.app.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.ui.ids.ViewIds;
import server.StubServer;
import testing.QueryProvider;
import testing.Session;

/** The invitation pages: their entries, the phone book from the contacts provider with an SMS invitation, sharing to WeChat and QQ, and the own QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class InvitationTest {
    private StubServer server;
    private final Context app = ApplicationProvider.getApplicationContext();

    /** The platform's contacts provider with one phone-book entry. */
    public static class PhoneBook extends QueryProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Zhou", "13900000009"});
            return cursor;
        }
    }

    @Before
    public void start() throws Exception {
        server = Session.startServer();
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private static void tapEntry(InvitationFragment page, int position) {
        RecyclerView entries = page.mContactInvitationRv;
        entries.measure(1000, 400);
        entries.layout(0, 0, 1000, 400);
        entries.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen from started that matches: invitation pages left by earlier tests (the contacts page holds one) also
     * hear the share bus, and each one's WeChat share starts WeChat's screen whenever its answer comes.
     */
    private static Intent started(Fragment from, Predicate<Intent> match) {
        Intent intent;
        do {
            intent = shadowOf(from.getActivity()).getNextStartedActivity();
        } while (!match.test(intent));
        return intent;
    }

    private static void chooseFriends(InvitationFragment page) {
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("ShareDialogFragment");
        dialog.getView().findViewById(R.id.share_tips_friend).performClick();
    }

    @Test
    public void entriesPhoneBookSmsAndShares() {
        Session.logIn("13800000001", "abc12345");
        InvitationFragment page = ContactsTest.screen(ActivityRouter.getEmptyContentIntent(app, InvitationFragment.class.getName()));
        assertEquals("手机通讯录,微信,QQ", String.join(",", page.invitationTitles));
        await(() -> page.localContacts.size() == 1);
        assertEquals("Z", page.localContacts.get(0).firstPinyin);

        // WeChat: the invitation link goes to the WeChat API as a web page for friends.
        List<BaseReq> sent = new ArrayList<>();
        page.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if ("sendReq".equals(method.getName())) sent.add((BaseReq) args[0]);
            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
        tapEntry(page, 1);
        chooseFriends(page);
        await(() -> sent.size() == 1);
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("https://app.example/invite", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        // QQ: the stand-in has no QQ client and answers an error, which is shown.
        tapEntry(page, 2);
        chooseFriends(page);
        await(() -> app.getString(R.string.share_fail_try).equals(ShadowToast.getTextOfLatestToast()));

        // Phone book: an unregistered number gets the invitation by SMS.
        tapEntry(page, 0);
        LocalContactFragment phoneBook = ContactsTest.screen(started(page, i -> LocalContactFragment.class.getName().equals(i.getStringExtra(ActivityRouter.EXTRA_CLASS))));
        await(() -> phoneBook.contacts.size() == 1);
        ContactsTest.row(phoneBook.mLcoalContactRecyclerView, 0).findViewById(ViewIds.local_contact_parent).performClick();
        Intent sms = started(phoneBook, i -> Intent.ACTION_SENDTO.equals(i.getAction()));
        assertEquals("smsto:13900000009", sms.getDataString());
        assertEquals(app.getString(R.string.invitation_sms), sms.getStringExtra("sms_body"));
    }

    @Test
    public void ownQrCodeIsShownAndSaved() {
        Session.logIn("13800000001", "abc12345");
        NewInvitationFragment page = ContactsTest.screen(ActivityRouter.getStrContentActivity(app, NewInvitationFragment.class.getName(), "PARAM_SEARCH_CONTACT"));
        page.mNewInvitationQr.performClick();
        MyQR qr = Session.next(page.getActivity(), MyQR.class);

        assertNotNull(((ImageView) qr.findViewById(R.id.my_qr_code)).getDrawable());
        qr.findViewById(R.id.my_qr_save).performClick();
        assertTrue(new File(qr.savedPath).isFile());
        assertEquals(app.getString(R.string.person_qr_save_success), ShadowToast.getTextOfLatestToast());
    }
}
