/*
 * Robolectric tests of the group detail page against a StubServer started fresh for each test:
 * what it shows, and what the logged-in owner changes and gets back on reopening. Most tests log
 * in through Session, open the detail with a group Chat through ActivityRouter and
 * ContentActivity, wait for its name to appear, then act through the page's bound views. Dialogs
 * are reached through ShadowDialog and child fragment tags, and follow-on screens through the
 * intents the activity recorded. The detail helper waits for both of the page's group-info answers
 * before a test acts, so a late answer cannot overwrite a change.
 */
package com.fenlatro.app.im.ui.fragment.detial.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.ChatExtrasTest;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.ui.dialog.edit.EditDialogFragment;
import com.fenlatro.app.im.ui.fragment.conversion.forward.ForwardFragment;
import com.fenlatro.app.im.ui.fragment.detial.group.qr.GroupQRFragment;
import com.fenlatro.app.im.ui.fragment.group.changeowner.ChangeGroupOwnerFragment;
import com.fenlatro.app.im.ui.fragment.pic.vp.PicFragment;
import com.obsatro.app.App;
import com.obsatro.app.R;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import app.ads.FileUploader;
import app.ads.callback.ShareListener;
import app.qrcode.QrCodeHandler;
import chat.delete.dialog.DeleteDialog;
import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;

import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;
import testing.Session;

