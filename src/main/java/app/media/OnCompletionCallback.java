/*
 * Single-method listener, with no arguments, invoked through onCompletion.
 */
package app.media;

public interface OnCompletionCallback {
    void onCompletion();
}
