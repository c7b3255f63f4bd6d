package app.core.video.sdk.module.music;

/**
 * Background music chosen for a recording: local path and name, list position and the recorder's
 * answer when it was applied.
 */
public class BgmInfo {
    public String path;
    public String name;
    public String tag;
    public int position;
    public int applied;
    public long offset;
    public long startTime;
    public long duration;

    public String getPath() {
        return path;
    }
}
