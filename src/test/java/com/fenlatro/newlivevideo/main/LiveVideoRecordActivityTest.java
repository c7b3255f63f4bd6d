/*
 * Tests the recorder opened in live mode by an anchor whose room is already on air. Setup logs in
 * through the login form, grants the camera, audio and storage permissions, opens the recorder
 * with type 1 and waits for the resume prompt, and each test starts by answering that prompt.
 * Accepting the prompt goes straight to the pusher. Declining keeps the recorder open, where an
 * empty room name is refused, a changed name is taken live and a chosen track is shown.
 */
package com.fenlatro.newlivevideo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Session.await;
import static testing.Session.settle;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment;
import com.fenlatro.lives.ui.activity.txlive.camerapush.CameraPusherActivity;
import com.fenlatro.video.app.mainui.activity.BGMSelect2Activity;
import com.obsatro.app.App;
import com.obsatro.app.R;

import app.ui.ids.ViewIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import server.StubServer;
import testing.Session;

/** The recorder opened in live mode (type 1, as the "me" tab opens it) by an anchor whose room is on air. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LiveVideoRecordActivityTest {
    private StubServer server;
    private LiveVideoRecordActivity screen;

    @Before
    public void logInAndOpen() throws Exception {
        server = Session.startServer();
        Context context = ApplicationProvider.getApplicationContext();
        // Login runs through the LoginFragment screen rather than Session.logIn, typing the phone
        // number and password into its fields.
        ContentActivity login = Robolectric.buildActivity(ContentActivity.class, LoginFragment.getIntent(context)).setup().get();
        ((EditText) login.findViewById(R.id.et_login)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        // Session.await is given login::isFinishing, so the recorder is opened only after the
        // login screen has closed.
        await(login::isFinishing);

        // Permissions are granted on the application before the recorder is built, so its setup
        // finds them already granted.
        shadowOf((App) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(context, LiveVideoRecordActivity.class).putExtra("type", 1);
        screen = Robolectric.buildActivity(LiveVideoRecordActivity.class, intent).setup().get();
        // Every test begins by pressing a button on this dialog: positive to resume the broadcast,
        // negative to stay on the recorder.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void resumingTheRunningBroadcastOpensThePusher() {
        // The room name is already filled in as "Evening songs" before the prompt is answered.
        assertEquals("Evening songs", ((EditText) screen.findViewById(ViewIds.live_notice)).getText().toString());
        AlertDialog resume = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(resume.isShowing());

        resume.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CameraPusherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startingWithAnEmptyNameIsRefused() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText name = screen.findViewById(ViewIds.live_notice);
        name.setText("");

        // An empty name is refused: the press puts back the earlier name "Evening songs", leaves
        // the field editable and starts no activity.
        screen.recordView.getRecordBottomLayout().getStartLiveButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Evening songs", name.getText().toString());
        assertTrue(name.isEnabled());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aRenamedRoomGoesLiveOnTheStartPress() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        EditText name = screen.findViewById(ViewIds.live_notice);
        // The new name is set between taking and giving up focus, the way a user's edit ends, and
        // settle runs before the start press.
        name.requestFocus();
        name.setText("Night songs");
        name.clearFocus();
        settle();

        screen.recordView.getRecordBottomLayout().getStartLiveButton().performClick();
        // The pusher's start is polled with await instead of being checked right after the click,
        // and peek leaves it queued for the pop below.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(CameraPusherActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chosenMusicIsShownOnTheRecorder() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        screen.recordView.switchMode(2);
        screen.findViewById(ViewIds.choose_music).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(BGMSelect2Activity.class.getName(), pick.getComponent().getClassName());

        // Hands back result code 1 with the track's path, name and list position as the picker's
        // reply, after which the music button shows the name and the music panel is visible.
        shadowOf(screen).receiveResult(pick, 1, new Intent().putExtra("bgm_path", "/sdcard/a.mp3")
                .putExtra("bgm_name", "a.mp3").putExtra("bgm_position", 0));

        assertEquals("a.mp3", ((TextView) screen.findViewById(ViewIds.choose_music)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.record_music_pannel).getVisibility());
    }
}
