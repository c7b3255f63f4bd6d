/*
 * Single-method callback that reports an integer position to its implementer.
 */
package app.util.callback;

public interface PositionListener {
    void onPosition(int position);
}
