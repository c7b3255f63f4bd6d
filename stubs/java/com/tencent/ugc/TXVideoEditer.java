// Stand-in for Tencent UGC SDK's com.tencent.ugc.TXVideoEditer: accepts calls and keeps state;
// generateVideo reports a finished result with the output path.
package com.tencent.ugc;

import android.content.Context;

public class TXVideoEditer {
    private TXVideoGenerateListener generateListener;
    private boolean released;

    public TXVideoEditer(Context context) {
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        generateListener = listener;
    }

    /**
     * Completes at once, encoding nothing, with the output path as descMsg; the SDK encodes
     * asynchronously, reporting progress.
     */
    public void generateVideo(int resolution, String outputPath) {
        if (generateListener != null && !released) {
            generateListener.onGenerateProgress(1f);
            TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
            result.descMsg = outputPath;
            generateListener.onGenerateComplete(result);
        }
    }

    public void cancel() {
    }

    public void release() {
        released = true;
    }

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }
}
