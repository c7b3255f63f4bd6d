// Stand-in for the Aliyun VOD SDK's play-info bean: one stream of a GetPlayInfo answer
// (PlayInfoList.PlayInfo[]).
package com.aliyun.vodplayer.core.requestflow.mtsrequest.bean;

import org.json.JSONObject;

public class PlayInfo {
    private String format;
    private String url;
    private String definition;
    private int duration;
    private int width;
    private int height;
    private double bitrate;
    private long size;
    private boolean encryption;
    private String rand;
    private String plainText;

    public static PlayInfo getInfoFromJson(JSONObject json) {
        PlayInfo info = new PlayInfo();
        info.format = json.optString("Format");
        info.url = json.optString("PlayURL");
        info.definition = json.optString("Definition");
        info.duration = (int) json.optDouble("Duration", 0);
        info.width = json.optInt("Width");
        info.height = json.optInt("Height");
        info.bitrate = json.optDouble("Bitrate", 0);
        info.size = json.optLong("Size");
        info.encryption = json.optInt("Encrypt") == 1;
        info.rand = json.optString("Rand");
        info.plainText = json.optString("Plaintext");
        return info;
    }

    public String getFormat() { return format; }
    public void setFormat(String format) { this.format = format; }
    public String getURL() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getDefinition() { return definition; }
    public void setDefinition(String definition) { this.definition = definition; }
    public int getDuration() { return duration; }
    public void setDuraion(int duration) { this.duration = duration; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public double getBitrate() { return bitrate; }
    public long getSize() { return size; }
    public boolean isEncryption() { return encryption; }
    public String getRand() { return rand; }
    public String getPlainText() { return plainText; }
}
