/*
 * Declares a single hook that receives an integer progress value.
 */
package app.editor.callback;

public interface ProgressCallback {
    void onProgress(int progress);
}
