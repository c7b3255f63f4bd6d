/*
 * Single-method listener, with no arguments, invoked through onPrepared.
 */
package app.media;

public interface OnPreparedCallback {
    void onPrepared();
}
