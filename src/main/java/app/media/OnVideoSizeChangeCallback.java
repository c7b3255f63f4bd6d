/*
 * Listener receiving a width and a height through onVideoSizeChange.
 */
package app.media;

public interface OnVideoSizeChangeCallback {
    void onVideoSizeChange(int width, int height);
}
