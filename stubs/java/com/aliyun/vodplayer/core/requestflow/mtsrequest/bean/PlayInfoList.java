// Stand-in for the Aliyun VOD SDK's play-info list bean.
package com.aliyun.vodplayer.core.requestflow.mtsrequest.bean;

import java.util.List;

public class PlayInfoList {
    private final List<PlayInfo> playInfos;

    public PlayInfoList(List<PlayInfo> playInfos) {
        this.playInfos = playInfos;
    }

    public List<PlayInfo> getPlayInfos() {
        return playInfos;
    }
}
