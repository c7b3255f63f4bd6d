/*
 * Robolectric tests for the contacts invitation pages: the entry list with its phone book, WeChat
 * and QQ shares, the add-friends page's own QR code, and its scanner fed pictures from the album.
 * Before each test a StubServer starts and PhoneBook is registered as the contacts provider, so
 * phone-book screens read one fixed row. Screens are opened through ActivityRouter intents with
 * helpers from ContactsTest, and follow-on screens are found by reading the intents an activity
 * started, since Robolectric records them instead of launching them. Shares are checked at their
 * outputs: a proxy implementing the WeChat API captures its request, and toasts and the SMS intent
 * are read through Robolectric's shadows.
 */
package com.fenlatro.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.im.ui.fragment.contact.item.invitation.InvitationFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.localcontact.LocalContactFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.new_invitation.NewInvitationFragment;
import com.fenlatro.app.im.ui.fragment.detial.group.GDetialFragment;
import com.fenlatro.app.im.ui.fragment.detial.single.DetailFragment;
import com.fenlatro.app.im.ui.fragment.qrcode.QRCodeFragment;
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

import app.ads.FileUploader;
import app.qrcode.QrCodeHandler;
import app.ui.ids.ViewIds;
import server.StubServer;
import testing.QueryProvider;
import testing.Session;

