/*
 * Callback interface receiving events as a label, a string and an integer code.
 */
package app.stream;

public interface SessionListener {
    void onEvent(String label, String what, int code);
}
