package app.core.video.sdk.record.model;

/**
 * Recording settings shared by the record screen, its views and the recorder.
 */
public class CameraConfig {
    private static final CameraConfig instance = new CameraConfig();

    public int minDuration;
    public int maxDuration;
    public int aspectRatio;
    public int resolution;
    public int renderMode;
    public int bitrate;
    public int frameRate;
    public int gopSize;
    public int homeOrientation;
    public boolean autoFocus;
    public boolean enableAudio;
    public boolean frontCamera = true;

    public static CameraConfig getInstance() {
        return instance;
    }
}