/** Group detail opened from a group chat shows the group the server holds, its members in the grid; the owner's changes are kept on the server; its QR code and its logo's viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GDetialFragmentTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Session.startServer();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsTheGroupFromTheServer() {
        Session.logIn("13800000001", "abc12345");
        // The Chat's first argument is 1 here, where the single chats in the other tests pass 0,
        // and 9001 is the group id.
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getPContentActivity(RuntimeEnvironment.getApplication(), GDetialFragment.class.getName(),
                        new Chat(1, "9001", "Book Club"))).setup().get();
        TextView name = activity.findViewById(ViewIds.gdetial_name_tips);
        await(() -> "Book Club".contentEquals(name.getText()));

        // Two members, then the owner's "add" and "remove" cells.
        assertEquals(4, ((GridView) activity.findViewById(ViewIds.group_person)).getAdapter().getCount());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T open(Intent intent) {
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** The detail once both of its opening answers are shown (it asks for the group twice; a change made between them would be shown over). */
    private GDetialFragment detail() {
        // Counts group-info answers before opening, so the wait is relative to this page's own
        // requests and not those of earlier pages: with 3 answered before, it waits for 5.
        int asked = server.answered("im/group/info");
        GDetialFragment detail = open(ActivityRouter.getPContentActivity(RuntimeEnvironment.getApplication(), GDetialFragment.class.getName(),
                new Chat(1, "9001", "Book Club")));
        await(() -> server.answered("im/group/info") >= asked + 2);
        Session.settle();
        return detail;
    }

    /**
     * Clicks the row that opens the edit dialog, drains the looper so the dialog fragment is
     * attached under its tag, then types the text and confirms; callers poll for the result.
     */
    private static void edit(Fragment host, View opener, String text) {
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditDialogFragment dialog = (EditDialogFragment) host.getChildFragmentManager().findFragmentByTag("EditDialogFragment");
        dialog.mDialogEditContent.setText(text);
        dialog.mDialogEditOk.performClick();
    }

    /**
     * Depth-first search of the view tree that returns the first AdapterView, or null when there
     * is none; it finds the menu list inside a dialog's decor view without knowing its id.
     */
    private static AdapterView<?> list(View view) {
        if (view instanceof AdapterView) return (AdapterView<?>) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the QR page's menu and picks the item with this id. */
    private static void pick(GroupQRFragment qr, int id) {
        // The title bar's right-hand button opens the menu as a dialog.
        qr.mGroupQr.getRighter().performClick();
        AdapterView<?> items = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int p = 0; p < items.getCount(); p++) {
            // Each item whose id matches is clicked, with the id passed as the row id; rows that
            // are not MenuItems are skipped, and with no match nothing is clicked.
            if (items.getItemAtPosition(p) instanceof MenuItem && ((MenuItem) items.getItemAtPosition(p)).getItemId() == id) {
                items.performItemClick(null, p, id);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ownersNewLogoFromTheAlbumIsUploadedAndShownWhenReopened() throws Exception {
        Session.logIn("13800000001", "abc12345");
        // Granted before opening, so the logo change finds write permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GDetialFragment detail = detail();
        await(() -> "Book Club".contentEquals(detail.mGdetialNameTips.getText()));
        detail.mGdetialIco.performClick();
        // operation1 is the first option of the dialog the logo tap opens;
        // Session.pickAndCropPicture then answers the picker and crop screens.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.operation1).performClick();
        Session.pickAndCropPicture(detail.getActivity());
        await(() -> detail.mGroupIco.getDrawable() != null);
        // The cropped picture reached the stub server under the group upload path.
        assertTrue(server.store().uploads.containsKey("upload/group/1.jpg"));

        // A second page loads the logo from the server's group record, which shows the new logo
        // was stored there and not only on the first page.
        GDetialFragment again = detail();
        await(() -> again.mGroupIco.getDrawable() != null);
    }

    @Test
    public void ownersChangesAreKeptOnTheServer() throws Exception {
        Session.logIn("13800000001", "abc12345");
        // A message is sent first so the group's conversation exists and has history for the
        // clearing step below.
        FriendRepository.getInstance().sendTextMessage(1, "9001", "hello club");
        GDetialFragment detail = detail();
        await(() -> "Book Club".contentEquals(detail.mGdetialNameTips.getText()));

        edit(detail, detail.mLlGroupName, "Readers");
        await(() -> "Readers".contentEquals(detail.mGdetialNameTips.getText()));
        edit(detail, detail.mLlSelfNickname, "Host");
        // The do-not-disturb change is not waited for here; the reopened page below polls until
        // its switch shows open.
        detail.mDetialDisturbingSlide.setChecked(true);

        // Opened again: name, own group nickname and do-not-disturb come back from the server.
        GDetialFragment again = detail();
        await(() -> "Readers".contentEquals(again.mGdetialNameTips.getText()) && again.mDetialDisturbingSlide.isOpen());
        assertEquals("Host", again.mGdetialSelfnicknameTips.getText().toString());

        // The group's QR code: shown, saved, forwarded, each the group's link.
        again.mGdetialInviteQr.performClick();
        GroupQRFragment qr = open(shadowOf(again.getActivity()).getNextStartedActivity());
        // The TIME value differs per code, so the link is matched as a pattern: the quoted base
        // URL, the fixed type and id, then any digits.
        String link = Pattern.quote(QrCodeHandler.downloadShareUrl) + "qrtype=TYPE_NORMAL_GROUP&id=9001&TIME=\\d+";
        assertTrue(Session.qrText(((BitmapDrawable) qr.mGroupQrContent.getDrawable()).getBitmap()).matches(link));
        // Lists the image folder before saving so the saved file is the one not in this list; a
        // missing folder gives null, and then any file counts as new.
        File[] before = new File(FileUploader.imageDir).listFiles();
        // Menu item 1 saves the code to the phone; item 2 below forwards it.
        pick(qr, 1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.code_save_local), ShadowToast.getTextOfLatestToast());
        File saved = Arrays.stream(new File(FileUploader.imageDir).listFiles()).filter(f -> before == null || !Arrays.asList(before).contains(f)).findFirst().get();
        assertTrue(Session.qrText(BitmapFactory.decodeFile(saved.getPath())).matches(link));
        pick(qr, 2);
        Intent forward = shadowOf(qr.getActivity()).getNextStartedActivity();
        assertEquals(ForwardFragment.class.getName(), forward.getStringExtra(ActivityRouter.EXTRA_CLASS));
        // Index 1 of the forward intent's data list is the image path, and its code must carry the
        // same link.
        assertTrue(Session.qrText(BitmapFactory.decodeFile(forward.getStringArrayListExtra(ActivityRouter.EXTRA_DATA).get(1))).matches(link));

        // Clearing the history empties the group's conversation.
        again.mGdetialClear.performClick();
        ((DeleteDialog) ShadowDialog.getLatestDialog()).deleteButton.performClick();
        // The delete button clears the history straight away, so no wait is needed before the
        // count is checked.
        assertEquals(0, ChatManager.getInstance().getConversationStore().getConversation("9001").getAllMessageCount());

        // Handing the group to Chen: the server's owner changes, and Lin may now only leave.
        ChangeGroupOwnerFragment owner = open(ActivityRouter.getStrContentActivity(RuntimeEnvironment.getApplication(),
                ChangeGroupOwnerFragment.class.getName(), "9001"));
        await(() -> owner.members.size() == 2);
        // The member list order is not fixed, so the row of account 1002 is found, at index 0 or
        // 1.
        int chen = "1002".equals(owner.members.get(0).account) ? 0 : 1;
        // Takes the row view straight from the adapter and clicks it, which opens the owner-change
        // confirmation.
        owner.adapter.getView(chen, null, owner.mGdetialDelList).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) owner.ownerDialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The change page closes once the transfer has been answered, so the wait ends only after
        // the server holds the new owner.
        await(() -> owner.getActivity().isFinishing());
        // A fresh detail loads the group again, and the bottom button now reads leave because the
        // logged-in user is no longer the owner.
        Button leave = detail().getView().findViewById(ViewIds.group_dismiss);
        await(() -> RuntimeEnvironment.getApplication().getString(R.string.group_leave).contentEquals(leave.getText()));
    }

    @Test
    public void clearingHistoryWorksWhenOpenedWithAGroup() {
        Session.logIn("13800000001", "abc12345");
        FriendRepository.getInstance().sendTextMessage(1, "9001", "hello club");
        // Opened with an ImGroup that has only its group id set instead of a Chat; clearing must
        // still reach conversation 9001.
        ImGroup group = new ImGroup();
        group.groupId = "9001";
        GDetialFragment detail = open(ActivityRouter.getPContentActivity(RuntimeEnvironment.getApplication(), GDetialFragment.class.getName(), group));
        detail.mGdetialClear.performClick();
        ((DeleteDialog) ShadowDialog.getLatestDialog()).deleteButton.performClick();
        assertEquals(0, ChatManager.getInstance().getConversationStore().getConversation("9001").getAllMessageCount());
    }

    @Test
    public void groupsLogoOpensInTheViewerAndIsSaved() throws Exception {
        Session.logIn("13800000001", "abc12345");
        // Lin gives Book Club a logo that holds its code, as the detail's logo change does: uploaded, then set.
        String picture = FileUploader.saveBitmap(QrCodeHandler.createQrBitmap(server.baseUrl() + "wap/#/download/share?qrtype=TYPE_NORMAL_GROUP&id=9001&TIME=1"));
        AtomicReference<ImGroup> updated = new AtomicReference<>();
        // Uploads the picture, and once the upload gives its URL, sets it as the group's
        // group_logo; the updated group arrives in a callback, hence the AtomicReference and the
        // wait below.
        FileUploader.upload(RuntimeEnvironment.getApplication(), "group", picture, new ShareListener() {
            @Override
            public void onResult(String url) {
                FriendRepository.getInstance().updateGroup("9001", "group_logo", url, new DataCallback<ImGroup>() {
                    @Override
                    public void onResult(ImGroup result) {
                        updated.set(result);
                    }
                });
            }
        });
        await(() -> updated.get() != null);

        GDetialFragment detail = detail();
        await(() -> "Book Club".contentEquals(detail.mGdetialNameTips.getText()));
        detail.mGroupIco.performClick();
        PicFragment viewer = open(shadowOf(detail.getActivity()).getNextStartedActivity());
        ListView menu = ChatExtrasTest.pictureMenu(viewer);
        // The menu reaches two items only once the picture has been checked; the second must be
        // the scan-code item.
        await(() -> menu.getAdapter().getCount() == 2);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.scan_qrcode), menu.getAdapter().getItem(1));
        // Item 0 saves the picture, which the saved-to-phone toast confirms.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        await(() -> RuntimeEnvironment.getApplication().getString(R.string.saved_to_phone).equals(ShadowToast.getTextOfLatestToast()));
    }
}
