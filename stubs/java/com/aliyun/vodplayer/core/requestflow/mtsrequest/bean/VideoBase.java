// Stand-in for the Aliyun VOD SDK's video-base bean: GetPlayInfo's VideoBase.
package com.aliyun.vodplayer.core.requestflow.mtsrequest.bean;

import org.json.JSONObject;

public class VideoBase {
    private final JSONObject json;

    public VideoBase(JSONObject json) {
        this.json = json;
    }

    public String getTitle() { return json.optString("Title"); }
    public String getStatus() { return json.optString("Status"); }
    public String getVideoId() { return json.optString("VideoId"); }
    public String getCoverURL() { return json.optString("CoverURL"); }
}
