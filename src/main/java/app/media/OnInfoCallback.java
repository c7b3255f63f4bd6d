/*
 * Single-method listener receiving two integer values through onInfo.
 */
package app.media;

public interface OnInfoCallback {
    void onInfo(int what, int extra);
}
