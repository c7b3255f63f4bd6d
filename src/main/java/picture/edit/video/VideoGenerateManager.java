/*
 * Runs one video export through the shared TXVideoEditer held by VideoEditorHolder and passes its
 * progress, cancel and completion on to the inherited callback. startGenerate marks the state as
 * generating, takes a fresh output path and registers this object as the editer's generate
 * listener, so the editer calls back into onGenerateProgress and onGenerateComplete. When a result
 * arrives, the editer is released before callback hears it. A single static instance holds this
 * state between calls.
 */
package picture.edit.video;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import app.picture.edit.video.base.EditBase;
import app.editor.ui.VideoEditorHolder;
import app.picture.edit.video.util.EventReporter;
import app.picture.edit.video.util.MediaFileManager;
import app.picture.edit.video.util.PathUtils;

public class VideoGenerateManager extends EditBase implements TXVideoEditer.TXVideoGenerateListener {

    public static VideoGenerateManager instance = new VideoGenerateManager();
    private static final int STATE_GENERATING = 8;

    /**
     * Holds 0 when idle and STATE_GENERATING while an export runs; cancelGenerate acts only in the
     * latter state.
     */
    public int generateState;
    public String outputPath;
    public String resultPath;
    public boolean useCache = true;

    public static VideoGenerateManager getInstance() {
        return instance;
    }

    public String getResultPath() {
        return resultPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    /**
     * Clears the holder even when it had no editer to release.
     */
    public final void releaseEditor() {
        TXVideoEditer editer = VideoEditorHolder.getInstance().getEditer();
        if (editer != null) {
            editer.release();
        }
        VideoEditorHolder.getInstance().clear();
    }

    public void startGenerate() {
        generateState = STATE_GENERATING;
        // Each start takes a new path, so outputPath always names the latest export.
        outputPath = PathUtils.createOutputPath();
        TXVideoEditer editer = VideoEditorHolder.getInstance().getEditer();
        // Without an editer nothing is exported, yet generateState stays STATE_GENERATING until
        // cancelGenerate resets it.
        if (editer != null) {
            editer.setVideoGenerateListener(this);
            editer.generateVideo(3, outputPath);
        }
    }

    public void cancelGenerate() {
        // A second cancel, or one after completion, does nothing, since both reset the state to 0.
        if (generateState == STATE_GENERATING) {
            generateState = 0;
            TXVideoEditer editer = VideoEditorHolder.getInstance().getEditer();
            if (editer != null) {
                editer.cancel();
                editer.setVideoGenerateListener(null);
            }
            if (callback != null) {
                callback.onGenerateCanceled();
            }
        }
    }

    @Override
    public void onGenerateProgress(float progress) {
        if (callback != null) {
            callback.onGenerateProgress(progress);
        }
    }

    @Override
    public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
        // Every result is reported with its code and message before the state or editer changes.
        EventReporter.getInstance().report("pictureedit", result.retCode, result.descMsg);

        // The state resets on every result; on a nonzero retCode the editer is released and
        // callback hears the result code at once.
        generateState = 0;
        if (result.retCode == 0) {
            // With useCache the success callback waits for MediaFileManager to hand back a path;
            // resultPath then holds that path while outputPath still names the raw export.
            if (useCache) {
                MediaFileManager.getInstance().setInputPath(this.outputPath);
                MediaFileManager.getInstance().start(new MediaFileManager.PathCallback() {

                    @Override
                    public void onPathReady(String path) {
                        VideoGenerateManager.this.resultPath = path;
                        VideoGenerateManager.this.releaseEditor();
                        if (VideoGenerateManager.this.callback != null) {
                            // result is the captured completion result, so callback here always
                            // receives retCode 0.
                            VideoGenerateManager.this.callback.onGenerateComplete(result.retCode, result.descMsg);
                        }
                    }
                });
            } else {
                // Without the cache step, resultPath keeps whatever value it had before this run.
                this.releaseEditor();
                if (this.callback != null) {
                    this.callback.onGenerateComplete(result.retCode, result.descMsg);
                }
            }
        } else {
            this.releaseEditor();
            if (this.callback != null) {
                this.callback.onGenerateComplete(result.retCode, result.descMsg);
            }
        }
    }
}
