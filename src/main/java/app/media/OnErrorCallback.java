/*
 * Single-method listener receiving an integer code and a text detail through onError.
 */
package app.media;

public interface OnErrorCallback {
    void onError(int what, String extra);
}
