/*
 * Callback receiving one long position, registered through
 * PlayerWrapper.setOnSeekLiveCompletionListener.
 */
package app.player2;

/**
 * 时移的SeekComplete
 */
public interface OnSeekLiveCompletionListener { 
    void onSeekLiveCompletion(long newpos);
}