/** The invitation pages: their entries, the phone book from the contacts provider with an SMS invitation, sharing to WeChat and QQ, the own QR code, and the scanner reading a picture from the album. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class InvitationTest {
    private StubServer server;
    private final Context app = ApplicationProvider.getApplicationContext();

    /** The platform's contacts provider with one phone-book entry. */
    public static class PhoneBook extends QueryProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns and the row's two values
            // fill them in order; MatrixCursor.addRow throws when the projection does not have
            // exactly two columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Zhou", "13900000009"});
            return cursor;
        }
    }

    @Before
    public void start() throws Exception {
        server = Session.startServer();
        // Registered under the platform's contacts authority, so queries for contacts URIs in
        // these tests reach PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Measures and lays the list out at 1000 by 400 by hand, because without a layout pass the
     * RecyclerView has no view holders and findViewHolderForAdapterPosition gives null; after the
     * click the looper is drained so the click's work runs.
     */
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
            // Discards started intents until one matches; the matching intent must have been
            // started, because once the queue is empty a null reaches the predicate.
            intent = shadowOf(from.getActivity()).getNextStartedActivity();
        } while (!match.test(intent));
        return intent;
    }

    private static void chooseFriends(InvitationFragment page) {
        // The share entries open this dialog as a child fragment under this tag; clicking its
        // friend option sends the share.
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("ShareDialogFragment");
        dialog.getView().findViewById(R.id.share_tips_friend).performClick();
    }

    @Test
    public void entriesPhoneBookSmsAndShares() {
        Session.logIn("13800000001", "abc12345");
        InvitationFragment page = ContactsTest.screen(ActivityRouter.getEmptyContentIntent(app, InvitationFragment.class.getName()));
        // The three entry titles in list order; tapEntry positions 0, 1 and 2 below address the
        // phone book, WeChat and QQ in this order.
        assertEquals("手机通讯录,微信,QQ", String.join(",", page.invitationTitles));
        // Contacts load asynchronously from the PhoneBook provider, so the test waits for its
        // single row.
        await(() -> page.localContacts.size() == 1);
        // firstPinyin holds the index letter taken from the contact's name, here Z.
        assertEquals("Z", page.localContacts.get(0).firstPinyin);

        // WeChat: the invitation link goes to the WeChat API as a web page for friends.
        List<BaseReq> sent = new ArrayList<>();
        // A dynamic proxy implements IWXAPI: it records each sendReq argument and answers true for
        // any boolean method and null for all others, so the page goes on as if the request was
        // sent.
        page.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if ("sendReq".equals(method.getName())) sent.add((BaseReq) args[0]);
            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
        // Tapping WeChat opens the share dialog, and choosing friends starts the share.
        tapEntry(page, 1);
        chooseFriends(page);
        // Sending happens after the click returns, so the test polls until exactly one request was
        // captured.
        await(() -> sent.size() == 1);
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // WXSceneSession is the scene for sending to a chat, matching the friend option chosen in
        // the dialog.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("https://app.example/invite", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        // QQ: the stand-in has no QQ client and answers an error, which is shown.
        tapEntry(page, 2);
        chooseFriends(page);
        // The QQ share answers with an error, and the page reports it with the share-failed toast;
        // the test waits until that is the latest toast.
        await(() -> app.getString(R.string.share_fail_try).equals(ShadowToast.getTextOfLatestToast()));

        // Phone book: an unregistered number gets the invitation by SMS.
        tapEntry(page, 0);
        // Skips intents that other invitation pages started, as the helper explains, and opens the
        // phone-book fragment named in the router's class extra.
        LocalContactFragment phoneBook = ContactsTest.screen(started(page, i -> LocalContactFragment.class.getName().equals(i.getStringExtra(ActivityRouter.EXTRA_CLASS))));
        await(() -> phoneBook.contacts.size() == 1);
        // Clicks the first row's parent view, which for this number starts an SMS intent.
        ContactsTest.row(phoneBook.mLcoalContactRecyclerView, 0).findViewById(ViewIds.local_contact_parent).performClick();
        Intent sms = started(phoneBook, i -> Intent.ACTION_SENDTO.equals(i.getAction()));
        // The number from the PhoneBook row becomes the smsto address, and the body is the app's
        // invitation text.
        assertEquals("smsto:13900000009", sms.getDataString());
        assertEquals(app.getString(R.string.invitation_sms), sms.getStringExtra("sms_body"));
    }

    /**
     * Each call opens a new add-friends activity; both QR tests start from it.
     */
    private NewInvitationFragment addFriends() {
        return ContactsTest.screen(ActivityRouter.getStrContentActivity(app, NewInvitationFragment.class.getName(), "PARAM_SEARCH_CONTACT"));
    }

    @Test
    public void ownQrCodeIsShownAndSaved() throws Exception {
        Session.logIn("13800000001", "abc12345");
        NewInvitationFragment page = addFriends();
        page.mNewInvitationQr.performClick();
        MyQR qr = Session.next(page.getActivity(), MyQR.class);

        // The user link is the share base URL plus type and id, where 1001 is the account the stub
        // server gives the logged-in number.
        String link = QrCodeHandler.downloadShareUrl + "qrtype=user&id=1001";
        // Decodes the QR code from the bitmap the page shows and compares its text with the link.
        assertEquals(link, Session.qrText(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.my_qr_code)).getDrawable()).getBitmap()));
        qr.findViewById(R.id.my_qr_save).performClick();
        // Saving writes a file at savedPath, and decoding it must give the same link.
        assertEquals(link, Session.qrText(BitmapFactory.decodeFile(qr.savedPath)));
        assertEquals(app.getString(R.string.person_qr_save_success), ShadowToast.getTextOfLatestToast());
    }

    /** The scanner opened from add friends, given this picture from the album. */
    private QRCodeFragment scan(String picture) {
        NewInvitationFragment page = addFriends();
        page.mNewInvitationScan.performClick();
        QRCodeFragment scanner = ContactsTest.next(page);
        // The album button starts a GET_CONTENT picker; Robolectric only records it, so the test
        // answers it with receiveResult as if a file had been picked.
        scanner.mImgBtn.performClick();
        Intent album = shadowOf(scanner.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(scanner.getActivity()).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picture))));
        return scanner;
    }

    @Test
    public void albumPictureOpensWhatItsCodeNames() {
        Session.logIn("13800000001", "abc12345");
        // QR links made here point at the stub server's share page, so the scanner resolves their
        // ids against it.
        String share = server.baseUrl() + "wap/#/download/share?";

        // A user code opens that user's detail, whose name fills in once the server answers for id
        // 1003.
        DetailFragment wang = ContactsTest.next(scan(FileUploader.saveBitmap(QrCodeHandler.createQrBitmap(share + "qrtype=user&id=1003"))));
        await(() -> "Wang".contentEquals(wang.mDetialId.getText()));

        // A group code carries type, group id and a TIME value, and opens the group's detail.
        GDetialFragment club = ContactsTest.next(scan(FileUploader.saveBitmap(QrCodeHandler.createQrBitmap(share + "qrtype=TYPE_NORMAL_GROUP&id=9001&TIME=1"))));
        TextView name = club.getView().findViewById(ViewIds.gdetial_name_tips);
        await(() -> "Book Club".contentEquals(name.getText()));

        // A picture that holds no code opens nothing, and the scanner stays.
        QRCodeFragment scanner = scan(FileUploader.saveBitmap(Bitmap.createBitmap(280, 280, Bitmap.Config.ARGB_8888)));
        // No intent started and the activity not finishing show the scanner neither opened a page
        // nor closed.
        assertNull(shadowOf(scanner.getActivity()).getNextStartedActivity());
        assertFalse(scanner.getActivity().isFinishing());
    }
}
