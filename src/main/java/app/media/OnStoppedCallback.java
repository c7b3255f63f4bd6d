/*
 * Single-method listener, with no arguments, invoked through onStopped.
 */
package app.media;

public interface OnStoppedCallback {
    void onStopped();
}
