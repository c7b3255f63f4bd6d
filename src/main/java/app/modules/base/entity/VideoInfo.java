package app.modules.base.entity;

/** A recorded video kept as a draft (greenDAO entity, table SAVE_VIDEO_INFO; key videoPath). */
public class VideoInfo {
    public String videoPath;
    public String coverPath;
    public String descTitle;

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setDescTitle(String descTitle) {
        this.descTitle = descTitle;
    }
}
