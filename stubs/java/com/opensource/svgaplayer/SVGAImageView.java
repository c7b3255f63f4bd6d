// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer): an ImageView whose animation ends at
// once, reporting onFinished to its callback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        post(() -> {
            if (callback != null) {
                callback.onFinished();
            }
        });
    }
}
