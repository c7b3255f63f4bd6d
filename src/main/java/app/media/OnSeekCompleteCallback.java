/*
 * Single-method listener, with no arguments, invoked through onSeekComplete.
 */
package app.media;

public interface OnSeekCompleteCallback {
    void onSeekComplete();
}
