/*
 * Plain holder of what gets drawn: a bitmap, its text, and a style made of a colour and a Config
 * with text size and four edge values.
 */
package app.video.render;

import android.graphics.Bitmap;

/** What TextBitmapRenderer draws: a bitmap, its text and the text's style (colour, size, area ratios). */
public class RenderSource {

    public Bitmap bitmap;
    public String text;
    public Style style;

    /**
     * Colour plus Config, readable from outside only through getters.
     */
    public static class Style {
        private int color;
        private Config config;

        public int getColor() {
            return color;
        }

        public Config getConfig() {
            return config;
        }
    }

    /**
     * Outside code can only read these values; no setters exist here.
     */
    public static class Config {
        private float textSize, top, left, right, bottom;

        public float getTextSize() {
            return textSize;
        }

        public float getTop() {
            return top;
        }

        public float getLeft() {
            return left;
        }

        public float getRight() {
            return right;
        }

        public float getBottom() {
            return bottom;
        }
    }
}
