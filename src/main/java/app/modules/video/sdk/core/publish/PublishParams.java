package app.modules.video.sdk.core.publish;

/** What to publish: the upload signature, the video file and its cover. */
public class PublishParams {
    public String signature;
    public String videoPath;
    public String coverPath;
}
