/*
 * Robolectric tests of the chat screen's extras against the stub servers, logged in as 1001 with
 * location, camera, audio and storage permissions granted. Each test opens a chat through
 * openChat, which keeps the hosting ContentActivity in screen so that results from activities
 * started for a result can be fed back with receiveResult. plus and function drive the "+" panel;
 * delivered reads what the server queued for 1002, and row builds each adapter row and returns the
 * first one of a class that matches. The picture-pager helpers open PicVpFragment at the last
 * picture and wait for it to be drawn before touching it; some of them are public static so other
 * test classes reuse them.
 */
package com.fenlatro.app.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.ImPic;
import com.fenlatro.app.im.pojo.GoodsSend;
import com.fenlatro.app.im.ui.fragment.pic.PicVpFragment;
import com.fenlatro.app.im.ui.fragment.pic.vp.PicFragment;
import com.fenlatro.app.im.ui.trtcvideo.TRTCMainActivity;
import com.fenlatro.app.im.ui.dialog.conmenu.ContextMenu;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.BaseConRow;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowGoods;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowGoodsLocal;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowImage;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowLocation;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowPush;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowVideo;
import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowVoice;
import com.fenlatro.app.im.ui.fragment.detial.single.DetailFragment;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.mall.ChatMapActivity;
import com.fenlatro.app.my.recording.RecordVideo;
import com.fenlatro.app.qq_file.activity.MainFragmentActivity;
import com.fenlatro.app.qq_file.bean.FileDao;
import com.fenlatro.app.qq_file.bean.FileInfo;
import com.fenlatro.im.chat.MessageBody;
import com.fenlatro.im.chat.XsyImConversation;
import com.fenlatro.im.chat.XsyMessage;
import com.google.gson.Gson;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import app.ads.FileUploader;
import app.im.ui.panel.EmojiFunctionFragment;
import app.qrcode.QrCodeHandler;
import com.fenlatro.app.im.ui.dialog.resent.AlertDialog;
import core.shop.chat.ChatManager;
import server.StubServer;
import testing.Session;

