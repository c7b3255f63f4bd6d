/*
 * Callback for a refresh request and for selecting a PreviewFrame.
 */
package app.live.player2;

import app.common.PreviewFrame;

public interface PlayerCallback {
    void onRefresh();
    void onItemSelected(PreviewFrame previewFrame);
}
