/*
 * Chains two uploads: the video first, then the cover inside its callback. Each startPublish call
 * therefore gives the listener one progress report and one result. publish must be called
 * beforehand to receive them, and both callbacks fill one shared result object step by step.
 */
package app.modules.video.sdk.core.publish;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import app.ads.FileUploader;
import app.ads.callback.ShareListener;

/**
 * Publishes a video and its cover by uploading both files, each with the server's upload signature,
 * through the app's upload path (FileUploader); the result carries their URLs. startPublish answers
 * 0 when the upload started, -1 without a signature.
 */
public class VideoPublisher {
    private final Context context;
    private PublishListener listener;

    public VideoPublisher(Context context, String customKey) {
        this.context = context;
    }

    public void publish(PublishListener listener) {
        this.listener = listener;
    }

    public int startPublish(PublishParams params) {
        if (TextUtils.isEmpty(params.signature)) {
            // An empty signature returns -1 at once, with no listener call.
            return -1;
        }
        File video = new File(params.videoPath);
        PublishResult result = new PublishResult();
        FileUploader.upload(context, "video", params.videoPath, params.signature, new ShareListener() {
            @Override
            public void onResult(String videoUrl) {
                if (listener != null) {
                    // Progress is sent once, as complete. The total is at least 1, so a missing
                    // file of length 0 reports 0 of 1, not 0 of 0.
                    listener.onProgress(video.length(), Math.max(1, video.length()));
                }
                result.videoUrl = videoUrl;
                FileUploader.upload(context, "image", params.coverPath, params.signature, new ShareListener() {
                    @Override
                    public void onResult(String coverUrl) {
                        result.coverUrl = coverUrl;
                        // Example: a video URL with an empty cover URL gives code 1 and "upload
                        // failed".
                        result.code = TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(coverUrl) ? 1 : 0;
                        result.message = result.code == 0 ? "" : "upload failed";
                        if (listener != null) {
                            listener.onResult(result);
                        }
                    }
                });
            }
        });
        return 0;
    }
}
