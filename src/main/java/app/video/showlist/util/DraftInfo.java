/*
 * Holds a recording draft's video path, optional cover, speed, music, duration and description.
 */
package app.video.showlist.util;

import com.google.gson.annotations.SerializedName;

public class DraftInfo {
    public String videoPath;
    public boolean useCover = false;
    public String coverPath;
    public int speed = 1;
    @SerializedName("music")
    public String music;
    public int duration;
    public String description;
}
