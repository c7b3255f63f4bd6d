// Stand-in for the Aliyun VOD SDK's video-meta bean: the VideoMeta part of a play-auth credential.
package com.aliyun.vodplayer.core.requestflow.authinfo.bean;

import org.json.JSONObject;

public class VideoMetaInfo {
    private final JSONObject json;

    public VideoMetaInfo(JSONObject json) {
        this.json = json;
    }

    public String getTitle() { return json.optString("Title"); }
    public String getStatus() { return json.optString("Status"); }
    public String getVideoId() { return json.optString("VideoId"); }
    public String getCoverURL() { return json.optString("CoverURL"); }
}
