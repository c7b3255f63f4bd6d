/*
 * Robolectric tests that drive the publish screen against a stub server, which is started and
 * logged into before each test. Setup writes a tiny take and a JPEG cover into a temp directory
 * and saves a draft that points at the take. It then opens the screen with the take as "path" and
 * the cover as "coverpath". The tests pick a location through the map screen and a product through
 * the product dialog, then publish. Other tests choose a cover from the take's frames, check the
 * title rules and save the take as a draft. Results are read back from the server's store, the
 * toast, the draft store and the database.
 */
package com.fenlatro.video.app.mainui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Address;
import android.media.MediaMetadataRetriever;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.app.mall.MapActivity;
import com.fenlatro.lives.ui.activity.LiveRoomChuChuangListDialogFragment;
import com.fenlatro.video.app.mainui.bean.VideoShowList;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obsatro.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.live.viewmodel2.UserVideoViewModel;
import app.modules.video.sdk.core.record.draft.DraftInfo;
import app.shop.core.data.local.dao.DaoHelper;
import app.ui.ids.ViewIds;
import app.video.showlist.util.RecordDraftStore;
import server.StubServer;
import testing.Session;

/** Publishing a recording as the recorder hands it on (extras path and coverpath). */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PushVideoActivityTest {
    private StubServer server;
    private PushVideoActivity screen;
    private File video;

    @Before
    public void open() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
        File dir = Files.createTempDirectory("record").toFile();
        video = new File(dir, "take.mp4");
        // Writes only an 8-byte header, a box size of 8 followed by the ftyp type, so the file
        // exists and begins like an MP4 but holds no frames.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        File cover = new File(dir, "take.jpg");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            // A 36×64 bitmap compressed at JPEG quality 90 gives the screen a cover file it can
            // decode.
            Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The draft's only record is the take. The publish and save tests later assert that
        // getDraft() returns null, which shows the screen cleared it.
        DraftInfo draft = new DraftInfo();
        draft.getRecords().add(new DraftInfo.RecordItem(video.getPath()));
        new RecordDraftStore(ApplicationProvider.getApplicationContext()).saveDraft(draft);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PushVideoActivity.class)
                .putExtra("path", video.getPath()).putExtra("coverpath", cover.getPath());
        // setup() runs create, start and resume, so the views looked up by id below are already
        // inflated.
        screen = Robolectric.buildActivity(PushVideoActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Scans the server's seeded "video" store for the row whose content equals the title, and
     * returns null when there is none. The tests use it both to await a publish and to prove
     * nothing was published. The lock on the store keeps the scan from overlapping server threads
     * that use the same lock.
     */
    private JsonObject published(String title) {
        synchronized (server.store()) {
            for (JsonElement v : server.store().seed("video").getAsJsonArray("videos")) {
                if (v.getAsJsonObject().get("content").getAsString().equals(title)) {
                    return v.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * Grants fine location and sets a last-known GPS fix at 30.25, 120.16. It opens the map screen
     * from the intent the address tap started, confirms there, and hands the map's result back to
     * the publish screen. It returns the address the screen then shows.
     */
    private String pickLocation() {
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf((App) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.16);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "西湖区文三路 1 号");
        address.setLocality("杭州");

        screen.findViewById(ViewIds.push_video_address).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // Only create() runs at first, so the map's location client exists and its geocoder can be
        // primed before start and resume.
        ActivityController<MapActivity> opening = Robolectric.buildActivity(MapActivity.class, pick).create();
        MapActivity map = opening.get();
        // The geocoder answers with the single prepared address, whose first line and locality are
        // asserted later as position and city.
        shadowOf(map.locationClient.geocoder).setFromLocation(List.of(address));
        opening.start().resume();
        map.confirm.performClick();
        // Delivers the map's result intent to the publish screen as the answer to the pick request
        // it started.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        return ((TextView) screen.findViewById(ViewIds.address)).getText().toString();
    }

    private void pickProduct() {
        // roomId is filled in asynchronously after the screen opens. The product tap is only made
        // once it is set.
        await(() -> screen.roomId != null);
        screen.findViewById(ViewIds.push_video_daihuo).performClick();
        // Idling the main looper lets the dialog fragment tagged "2001" attach before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        LiveRoomChuChuangListDialogFragment products = (LiveRoomChuChuangListDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("2001");
        ViewPager pager = products.getView().findViewById(ViewIds.pager);
        // The product list is on the pager's second page, child index 1.
        RecyclerView library = pager.getChildAt(1).findViewById(ViewIds.rvList);
        // The stub answers a first page of 10 products. Waiting for that count makes sure position
        // 1 exists.
        await(() -> library.getAdapter().getItemCount() == 10);
        // Robolectric does no layout pass by itself. Measuring and laying out the list at 720×1280
        // creates the view holders that findViewHolderForAdapterPosition needs.
        library.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        library.layout(0, 0, 720, 1280);
        // Taps the second product. The publish test expects it to show as "Cook book" and to be
        // sent as product_id "2".
        library.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aVideoWithTitleLocationAndProductIsPublishedIntoTheWorks() {
        assertEquals("西湖区文三路 1 号", pickLocation());
        pickProduct();
        assertEquals("Cook book", screen.productName.getText().toString());
        ((EditText) screen.findViewById(ViewIds.titlEdit)).setText("Lake walk");

        // Publishing runs asynchronously, so the test waits until the server's store holds a row
        // with the title.
        screen.findViewById(ViewIds.pushRl).performClick();
        await(() -> published("Lake walk") != null);

        JsonObject row = published("Lake walk");
        // 1001 is the uid the server gives the account logged in by setup.
        assertEquals(1001, row.get("uid").getAsInt());
        assertEquals("杭州", row.get("city").getAsString());
        assertEquals("西湖区文三路 1 号", row.get("position").getAsString());
        assertEquals("2", row.get("product_id").getAsString());
        // Reads the user's works back through the same view model the app uses: list "v_zp", user
        // "1001", page 1. The newest work must be this one.
        UserVideoViewModel works = new UserVideoViewModel();
        works.loadVideoList("v_zp", "1001", 1, "");
        await(() -> works.videoListData.getValue() != null);
        PageData<VideoShowList> page = works.videoListData.getValue();
        assertEquals("Lake walk", page.getData().get(0).getContent());
        // The video URL must point under the server's upload/video/ path, which shows the file
        // itself was uploaded and not only its metadata.
        assertTrue(page.getData().get(0).getVideos().get(0).video.startsWith(server.baseUrl() + "upload/video/"));
        await(() -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()));
        // A successful publish also clears the saved draft.
        assertNull(new RecordDraftStore(screen).getDraft());
    }

    @Test
    public void aCoverChosenAmongTheVideosFramesReplacesTheRecordersCover() {
        // Gives the retriever a 2000 ms duration for the take and one frame at 1,000,000 µs, which
        // is 1 s and the middle of that duration.
        DataSource source = DataSource.toDataSource(video.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(source, 1000 * 1000L, Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888));
        // Tapping the info view starts the cover chooser. It is built from the started intent, and
        // its result is passed back by hand.
        screen.findViewById(ViewIds.infoTv).performClick();
        Intent choose = shadowOf(screen).getNextStartedActivity();
        VideoCoverActivity covers = Robolectric.buildActivity(VideoCoverActivity.class, choose).setup().get();

        // Picks child 1 of the cut view, then taps the next-step button, which finishes the
        // chooser with the picked image.
        covers.videoCutter.getVideoCutLayout().getVideoCutView().getChildAt(1).performClick();
        covers.videoCutter.getNextStep().performClick();
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, shadowOf(covers).getResultIntent());

        assertTrue(covers.isFinishing());
        // The screen's coverPath must become the chooser's "img" extra, and that file must exist
        // on disk.
        assertEquals(shadowOf(covers).getResultIntent().getStringExtra("img"), screen.coverPath);
        assertTrue(new File(screen.coverPath).isFile());
    }

    @Test
    public void anEmptyTitleIsRefusedAndALongOneCutToFifty() {
        // With no title, publishing is refused with a toast, and the publishing flag stays false.
        screen.findViewById(ViewIds.pushRl).performClick();
        assertEquals("填写标题能让更多的人看到~", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.publishing);

        EditText title = screen.findViewById(ViewIds.titlEdit);
        // A 10-character string repeated 6 times gives 60 characters. The field keeps 50, and the
        // counter reads 50/50.
        title.setText("一二三四五六七八九十".repeat(6));
        assertEquals(50, title.getText().length());
        assertEquals("50/50", ((TextView) screen.findViewById(ViewIds.infosTvs)).getText().toString());
    }

    @Test
    public void aDraftIsSavedToTheAlbumAndTheDrafts() {
        ((EditText) screen.findViewById(ViewIds.titlEdit)).setText("Later");
        // Saving a draft is asynchronous. Its database row is the signal that the rest of the work
        // can be checked.
        screen.findViewById(ViewIds.caogaoRL).performClick();
        await(() -> !DaoHelper.getInstance().getSaveVideoInfoDao().loadAll().isEmpty());

        // The take is in the device's videos, the toast says so, the recording's copies go and the screens close.
        try (Cursor row = screen.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.MediaColumns.DISPLAY_NAME + " = ?", new String[]{screen.videoFile.getName()}, null)) {
            assertEquals(1, row.getCount());
        }
        assertEquals("视频已保存至 " + screen.videoFile, ShadowToast.getTextOfLatestToast());
        assertNull(new RecordDraftStore(screen).getDraft());
        // The recorder's original take in the temp directory is deleted, which may happen after
        // the row is written, so this waits for it.
        await(() -> !video.exists());
        // Advances the main looper's clock by two seconds so any delayed close runs before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());

        app.modules.base.entity.VideoInfo draft = DaoHelper.getInstance().getSaveVideoInfoDao().loadAll().get(0);
        assertEquals("Later", draft.descTitle);
        // The draft's video is copied into the public DCIM directory and must exist there as a
        // file.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath(), new File(draft.videoPath).getParent());
        assertTrue(new File(draft.videoPath).isFile());
        // A draft must never reach the server's video store.
        assertNull(published("Later"));
    }
}
