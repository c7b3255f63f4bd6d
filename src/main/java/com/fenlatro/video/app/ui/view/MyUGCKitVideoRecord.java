/*
 * Drives the record screen on top of the one recorder kept by RecordManager. startPreview creates
 * that recorder and its completion listener, and the record button, speed row and right menu lead
 * into toggleRecord, takePhoto and the countdown. The recording and keepTake flags are shared by
 * the tap, back and auto-stop paths. A take ends only through endTake, and its files come back
 * later in onTakeDone, which saves a draft and passes the paths to handOn. setConfig must be
 * called before startPreview or a take, because the preview and the duration limits read config.
 */
package com.fenlatro.video.app.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenlatro.video.app.mainui.activity.PushVideoActivity;
import com.obsatro.app.R;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;

import java.io.File;

import app.ads.FileUploader;
import app.common.PreviewFrame;
import app.core.base.widget.toast.ToastUtils;
import app.core.video.sdk.module.music.BgmInfo;
import app.core.video.sdk.module.music.BgmPlayer;
import app.core.video.sdk.module.music.RecordManager;
import app.core.video.sdk.record.model.CameraConfig;
import app.live.player2.PlayerCallback;
import app.live.player2.PlayerEventListener;
import app.live.player2.SeekListener;
import app.modules.video.sdk.core.record.draft.DraftInfo;
import app.video.showlist.util.RecordDraftStore;

/**
 * The record screen's view (the recording kit): camera preview through the shared recorder; the
 * record button takes a photo in photo mode (1) and otherwise starts a take and, tapped again, ends
 * it (not before the shortest length; the longest ends it by itself); the right menu's speed row,
 * filter and beauty panel and 3-second countdown; music chooser and mode switching. A finished take
 * is kept as the recording draft and handed on: to the editor (the record listener) when editing
 * is asked for, otherwise with its cover to publishing, as a photo is. A draft left unpublished is
 * offered again when the preview next starts.
 */
public class MyUGCKitVideoRecord extends MyLiveVideoRecordUI {
    /**
     * Main-thread handler that runs the countdown ticks and the auto-stop; release drops
     * everything posted to it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted for config.maxDuration when a take starts, so a take that is never tapped again still
     * ends; endTake removes it.
     */
    private final Runnable autoStop = this::endTake;
    private CameraConfig config;
    private PlayerCallback recordListener;
    private SeekListener musicListener;
    private String roomId;
    /**
     * True from a successful startRecord until endTake; the countdown, back handling and the stop
     * branch of toggleRecord all check it.
     */
    private boolean recording;
    private boolean editVideoFlag;
    /**
     * Set once a non-empty stored draft is found, so the draft dialog appears at most once per
     * view even if the preview restarts.
     */
    private boolean draftOffered;
    /** False while a take ended by back is being dropped. */
    private boolean keepTake = true;
    /**
     * uptimeMillis when the take started, used for the shortest-length check.
     */
    private long takeStart;
    /**
     * Ticks still to show; while above zero a second countdown is refused.
     */
    private int countdown;

    public MyUGCKitVideoRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passes the current music position to the chooser's listener; nothing happens until
        // setOnMusicChooseListener has been called.
        mChooseMusic.setOnClickListener(v -> {
            if (musicListener != null) {
                musicListener.onSeek(BgmPlayer.getInstance().getBgmInfo().position);
            }
        });
        mRecordBottomLayout.getRecordButton().setOnClickListener(v -> {
            if (mRecordBottomLayout.getRecordButton().recordMode == 1) {
                takePhoto();
            } else {
                toggleRecord();
            }
        });
        // Each string of the speeds array becomes a tappable label, and its index is the speed
        // value given to setSpeed and the recorder, so the array order has to match the recorder's
        // speed values.
        String[] speeds = getResources().getStringArray(R.array.record_speeds);
        for (int i = 0; i < speeds.length; i++) {
            TextView speed = new TextView(context);
            speed.setText(speeds[i]);
            speed.setPadding(24, 12, 24, 12);
            final int value = i;
            speed.setOnClickListener(v -> setSpeed(value));
            mRecordBottomLayout.getRecordSpeedLayout().addView(speed);
        }
        // The row starts hidden and the right menu toggles it. setSpeed then highlights the label
        // whose index equals the normal speed.
        mRecordBottomLayout.getRecordSpeedLayout().setVisibility(GONE);
        setSpeed(TXRecordCommon.RECORD_SPEED_NORMAL);
        // The right menu's callbacks serve as item taps: prepared toggles the speed row, pause
        // toggles the beauty panel and release starts the countdown; resume and stop do nothing.
        mRecordRightLayout.setOnItemClickListener(new PlayerEventListener() {
            @Override
            public void onPrepared() {
                toggle(mRecordBottomLayout.getRecordSpeedLayout());
            }

            @Override
            public void onPause() {
                toggle(mBeautyPanel);
            }

            @Override
            public void onRelease() {
                startCountdown();
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onStop() {
            }
        });
    }

