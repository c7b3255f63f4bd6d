/*
 * Declares a callback with a start notification and a hook that receives each PreviewFrame.
 */
package app.editor.callback;

import app.common.PreviewFrame;

public interface EditorCallback {
    void start();
    void onFrame(PreviewFrame frame);
}
