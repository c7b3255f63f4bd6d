/*
 * Receives upload progress in bytes and the final publish result.
 */
package app.modules.video.sdk.core.publish;

public interface PublishListener {
    void onResult(PublishResult result);

    void onProgress(long uploaded, long total);
}
