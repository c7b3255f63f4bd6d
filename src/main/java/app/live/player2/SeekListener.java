/*
 * Callback that receives an integer seek progress value.
 */
package app.live.player2;

public interface SeekListener {
    void onSeek(int progress);
}
