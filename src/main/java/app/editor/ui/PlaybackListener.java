package app.editor.ui;

/**
 * Declares play, pause and reset notifications.
 */
public interface PlaybackListener {
    void onPlay();
    void onPause();
    void onReset();
}
