package com.fenlatro.video.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.ugc.TXUGCRecord;

import app.common.PreviewFrame;
import app.core.video.sdk.module.music.BgmInfo;
import app.core.video.sdk.module.music.BgmPlayer;
import app.core.video.sdk.module.music.RecordManager;
import app.core.video.sdk.record.model.CameraConfig;
import app.live.player2.PlayerCallback;
import app.live.player2.PlayerEventListener;
import app.live.player2.SeekListener;

/**
 * The record screen's view: camera preview through the shared recorder, record button (a second tap
 * ends the take and hands it on), music chooser, right menu (speed row, beauty panel, countdown
 * record) and mode switching.
 */
public class MyUGCKitVideoRecord extends MyLiveVideoRecordUI {
    private CameraConfig config;
    private PlayerCallback recordListener;
    private SeekListener musicListener;
    private String roomId;
    private boolean recording;
    private boolean editVideoFlag;

    public MyUGCKitVideoRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
        mChooseMusic.setOnClickListener(v -> {
            if (musicListener != null) {
                musicListener.onSeek(BgmPlayer.getInstance().getBgmInfo().position);
            }
        });
        mRecordBottomLayout.getRecordButton().setOnClickListener(v -> toggleRecord());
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
                toggleRecord();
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

    private void toggleRecord() {
        TXUGCRecord recorder = RecordManager.getInstance().getRecorder();
        if (recorder == null) {
            return;
        }
        if (!recording) {
            recording = recorder.startRecord() == 0;
        } else {
            recorder.stopRecord();
            recording = false;
            if (recordListener != null) {
                recordListener.onItemSelected(new PreviewFrame());
            }
        }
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
        RecordManager.getInstance().initRecorder(getContext()).startCameraSimplePreview(config, mRecordVideoView);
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

    /** Back ends a running take first; otherwise the screen is told to close. */
    public void handleBack() {
        if (recording) {
            RecordManager.getInstance().getRecorder().stopRecord();
            recording = false;
        } else if (recordListener != null) {
            recordListener.onRefresh();
        }
    }

    public void release() {
        BgmPlayer.getInstance().stop();
        RecordManager.getInstance().releaseRecorder();
    }
}
