package app.ads.callback;

import java.util.List;

/** Result of an upload through FileUploader: the URL of one file, or the URLs of several. */
public interface ShareListener {
    default void onResult(String url) {
    }

    default void onUploaded(List<String> urls) {
    }
}
