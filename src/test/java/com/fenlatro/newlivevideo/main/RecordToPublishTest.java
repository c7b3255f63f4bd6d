/*
 * Tests the recorder opened with no extras. Each test logs in, grants the camera, audio and
 * storage permissions and builds the recorder, then drives its controls and checks their effect on
 * the TXUGCRecord held by RecordManager. A long enough take goes on to PushVideoActivity with a
 * video path and a cover image, and is saved as a draft that a later recorder offers to publish. A
 * take that is too short keeps recording, and a photo goes on with only a cover.
 */
package com.fenlatro.newlivevideo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.beauty.view.BeautyPanel;
import com.fenlatro.video.app.mainui.activity.PushVideoActivity;
import com.obsatro.app.App;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.video.sdk.module.music.RecordManager;
import app.ui.ids.ViewIds;
import app.video.showlist.util.RecordDraftStore;
import server.StubServer;
import testing.Session;

/** The recorder as the video home's "+" opens it (no extras): its controls, a take, and the hand-on to publishing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RecordToPublishTest {
    private StubServer server;
    private LiveVideoRecordActivity screen;

    @Before
    public void open() throws Exception {
        server = Session.startServer();
        Session.logIn("13800000001", "abc12345");
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf((App) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen = Robolectric.buildActivity(LiveVideoRecordActivity.class, new Intent(context, LiveVideoRecordActivity.class)).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task due in that span, which is
     * how countdowns and take lengths pass without real waiting.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void controlsReachTheRecorderAndATakeGoesOnToPublish() {
        // The recorder is read once from the RecordManager singleton, and each assertion below
        // reads a field that a control sets on it.
        TXUGCRecord recorder = RecordManager.getInstance().getRecorder();
        screen.findViewById(ViewIds.video_lin).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.choose_music).getVisibility());

        screen.findViewById(ViewIds.fanzhuan).performClick();
        assertEquals(false, recorder.frontCamera);
        screen.findViewById(ViewIds.shanguangdeng_lin).performClick();
        assertTrue(recorder.torchOn);

        screen.findViewById(ViewIds.sudu).performClick();
        LinearLayout speeds = screen.recordView.getRecordBottomLayout().getRecordSpeedLayout();
        assertEquals(View.VISIBLE, speeds.getVisibility());
        // The test takes the child whose index equals RECORD_SPEED_FAST and expects the recorder
        // speed to become that constant, so the row's children must follow the constants' order.
        speeds.getChildAt(TXRecordCommon.RECORD_SPEED_FAST).performClick();
        assertEquals(TXRecordCommon.RECORD_SPEED_FAST, recorder.speed);

        screen.findViewById(ViewIds.lvjing).performClick();
        BeautyPanel beauty = screen.findViewById(ViewIds.beauty_pannel);
        assertEquals(View.VISIBLE, beauty.getVisibility());
        // Picking the third filter and moving the level bar to 6 should reach the beauty manager
        // as a set filter and a level of 6.0.
        beauty.filterRow.getChildAt(2).performClick();
        beauty.levelBar.setProgress(6);
        assertNotNull(recorder.getBeautyManager().filter);
        assertEquals(6f, recorder.getBeautyManager().beautyLevel, 0f);

        // With the countdown the take starts without the record button: the timer first reads 3,
        // and 3100 ms of clock later the recorder reports recording.
        screen.findViewById(ViewIds.daojishi).performClick();
        TextView timer = screen.findViewById(ViewIds.tx_timer_number);
        assertEquals("3", timer.getText().toString());
        idle(3100);
        assertTrue(recorder.recording);
        // Another 3000 ms of take is long enough for the stop press to go on to publishing; the
        // short-take test shows that 1000 ms is not.
        idle(3000);
        screen.recordView.getRecordBottomLayout().getRecordButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent publish = shadowOf(screen).getNextStartedActivity();
        assertEquals(PushVideoActivity.class.getName(), publish.getComponent().getClassName());
        assertTrue(new File(publish.getStringExtra("path")).isFile());
        assertTrue(new File(publish.getStringExtra("coverpath")).isFile());
        // The take is also stored as the first record of the draft kept by RecordDraftStore, which
        // is what a reopened recorder offers.
        assertEquals(publish.getStringExtra("path"), new RecordDraftStore(screen).getDraft().getRecords().get(0).getPath());
    }

    @Test
    public void aTakeShorterThanTheMinimumGoesOnRecording() {
        screen.findViewById(ViewIds.video_lin).performClick();
        // Start, 1000 ms of clock, then stop: the stop is refused with a toast, the recorder keeps
        // recording and no activity starts.
        screen.recordView.getRecordBottomLayout().getRecordButton().performClick();
        idle(1000);
        screen.recordView.getRecordBottomLayout().getRecordButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(RecordManager.getInstance().getRecorder().recording);
        assertEquals("录制时间太短", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anUnpublishedTakeIsOfferedWhenTheRecorderOpensAgain() {
        screen.findViewById(ViewIds.video_lin).performClick();
        screen.recordView.getRecordBottomLayout().getRecordButton().performClick();
        idle(3000);
        screen.recordView.getRecordBottomLayout().getRecordButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The published path is kept so it can be compared with what the reopened recorder hands
        // on.
        String take = shadowOf(screen).getNextStartedActivity().getStringExtra("path");

        Context context = ApplicationProvider.getApplicationContext();
        // A second recorder finds the unpublished draft, and accepting its prompt publishes that
        // same take.
        LiveVideoRecordActivity again = Robolectric.buildActivity(LiveVideoRecordActivity.class, new Intent(context, LiveVideoRecordActivity.class)).setup().get();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("上次录制的视频还未发布，是否继续？", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent publish = shadowOf(again).getNextStartedActivity();
        assertEquals(PushVideoActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(take, publish.getStringExtra("path"));
        assertTrue(new File(publish.getStringExtra("coverpath")).isFile());
    }

    @Test
    public void aPhotoGoesOnToPublishWithoutAVideo() {
        screen.findViewById(ViewIds.camera_lin).performClick();
        // In photo mode one press of the record button goes straight to PushVideoActivity, with no
        // path extra and only a cover image.
        screen.recordView.getRecordBottomLayout().getRecordButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent publish = shadowOf(screen).getNextStartedActivity();
        assertNull(publish.getStringExtra("path"));
        assertTrue(new File(publish.getStringExtra("coverpath")).isFile());
    }
}
