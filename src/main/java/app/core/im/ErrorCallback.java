/*
 * Reports one failure as a numeric code and its message.
 */
package app.core.im;

public interface ErrorCallback {
    void onError(int code, String message);
}
