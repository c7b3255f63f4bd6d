/*
 * Records a voice message while the button is held. A press starts an AAC recording into the cache
 * directory. Release or cancel stops it and reports its length and path if it lasted at least one
 * second. The recorder, file and start time stay in fields between the two touch events.
 */
package com.fenlatro.app.im.ui.fragment.emoji.recoder.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;

/** Hold to record a voice message (AAC); on release the length in seconds and file are reported. */
public class AudioRecordButton extends AppCompatButton {

    public interface AudioFinishedListener {
        void onFinished(float seconds, String filePath);
    }

    public AudioFinishedListener listener;
    public MediaRecorder recorder;
    public File file;
    public long start;

    public AudioRecordButton(Context context) {
        super(context);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioFinishedListener(AudioFinishedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startRecording();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            stopRecording();
        }
        // Consuming every event, including ACTION_DOWN, keeps the button receiving the later UP or
        // CANCEL of the same gesture.
        return true;
    }

    public void startRecording() {
        try {
            file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
            recorder = new MediaRecorder();
            // MediaRecorder needs the source, then the format, then the encoder and output file
            // before prepare and start; another order throws.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            start = System.currentTimeMillis();
        } catch (Exception e) {
            // A failed start leaves recorder null, so stopRecording ignores the following release.
            recorder = null;
        }
    }

    public void stopRecording() {
        if (recorder == null) return;
        try {
            // stop throws when too little was recorded; the recorder is released either way.
            recorder.stop();
        } catch (Exception ignored) {
        }
        recorder.release();
        recorder = null;
        float seconds = (System.currentTimeMillis() - start) / 1000f;
        // Length in seconds from wall time: 2300 ms gives 2.3 and is reported, while 800 ms gives
        // 0.8 and is not.
        if (listener != null && seconds >= 1) listener.onFinished(seconds, file.getAbsolutePath());
    }
}
