/*
 * Single-method listener, with no arguments, invoked through onCircleStart.
 */
package app.media;

public interface PlayerStartCallback {
    void onCircleStart();
}