/** The chat's extras against the servers: location, file, goods card, voice and video reach 1002; resend; the picture menu's download and cloud; the picture pager, and a picture's QR code opened from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ChatExtrasTest {
    private StubServer server;
    private Account me;
    /**
     * The chat's hosting activity from the latest openChat; started activities and fed-back
     * results go through it.
     */
    private ContentActivity screen;
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void start() throws Exception {
        server = Session.startServer();
        me = Session.logIn("13800000001", "abc12345");
        Session.logInToChat(me);
        // Granted on the application's shadow so the location, camera, recording and storage paths
        // do not stop at permission prompts.
        shadowOf((App) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() throws Exception {
        // FileDao.selected is static, so a file picked in one test would otherwise carry into the
        // next.
        FileDao.selected.clear();
        server.shutdown();
    }

    @Test
    public void locationChosenOnTheMapReachesThePeer() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // This fix is read when the map opens; with no name from the geocoder, it becomes the
        // label "31.230000, 121.470000", six decimals per coordinate.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ConversionFragment chat = openChat(new Chat(0, "1002", "Chen"));

        ShadowActivity.IntentForResult pick = function(chat, "location");
        // a fix the geocoder can't name: the map centres on it, named by its coordinates
        ChatMapActivity map = Robolectric.buildActivity(ChatMapActivity.class, pick.intent).setup().get();
        // The chosen point starts at the device's fix.
        assertEquals(31.23, map.chosen.latitude, 1e-9);
        assertEquals("31.230000, 121.470000", map.place);
        // A tap east of the map's centre chooses a point east of the device, named off the main thread.
        tap(map.mapView, map.mapView.getWidth() / 2f + 100, map.mapView.getHeight() / 2f);
        // Straight after the tap the label still shows the old place, because naming the new point
        // has not finished.
        assertEquals("31.230000, 121.470000", map.placeView.getText().toString());
        // The tap lands 100 px right of centre, so the chosen longitude grows past 121.47 once the
        // map handles it.
        await(() -> map.chosen.longitude > 121.47);
        assertEquals(map.place, map.placeView.getText().toString());
        map.topBar.getRighter().performClick();
        // The map's result is handed back to the chat screen by hand, and the chat then sends the
        // location message.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        JsonObject sent = delivered("LOCATION");
        assertEquals(map.chosen.longitude, sent.getAsJsonObject("body").get("longitude").getAsDouble(), 1e-4);
        assertEquals(map.place, sent.getAsJsonObject("body").get("address").getAsString());
        // The chat's own location row shows the same place text that was sent.
        await(() -> row(chat, ConRowLocation.class, r -> map.place.contentEquals(r.locationText.getText())) != null);

        // a fix that comes after opening and that the geocoder names: its address
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        // This map opens with no fix and waits for one; the geocoder is primed before the fix
        // arrives, so the address is used instead of coordinates.
        ChatMapActivity named = Robolectric.buildActivity(ChatMapActivity.class, pick.intent).setup().get();
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "黄浦区人民大道 200 号");
        shadowOf(named.locationHelper.client.geocoder).setFromLocation(List.of(address));
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The label is asserted right after start() with no wait, so here the address is in place
        // when start() returns.
        named.locationHelper.start();
        assertEquals("黄浦区人民大道 200 号", named.placeView.getText().toString());
    }

    @Test
    public void fileHandedToTheChatReachesThePeer() throws Exception {
        FileInfo picked = new FileInfo();
        picked.filePath = file("notes.txt", "meeting at ten").getPath();
        // The selection is read from this static list, since the result intent handed back below
        // is empty.
        FileDao.selected.add(picked);
        ConversionFragment chat = openChat(new Chat(0, "1002", "Chen"));

        ShadowActivity.IntentForResult pick = function(chat, "file");
        // The file entry opens the file picker activity for a result.
        assertEquals(MainFragmentActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());

        // The FILE message carries the picked file's path as its localUrl.
        assertEquals(picked.filePath, delivered("FILE").getAsJsonObject("body").get("localUrl").getAsString());
    }

    @Test
    public void goodsCardTheChatIsOpenedWithIsSentToTheSeller() {
        GoodsSend goods = new GoodsSend();
        goods.account = "1002";
        goods.nickName = "Chen";
        goods.goodTitle = "Red tea 250g";
        // A chat opened with a GoodsSend instead of a Chat shows a local goods card that has its
        // own send button.
        ConversionFragment chat = openChat(ActivityRouter.getPContentActivity(app, ConversionFragment.class.getName(), goods));

        await(() -> row(chat, ConRowGoodsLocal.class, r -> "Red tea 250g".contentEquals(r.titleText.getText())) != null);
        // The predicate accepts any row, so the first local goods row is taken.
        row(chat, ConRowGoodsLocal.class, r -> true).sendButton.performClick();

        JsonObject card = delivered("TXT");
        // The card travels as a TXT message whose attributes mark it as a product.
        assertEquals("MESSAGE_PRODUCT_TYPE", card.getAsJsonObject("attributes").get("MSG_TYPE").getAsString());
        // MESSAGE_SHARE_DATA holds the GoodsSend serialized as JSON, and it parses back with the
        // same title.
        assertEquals("Red tea 250g", new Gson().fromJson(card.getAsJsonObject("attributes").get("MESSAGE_SHARE_DATA").getAsString(), GoodsSend.class).goodTitle);
        await(() -> row(chat, ConRowGoods.class, r -> "Red tea 250g".contentEquals(r.contentText.getText())) != null);
    }

    @Test
    public void heldTalkButtonSendsAVoiceMessage() throws Exception {
        ConversionFragment chat = openChat(new Chat(0, "1002", "Chen"));
        // Switches the input from the keyboard to the hold-to-talk button.
        chat.emojiFragment.mIvTalkKeyboard.performClick();
        assertEquals(View.VISIBLE, chat.emojiFragment.mBtTalk.getVisibility());

        long now = SystemClock.uptimeMillis();
        // Pressing down starts a recording into mBtTalk.file and stamps start.
        chat.emojiFragment.mBtTalk.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // What the microphone recorded during three seconds.
        Files.write(chat.emojiFragment.mBtTalk.file.toPath(), new byte[]{1, 2, 3, 4});
        // Moving start back 3000 ms makes the release measure three seconds, so length arrives as
        // 3 and the row shows 3".
        chat.emojiFragment.mBtTalk.start -= 3000;
        chat.emojiFragment.mBtTalk.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));

        assertEquals(3, delivered("VOICE").getAsJsonObject("body").get("length").getAsInt());
        awaitRow(() -> row(chat, ConRowVoice.class, r -> "3\"".contentEquals(r.contentText.getText())));
    }

    @Test
    public void videoRecordedWithTheCameraReachesThePeer() throws Exception {
        ConversionFragment chat = openChat(new Chat(0, "1002", "Chen"));
        ShadowActivity.IntentForResult record = function(chat, "camera");
        assertEquals(RecordVideo.class.getName(), record.intent.getComponent().getClassName());
        RecordVideo recorder = Robolectric.buildActivity(RecordVideo.class, record.intent).setup().get();

        recorder.findViewById(R.id.record_video).performClick();
        // The recorder asks the system camera for a clip through ACTION_VIDEO_CAPTURE.
        ShadowActivity.IntentForResult camera = shadowOf(recorder).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
        // The camera app hands back the clip it recorded.
        File clip = file("clip.mp4", "not really a movie");
        shadowOf(recorder).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // The recorder's result marks the media as a video, and that result is then fed to the
        // chat screen.
        assertEquals("video", shadowOf(recorder).getResultIntent().getStringExtra("mimeType"));
        shadowOf(screen).receiveResult(record.intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());

        String kept = delivered("VIDEO").getAsJsonObject("body").get("localUrl").getAsString();
        // Compares bytes rather than paths, so the test passes whether or not the clip was copied
        // elsewhere.
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(new File(kept).toPath()));
        awaitRow(() -> row(chat, ConRowVideo.class, r -> r.message.getBody().getLocalUrl().equals(kept)));
    }

    @Test
    public void callToAnAccountWithALongIdOpensTheWholeRoomNumber() {
        ConversionFragment chat = openChat(new Chat(0, "20000001", "Zhao"));
        plus(chat, "voiceCall");
        // The call screen starts asynchronously; its room id, "1024" followed by 20000001, is
        // 102420000001, which is past the int limit of 2147483647 and is therefore read as a long.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(TRTCMainActivity.class.getName(), call.getComponent().getClassName());
        // "1024" and the account, the room the call message names to the callee.
        assertEquals(102420000001L, call.getLongExtra("room_id", 0));
    }

    @Test
    public void failedMessageIsResentFromItsRow() {
        // With the chat client disconnected, the text sent below ends with FAIL status.
        ChatManager.getInstance().jaxmpp.disconnect();
        ConversionFragment chat = openChat(new Chat(0, "1002", "Chen"));
        chat.emojiFragment.mEtConsContent.setText("are you there");
        chat.emojiFragment.mIvMoreSend.performClick();
        // Keeps the message object so its status and msgId can be followed through the resend.
        XsyMessage sent = conversation("1002").getLastMessage();
        await(() -> sent.getStatus() == XsyMessage.Status.FAIL);
        // Waits for that message's row with its status view showing.
        BaseConRow failed = awaitRow(() -> row(chat, BaseConRow.class, r -> r.message.getMsgId().equals(sent.getMsgId())
                && r.statusView.getVisibility() == View.VISIBLE));

        // Reconnects before resending, so the resend can succeed.
        Session.logInToChat(me);
        failed.statusView.performClick();
        // Tapping the status view starts a confirmation activity for a result.
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        AlertDialog dialog = Robolectric.buildActivity(AlertDialog.class, ask.intent).setup().get();
        // The confirmation activity shows an AlertDialog, and its positive button confirms the
        // resend.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Feeding the dialog's result back to the chat screen sets off the resend.
        shadowOf(screen).receiveResult(ask.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());

        assertEquals("are you there", delivered("TXT").getAsJsonObject("body").get("text").getAsString());
        // The same msgId ends with SUCCESS status.
        await(() -> conversation("1002").findMessage(sent.getMsgId()).getStatus() == XsyMessage.Status.SUCCESS);
    }

    @Test
    public void pushCardWithoutTextIsShown() {
        // An empty text marked MESSAGE_PUSH_TYPE is still drawn as a push row.
        XsyMessage push = XsyMessage.createTxtSendMessage("", "1002");
        push.setAttribute("MSG_TYPE", "MESSAGE_PUSH_TYPE");
        // Dispatched locally rather than through the server, and the chat opened afterwards picks
        // it up from the store.
        client.core.app.im.repository.FriendRepository.getInstance().dispatchMessage(0, push);
        ConversionFragment chat = openChat(new Chat(0, "1002", "Chen"));
        awaitRow(() -> row(chat, ConRowPush.class, r -> r.message.getMsgId().equals(push.getMsgId())));
    }

    @Test
    public void pictureMenuKeepsThePictureInTheCloudAndDownloadsAReceivedOne() throws Exception {
        File picture = file("pic.jpg", "jpeg bytes");
        XsyMessage mine = XsyMessage.createImageSendMessage(picture.getPath(), true, "1002");
        client.core.app.im.repository.FriendRepository.getInstance().dispatchMessage(0, mine);
        ConversionFragment chat = openChat(new Chat(0, "1002", "Chen"));

        choose(chat, mine.getMsgId(), R.string.menu_to_cloud);
        // The cloud entry uploads the picture, and the remoteUrl it gets is used as 1002's picture
        // below.
        await(() -> conversation("1002").findMessage(mine.getMsgId()).getBody().getRemoteUrl() != null);
        String url = conversation("1002").findMessage(mine.getMsgId()).getBody().getRemoteUrl();

        // 1002 sends a picture kept on the server: "download" fetches it onto the phone.
        XsyMessage theirs = new XsyMessage();
        theirs.type = XsyMessage.Type.IMAGE;
        theirs.body = new MessageBody();
        // A local path that is not on the phone, so the download has to fetch remoteUrl.
        theirs.body.localUrl = "/elsewhere/pic.jpg";
        theirs.body.remoteUrl = url;
        server.chat().send("1002", "1001", "chat", new Gson().toJsonTree(theirs).getAsJsonObject());
        await(() -> row(chat, ConRowImage.class, r -> r.message.getMsgId().equals(theirs.getMsgId())) != null);
        choose(chat, theirs.getMsgId(), R.string.code_save_local);

        // The download rewrites the message's localUrl to a file that exists and holds the
        // uploaded bytes.
        await(() -> new File(conversation("1002").findMessage(theirs.getMsgId()).getBody().getLocalUrl()).isFile());
        assertArrayEquals(Files.readAllBytes(picture.toPath()),
                Files.readAllBytes(new File(conversation("1002").findMessage(theirs.getMsgId()).getBody().getLocalUrl()).toPath()));
    }

    @Test
    public void picturePagerShowsZoomsAndSavesThePictures() throws Exception {
        for (String name : new String[]{"a.png", "b.png"}) {
            File png = new File(app.getCacheDir(), name);
            // Real 40×30 PNG files, so the viewer has an image it can decode.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
            dispatchImage(png);
        }
        PicFragment page = lastPictureInPager();
        PicVpFragment pager = (PicVpFragment) page.getParentFragment();
        assertEquals(2, pager.mShowPicVp.getAdapter().getCount());
        // The pager opens at the last picture, index 1 of the 2.
        assertEquals(1, pager.mShowPicVp.getCurrentItem());
        assertEquals(conversation("1002").getLastMessage().getBody().getLocalUrl(), page.imagePath);
        awaitShown(page);

        // A double tap zooms in.
        long t = SystemClock.uptimeMillis();
        // Two down-up pairs 100 ms apart at the picture's centre form a double tap; a second of
        // looper time lets the zoom finish.
        float x = page.mConBigPic.getWidth() / 2f, y = page.mConBigPic.getHeight() / 2f;
        page.mConBigPic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.mConBigPic.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        page.mConBigPic.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, x, y, 0));
        page.mConBigPic.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 110, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.attacher.getScale() > 1f);

        // A long press offers "save" alone (the picture holds no code); the picture goes into the gallery.
        ListView menu = pictureMenu(page);
        assertEquals(app.getString(R.string.save_img), menu.getAdapter().getItem(0));
        // Counts the inserts made so far, so the new one is at index inGallery.
        int inGallery = shadowOf(app.getContentResolver()).getInsertStatements().size();
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        Session.await(() -> app.getString(R.string.saved_to_phone).equals(ShadowToast.getTextOfLatestToast()));
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        assertEquals(inGallery + 1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(inGallery).getUri());
        // Only the save entry is offered, because the picture holds no code.
        assertEquals(1, menu.getAdapter().getCount());
    }

    @Test
    public void pagerPictureHoldingACodeOpensWhatItNames() throws Exception {
        // A QR bitmap encoding a share link for user 1003 is saved to a file and sent as a
        // picture.
        dispatchImage(new File(FileUploader.saveBitmap(QrCodeHandler.createQrBitmap(server.baseUrl() + "wap/#/download/share?qrtype=user&id=1003"))));
        PicFragment page = lastPictureInPager();

        ListView menu = pictureMenu(page);
        // The scan entry is added once the picture's code has been read, so the menu is awaited to
        // grow to two entries.
        await(() -> menu.getAdapter().getCount() == 2);
        assertEquals(app.getString(R.string.scan_qrcode), menu.getAdapter().getItem(1));
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        // ContactsTest.next gives the detail page that the scan opened.
        DetailFragment wang = ContactsTest.next(page);
        await(() -> "Wang".contentEquals(wang.mDetialId.getText()));
    }

    /** The chat's picture pager opened at the last picture (as the chat's picture row opens it); its shown page. */
    private PicFragment lastPictureInPager() {
        ImPic pic = new ImPic();
        pic.chatId = "1002";
        pic.path = conversation("1002").getLastMessage().getBody().getLocalUrl();
        ContentActivity viewer = Robolectric.buildActivity(ContentActivity.class,
                ActivityRouter.getPContentActivity(app, PicVpFragment.class.getName(), pic)).setup().get();
        PicVpFragment pager = (PicVpFragment) viewer.getSupportFragmentManager().getFragments().get(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Pages are child fragments of the pager, and the resumed one is the page on show.
        return (PicFragment) pager.getChildFragmentManager().getFragments().stream().filter(f -> f.isResumed()).findFirst().get();
    }

    /** Runs the frame clock till Glide has put the viewer's picture into its PhotoView (the attacher is made then). */
    public static void awaitShown(PicFragment page) throws InterruptedException {
        // Up to 300 rounds of 20 ms of looper time plus a 10 ms real sleep, which lets loading
        // done off the main thread progress.
        for (int i = 0; i < 300 && page.attacher == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // Fails if the loop ran out without a bitmap being shown.
        assertTrue(page.mConBigPic.getDrawable() instanceof BitmapDrawable);
    }

    /** The viewer's menu, opened by a long press on its shown picture. */
    public static ListView pictureMenu(PicFragment page) throws InterruptedException {
        awaitShown(page);
        long t = SystemClock.uptimeMillis();
        // A down with no matching up, followed by a second of looper time, counts as a long press.
        page.mConBigPic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.mConBigPic.getWidth() / 2f, page.mConBigPic.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The menu's ListView is the first child of the dialog's content view.
        return (ListView) ((ViewGroup) page.dialog.getDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Long press on the picture of the message, then the menu entry with this text. */
    private void choose(ConversionFragment chat, String msgId, int entry) {
        ConRowImage row = awaitRow(() -> row(chat, ConRowImage.class, r -> r.message.getMsgId().equals(msgId)));
        row.imageView.performLongClick();
        // The long press starts a ContextMenu activity for a result; its choice is fed back to the
        // chat screen.
        ShadowActivity.IntentForResult menu = shadowOf(screen).getNextStartedActivityForResult();
        ContextMenu contextMenu = Robolectric.buildActivity(ContextMenu.class, menu.intent).setup().get();
        List<View> found = new java.util.ArrayList<>();
        // The entry is found by its string; the cast matches the ArrayList created just above.
        contextMenu.getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) found, app.getString(entry), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(screen).receiveResult(menu.intent, shadowOf(contextMenu).getResultCode(), shadowOf(contextMenu).getResultIntent());
    }

    private void dispatchImage(File file) {
        // A conversation that does not exist yet counts as 0 messages.
        int before = conversation("1002") == null ? 0 : conversation("1002").getAllMessageCount();
        client.core.app.im.repository.FriendRepository.getInstance().sendImageMessage(0, "1002", file.getPath(), false);
        // Returns only once the conversation holds more messages than before.
        Session.await(() -> conversation("1002") != null && conversation("1002").getAllMessageCount() > before);
    }

    private ConversionFragment openChat(Chat chat) {
        return openChat(ActivityRouter.getPContentActivity(app, ConversionFragment.class.getName(), chat));
    }

    private ConversionFragment openChat(Intent intent) {
        screen = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        // Idles so the fragment commit runs before the fragment is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (ConversionFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    /** Clicks the "+" panel's entry for function (as the user does) and returns the screen it opened for a result. */
    private ShadowActivity.IntentForResult function(ConversionFragment chat, String function) {
        plus(chat, function);
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /**
     * Clicks the "+" panel's entry for function; the screen this chat opened for it (the last one
     * started: the chats of earlier tests still hear the panel's events).
     */
    public static Intent plusOpens(ConversionFragment chat, String function) {
        plus(chat, function);
        Intent last = null;
        // Drains every start-for-result intent and keeps the last one; the queue is then cleared
        // for the next call.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(chat.getActivity()).getNextStartedActivityForResult()) != null; ) {
            last = next.intent;
        }
        shadowOf(chat.getActivity()).clearNextStartedActivities();
        return last;
    }

    /** Opens the chat's "+" panel and clicks its entry for function, as the user does. */
    public static void plus(ConversionFragment chat, String function) {
        chat.emojiFragment.mIvMoreSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The "+" panel is emoji page 2.
        EmojiFunctionFragment panel = (EmojiFunctionFragment) chat.emojiFragment.emojiPages.get(2);
        int i = 0;
        // A linear search with no bound, so an unknown function name ends in an
        // IndexOutOfBoundsException from get.
        while (!function.equals(panel.functions.get(i).mFunction)) {
            i++;
        }
        // Eight entries per grid page; index 10, for example, is page 1, position 2.
        GridView grid = (GridView) panel.pagerAdapter.pages.get(i / 8);
        grid.performItemClick(grid.getAdapter().getView(i % 8, null, grid), i % 8, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view, float x, float y) {
        // A down and an up at the same time and point form a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The first message of this type the server holds for 1002. */
    private JsonObject delivered(String type) {
        // Waits, then reads the queue again and returns the first message of that type in queue
        // order.
        await(() -> server.chat().waiting("1002").stream().anyMatch(m -> type.equals(m.get("type").getAsString())));
        return server.chat().waiting("1002").stream().filter(m -> type.equals(m.get("type").getAsString())).findFirst().get();
    }

    private static <T extends BaseConRow> T awaitRow(java.util.function.Supplier<T> found) {
        // Polls until the supplier finds a row, then calls it once more for the value.
        Session.await(() -> found.get() != null);
        return found.get();
    }

    /** The chat's row of this class that matches, or null. */
    private static <T extends BaseConRow> T row(ConversionFragment chat, Class<T> type, Predicate<T> matches) {
        for (int i = 0; i < chat.messageAdapter.getCount(); i++) {
            // Each row is built with a null convertView, so every row is fresh and is matched by
            // its class.
            View row = chat.messageAdapter.getView(i, null, chat.mLvConList);
            if (type.isInstance(row) && matches.test(type.cast(row))) {
                return type.cast(row);
            }
        }
        return null;
    }

    private File file(String name, String content) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static XsyImConversation conversation(String id) {
        // Null when no conversation exists yet, as dispatchImage expects.
        return ChatManager.getInstance().getConversationStore().getConversation(id);
    }
}
