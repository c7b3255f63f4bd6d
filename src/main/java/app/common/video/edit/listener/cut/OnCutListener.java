package app.common.video.edit.listener.cut;

import app.common.PreviewFrame;

/** Result of the video cutter: cancelled, or completed with a frame (code 0 = success). */
public interface OnCutListener {
    void onCutterCanceled();

    void onCutterCompleted(PreviewFrame previewFrame);
}
