/*
 * Process-wide holder of one input path. start passes the last stored path straight to the
 * callback, synchronously, so the callback gets null if no path was set.
 */
package app.picture.edit.video.util;

public class MediaFileManager {
    private static final MediaFileManager instance = new MediaFileManager();
    private String inputPath;

    public static MediaFileManager getInstance() {
        return instance;
    }

    public void setInputPath(String inputPath) {
        this.inputPath = inputPath;
    }

    public void start(PathCallback callback) {
        callback.onPathReady(inputPath);
    }

    public interface PathCallback {
        void onPathReady(String path);
    }
}
