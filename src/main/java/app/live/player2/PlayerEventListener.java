/*
 * Callbacks for player events: resume, release, stop, pause and prepared.
 */
package app.live.player2;

public interface PlayerEventListener {
    void onResume();
    void onRelease();
    void onStop();
    void onPause();
    void onPrepared();
}
