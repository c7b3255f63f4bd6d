/*
 * Checks the recorder's background music pickers: the local tab lists device audio from
 * MediaStore, and the recommended tab and search screen list the stub server's music. DeviceMedia
 * is registered under the MediaStore authority and answers queries from the shared deviceAudio
 * list that a test fills with temporary files. Picking a row finishes the activity with the chosen
 * path and name as extras; server music must first be downloaded, which turns the row's button
 * from download to use. pageList and rowName read a pager page's list and a laid-out row's name.
 */
package com.fenlatro.video.app.mainui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsatro.app.App;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import server.StubServer;
import testing.QueryProvider;
import testing.Session;

/** Background music for the recorder: the device's audio files, and the server's music by search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BgmPickTest {
    private StubServer server;
    /**
     * Static so the provider instance Robolectric creates can read what the test added; cleared
     * after each test so files don't carry into the next.
     */
    static final List<File> deviceAudio = new ArrayList<>();

    /** The device's MediaStore audio table, listing the files the test put on the device. */
    public static class DeviceMedia extends QueryProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Projection, selection, arguments and sort are ignored; every query returns all
            // listed files.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION});
            for (int i = 0; i < deviceAudio.size(); i++) {
                File f = deviceAudio.get(i);
                // Each file becomes one row: id i + 1 (1 and 2 for two files), its absolute path
                // and name, blank album and artist, its real size and a fixed duration of 1000.
                cursor.addRow(new Object[]{i + 1, f.getAbsolutePath(), f.getName(), "", "", f.length(), 1000});
            }
            return cursor;
        }
    }

    @Before
    public void startServer() throws Exception {
        server = Session.startServer();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        deviceAudio.clear();
    }

    @Test
    public void localTabListsDeviceAudioAndReturnsThePickedFile() throws Exception {
        File dir = Files.createTempDirectory("music").toFile();
        for (String name : new String[]{"first.mp3", "second.mp3"}) {
            File f = new File(dir, name);
            // Three bytes are enough, since the file is only listed and returned by path and name.
            Files.write(f.toPath(), new byte[]{1, 2, 3});
            deviceAudio.add(f);
        }
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // Registering under MediaStore.AUTHORITY sends the screen's media queries to DeviceMedia.
        Robolectric.buildContentProvider(DeviceMedia.class).create(info);

        BGMSelect2Activity screen = Robolectric.buildActivity(BGMSelect2Activity.class).setup().get();
        // tv_bendi switches to the local page, index 1 in the activity's fragments.
        screen.findViewById(ViewIds.tv_bendi).performClick();
        RecyclerView list = pageList(screen, 1);
        await(() -> list.getChildCount() == 2);

        assertEquals("first.mp3", rowName(list, 0));
        assertEquals("second.mp3", rowName(list, 1));
        // Using the second row finishes the screen with result code 1 and that file's path and
        // name.
        list.getChildAt(1).findViewById(ViewIds.btn_use).performClick();

        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(1, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(deviceAudio.get(1).getAbsolutePath(), result.getStringExtra("bgm_path"));
        assertEquals("second.mp3", result.getStringExtra("bgm_name"));
    }

    @Test
    public void recommendedTabListsTheServersMusic() {
        BGMSelect2Activity screen = Robolectric.buildActivity(BGMSelect2Activity.class).setup().get();
        RecyclerView list = pageList(screen, 0);
        await(() -> list.getChildCount() > 0);

        // The server's music list holds two entries, shown in this order.
        assertEquals(2, list.getChildCount());
        assertEquals("Summer Rain", rowName(list, 0));
        assertEquals("Night Walk", rowName(list, 1));
    }

    @Test
    public void recommendedMusicIsDownloadedThenHandedBack() throws Exception {
        BGMSelect2Activity screen = Robolectric.buildActivity(BGMSelect2Activity.class).setup().get();
        RecyclerView list = pageList(screen, 0);
        await(() -> list.getChildCount() == 2);
        TextView use = list.getChildAt(0).findViewById(ViewIds.btn_use);
        // Server music starts with the download label; once downloaded the same button reads use,
        // and only a second click hands the file back.
        assertEquals("下载", use.getText().toString());

        use.performClick();
        await(() -> "使用".equals(((TextView) list.getChildAt(0).findViewById(ViewIds.btn_use)).getText().toString()));
        assertFalse(screen.isFinishing());
        list.getChildAt(0).findViewById(ViewIds.btn_use).performClick();

        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Summer Rain", result.getStringExtra("bgm_name"));
        byte[] audio = Files.readAllBytes(new File(result.getStringExtra("bgm_path")).toPath());
        // The file saved at bgm_path begins with a RIFF header, so the server's audio bytes were
        // written there.
        assertEquals("RIFF", new String(audio, 0, 4, java.nio.charset.StandardCharsets.US_ASCII));
    }

    @Test
    public void searchListsTheServersMatchingMusic() {
        BGMSeachActivity screen = Robolectric.buildActivity(BGMSeachActivity.class).setup().get();
        ((EditText) screen.findViewById(ViewIds.seach_edit)).setText("Lin");
        screen.findViewById(ViewIds.seach_img).performClick();
        RecyclerView list = screen.findViewById(ViewIds.bgm_recycler_view);
        await(() -> list.getChildCount() > 0);

        // Searching "Lin" yields one row, Summer Rain, and the empty-result view stays hidden.
        assertEquals(1, list.getChildCount());
        assertEquals("Summer Rain", rowName(list, 0));
        assertEquals(View.GONE, screen.findViewById(ViewIds.tv_bgm_empty).getVisibility());
    }

    private static RecyclerView pageList(BGMSelect2Activity screen, int page) {
        return screen.fragments.get(page).getView().findViewById(ViewIds.bgm_recycler_view);
    }

    private static String rowName(RecyclerView list, int row) {
        // getChildAt counts laid-out children, so row is a position among visible rows, equal to
        // the adapter position while the list is unscrolled.
        return ((TextView) list.getChildAt(row).findViewById(ViewIds.bgm_tv_name)).getText().toString();
    }
}
