package app.ui.ids.live.heart;

import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Floats a heart view up through its parent; the config comes from the layout's HeartLayout attributes.
 */
public abstract class HeartAnimator {
    public final Config config;

    public HeartAnimator(Config config) {
        this.config = config;
    }

    public abstract void animate(View view, ViewGroup parent);

    public static class Config {
        public long duration = 3000;
        public float rise = 0.8f;
    }

    public static class Factory {
        public static Config create(TypedArray typedArray) {
            return new Config();
        }
    }
}
