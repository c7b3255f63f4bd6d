/*
 * Carries one upload: the local video and cover files alongside their URLs, plus names and
 * dimensions. The constructor fills only the two files and two URLs, so the names, width and
 * height start null until set. Width and height have no accessors, so they are read and written as
 * public fields. Every accessor here is a plain field get or set with no checks.
 */
package com.fenlatro.video.app.mainui.bean;

import java.io.File;

public class UploadBean {
    public File video;
    public File coverPic;
    public String coverPicName;
    public String videoName;
    public String videoUrl;
    public String coverUrl;

    /**
     * Kept as strings, not numbers, so callers must parse them before doing arithmetic.
     */
    public String width;
    public String height;

    public UploadBean(File video, String videoUrl, File coverPic, String coverUrl) {
        this.video = video;
        this.videoUrl = videoUrl;
        this.coverPic = coverPic;
        this.coverUrl = coverUrl;
    }

    public String getCoverPicName() {
        return coverPicName;
    }

    public void setCoverPicName(String coverPicName) {
        this.coverPicName = coverPicName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public File getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(File coverPic) {
        this.coverPic = coverPic;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public File getVideo() {
        return video;
    }

    public void setVideo(File video) {
        this.video = video;
    }

}
