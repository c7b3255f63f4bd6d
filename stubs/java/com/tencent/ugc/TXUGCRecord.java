// Stand-in for Tencent LiteAV UGC's short-video recorder (com.tencent.ugc.TXUGCRecord): a device
// stand-in that accepts the calls, keeps the camera/torch/preview/BGM/speed state and reads a BGM
// file's length from the platform. There is no camera: a take is written as an empty MP4 container
// and its cover (and a snapshot) is a blank frame; the end of a take is reported to the record
// listener on the main looper.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;

import java.io.FileOutputStream;
import java.io.IOException;

public class TXUGCRecord {
    private static TXUGCRecord instance;
    public boolean frontCamera;
    public boolean torchOn;
    public boolean previewing;
    public String bgmPath;

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord();
        }
        return instance;
    }

    public void startCameraSimplePreview(Object config, Object videoView) {
        previewing = true;
    }

    public void stopCameraPreview() {
        previewing = false;
    }

    /** Returns the music length in ms, 0 when the file can't be read. */
    public int setBGM(String path) {
        bgmPath = path;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public boolean recording;
    public int speed = TXRecordCommon.RECORD_SPEED_NORMAL;
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TXRecordCommon.ITXVideoRecordListener recordListener;
    private String videoPath;
    private String coverPath;

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        recordListener = listener;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void setRecordSpeed(int speed) {
        this.speed = speed;
    }

    /** Starts a take into videoPath (its cover into coverPath); -1 without a running preview. */
    public int startRecord(String videoPath, String coverPath) {
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        recording = previewing;
        return recording ? 0 : -1;
    }

    /** Ends the take: writes its files and reports the result to the record listener. */
    public int stopRecord() {
        if (!recording) {
            return -1;
        }
        recording = false;
        TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        try (FileOutputStream video = new FileOutputStream(videoPath); FileOutputStream cover = new FileOutputStream(coverPath)) {
            video.write(new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
            frame().compress(Bitmap.CompressFormat.JPEG, 90, cover);
            result.videoPath = videoPath;
            result.coverPath = coverPath;
        } catch (IOException e) {
            result.retCode = -1;
            result.descMsg = e.getMessage();
        }
        TXRecordCommon.ITXVideoRecordListener listener = recordListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onRecordComplete(result));
        }
        return 0;
    }

    public void snapshot(TXRecordCommon.ITXSnapshotListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSnapshot(frame()));
    }

    private static Bitmap frame() {
        Bitmap frame = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        return frame;
    }

    public boolean switchCamera(boolean isFront) {
        frontCamera = isFront;
        return true;
    }

    public boolean toggleTorch(boolean enable) {
        torchOn = enable;
        return true;
    }

    public void release() {
        previewing = false;
        instance = null;
    }
}