    private static void toggle(View view) {
        view.setVisibility(view.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    /** Highlights one speed of the row and records at it. */
    private void setSpeed(int speed) {
        // The label at index speed turns white and every other label gets the second color; with
        // no recorder yet, only the highlight changes.
        for (int i = 0; i < mRecordBottomLayout.getRecordSpeedLayout().getChildCount(); i++) {
            ((TextView) mRecordBottomLayout.getRecordSpeedLayout().getChildAt(i)).setTextColor(i == speed ? Color.WHITE : 0xff999999);
        }
        TXUGCRecord recorder = RecordManager.getInstance().getRecorder();
        if (recorder != null) {
            recorder.setRecordSpeed(speed);
        }
    }

    /** Counts 3, 2, 1 on the timer, then starts a take. */
    private void startCountdown() {
        // Ignored during a take or while ticks remain, so repeated taps do not start parallel
        // chains.
        if (recording || countdown > 0) {
            return;
        }
        countdown = 3;
        // The first tick runs at once and the rest one second apart: it shows 3, 2 and 1, and on
        // the fourth run, about three seconds in, clears the timer and starts the take.
        new Runnable() {
            @Override
            public void run() {
                if (countdown == 0) {
                    tx_timer_number.setText("");
                    toggleRecord();
                    return;
                }
                tx_timer_number.setText(String.valueOf(countdown--));
                handler.postDelayed(this, 1000);
            }
        }.run();
    }

    private void takePhoto() {
        TXUGCRecord recorder = RecordManager.getInstance().getRecorder();
        if (recorder == null) {
            return;
        }
        // The snapshot arrives in a callback: the frame is shown over the preview and saved to a
        // file, and that file goes to publishing as the cover with no video path.
        recorder.snapshot(bitmap -> {
            mSnapshotView.setImageBitmap(bitmap);
            mSnapshotView.setVisibility(VISIBLE);
            publish(null, FileUploader.saveBitmap(bitmap));
        });
    }

    private void toggleRecord() {
        TXUGCRecord recorder = RecordManager.getInstance().getRecorder();
        if (recorder == null) {
            return;
        }
        if (!recording) {
            // Video and cover share one base name, record_ plus the current time, and differ only
            // in .mp4 and .jpg; offerDraft relies on this to find a draft's cover.
            File dir = new File(FileUploader.dirPath, "record");
            dir.mkdirs();
            String name = "record_" + System.currentTimeMillis();
            // A return of 0 from startRecord counts as started; on any other value the flag stays
            // false and no auto-stop is posted.
            recording = recorder.startRecord(new File(dir, name + ".mp4").getPath(), new File(dir, name + ".jpg").getPath()) == 0;
            if (recording) {
                takeStart = SystemClock.uptimeMillis();
                handler.postDelayed(autoStop, config.maxDuration);
            }
        } else if (SystemClock.uptimeMillis() - takeStart < config.minDuration) {
            ToastUtils.show(getContext().getString(R.string.record_too_short));
        } else {
            endTake();
        }
    }

    private void endTake() {
        // The auto-stop is removed first, so a take ended by a tap gets no late second stop. The
        // flag is cleared before stopRecord, so the next tap starts a new take, and the result
        // arrives later in onTakeDone.
        handler.removeCallbacks(autoStop);
        if (recording) {
            recording = false;
            RecordManager.getInstance().getRecorder().stopRecord();
        }
    }

    private void onTakeDone(TXRecordCommon.TXRecordResult result) {
        // A take dropped by back: keepTake is set back for the next take, and the video and cover
        // files are deleted only when retCode is 0.
        if (!keepTake) {
            keepTake = true;
            if (result.retCode == 0) {
                new File(result.videoPath).delete();
                new File(result.coverPath).delete();
            }
            return;
        }
        if (result.retCode != 0) {
            ToastUtils.show(result.descMsg);
            return;
        }
        // A successful take is saved as a draft holding only this video, so it can be offered
        // again later; background music stops before the take is handed on.
        DraftInfo draft = new DraftInfo();
        draft.getRecords().add(new DraftInfo.RecordItem(result.videoPath));
        new RecordDraftStore(getContext()).saveDraft(draft);
        BgmPlayer.getInstance().stop();
        handOn(result.videoPath, result.coverPath);
    }

    private void handOn(String videoPath, String coverPath) {
        // When editing is asked for, only the record listener is told and the paths are not used
        // here; otherwise video and cover go to publishing.
        if (editVideoFlag) {
            if (recordListener != null) {
                recordListener.onItemSelected(new PreviewFrame());
            }
        } else {
            publish(videoPath, coverPath);
        }
    }

    private void publish(String videoPath, String coverPath) {
        // The publish screen gets the paths in the extras path and coverpath; a photo sends a null
        // path.
        Intent intent = new Intent(getContext(), PushVideoActivity.class);
        intent.putExtra("path", videoPath);
        intent.putExtra("coverpath", coverPath);
        getContext().startActivity(intent);
    }

    /** Offers the last unpublished take once: go on to publish it, or drop it with its files. */
    private void offerDraft() {
        RecordDraftStore store = new RecordDraftStore(getContext());
        DraftInfo draft = store.getDraft();
        // Nothing is offered when a draft was already offered, or when the stored draft is missing
        // or empty.
        if (draftOffered || draft == null || draft.getRecords().isEmpty()) {
            return;
        }
        draftOffered = true;
        // Only the last record is offered; if its video file is gone, the draft is cleared and no
        // dialog is shown.
        String path = draft.getRecords().get(draft.getRecords().size() - 1).getPath();
        if (!new File(path).isFile()) {
            store.clear();
            return;
        }
        // Continue derives the cover by swapping a trailing .mp4 for .jpg, so record_42.mp4
        // becomes record_42.jpg, and a path without that ending is passed unchanged. Drop deletes
        // every record's video and cover and then clears the store.
        new AlertDialog.Builder(getContext()).setMessage(R.string.draft_found)
                .setPositiveButton(R.string.draft_continue, (dialog, which) -> handOn(path, path.replaceAll("\\.mp4$", ".jpg")))
                .setNegativeButton(R.string.draft_drop, (dialog, which) -> {
                    for (DraftInfo.RecordItem item : draft.getRecords()) {
                        new File(item.getPath()).delete();
                        new File(item.getPath().replaceAll("\\.mp4$", ".jpg")).delete();
                    }
                    store.clear();
                }).show();
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void switchMode(int mode) {
        applyRecordMode(mode);
    }

    @Override
    public void setConfig(CameraConfig config) {
        this.config = config;
    }

    @Override
    public void setOnRecordListener(PlayerCallback callback) {
        this.recordListener = callback;
    }

    @Override
    public void setOnMusicChooseListener(SeekListener listener) {
        this.musicListener = listener;
    }

    @Override
    public void setRecordMusicInfo(BgmInfo bgmInfo) {
        mRecordMusicPannel.setMusicInfo(bgmInfo);
    }

    @Override
    public void setEditVideoFlag(boolean flag) {
        editVideoFlag = flag;
    }

    public void startPreview() {
        // Creates the shared recorder. Takes and photos read it back from RecordManager and do
        // nothing without it. Of the listener's events, only completion is handled.
        TXUGCRecord recorder = RecordManager.getInstance().initRecorder(getContext());
        recorder.setVideoRecordListener(new TXRecordCommon.ITXVideoRecordListener() {
            @Override
            public void onRecordEvent(int event, Bundle param) {
            }

            @Override
            public void onRecordProgress(long milliSecond) {
            }

            @Override
            public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
                onTakeDone(result);
            }
        });
        // The preview starts with the current config, and the beauty panel gets this recorder's
        // beauty manager so its settings apply here.
        recorder.startCameraSimplePreview(config, mRecordVideoView);
        mBeautyPanel.setBeautyManager(recorder.getBeautyManager());
        // The draft offer is skipped while mZhiboRel is visible.
        if (mZhiboRel.getVisibility() != VISIBLE) {
            offerDraft();
        }
    }

    public void stopPreview() {
        TXUGCRecord recorder = RecordManager.getInstance().getRecorder();
        if (recorder != null) {
            recorder.stopCameraPreview();
        }
    }

    public void refreshLayout() {
        requestLayout();
    }

    /** Back drops a running take first; otherwise the screen is told to close. */
    public void handleBack() {
        // The drop flag is set before endTake, so when the result comes onTakeDone deletes the
        // files instead of saving them.
        if (recording) {
            keepTake = false;
            endTake();
        } else if (recordListener != null) {
            recordListener.onRefresh();
        }
    }

    public void release() {
        // Clearing all callbacks stops a running countdown and the auto-stop before the recorder
        // is released.
        handler.removeCallbacksAndMessages(null);
        BgmPlayer.getInstance().stop();
        RecordManager.getInstance().releaseRecorder();
    }
}
