/*
 * No-argument callback, passed to the player through PlayerWrapper.setOnStoppedListner.
 */
package app.player2;

/**
 * 播放停止结束
 */
public interface OnStoppedListener {

    void onStopped();
}
