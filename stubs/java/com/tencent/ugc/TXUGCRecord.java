// Stand-in for Tencent LiteAV UGC's short-video recorder (com.tencent.ugc.TXUGCRecord), which Maven
// Central does not serve: a device stand-in that accepts the calls, keeps the camera/torch/preview/BGM
// state and reads a BGM file's length from the platform.
package com.tencent.ugc;

import android.content.Context;
import android.media.MediaMetadataRetriever;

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

    public int startRecord() {
        recording = previewing;
        return recording ? 0 : -1;
    }

    public int stopRecord() {
        recording = false;
        return 0;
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
