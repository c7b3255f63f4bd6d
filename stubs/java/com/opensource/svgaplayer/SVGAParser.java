// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer): decodes nothing; answers each
// request on the main thread with an empty animation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    public final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromURL(URL url, final ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(new SVGAVideoEntity()));
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
