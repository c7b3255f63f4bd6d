/*
 * A process-wide downloader keeps the application context and one OkHttpClient. download fixes the
 * target file on the caller's thread. A new thread then runs the request synchronously, streams
 * the body through save and reports the outcome; every callback runs on that background thread.
 */
package app.core.video.common.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.IntConsumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a video into the app's external files dir/&lt;dir&gt;/&lt;file name of the URL&gt;, on a background thread. */
public class VideoDownloader {

    public interface DownloadCallback {
        void onProgress(int progress);

        void onDownloadSuccess(String path);

        void onDownloadFailed();
    }

    private static VideoDownloader instance;
    private final Context context;
    private final OkHttpClient client = new OkHttpClient();

    private VideoDownloader(Context context) {
        // The application context is kept so the singleton does not hold an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so concurrent first calls create only one instance; later calls ignore their
     * context.
     */
    public static synchronized VideoDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new VideoDownloader(context);
        }
        return instance;
    }

    public static String getFileName(String url) {
        // Drops the query, then keeps the text after the last slash: a/b/clip.mp4?t=1 becomes
        // clip.mp4, and a path ending in a slash yields an empty name.
        String path = url.split("\\?")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public void download(String url, String dir, DownloadCallback callback) {
        File target = new File(new File(context.getExternalFilesDir(null), dir), getFileName(url));
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                // An unsuccessful status or a missing body fails without creating a file.
                if (!response.isSuccessful() || body == null) {
                    callback.onDownloadFailed();
                    return;
                }
                target.getParentFile().mkdirs();
                save(body, target, callback::onProgress);
                callback.onDownloadSuccess(target.getAbsolutePath());
            } catch (Exception e) {
                // Removes a partly written file before reporting failure.
                target.delete();
                callback.onDownloadFailed();
            }
        }).start();
    }

    /** Writes the body into target, reporting the percentage written while the body's length is known. */
    public static void save(ResponseBody body, File target, IntConsumer progress) throws IOException {
        // contentLength is -1 when the length is unknown, so no progress is reported then.
        long total = body.contentLength(), done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    // done is a long, so done*100 cannot overflow an int: 50000 of 200000 bytes
                    // reports 25.
                    progress.accept((int) (done * 100 / total));
                }
            }
        }
    }
}
