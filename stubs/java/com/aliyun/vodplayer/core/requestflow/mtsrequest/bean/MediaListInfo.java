// Stand-in for the Aliyun VOD SDK's media-list bean: a GetPlayInfo answer ({PlayInfoList:
// {PlayInfo: [...]}, VideoBase: {...}}) plus the client rand kept by the flow.
package com.aliyun.vodplayer.core.requestflow.mtsrequest.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MediaListInfo {
    private PlayInfoList playInfoList;
    private VideoBase videoBase;
    private String clientRand;

    public static MediaListInfo getInfoFromJson(JSONObject json) {
        JSONObject list = json.optJSONObject("PlayInfoList");
        JSONArray infos = list == null ? null : list.optJSONArray("PlayInfo");
        if (infos == null) {
            return null;
        }
        List<PlayInfo> playInfos = new ArrayList<>();
        for (int i = 0; i < infos.length(); i++) {
            JSONObject info = infos.optJSONObject(i);
            if (info != null) {
                playInfos.add(PlayInfo.getInfoFromJson(info));
            }
        }
        MediaListInfo result = new MediaListInfo();
        result.playInfoList = new PlayInfoList(playInfos);
        JSONObject base = json.optJSONObject("VideoBase");
        result.videoBase = base == null ? null : new VideoBase(base);
        return result;
    }

    public PlayInfoList getPlayInfoList() { return playInfoList; }
    public VideoBase getVideoBase() { return videoBase; }
    public String getClientRand() { return clientRand; }
    public void setClientRand(String clientRand) { this.clientRand = clientRand; }
}
