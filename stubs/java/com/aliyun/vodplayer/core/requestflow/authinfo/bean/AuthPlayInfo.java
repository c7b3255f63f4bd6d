// Stand-in for the Aliyun VOD SDK's play-auth bean: the fields of a play-auth credential (JSON
// carried Base64-encoded in the video info's title).
package com.aliyun.vodplayer.core.requestflow.authinfo.bean;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import app.player2.VideoInfo2;

public class AuthPlayInfo {
    private final JSONObject json;

    private AuthPlayInfo(JSONObject json) {
        this.json = json;
    }

    public static AuthPlayInfo getInfoFromJson(JSONObject json) {
        return json.has("AuthInfo") ? new AuthPlayInfo(json) : null;
    }

    public static String getTitle(VideoInfo2 videoInfo) {
        try {
            String text = new String(Base64.decode(videoInfo.getTitle(), Base64.DEFAULT), StandardCharsets.UTF_8);
            AuthPlayInfo info = getInfoFromJson(new JSONObject(text));
            return info == null || info.getVideoMeta() == null ? "" : info.getVideoMeta().getTitle();
        } catch (Exception e) {
            return "";
        }
    }

    public String getRegion() { return json.optString("Region"); }
    public String getAccessKeyId() { return json.optString("AccessKeyId"); }
    public String getAccessKeySecret() { return json.optString("AccessKeySecret"); }
    public String getAuthInfo() { return json.optString("AuthInfo"); }
    public String getSecurityToken() { return json.optString("SecurityToken"); }
    public String getPlayDomain() { return json.optString("PlayDomain"); }
    public String getCustomerId() { return json.optString("CustomerId"); }

    public VideoMetaInfo getVideoMeta() {
        JSONObject meta = json.optJSONObject("VideoMeta");
        return meta == null ? null : new VideoMetaInfo(meta);
    }
}
