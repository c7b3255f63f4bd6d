/*
 * Singleton downloader. Each download call starts its own thread, fetches the URL with OkHttp and
 * writes the body into filesDir/bgm. It reports progress, then either the local path or, on
 * failure, the URL, to whichever listener is set at that moment.
 */
package app.video.showlist.util;

import java.io.File;
import java.util.List;

import app.AppContextProvider;
import app.core.video.common.download.VideoDownloader;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads server music into the app's bgm folder on a background thread and reports progress,
 * failure or the local path to the one listener set.
 */
public class BgmDownloadManager {
    private static final BgmDownloadManager instance = new BgmDownloadManager();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Holds one listener at a time. Each callback reads it into a local first, so a concurrent
     * setListener(null) between the check and the call can't produce a call on null.
     */
    private BgmDownloadListener listener;
    private List<DraftInfo> musicList;

    public interface BgmDownloadListener {
        void onProgress(int position, int progress);

        void onError(int position, String serverPath);

        void onSuccess(int position, String localPath);
    }

    public static BgmDownloadManager getInstance() {
        return instance;
    }

    public void setListener(BgmDownloadListener listener) {
        this.listener = listener;
    }

    public void setMusicList(List<DraftInfo> musicList) {
        this.musicList = musicList;
    }

    public void download(final String name, final int position, final String url) {
        new Thread(() -> {
            File dir = new File(AppContextProvider.getContext().getFilesDir(), "bgm");
            dir.mkdirs();
            // Only the last segment of name is kept: "songs/Rain" saves as bgm/Rain.
            File file = new File(dir, new File(name).getName());
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx answer is turned into an exception so that it takes the failure path.
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                VideoDownloader.save(response.body(), file, progress -> {
                    BgmDownloadListener current = listener;
                    if (current != null) {
                        current.onProgress(position, progress);
                    }
                });
                BgmDownloadListener l = listener;
                if (l != null) {
                    l.onSuccess(position, file.getAbsolutePath());
                }
            } catch (Exception e) {
                // Any failure removes the partial file, and the listener gets the server URL, not
                // a local path.
                file.delete();
                BgmDownloadListener l = listener;
                if (l != null) {
                    l.onError(position, url);
                }
            }
        }).start();
    }
}
