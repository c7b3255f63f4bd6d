/*
 * Video description assembled through the nested VideoInfoBuilder: callers set builder fields,
 * call build, and the constructor copies id, cover URL, title, live flag and custom title out
 * through the builder's static getters. getDisplayTitle then prefers the custom title and
 * otherwise defers to AuthPlayInfo.getTitle, passing this object. PlayerWrapper.setVideoInfo hands
 * instances to the player.
 */
package app.player2;

import android.text.TextUtils;

import com.aliyun.vodplayer.core.requestflow.authinfo.bean.AuthPlayInfo;

public class VideoInfo2 {

    public String id = null;
    public String coverUrl = null;
    public String title = null;
    public boolean live = false;
    public String customTitle = null;

    /**
     * Copies values instead of keeping the builder, so changing the builder afterwards leaves an
     * already built VideoInfo2 unchanged.
     */
    public VideoInfo2(VideoInfoBuilder builder) {
        this.id = VideoInfoBuilder.getId(builder);
        this.coverUrl = VideoInfoBuilder.getCoverUrl(builder);
        this.title = VideoInfoBuilder.getTitle(builder);
        this.live = VideoInfoBuilder.isLive(builder);
        VideoInfoBuilder.getSecondaryTitle(builder);
        VideoInfoBuilder.getWidth(builder);
        VideoInfoBuilder.getHeight(builder);
        customTitle = VideoInfoBuilder.getCustomTitle(builder);
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * TextUtils.isEmpty treats null and zero-length alike, so either falls through to
     * AuthPlayInfo.getTitle(this); any other value, say "Intro", is returned as is.
     */
    public String getDisplayTitle() {
        if (TextUtils.isEmpty(customTitle)) {
            return AuthPlayInfo.getTitle(this);
        } else {
            return customTitle;
        }
    }

    public String getId() {
        return id;
    }

    public boolean isLive() {
        return live;
    }

    /**
     * Mutable builder with public fields; setters exist for id, title, cover URL and live, while
     * the other fields can only be assigned directly.
     */
    public static class VideoInfoBuilder {

        public String id = null;
        public String coverUrl = null;
        public String title = null;
        public boolean live = false;
        public String secondaryTitle = null;
        public int width = 0;
        public int height = 0;
        public String customTitle = null;

        /**
         * The VideoInfo2 constructor reads each of the eight builder fields through these static
         * accessors.
         */
        public static String getId(VideoInfoBuilder b) {
            return b.id;
        }

        public static String getCoverUrl(VideoInfoBuilder b) {
            return b.coverUrl;
        }

        public static String getTitle(VideoInfoBuilder b) {
            return b.title;
        }

        public static boolean isLive(VideoInfoBuilder b) {
            return b.live;
        }

        public static String getSecondaryTitle(VideoInfoBuilder b) {
            return b.secondaryTitle;
        }

        public static int getWidth(VideoInfoBuilder b) {
            return b.width;
        }

        public static int getHeight(VideoInfoBuilder b) {
            return b.height;
        }

        public static String getCustomTitle(VideoInfoBuilder b) {
            return b.customTitle;
        }

        public VideoInfoBuilder() {
        }

        /**
         * Each call makes a new VideoInfo2 from the current field values, so one builder can yield
         * several differing objects.
         */
        public VideoInfo2 build() {
            VideoInfo2 videoInfo = new VideoInfo2(this);
            return videoInfo;
        }

        public void setLive(boolean live) {
            this.live = live;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
