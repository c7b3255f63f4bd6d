/*
 * A process-wide holder. initRecorder makes the recorder once and returns it on later calls, and
 * getRecorder only reads it. releaseRecorder frees it and clears the field, so the next
 * initRecorder builds a fresh one.
 */
package app.core.video.sdk.module.music;

import android.content.Context;

import com.tencent.ugc.TXUGCRecord;

/**
 * Holds the one recorder of the record screen; null until the preview starts it.
 */
public class RecordManager {
    private static final RecordManager instance = new RecordManager();
    private TXUGCRecord recorder;

    public static RecordManager getInstance() {
        return instance;
    }

    public TXUGCRecord getRecorder() {
        return recorder;
    }

    public TXUGCRecord initRecorder(Context context) {
        if (recorder == null) {
            recorder = TXUGCRecord.getInstance(context);
        }
        return recorder;
    }

    public void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
