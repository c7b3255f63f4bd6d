package app.modules.video.sdk.core.publish;

/** code 0 = published, with the uploaded video's and cover's URLs; else message says why. */
public class PublishResult {
    public int code;
    public String message;
    public String videoUrl;
    public String coverUrl;
}
