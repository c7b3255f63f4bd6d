/*
 * Declares a hook for PreviewFrame objects plus a release method.
 */
package app.editor.model;

import app.common.PreviewFrame;

public interface PreviewCallback {
    void onFrame(PreviewFrame frame);
    void release();
}
